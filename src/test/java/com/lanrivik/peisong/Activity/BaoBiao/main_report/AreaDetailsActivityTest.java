/*
 * Checks the zone report against per-zone sums from the test database, first for the screen's day
 * and the two days before it, then, after the month option is chosen in the period popup, for its
 * month and the two before. expected builds the table the screen should show and assertRows
 * compares it cell by cell with the adapter's rows. The day and month are read back from the
 * screen, so both sides cover the same dates.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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

import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/** Each zone's sales in three periods, ranked, with the total last; the period button switches to months. */
@RunWith(RobolectricTestRunner.class)
public class AreaDetailsActivityTest {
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

    /** Rows {zone, C, B, A}: each zone's sales in periods[2], [1], [0] (first and last days), ranked by A, after the 合计 row. */
    private static List<String[]> expected(LocalDate[][] periods) throws Exception {
        List<String[]> rows = new ArrayList<>();
        JSONArray zones = server.rows("SELECT QYCODE, QYNAME FROM ZONES ORDER BY QYCODE");
        for (int z = 0; z < zones.length(); z++) {
            // The row holds the name then three values, filled from the end: periods[0] lands in
            // column 3, periods[1] in 2 and periods[2] in 1.
            String[] row = {zones.getJSONObject(z).getString("QYNAME"), "", "", ""};
            for (int back = 0; back < 3; back++) {
                // Sales reach a zone through ORGS; a zone with no sales in a period gets 0 from
                // COALESCE, and the CAST fixes two decimals.
                row[3 - back] = server.rows("SELECT CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS V FROM SALES S"
                                + " JOIN ORGS O ON O.ORGID = S.ORGID WHERE O.QYCODE = ? AND S.SALEDATE BETWEEN ? AND ?",
                        zones.getJSONObject(z).getString("QYCODE"), Date.valueOf(periods[back][0]), Date.valueOf(periods[back][1]))
                        .getJSONObject(0).getString("V");
            }
            rows.add(row);
        }
        // Sorts by the newest period's sales, highest first because b is compared to a; List.sort
        // is stable, so zones with equal sales keep their QYCODE order.
        rows.sort((a, b) -> new BigDecimal(b[3]).compareTo(new BigDecimal(a[3])));
        // Totals start at "0" and add each row as BigDecimal, so "0" plus "12.50" gives "12.50";
        // the scale follows the rows.
        String[] total = {"合计", "0", "0", "0"};
        for (String[] row : rows) {
            for (int v = 1; v < 4; v++) {
                total[v] = new BigDecimal(total[v]).add(new BigDecimal(row[v])).toPlainString();
            }
        }
        // The total row goes to position 0, ahead of the ranked zones.
        rows.add(0, total);
        return rows;
    }

    private static void assertRows(AreaDetailsActivity screen, List<String[]> expected) {
        // Column ids in the order of the expected row: name, then the three period values.
        int[] ids = {R.id.teMDShopName, R.id.teMDContect1, R.id.teMDContect2, R.id.teMDContect3};
        for (int i = 0; i < expected.size(); i++) {
            for (int v = 0; v < ids.length; v++) {
                assertEquals(expected.get(i)[v], ReportViews.rowText(screen.shopAdapter, screen.recycle, i, ids[v]));
            }
            // The serial column shows the 1-based position of every row, the total included, so
            // the first zone reads 2.
            assertEquals(String.valueOf(i + 1), ReportViews.rowText(screen.shopAdapter, screen.recycle, i, R.id.teMDSN3));
        }
    }

    @Test
    public void ranksTheZonesByTheDaysSalesThenByTheMonths() throws Exception {
        // The distribution centre's user of the 百草堂 tenant sees every zone.
        ServerStandIn.signIn(4, "U001", "E01", "S001");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "bct").commit();
        app.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("myshopname", "配送中心").commit();

        AreaDetailsActivity screen = Robolectric.buildActivity(AreaDetailsActivity.class, new Intent()).setup().get();
        // The day comes from the screen rather than the clock, so the expected sums use the date
        // the screen queried.
        LocalDate day = LocalDate.parse(screen.getDayTime(0));
        List<String[]> days = expected(new LocalDate[][]{{day, day}, {day.minusDays(1), day.minusDays(1)},
                {day.minusDays(2), day.minusDays(2)}});
        // Rows are compared only once the adapter exists and holds the total plus one row per
        // zone.
        ServerStandIn.await(() -> screen.shopAdapter != null && screen.shopAdapter.getItemCount() == days.size());
        assertRows(screen, days);

        screen.findViewById(R.id.teSalesAT).performClick();
        // The period button's list, then 按月.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.teSaleStoreY).performClick();
        // Each month period runs from its first day to its last.
        YearMonth month = YearMonth.parse(screen.getMainMonthTime(0));
        LocalDate[][] months = new LocalDate[3][];
        for (int back = 0; back < 3; back++) {
            months[back] = new LocalDate[]{month.minusMonths(back).atDay(1), month.minusMonths(back).atEndOfMonth()};
        }
        List<String[]> byMonth = expected(months);
        // The count alone can equal the day table's, so the condition also requires the first
        // row's newest value to be the monthly total.
        ServerStandIn.await(() -> screen.shopAdapter.getItemCount() == byMonth.size()
                && ReportViews.rowText(screen.shopAdapter, screen.recycle, 0, R.id.teMDContect3).equals(byMonth.get(0)[3]));
        // The heading must show the screen's own month text.
        assertEquals(screen.getMonthTime(0), ((TextView) screen.findViewById(R.id.teThreeTime)).getText().toString());
        assertRows(screen, byMonth);
    }
}
