/*
 * Tests the 货物库存 screen under Robolectric against a business server started once for the class,
 * signed in as U003 at shop S003. A keyword search fills a RecyclerView that wraps its goods in a
 * refresh header and a load-more footer, so every expected count is the number of goods plus two.
 * The tests check a goods item's batch and local stock, its stock per shop on
 * SelectMoreGoodsActivity, paging after an earlier single-page search, and a search after the
 * screen has been hidden and shown. Expected values are queried from GOODS, STOCK and ORGS.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.START.Screens;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** 货物库存 of the second package: goods found with their batch and stock here, then their stock in every shop. */
@RunWith(RobolectricTestRunner.class)
public class CargoinventoryActivityTest {
    /**
     * Shared by the class's tests; the paging test removes the goods it adds, so the "青岛" search
     * still finds a single item.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aGoodsFoundShowsItsStockHereAndInEveryShop() throws Exception {
        ServerStandIn.signIn(0, "U003", "E01", "S003");
        // setupActivity takes the screen through create, start and resume before the search.
        CargoinventoryActivity screen = Robolectric.setupActivity(CargoinventoryActivity.class);
        ((EditText) screen.findViewById(R.id.selectEdtext)).setText("青岛");
        // The search handler is called directly with a null view after the keyword is typed.
        screen.SelectBtn(null);
        RecyclerView list = screen.findViewById(R.id.xlistGoods);
        // The first stock row of the matching goods at S003 gives the expected batch code and
        // number.
        JSONObject here = server.rows("SELECT G.GOODSID, S.BATCHCODE, S.NUM FROM GOODS G JOIN STOCK S ON S.GOODSID = G.GOODSID"
                + " WHERE G.GOODSNAME LIKE '%青岛%' AND S.ORGID = 'S003'").getJSONObject(0);
        // The refresh header and the footer around the one goods.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Position 0 is the refresh header, so the goods item is at position 1; its holder is
        // created and bound directly from the adapter.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("库存：" + here.getString("NUM"), ((TextView) row.itemView.findViewById(R.id.tv_kc)).getText().toString());
        assertEquals("批号：" + here.getString("BATCHCODE"), ((TextView) row.itemView.findViewById(R.id.teGoodsInfo_PC)).getText().toString());

        // The per-shop button starts the next screen, and the test builds that screen from the
        // captured intent.
        row.itemView.findViewById(R.id.btnSelectKC).performClick();
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(here.getString("GOODSID"), more.getStringExtra("GoodsId"));
        SelectMoreGoodsActivity shops = Robolectric.buildActivity(SelectMoreGoodsActivity.class, more).setup().get();
        ListView perShop = shops.findViewById(R.id.goodsLv);
        // Sums the goods' stock per shop, ordered by shop id, so row 0 should match the first row
        // of the per-shop list.
        JSONArray stock = server.rows("SELECT O.ORGNAME, SUM(S.NUM) AS NUM FROM ORGS O JOIN STOCK S ON S.ORGID = O.ORGID"
                + " WHERE S.GOODSID = ? GROUP BY O.ORGID, O.ORGNAME ORDER BY O.ORGID", here.getString("GOODSID"));
        ServerStandIn.await(() -> perShop.getAdapter() != null && perShop.getAdapter().getCount() == stock.length());
        View first = perShop.getAdapter().getView(0, null, perShop);
        // The labels wrap the values in more text, so only containment is checked.
        assertTrue(((TextView) first.findViewById(R.id.teSeORG)).getText().toString().contains(stock.getJSONObject(0).getString("ORGNAME")));
        assertTrue(((TextView) first.findViewById(R.id.teSeKucun)).getText().toString().contains(stock.getJSONObject(0).getString("NUM")));
    }

    @Test
    public void aSearchAfterOneWithASinglePageStillLoadsItsNextPage() throws Exception {
        // Adds 25 goods, T10 to T34 from SYSTEM_RANGE(10, 34), all matching "测试酒".
        server.update("INSERT INTO GOODS SELECT 'T' || X, '9' || X, '测试酒' || X, '500ml', '瓶', 'C01', '', '', 10.00, 8.00, CURRENT_DATE"
                + " FROM SYSTEM_RANGE(10, 34)");
        try {
            ServerStandIn.signIn(0, "U003", "E01", "S003");
            CargoinventoryActivity screen = Robolectric.setupActivity(CargoinventoryActivity.class);
            RecyclerView list = screen.findViewById(R.id.xlistGoods);
            EditText keyword = screen.findViewById(R.id.selectEdtext);
            // A first search with a single result on a single page comes before the larger search
            // whose paging is checked.
            keyword.setText("青岛");
            screen.SelectBtn(null);
            ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
            keyword.setText("测试酒");
            screen.SelectBtn(null);
            // The refresh header and the footer around the first page of 20.
            ServerStandIn.await(() -> list.getAdapter().getItemCount() == 22);
            // Scrolling to the end asks for the next page; the remaining 5 goods give 25 + 2 = 27
            // items.
            Screens.scrollToEnd(list);
            ServerStandIn.await(() -> list.getAdapter().getItemCount() == 27);
        } finally {
            // Removes the added goods even if an assertion fails, so the other tests still find
            // only one "青岛" item.
            server.update("DELETE FROM GOODS WHERE GOODSID LIKE 'T%'");
        }
    }

    @Test
    public void aSearchAfterTheAppWasHiddenAndShownAgainStillFindsTheGoods() throws Exception {
        ServerStandIn.signIn(0, "U003", "E01", "S003");
        // The controller is kept so the screen can be hidden and shown again through its lifecycle
        // before searching.
        ActivityController<CargoinventoryActivity> opened = Robolectric.buildActivity(CargoinventoryActivity.class).setup();
        CargoinventoryActivity screen = opened.get();
        Screens.hideAndShow(opened);
        ((EditText) screen.findViewById(R.id.selectEdtext)).setText("青岛");
        screen.SelectBtn(null);
        RecyclerView list = screen.findViewById(R.id.xlistGoods);
        // The refresh header and the footer around the one goods.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }
}
