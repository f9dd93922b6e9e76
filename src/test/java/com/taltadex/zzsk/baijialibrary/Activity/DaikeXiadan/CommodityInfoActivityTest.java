/*
 * Opens the goods search the way a member's order screen does, picks the first warehouse from the
 * popup it raises, and then searches goods by name. The goods found are checked against the
 * server's goods whose name holds the text and that appear in ORDERS_GOODS. Opening the first one
 * must carry its goods id, the member's card id and the picked warehouse code. A search with no
 * hits must show the empty view.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BusinessServer;

/** Goods search for a member's order: the shop's warehouse picked first, goods found by name, one opened. */
@RunWith(RobolectricTestRunner.class)
public class CommodityInfoActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Lays out the whole window at 1080 by 20000 pixels so the list binds its rows.
     * findViewHolderForAdapterPosition finds only holders that have been laid out, and the tall
     * height leaves room for long lists.
     */
    private static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the search as the order screen does for a member's card, and picks the first warehouse offered. */
    private static CommodityInfoActivity open() throws Exception {
        // Shop S001 is signed in, which matches the ORGID used by the warehouse query in the first
        // test.
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        CommodityInfoActivity screen = Robolectric.buildActivity(CommodityInfoActivity.class,
                new Intent().putExtra("ID", "M3").putExtra("CODE", "VIP10003")).setup().get();
        // The warehouse popup opens without a tap, so the test waits for it before reading its
        // list.
        ServerStandIn.await(() -> popup() != null && popup().isShowing());
        RecyclerView warehouses = popup().getContentView().findViewById(R.id.popu_recycleview);
        TextView first = row(warehouses, 0).findViewById(R.id.teOneTextView);
        String name = first.getText().toString();
        first.performClick();
        // Picking a warehouse writes its name into the teIncludeTol view.
        assertEquals(name, ((TextView) screen.findViewById(R.id.teIncludeTol)).getText().toString());
        return screen;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void goodsFoundByNameOpenWithTheMembersCardAndThePickedWarehouse() throws Exception {
        // The first warehouse in the popup must be the lowest WHCODE for S001, as the whid check
        // at the end requires.
        JSONArray warehouses = server.rows("SELECT DISTINCT WHCODE FROM STOCK WHERE ORGID = 'S001' ORDER BY WHCODE");
        JSONArray found = server.rows("SELECT G.GOODSID FROM GOODS G JOIN ORDERS_GOODS O ON O.GOODSID = G.GOODSID"
                + " WHERE LOCATE('干红', G.GOODSNAME) > 0 ORDER BY G.GOODSCODE");
        CommodityInfoActivity screen = open();
        ((EditText) screen.findViewById(R.id.selectEdtext)).setText("干红");
        screen.findViewById(R.id.btnCommoditySelect).performClick();
        RecyclerView list = screen.findViewById(R.id.xlistComInfo);
        // the list shows its refresh header and load-more footer around the goods
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == found.length() + 2);

        // Position 1 is the first goods row, after the header at position 0.
        row(list, 1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(goodsDetal.class.getName(), next.getComponent().getClassName());
        assertEquals(found.getJSONObject(0).getString("GOODSID"), next.getStringExtra("GoodsId"));
        // CardId is the ID extra given at opening, M3, not the CODE extra.
        assertEquals("M3", next.getStringExtra("CardId"));
        assertEquals(warehouses.getJSONObject(0).getString("WHCODE"), next.getStringExtra("whid"));
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyPicture() throws Exception {
        CommodityInfoActivity screen = open();
        ((EditText) screen.findViewById(R.id.selectEdtext)).setText("没有这种酒");
        screen.findViewById(R.id.btnCommoditySelect).performClick();
        // The empty picture is taken to be shown once linearCommdity becomes visible; no row count
        // is checked.
        ServerStandIn.await(() -> screen.findViewById(R.id.linearCommdity).getVisibility() == View.VISIBLE);
    }
}
