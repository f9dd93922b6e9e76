/*
 * Drives the regional report screen for a user whose zone is Q01 and checks its two bar charts
 * against figures queried directly from the server's tables. One BusinessServer serves the whole
 * class. orgs builds the expected per-org rows, column turns one of its columns into floats, and
 * assertCharts compares those lists with what ReportViews reads out of each chart's data sets. The
 * single test checks the day view first, then clicks the month tab and checks again over the
 * month's first to last day.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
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
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/** The user's zone: its orgs' sales and bills (all and on member cards) of the day, then of the month. */
@RunWith(RobolectricTestRunner.class)
public class RegionalReportsActivityTest {
    /**
     * Shared by every test in the class; it is started before the first test and stopped after the
     * last one.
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

    /** Columns SALES, MEMBERSALES, BILLS, MEMBERBILLS of zone Q01's orgs in the dates, highest sales first. */
    private static JSONArray orgs(LocalDate from, LocalDate to) throws Exception {
        // The LEFT JOIN keeps orgs with no sales in the range, so each org of the zone still gets
        // a row: COALESCE turns its sums into 0, and both counts are 0. A sale with an empty
        // CARDID counts toward SALES and BILLS only, because the CASE yields 0 or NULL for it. The
        // ORGID tie-break fixes the order of orgs with equal sales, such as two orgs both at 0.
        return server.rows("SELECT COALESCE(SUM(S.PAIDINAMT), 0) AS SALES,"
                + " COALESCE(SUM(CASE WHEN S.CARDID <> '' THEN S.PAIDINAMT ELSE 0 END), 0) AS MEMBERSALES,"
                + " COUNT(DISTINCT S.BILLNO) AS BILLS, COUNT(DISTINCT CASE WHEN S.CARDID <> '' THEN S.BILLNO END) AS MEMBERBILLS"
                + " FROM ORGS O LEFT JOIN SALES S ON S.ORGID = O.ORGID AND S.SALEDATE BETWEEN ? AND ?"
                + " WHERE O.QYCODE = 'Q01' GROUP BY O.ORGID ORDER BY SALES DESC, O.ORGID", Date.valueOf(from), Date.valueOf(to));
    }

    private static List<Float> column(JSONArray rows, String name) throws Exception {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            // A decimal sum such as 12.50 comes through as 12.5f, so it compares equal to the
            // chart's float y value.
            values.add(Float.parseFloat(rows.getJSONObject(i).getString(name)));
        }
        return values;
    }

    private static void assertCharts(RegionalReportsActivity screen, JSONArray expected) throws Exception {
        BarChart sales = screen.findViewById(R.id.bachartRegionalsale);
        BarChart bills = screen.findViewById(R.id.bachartRegionalkll);
        // Series 0 of the sales chart holds all sales and series 1 the members' part; the bills
        // chart splits the same way.
        assertEquals(column(expected, "SALES"), ReportViews.values(sales, 0));
        assertEquals(column(expected, "MEMBERSALES"), ReportViews.values(sales, 1));
        assertEquals(column(expected, "BILLS"), ReportViews.values(bills, 0));
        assertEquals(column(expected, "MEMBERBILLS"), ReportViews.values(bills, 1));
        float allBills = 0;
        for (float value : column(expected, "BILLS")) {
            allBills += value;
        }
        // The bills chart's legend carries the zone's total bills.
        assertEquals("客流量　" + allBills, ReportViews.label(bills, 0));
    }

    @Test
    public void drawsTheZonesOrgsForTheDayThenForTheMonth() throws Exception {
        // A 春熙路店 user of the 百草堂 tenant: the user's own zone, without the profit chart.
        ServerStandIn.signIn(4, "U002", "E01", "S002");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "bct").commit();
        app.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("myshopname", "春熙路店")
                .putString("qyid", "Q01").putString("qyname", "锦江片区").commit();

        // setup() takes the activity through create, start and resume, so it reads the preferences
        // written just above.
        RegionalReportsActivity screen = Robolectric.buildActivity(RegionalReportsActivity.class, new Intent()).setup().get();
        assertEquals("当前区域：锦江片区", ((TextView) screen.findViewById(R.id.teGetStore)).getText().toString());
        // The profit chart is hidden for this user.
        assertEquals(View.GONE, screen.findViewById(R.id.bachartRegionalml).getVisibility());
        // The day is read from the screen, so the expected rows use the same date the screen
        // queried.
        LocalDate day = LocalDate.parse(screen.getDayTime(0));
        JSONArray days = orgs(day, day);
        BarChart sales = screen.findViewById(R.id.bachartRegionalsale);
        // The condition is that the chart has as many bars as the query has rows; assertCharts
        // then checks every value.
        ServerStandIn.await(() -> ReportViews.values(sales, 0).size() == days.length());
        assertCharts(screen, days);

        // The day data may already have as many bars as the month will, so the next wait compares
        // the actual SALES values rather than the count.
        screen.findViewById(R.id.teRegionalY).performClick();
        YearMonth month = YearMonth.parse(screen.getMainMonthTime(0));
        JSONArray months = orgs(month.atDay(1), month.atEndOfMonth());
        ServerStandIn.await(() -> ReportViews.values(sales, 0).equals(column(months, "SALES")));
        assertCharts(screen, months);
    }
}
