/*
 * Checks that WeekFragment's charts hold the shop's last three Monday-to-Sunday weeks, oldest
 * first, that a pulled new sale shows up, and that the label list is rebuilt rather than grown.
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

import java.time.DayOfWeek;
import java.time.LocalDate;

import stubserver.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class WeekFragmentTest {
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
    public void showsTheShopsLastThreeMondayToSundayWeeksAndTakesInANewSaleOnPull() throws Exception {
        ReportPages.signIn();
        WeekFragment page = ReportPages.show(WeekFragment.instance(ReportPages.SHOP_ID));
        final View view = page.getView();
        final BarChart sales = (BarChart) view.findViewById(R.id.barchartFragmentXSE);
        // Waits for the three bars before the periods are checked.
        ServerStandIn.await(() -> ReportPages.values(sales, 0).size() == 3);

        // with(MONDAY) stays in the current ISO week, so on a Sunday it goes back six days, and on
        // a Monday it keeps the day.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        LocalDate[][] weeks = new LocalDate[3][];
        for (int i = 0; i < 3; i++) {
            LocalDate start = monday.minusWeeks(2 - i);
            // Monday plus six days is that week's Sunday. Bar 2 is the current week, which holds
            // today's new sale.
            weeks[i] = new LocalDate[]{start, start.plusDays(6)};
        }
        ReportPages.assertPeriods(server, view, weeks);

        ReportPages.sellAndPull(server, view);
        ReportPages.assertPeriods(server, view, weeks);
        // The week labels are built anew on each answer, not added to the old ones.
        assertEquals(3, page.labels.size());
    }
}
