/*
 * Checks the branch summary's horizontal bar chart against each org's sales and profit summed in
 * the test database from the start date saved in preferences through today, first without the head
 * office, then after the popup's checkbox is ticked and teJs is clicked. expected runs one query
 * for both figures, so profit values come in the same order as sales. Each comparison waits until
 * series 0 holds as many entries as the query returned rows.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.HorizontalBarChart;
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

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/** Branch summary: each branch's sales and profit bars for the saved dates; ticking 含总部 adds the head office. */
@RunWith(RobolectricTestRunner.class)
public class BranchActivityTest {
    /**
     * Shared by every test in the class, opened in startServer and closed in stopServer.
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

    /** Sales (0) or profit (1) of the enterprise's orgs in the dates, highest sales first; the head office only when asked. */
    private static List<Float> expected(int figure, Date start, Date end, boolean withHeadOffice) throws Exception {
        // The LEFT JOIN keeps orgs with no sales in the range at 0; a true boolean parameter
        // passes every org, false keeps only orgs whose ZB is '0'; equal sales are ordered by
        // ORGID.
        JSONArray rows = server.rows("SELECT COALESCE(SUM(S.PAIDINAMT), 0) AS SALES, COALESCE(SUM(S.PAIDINAMT - S.COST), 0) AS PROFIT"
                + " FROM ORGS O LEFT JOIN SALES S ON S.ORGID = O.ORGID AND S.SALEDATE BETWEEN ? AND ?"
                + " WHERE O.ENTID = 'E01' AND (? OR O.ZB = '0') GROUP BY O.ORGID ORDER BY SALES DESC, O.ORGID", start, end, withHeadOffice);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            // figure 0 reads SALES and any other value reads PROFIT, paid amount minus cost;
            // values are parsed as Float to compare with chart entries.
            values.add(Float.parseFloat(rows.getJSONObject(i).getString(figure == 0 ? "SALES" : "PROFIT")));
        }
        return values;
    }

    @Test
    public void drawsEachBranchsSalesAndProfitAndAddsTheHeadOfficeWhenTicked() throws Exception {
        ServerStandIn.signIn(2, "U001", "E01", "S001");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "jiukelai").commit();
        app.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("positions", "经理").commit();
        LocalDate from = LocalDate.now().minusDays(30);
        // Saved before the screen is built, so the range it reads runs 30 days back to today.
        app.getSharedPreferences("Basic", Context.MODE_PRIVATE).edit().putString("branchstarttime", from.toString()).commit();
        Date start = Date.valueOf(from);
        Date end = Date.valueOf(LocalDate.now());

        BranchActivity screen = Robolectric.buildActivity(BranchActivity.class, new Intent()).setup().get();
        HorizontalBarChart chart = screen.findViewById(R.id.salesHorizontalBarChart);
        List<Float> sales = expected(0, start, end, false);
        ServerStandIn.await(() -> ReportViews.values(chart, 0).size() == sales.size());
        assertEquals(sales, ReportViews.values(chart, 0));
        assertEquals(expected(1, start, end, false), ReportViews.values(chart, 1));

        // Opens the filter popup; the checkbox and teJs are then clicked inside that popup's
        // content view.
        screen.findViewById(R.id.teShaiXuan).performClick();
        PopupWindow filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = filters.getContentView();
        sheet.findViewById(R.id.checkbox).performClick();
        sheet.findViewById(R.id.teJs).performClick();
        List<Float> withHeadOffice = expected(0, start, end, true);
        // The await condition is the org count the query gives with the head office included.
        ServerStandIn.await(() -> ReportViews.values(chart, 0).size() == withHeadOffice.size());
        assertEquals(withHeadOffice, ReportViews.values(chart, 0));
        assertEquals(expected(1, start, end, true), ReportViews.values(chart, 1));
    }
}
