/*
 * Checks the store ranking screen. For the signed-in store it checks the month's sales indicator
 * and the place that follows from it. It then checks the ranking of every enterprise store by
 * score and the big number giving the store's own place. Finally it reopens the screen for another
 * store through the extras a picker would send. Expected figures are computed by SQL on the
 * business server, which is started once per class.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;

import stubserver.BusinessServer;

/** 门店排行: the store's indicators of the month with its place by sales, the stores' ranking by score, then another store. */
@RunWith(RobolectricTestRunner.class)
public class StoreRankingNewActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The 销售额 row shows the store's sales of the month so far and its place among the enterprise's stores by them. */
    private static void assertSalesRow(StoreRankingNewActivity screen, String store) throws Exception {
        LocalDate today = LocalDate.now();
        // Gives each store's sales for the month. The date range sits in the ON clause of the LEFT
        // JOIN, so stores with no sales stay in the result. COALESCE turns their null sum into 0,
        // so those stores still take a place.
        String month = "SELECT O.ORGID, COALESCE(SUM(S.PAIDINAMT), 0) AS A FROM ORGS O LEFT JOIN SALES S ON S.ORGID = O.ORGID"
                + " AND S.SALEDATE BETWEEN ? AND ? WHERE O.ENTID = 'E01' GROUP BY O.ORGID";
        // The range runs from day 1 of the month to today, and BETWEEN includes both ends; on the
        // 15th it covers the 1st through the 15th.
        Object[] days = {Date.valueOf(today.withDayOfMonth(1)), Date.valueOf(today)};
        String sales = server.rows("SELECT A FROM (" + month + ") WHERE ORGID = ?", days[0], days[1], store).getJSONObject(0).getString("A");
        // The place is one plus the number of stores with strictly more sales, so ties share a
        // place. With sales of 500, 300 and 300, both 300 stores get place 2.
        int place = 1 + server.rows("SELECT ORGID FROM (" + month + ") WHERE A > ?", days[0], days[1], new BigDecimal(sales)).length();
        // Both lists fill asynchronously. Waiting for both adapters here lets the ranking asserts
        // after this call run without another wait.
        ServerStandIn.await(() -> screen.zbRecycleview.getAdapter() != null && screen.pmRecycleview.getAdapter() != null);
        // The indicator list has seven rows. Row 1 is sales and row 2 is gross profit, and only
        // those two are checked.
        assertEquals(7, screen.zbRecycleview.getAdapter().getItemCount());
        assertEquals("销售额", BjReports.rowText(screen.zbRecycleview, 1, R.id.teItemStoreRankZb_1));
        assertEquals(sales, BjReports.rowText(screen.zbRecycleview, 1, R.id.teItemStoreRankZb_2));
        assertEquals(String.valueOf(place), BjReports.rowText(screen.zbRecycleview, 1, R.id.teItemStoreRankZb_3));
        assertEquals("毛利额", BjReports.rowText(screen.zbRecycleview, 2, R.id.teItemStoreRankZb_1));
    }

    @Test
    public void showsTheStoresIndicatorsAndTheRankingThenAnotherStore() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", true);
        StoreRankingNewActivity screen = Robolectric.buildActivity(StoreRankingNewActivity.class).setup().get();
        // Without intent extras the screen names the signed-in store.
        assertEquals("春熙路店", screen.teStoreRankingName.getText().toString());
        assertSalesRow(screen, "S002");
        // The ranking lists every store of the enterprise, best score first, and the store's own place is the big number.
        JSONArray stores = server.rows("SELECT ORGNAME FROM ORGS WHERE ENTID = 'E01'");
        assertEquals(stores.length(), screen.pmRecycleview.getAdapter().getItemCount());
        // Scores must never rise down the list. Starting from Float.MAX_VALUE lets the first row
        // pass with any score.
        float previous = Float.MAX_VALUE;
        for (int i = 0; i < stores.length(); i++) {
            // A score cell reads as the score, then a full-width space and "排名:", then the place.
            // Splitting on that marker leaves the score in [0] and the place in [1].
            String[] score = BjReports.rowText(screen.pmRecycleview, i, R.id.teItemStoreRankPM_2).split("　排名:");
            assertTrue(Float.parseFloat(score[0]) <= previous);
            previous = Float.parseFloat(score[0]);
            // The row of the signed-in store must show the same place as tePm.
            if (BjReports.rowText(screen.pmRecycleview, i, R.id.teItemStoreRankPM_1).equals("春熙路店")) {
                assertEquals(score[1], screen.tePm.getText().toString());
            }
        }

        // The store label opens a picker and passes this screen's name as "before", so the pick
        // comes back here.
        screen.findViewById(R.id.teStoreRank_store).performClick();
        assertEquals("StoreRankingNewActivity", shadowOf(screen).getNextStartedActivity().getStringExtra("before"));
        // The orgname and orgid extras, as a picker would send them, switch the screen to store
        // S003.
        StoreRankingNewActivity other = Robolectric.buildActivity(StoreRankingNewActivity.class,
                new Intent().putExtra("orgname", "天府店").putExtra("orgid", "S003")).setup().get();
        assertEquals("天府店", other.teStoreRankingName.getText().toString());
        assertSalesRow(other, "S003");
    }
}
