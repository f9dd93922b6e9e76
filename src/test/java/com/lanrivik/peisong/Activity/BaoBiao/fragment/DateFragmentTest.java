/*
 * Checks that DateFragment's sales and bills charts hold the shop's figures for the last three
 * days, each a one-day period, and that they still match after a new sale is pulled in.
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

import stubserver.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class DateFragmentTest {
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
    public void showsTheShopsLastThreeDaysAndTakesInANewSaleOnPull() throws Exception {
        ReportPages.signIn();
        DateFragment page = ReportPages.show(DateFragment.instance(ReportPages.SHOP_ID));
        final View view = page.getView();
        final BarChart sales = (BarChart) view.findViewById(R.id.barchartFragmentXSE);
        // The data arrives later than the view, so the test waits until the sales chart has its
        // three bars.
        ServerStandIn.await(() -> ReportPages.values(sales, 0).size() == 3);

        LocalDate today = LocalDate.now();
        LocalDate[][] days = new LocalDate[3][];
        for (int i = 0; i < 3; i++) {
            // 2 - i counts back from today: bar 0 is two days ago and bar 2 is today, and each
            // label is the day's ISO date. Start and end are the same day.
            LocalDate day = today.minusDays(2 - i);
            days[i] = new LocalDate[]{day, day};
            assertEquals(day.toString(), sales.getXAxis().getFormattedLabel(i));
        }
        ReportPages.assertPeriods(server, view, days);
        // A shop's manager of the bct tenant is not shown the profit.
        assertEquals(View.GONE, view.findViewById(R.id.barchartFragmentML).getVisibility());

        // The days are not recomputed, so the new sale must land in bar 2, today.
        ReportPages.sellAndPull(server, view);
        ReportPages.assertPeriods(server, view, days);
    }
}
