/*
 * Checks the top-sellers screen against SQL totals run directly on the server's tables. One
 * BusinessServer is shared by the class: it is started before the test and stopped after it. The
 * test signs in, seeds the preferences through Rows.user, builds the activity and waits for its
 * asynchronous load. It then compares each bound row with the query result. Tapping the month tab
 * must change the list in place, and tapping the store row must start the store picker with a
 * before extra naming this screen.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.R;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.Royalty;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** 畅销榜: the store's goods by quantity sold, best first; the period tabs and the store picker. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTopActivityTest {
    /**
     * Shared by every test in the class; set in startServer and read by sold for the expected
     * rows.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Royalty.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Builds the expected ranking for store S002. period is a raw predicate spliced into the WHERE
     * clause and order is a raw ORDER BY list, so both must be valid SQL fragments. Grouping by
     * code as well as name keeps two goods that share a name apart. AMT is cast to two decimals,
     * so a total of 12.5 reads back as 12.50.
     */
    private static JSONArray sold(String period, String order) throws Exception {
        return server.rows("SELECT G.GOODSNAME, SUM(S.QTY) AS NUM, CAST(SUM(S.PAIDINAMT) AS DECIMAL(12,2)) AS AMT"
                + " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID WHERE S.ORGID = 'S002' AND " + period
                + " GROUP BY G.GOODSNAME, G.GOODSCODE ORDER BY " + order);
    }

    /**
     * Compares the counts first, so a missing or extra row fails before any text is checked. Row
     * i's GOODSNAME, NUM and AMT must then equal, as strings, the texts that Rows.text binds into
     * teGoodsTopName, teGoodsTopXSL and teGoodsTopXSE.
     */
    private static void assertRows(RecyclerView list, JSONArray expected) throws Exception {
        assertEquals(expected.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            assertEquals(expected.getJSONObject(i).getString("GOODSNAME"), Rows.text(list, i, R.id.teGoodsTopName));
            assertEquals(expected.getJSONObject(i).getString("NUM"), Rows.text(list, i, R.id.teGoodsTopXSL));
            assertEquals(expected.getJSONObject(i).getString("AMT"), Rows.text(list, i, R.id.teGoodsTopXSE));
        }
    }

    @Test
    public void ranksYesterdaysSalesBestFirstThenThisMonthsByTab() throws Exception {
        // A 酒客来 general manager opens the top sellers from the goods lookup's grid.
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        // Manager flags on, and the shop name the screen must show in teGetStore.
        Rows.user(true, "春熙路店");
        GoodsTopActivity screen = Robolectric.buildActivity(GoodsTopActivity.class, new Intent()).setup().get();
        assertEquals("畅销榜", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        assertEquals("春熙路店", screen.teGetStore.getText().toString());
        RecyclerView list = screen.recycleviewMy;
        // Yesterday's rows, most sold first; goods code breaks ties so the expected order is
        // fixed.
        JSONArray yesterday = sold("S.SALEDATE = DATEADD('DAY', -1, CURRENT_DATE)", "NUM DESC, G.GOODSCODE");
        // The list loads asynchronously, so the test waits until the adapter exists and holds as
        // many rows as the query returned.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == yesterday.length());
        assertRows(list, yesterday);

        // 本月: the month so far, in the server's (ascending) order.
        Rows.tap(screen.teGoodsTopYUE);
        // Checked without waiting: Rows.tap runs the looper, and the month's rows must already be
        // bound by then. Here the order is quantity ascending, with code descending on ties.
        assertRows(list, sold("S.SALEDATE BETWEEN DATEADD('DAY', 1 - DAY_OF_MONTH(CURRENT_DATE), CURRENT_DATE) AND CURRENT_DATE",
                "NUM, G.GOODSCODE DESC"));

        // The store row opens the store picker, which reopens this report for the store picked.
        Rows.tap(screen.relativeGetStore);
        // getNextStartedActivity removes the intent from the queue, so it can be read only once.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().endsWith(".SelectStoreSKZTActivity"));
        assertEquals("GoodsTopActivity", picker.getStringExtra("before"));
    }
}
