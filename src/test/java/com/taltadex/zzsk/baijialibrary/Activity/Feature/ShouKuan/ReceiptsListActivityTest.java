/*
 * Drives ReceiptsListActivity, the list of open orders (STATE 0) for shop S001. Opening an order
 * shows its lines in a popup, and the popup's teJs starts ReceivablesDetailsActivity with the bill
 * number and the amount owed. A search that matches nothing hides the list and shows a tip
 * instead. Each test signs in through open(), and its expectations come from SQL on the class's
 * shared server.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

/** The list of orders still to collect: searching it, opening an order's goods and going on to collect it. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsListActivityTest {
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
     * Measures and lays out the root at a fixed 1080 by 20000 so the RecyclerView attaches holders
     * for its rows. findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    private static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /**
     * Returns the latest popup window recorded by the application's shadow; it is null until a
     * popup has been shown, so callers check for null first.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static ReceiptsListActivity open() {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        return Robolectric.buildActivity(ReceiptsListActivity.class).setup().get();
    }

    @Test
    public void anOrderOwedOpensWithItsGoodsAndGoesOnToCollectWhatIsOwed() throws Exception {
        // OWED is computed in SQL as RECAMT minus PAIDAMT, and ordering by BILLNO makes index 0
        // the order expected in the first data row.
        JSONArray owed = server.rows("SELECT BILLNO, RECAMT - PAIDAMT AS OWED FROM ORDERS_BILL WHERE ORGID = 'S001' AND STATE = 0"
                + " ORDER BY BILLNO");
        ReceiptsListActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.basexrecycle);
        // The adapter holds two items beyond the orders, one of them the refresh header at
        // position 0.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == owed.length() + 2);
        layOut(list);
        // position 0 is the refresh header
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String billNo = owed.getJSONObject(0).getString("BILLNO");
        assertTrue(((TextView) row.findViewById(R.id.teName)).getText().toString().contains("单据编号：" + billNo));

        row.performClick();
        // The popup appears after the click, so the test waits until it exists and is showing.
        ServerStandIn.await(() -> popup() != null
                && popup().isShowing());
        PopupWindow popup = popup();
        RecyclerView goods = popup.getContentView().findViewById(R.id.recycleview_my);
        assertEquals(server.rows("SELECT * FROM ORDERS_BILLLINE WHERE BILLNO = ?", billNo).length(),
                goods.getAdapter().getItemCount());

        popup.getContentView().findViewById(R.id.teJs).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReceivablesDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(billNo, next.getStringExtra("billno"));
        // allprice is a float extra, so the owed value is cast to float and compared within 0.001
        // to absorb float rounding.
        assertEquals((float) owed.getJSONObject(0).getDouble("OWED"), next.getFloatExtra("allprice", 0), 0.001);
    }

    @Test
    public void aSearchThatFindsNoOrderShowsTheTip() throws Exception {
        ReceiptsListActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.basexrecycle);
        // The test waits for at least one order before searching, so the empty result it checks
        // afterwards comes from the search and not from the first load.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() > 2);
        ((EditText) screen.findViewById(R.id.edInclud)).setText("没有这个人");
        screen.findViewById(R.id.btnSearch).performClick();
        // Runs the work posted to the main looper by the click before the test waits for the tip.
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.await(() -> screen.findViewById(R.id.teTips).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
