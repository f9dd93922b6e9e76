/*
 * Tests the store-ranking report for a jinhui headquarters user: the signed-in store's indicator
 * table, a ranking ordered by score, and the same report opened for another store through the
 * orgname and orgid extras. salesRow works out from SALES the store's month-to-date sales and its
 * place, and shownSalesRow reads the three matching cells from the screen so that the two lists
 * compare directly. Each step waits with ServerStandIn.await until a list reaches the size it
 * expects before asserting.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.Date;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import stubserver.BusinessServer;

/** 门店排行: a jinhui headquarters user reads her store's month against the other stores, then another store's. */
@RunWith(RobolectricTestRunner.class)
public class StoreRankingNewActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The store's sales of the month so far, and its place among the enterprise's stores by them. */
    private static List<String> salesRow(String store) throws Exception {
        LocalDate today = LocalDate.now();
        // The LEFT JOIN, with the date filter inside ON, keeps stores that sold nothing this
        // month, and COALESCE turns their total into 0, so every E01 store is ranked.
        String month = "SELECT O.ORGID, COALESCE(SUM(S.PAIDINAMT), 0) AS A FROM ORGS O LEFT JOIN SALES S ON S.ORGID = O.ORGID"
                + " AND S.SALEDATE BETWEEN ? AND ? WHERE O.ENTID = 'E01' GROUP BY O.ORGID";
        // BETWEEN includes both ends, so on the 15th the window runs from the 1st through the
        // 15th, today included.
        Object[] days = {Date.valueOf(today.withDayOfMonth(1)), Date.valueOf(today)};
        JSONArray own = server.rows("SELECT A FROM (" + month + ") WHERE ORGID = ?", days[0], days[1], store);
        String sales = own.getJSONObject(0).getString("A");
        // The place is 1 plus the number of stores with strictly more sales, so ties share a
        // place: totals of 500, 300 and 300 rank 1, 2 and 2. The BigDecimal keeps the comparison
        // exact.
        int rank = 1 + server.rows("SELECT ORGID FROM (" + month + ") WHERE A > ?", days[0], days[1], new java.math.BigDecimal(sales)).length();
        return Arrays.asList("销售额", sales, String.valueOf(rank));
    }

    private static List<String> shownSalesRow(StoreRankingNewActivity screen) {
        // Index 0 of each column is the header cell, such as "指标", so index 1 is the first data
        // row, 销售额.
        return Arrays.asList(SalesScreens.texts(screen.zbRecycleview, R.id.teItemStoreRankZb_1).get(1),
                SalesScreens.texts(screen.zbRecycleview, R.id.teItemStoreRankZb_2).get(1),
                SalesScreens.texts(screen.zbRecycleview, R.id.teItemStoreRankZb_3).get(1));
    }

    @Test
    public void showsTheStoresIndicatorsAndTheRankingThenAnotherStore() throws Exception {
        SalesScreens.signIn(1, "jinhui", "U001", "S002", "春熙路店", "总经理", "1");
        StoreRankingNewActivity screen = Robolectric.buildActivity(StoreRankingNewActivity.class).setup().get();
        // No list is read until the ranking column holds four texts.
        ServerStandIn.await(() -> SalesScreens.texts(screen.pmRecycleview, R.id.teItemStoreRankPM_1).size() == 4);

        assertEquals("春熙路店", screen.teStoreRankingName.getText().toString());
        assertEquals(Arrays.asList("指标", "销售额", "毛利额", "客流量", "客单价", "平均客品次", "会员销售占比"),
                SalesScreens.texts(screen.zbRecycleview, R.id.teItemStoreRankZb_1));
        assertEquals(salesRow("S002"), shownSalesRow(screen));
        // The ranking lists the stores best first, and the store's own place is the big number.
        List<String> stores = SalesScreens.texts(screen.pmRecycleview, R.id.teItemStoreRankPM_1);
        List<String> scores = SalesScreens.texts(screen.pmRecycleview, R.id.teItemStoreRankPM_2);
        // For the store's own row, the text after "排名:" in its score cell must equal the large
        // tePm number.
        assertEquals(scores.get(stores.indexOf("春熙路店")).split("排名:")[1], screen.tePm.getText().toString());
        for (int i = 1; i < scores.size(); i++) {
            float before = Float.parseFloat(scores.get(i - 1).split("得分:|　")[1]);
            float after = Float.parseFloat(scores.get(i).split("得分:|　")[1]);
            // Each score must not exceed the one above it, so equal scores may come in either
            // order.
            assertEquals(true, before >= after);
        }

        // The store row must start the picker with this screen named in "before"; the next screen
        // is then built directly with the orgname and orgid extras a pick would send.
        screen.findViewById(R.id.teStoreRank_store).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals("StoreRankingNewActivity", pick.getStringExtra("before"));
        StoreRankingNewActivity other = Robolectric.buildActivity(StoreRankingNewActivity.class,
                new Intent().putExtra("orgname", "天府店").putExtra("orgid", "S003")).setup().get();
        // Seven texts are the header plus the six indicators asserted above, so the table for S003
        // has fully loaded.
        ServerStandIn.await(() -> SalesScreens.texts(other.zbRecycleview, R.id.teItemStoreRankZb_2).size() == 7);
        assertEquals("天府店", other.teStoreRankingName.getText().toString());
        assertEquals(salesRow("S003"), shownSalesRow(other));
    }
}
