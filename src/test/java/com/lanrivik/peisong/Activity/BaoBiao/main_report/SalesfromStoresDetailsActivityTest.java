/*
 * Opens the per-store detail screen as a given store and compares its ranked rows with a query on
 * every E01 org's figure for the screen's day and the two days before it. ranking builds that
 * query from one SQL aggregate, used once for sales and once for bill counts. assertRows renders
 * each adapter row and checks the name, the three days oldest first, and the place. S001 (配送中心)
 * gets every store, then the bills ranking after the 客流 click; S003 gets a single row carrying its
 * place in the full ranking.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;

import java.sql.Date;
import java.time.LocalDate;

import stubserver.BusinessServer;

/** Each store's sales of the day and the two days before, ranked; the 客流 tab ranks the bills. */
@RunWith(RobolectricTestRunner.class)
public class SalesfromStoresDetailsActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static SalesfromStoresDetailsActivity open(String shopId, String shopName) {
        // The shop id sets the scope: with S001 every org is expected, with S003 only itself.
        ServerStandIn.signIn(4, "U001", "E01", shopId);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "bct").commit();
        app.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("myshopname", shopName).commit();
        return Robolectric.buildActivity(SalesfromStoresDetailsActivity.class, new Intent()).setup().get();
    }

    /** Each org's figure on the day and the two days before (A, B, C), ranked by A then by org id. */
    private static JSONArray ranking(String figure, LocalDate day) throws Exception {
        // The same correlated sub-query appears three times, each bound to its own date parameter
        // in order: A is the day, B the day before, C two days before. For sales, COALESCE gives
        // 0.00 on a day without sales; COUNT already gives 0.
        String sum = "(SELECT " + figure + " FROM SALES S WHERE S.ORGID = O.ORGID AND S.SALEDATE = ?)";
        // Orgs are ranked on the day itself. Ties, such as several orgs without sales, fall back
        // to org id, which fixes each place.
        return server.rows("SELECT O.ORGNAME, " + sum + " AS A, " + sum + " AS B, " + sum + " AS C FROM ORGS O"
                        + " WHERE O.ENTID = 'E01' ORDER BY A DESC, O.ORGID",
                Date.valueOf(day), Date.valueOf(day.minusDays(1)), Date.valueOf(day.minusDays(2)));
    }

    private static void assertRows(SalesfromStoresDetailsActivity screen, JSONArray expected) throws Exception {
        for (int i = 0; i < expected.length(); i++) {
            JSONObject row = expected.getJSONObject(i);
            // The row shows C, B, A left to right, oldest first; the place is the 1-based index in
            // the ranking.
            String[] shown = {row.getString("ORGNAME"), row.getString("C"), row.getString("B"), row.getString("A"), String.valueOf(i + 1)};
            int[] ids = {R.id.teMDShopName, R.id.teMDContect1, R.id.teMDContect2, R.id.teMDContect3, R.id.teMDSN1};
            for (int v = 0; v < ids.length; v++) {
                // rowText creates and binds the row through the adapter, so no layout is needed.
                assertEquals(shown[v], ReportViews.rowText(screen.reportAdapter, screen.recycle, i, ids[v]));
            }
        }
    }

    @Test
    public void theDistributionCentreSeesEveryStoreRankedBySalesThenByBills() throws Exception {
        SalesfromStoresDetailsActivity screen = open("S001", "配送中心");
        // The day is read from teThreeTime, so the query uses the same date as the screen.
        LocalDate day = LocalDate.parse(((TextView) screen.findViewById(R.id.teThreeTime)).getText());
        JSONArray sales = ranking("CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2))", day);
        // reportAdapter may still be null when the condition is first checked, hence the null test
        // before the count.
        ServerStandIn.await(() -> screen.reportAdapter != null && screen.reportAdapter.getItemCount() == sales.length());
        assertRows(screen, sales);

        screen.findViewById(R.id.teSalesKL).performClick();
        // No await follows the click, so the bills ranking is expected right after it.
        assertRows(screen, ranking("COUNT(DISTINCT S.BILLNO)", day));
    }

    @Test
    public void aStoreSeesOnlyItselfWithItsPlaceInTheRanking() throws Exception {
        SalesfromStoresDetailsActivity screen = open("S003", "天府店");
        LocalDate day = LocalDate.parse(((TextView) screen.findViewById(R.id.teThreeTime)).getText());
        JSONArray sales = ranking("CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2))", day);
        ServerStandIn.await(() -> screen.reportAdapter != null && screen.reportAdapter.getItemCount() == 1);
        int place = 0;
        // Walks the full ranking to 天府店's index; if the name were absent, getJSONObject would
        // throw past the end.
        while (!sales.getJSONObject(place).getString("ORGNAME").equals("天府店")) {
            place++;
        }
        assertEquals("天府店", ReportViews.rowText(screen.reportAdapter, screen.recycle, 0, R.id.teMDShopName));
        // The single row's place is its index in the full ranking plus one, not 1.
        assertEquals(String.valueOf(place + 1), ReportViews.rowText(screen.reportAdapter, screen.recycle, 0, R.id.teMDSN1));
    }
}
