/*
 * Checks the new-goods screen against the server's own data. Each test calls ServerStandIn.signIn,
 * stores tenant, position and shop name with Rows.user, opens NewProductsActivity, waits until its
 * RecyclerView adapter holds rows, and then compares every row with a query run directly on the
 * BusinessServer database. The first test derives the expected rows, their name/place/unit text
 * and their day-age label from SQL, and checks that tapping the first row starts SingleItemDetails
 * with that goods id. The second test inserts one goods item dated today and one dated exactly 15
 * days back, to probe both ends of the window; this class does not remove those rows.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** 近15天新品: goods that came in during the last 15 days, with how long ago; a row opens the goods. */
@RunWith(RobolectricTestRunner.class)
public class NewProductsActivityTest {
    /**
     * Started once before all tests of the class and stopped after them, so every test talks to
     * the same server.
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
    public void listsTheGoodsOfTheLast15DaysNewestFirst() throws Exception {
        ServerStandIn.signIn(2, "U001", "E01", "S002");
        Rows.user("jiukelai", "总经理", "春熙路店");
        NewProductsActivity screen = Robolectric.buildActivity(NewProductsActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.recycleviewMy2;
        // Expected rows are goods created strictly after the date 15 days back, newest first, with
        // the code breaking ties. PLACE is the smallest stock place, or an empty string when the
        // goods has no stock row, and DAYS is the number of whole days since creation.
        JSONArray fresh = server.rows("SELECT GOODSID, GOODSNAME, UNIT, COALESCE((SELECT MIN(PLACE) FROM STOCK K WHERE K.GOODSID = G.GOODSID), '') AS PLACE,"
                + " DATEDIFF('DAY', CREATEDATE, CURRENT_DATE) AS DAYS FROM GOODS G"
                + " WHERE CREATEDATE > DATEADD('DAY', -15, CURRENT_DATE) ORDER BY CREATEDATE DESC, GOODSCODE");
        // Guards against an empty result, for which the row loop below would pass without checking
        // anything.
        assertTrue(fresh.length() > 0);
        // The list fills only after a server reply, so the test waits until the adapter exists and
        // its count equals the query's before it reads any row.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == fresh.length());
        for (int i = 0; i < fresh.length(); i++) {
            JSONObject goods = fresh.getJSONObject(i);
            // The name comes first, then a line holding slash-separated place and unit. For
            // example, goods X at place A1 sold by 瓶 reads "X\n/A1/瓶".
            assertEquals(goods.getString("GOODSNAME") + "\n/" + goods.getString("PLACE") + "/" + goods.getString("UNIT"),
                    Rows.text(list, i, R.id.teInstantInventoryName));
            String days = goods.getString("DAYS");
            // Zero days must show 今天 and any other count n must show n天前, so 3 gives 3天前.
            assertEquals(days.equals("0") ? "今天" : days + "天前", Rows.text(list, i, R.id.teInstantInventoryKCL));
        }

        // Rows.shown lays the list out first, because an unlaid list has no row view to tap.
        Rows.tap(Rows.shown(list, 0));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleItemDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(fresh.getJSONObject(0).getString("GOODSID"), details.getStringExtra("id"));
    }

    @Test
    public void goodsInToday_showAsToday_andThoseOf15DaysAgoAreOut() throws Exception {
        // G90 is created today and G91 on the date 15 days back. A 15-day-old item falls outside
        // the window, so G91 must be absent while G90, as the newest, lands first.
        server.update("INSERT INTO GOODS VALUES ('G90', '9001', '今日新品', '1L', '瓶', 'C04', '', '', 10, 8, CURRENT_DATE),"
                + " ('G91', '9002', '半月前新品', '1L', '瓶', 'C04', '', '', 10, 8, DATEADD('DAY', -15, CURRENT_DATE))");
        ServerStandIn.signIn(2, "U001", "E01", "S002");
        Rows.user("jiukelai", "总经理", "春熙路店");
        NewProductsActivity screen = Robolectric.buildActivity(NewProductsActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.recycleviewMy2;
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The assertion expects an empty place for the new goods, which puts the two slashes back
        // to back before the unit.
        assertEquals("今日新品\n//瓶", Rows.text(list, 0, R.id.teInstantInventoryName));
        assertEquals("今天", Rows.text(list, 0, R.id.teInstantInventoryKCL));
        // Every row is scanned, not just the first, because the 15-day-old item would sort near
        // the end if it were wrongly included.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(!Rows.text(list, i, R.id.teInstantInventoryName).startsWith("半月前新品"));
        }
    }
}
