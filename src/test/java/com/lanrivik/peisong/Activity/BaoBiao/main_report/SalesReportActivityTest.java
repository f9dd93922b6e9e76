/*
 * Opens the sales report as a 总经理 at S001 with ZBRY set, then compares each chart series with sums
 * over all of E01's sales for three periods, oldest first. figures runs one query per period and
 * keeps the chosen column of its single row; days and month build the inclusive date ranges. The
 * first test covers days, then months after the third period button is clicked. The second test
 * clicks the week button and checks that weeks run from Monday to Sunday.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanrivik.peisong.Base.BaseActivity;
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
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BusinessServer;

/** 销售速报: the enterprise's sales, profit and members' part of a period and the two before it. */
@RunWith(RobolectricTestRunner.class)
public class SalesReportActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Sales (column A), members' sales (M) or profit (P) of the enterprise in each period, oldest first. */
    private static List<Float> figures(String column, LocalDate[]... periods) throws Exception {
        // The query has no GROUP BY, so each period yields exactly one row. COALESCE turns a
        // period without sales into 0 rather than null.
        List<Float> values = new ArrayList<>();
        for (LocalDate[] period : periods) {
            JSONArray rows = server.rows("SELECT COALESCE(SUM(S.PAIDINAMT), 0) AS A, COALESCE(SUM(CASE WHEN S.CARDID <> ''"
                    + " THEN S.PAIDINAMT ELSE 0 END), 0) AS M, COALESCE(SUM(S.PAIDINAMT - S.COST), 0) AS P FROM SALES S"
                    + " JOIN ORGS O ON O.ORGID = S.ORGID WHERE O.ENTID = 'E01' AND S.SALEDATE BETWEEN ? AND ?",
                    Date.valueOf(period[0]), Date.valueOf(period[1]));
            // get(0) takes that single row.
            values.add(SalesScreens.column(rows, column).get(0));
        }
        return values;
    }

    private static LocalDate[] days(LocalDate from, LocalDate to) {
        // Both ends are inclusive, since the query uses BETWEEN; a single day has from equal to
        // to.
        return new LocalDate[]{from, to};
    }

    private static LocalDate[] month(YearMonth month) {
        return days(month.atDay(1), month.atEndOfMonth());
    }

    private static SalesReportActivity open() {
        // The tenant, store, position and ZBRY preferences are written before the screen is built.
        SalesScreens.signIn(4, "bct", "U001", "S001", "配送中心", "总经理", "1");
        return Robolectric.buildActivity(SalesReportActivity.class).setup().get();
    }

    @Test
    public void showsTheLastThreeDaysThenTheLastThreeMonths() throws Exception {
        SalesReportActivity screen = open();
        // Today is taken in GMT+8; the expected periods depend on it matching the date the screen
        // uses.
        LocalDate today = LocalDate.now(ZoneId.of("GMT+8"));
        LocalDate[][] days = {days(today.minusDays(2), today.minusDays(2)), days(today.minusDays(1), today.minusDays(1)), days(today, today)};
        // Sales is the awaited series; members' sales and profit are asserted once it matches.
        ServerStandIn.await(() -> SalesScreens.values(screen.barchartsale, 0).equals(figures("A", days)));
        assertEquals(figures("M", days), SalesScreens.values(screen.barchartsale, 1));
        assertEquals(figures("P", days), SalesScreens.values(screen.barchartml, 0));
        assertTrue(screen.barchartsale.isShown() && screen.barchartml.isShown() && screen.barchartkll.isShown());
        // linea is hidden in this view.
        assertEquals(View.GONE, screen.linea.getVisibility());
        // The first three x labels are the three days in ISO form, from two days ago to today.
        assertEquals(Arrays.asList(today.minusDays(2).toString(), today.minusDays(1).toString(), today.toString()),
                SalesScreens.labels(screen.barchartsale, 3));

        // teList index 2 is the month button; the other test uses index 1 for weeks.
        screen.teList.get(2).performClick();
        YearMonth now = YearMonth.now(ZoneId.of("GMT+8"));
        // Each month runs from its first day to its last, so February's length and leap years come
        // from YearMonth.
        LocalDate[][] months = {month(now.minusMonths(2)), month(now.minusMonths(1)), month(now)};
        ServerStandIn.await(() -> SalesScreens.values(screen.barchartsale, 0).equals(figures("A", months)));
        assertEquals(figures("M", months), SalesScreens.values(screen.barchartsale, 1));
    }

    @Test
    public void aWeekRunsFromMondayToSundayAndIsComparedWithTheTwoWeeksBefore() throws Exception {
        SalesReportActivity screen = open();
        screen.teList.get(1).performClick();
        // The week comes from BaseActivity's helpers with offset 0, and its end must be six days
        // after a Monday start.
        LocalDate monday = LocalDate.parse(BaseActivity.getWeekStartTime(0));
        assertEquals(LocalDate.parse(BaseActivity.getWeekEndTime(0)), monday.plusDays(6));
        assertEquals(java.time.DayOfWeek.MONDAY, monday.getDayOfWeek());
        // The earlier weeks step back by 7: a Monday on the 15th gives the 1st to 7th, the 8th to
        // 14th and the 15th to 21st.
        LocalDate[][] weeks = {days(monday.minusDays(14), monday.minusDays(8)), days(monday.minusDays(7), monday.minusDays(1)),
                days(monday, monday.plusDays(6))};
        ServerStandIn.await(() -> SalesScreens.values(screen.barchartsale, 0).equals(figures("A", weeks)));
        assertEquals(figures("P", weeks), SalesScreens.values(screen.barchartml, 0));
    }
}
