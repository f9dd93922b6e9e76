/*
 * Tests the store ranking of SalesfromStoresDetailsActivity, read through its shopReportAdapter.
 * The head office user picks 按月 in the popup and must see each store's sales for this month and
 * the two before, with the month header and the profit tab. A store user reads the day from
 * teThreeTime and checks the sales ranking, then the bill-count ranking after the teSalesKL tab,
 * then the name filter. The expected rows come from SQL over ORGS and SALES, ranked by the newest
 * figure, with each row's position as its rank.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.R;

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
import java.time.YearMonth;

import stubserver.BusinessServer;

/** 门店详情: each store's figure on the day and the two days before, ranked; tabs switch the figure, the box filters. */
@RunWith(RobolectricTestRunner.class)
public class SalesfromStoresDetailsActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each store's figure on the day and the two days before (A, B, C), ranked by A then by org id. */
    private static JSONArray ranking(String figure, LocalDate day) throws Exception {
        // The same correlated subquery is used three times with different days bound to it. figure
        // is pasted in as SQL, for example a SUM or a COUNT, and is worked out for one store on
        // one day.
        String sum = "(SELECT " + figure + " FROM SALES S WHERE S.ORGID = O.ORGID AND S.SALEDATE = ?)";
        // ORDER BY A DESC ranks the stores by the newest day, and O.ORGID breaks ties so the order
        // is fixed. Every row of ORGS is listed, including stores with no sales.
        return server.rows("SELECT O.ORGNAME, " + sum + " AS A, " + sum + " AS B, " + sum + " AS C FROM ORGS O ORDER BY A DESC, O.ORGID",
                Date.valueOf(day), Date.valueOf(day.minusDays(1)), Date.valueOf(day.minusDays(2)));
    }

    private static void assertRows(RecyclerView.Adapter rows, RecyclerView list, JSONArray expected) throws Exception {
        assertEquals(expected.length(), rows.getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            JSONObject row = expected.getJSONObject(i);
            // The columns run oldest to newest: Contect1 shows C and Contect3 shows A. The rank is
            // i + 1, so the top store shows "1". Everything is compared as text, so the callers
            // cast the sums to DECIMAL(12,2) to fix how they print.
            String[] shown = {row.getString("ORGNAME"), row.getString("C"), row.getString("B"), row.getString("A"), String.valueOf(i + 1)};
            int[] ids = {R.id.teMDShopName, R.id.teMDContect1, R.id.teMDContect2, R.id.teMDContect3, R.id.teMDSN1};
            for (int v = 0; v < ids.length; v++) {
                assertEquals(shown[v], BjReports.rowText(rows, list, i, ids[v]));
            }
        }
    }

    /** Each store's sales in the month and the two months before (A, B, C), ranked by A then by org id. */
    private static JSONArray months(YearMonth month) throws Exception {
        // COALESCE turns a month with no sales into 0, so every store still gets a figure.
        String sum = "(SELECT CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) FROM SALES S WHERE S.ORGID = O.ORGID AND S.SALEDATE BETWEEN ? AND ?)";
        Object[] args = new Object[6];
        // The days are bound in pairs, first day and last day. back 0 is this month and back 1 the
        // month before. YearMonth handles the change of year: January minus one month is the
        // previous December.
        for (int back = 0; back < 3; back++) {
            args[2 * back] = Date.valueOf(month.minusMonths(back).atDay(1));
            args[2 * back + 1] = Date.valueOf(month.minusMonths(back).atEndOfMonth());
        }
        return server.rows("SELECT O.ORGNAME, " + sum + " AS A, " + sum + " AS B, " + sum + " AS C FROM ORGS O ORDER BY A DESC, O.ORGID", args);
    }

    @Test
    public void thePeriodPickedFromThePopupShowsThatMonthAndTheTwoBefore() throws Exception {
        BjReports.signIn("U001", "S001", "总部", true);
        SalesfromStoresDetailsActivity screen = Robolectric.buildActivity(SalesfromStoresDetailsActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.puviewHeadSale);
        final RecyclerView.Adapter rows = BjReports.adapter(screen, "shopReportAdapter");
        // The first day ranking must load before the period is switched.
        ServerStandIn.await(() -> rows.getItemCount() > 0);

        screen.findViewById(R.id.teSalesAT).performClick();
        // The latest popup the application has shown is taken, so it must be the one opened by the
        // click just above.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.teSaleStoreY).performClick();
        assertEquals("按月", ((TextView) screen.findViewById(R.id.teSalesAT)).getText().toString());
        YearMonth month = YearMonth.now();
        JSONArray expected = months(month);
        // Waiting until the top row's A holds this month's sum shows that the monthly rows have
        // replaced the daily ones.
        ServerStandIn.await(() -> BjReports.rowText(rows, list, 0, R.id.teMDContect3).equals(expected.getJSONObject(0).getString("A")));
        assertRows(rows, list, expected);
        // The header shows the year, then the month in two digits; for example, month 3 gives
        // "03".
        assertEquals(month.getYear() + "年" + String.format("%02d", month.getMonthValue()) + "月",
                ((TextView) screen.findViewById(R.id.teThreeTime)).getText().toString());
        // With the store power the profit tab shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.teSalesML).getVisibility());
    }

    @Test
    public void everyStoreRankedBySalesThenByBillsAndFilteredByName() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", false);
        SalesfromStoresDetailsActivity screen = Robolectric.buildActivity(SalesfromStoresDetailsActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.puviewHeadSale);
        final RecyclerView.Adapter rows = BjReports.adapter(screen, "shopReportAdapter");
        // The expected query uses the day the screen shows, not the test's own clock. That text
        // must parse as an ISO yyyy-MM-dd date.
        LocalDate day = LocalDate.parse(((TextView) screen.findViewById(R.id.teThreeTime)).getText());
        JSONArray sales = ranking("CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2))", day);
        ServerStandIn.await(() -> rows.getItemCount() == sales.length());
        assertRows(rows, list, sales);
        // Without the store power the profit tab is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.teSalesML).getVisibility());

        screen.findViewById(R.id.teSalesKL).performClick();
        // This is checked right after the tab click, with no wait. The bill-count ranking must use
        // the same day.
        assertRows(rows, list, ranking("COUNT(DISTINCT S.BILLNO)", day));

        ((EditText) screen.findViewById(R.id.edInclud)).setText("天府");
        // The filter is checked with no wait, and only 天府店 contains "天府".
        assertEquals(1, rows.getItemCount());
        assertEquals("天府店", BjReports.rowText(rows, list, 0, R.id.teMDShopName));
    }
}
