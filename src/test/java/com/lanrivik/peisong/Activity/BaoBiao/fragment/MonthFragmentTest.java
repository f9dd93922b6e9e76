/*
 * Checks that MonthFragment's charts hold the shop's last three calendar months, oldest first, and
 * that they still match after a new sale is pulled in.
 */
package com.lanrivik.peisong.Activity.BaoBiao.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;

import stubserver.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class MonthFragmentTest {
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
    public void showsTheShopsLastThreeCalendarMonthsAndTakesInANewSaleOnPull() throws Exception {
        ReportPages.signIn();
        MonthFragment page = ReportPages.show(MonthFragment.instance(ReportPages.SHOP_ID));
        final View view = page.getView();
        final BarChart sales = (BarChart) view.findViewById(R.id.barchartFragmentXSE);
        ServerStandIn.await(() -> ReportPages.values(sales, 0).size() == 3);

        LocalDate[][] months = new LocalDate[3][];
        for (int i = 0; i < 3; i++) {
            // minusMonths(2 - i) puts the month two back at bar 0 and the current month at bar 2,
            // where the new sale lands.
            YearMonth month = YearMonth.now().minusMonths(2 - i);
            // Each period runs from the 1st to the month's real last day, so a February in a leap
            // year ends on the 29th.
            months[i] = new LocalDate[]{month.atDay(1), month.atEndOfMonth()};
            // Each label is the year, 年, the two-digit month and 月: month 3 is written 03.
            assertEquals(String.format("%d年%02d月", month.getYear(), month.getMonthValue()), sales.getXAxis().getFormattedLabel(i));
        }
        ReportPages.assertPeriods(server, view, months);

        ReportPages.sellAndPull(server, view);
        ReportPages.assertPeriods(server, view, months);
    }
}
