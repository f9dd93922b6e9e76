/*
 * Checks the shop's week page in the same way as the month page, with Monday-to-Sunday weeks. The
 * three weeks end with the current week and run oldest first. Pages checks them before and after a
 * sale dated today is inserted and the page is pulled.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;

import stubserver.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class WeekFragmentTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheShopsLastThreeMondayToSundayWeeksAndTakesInANewSaleOnPull() throws Exception {
        View page = Pages.open(WeekFragment.instance());
        LocalDate[][] periods = new LocalDate[3][];
        for (int i = 0; i < 3; i++) {
            // with(MONDAY) moves to this week's Monday, so a Wednesday goes back two days and a
            // Sunday goes back six. minusWeeks(2 - i) then gives the weeks two back, one back and
            // the current one, and plusDays(6) ends each on Sunday.
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(2 - i);
            periods[i] = new LocalDate[]{monday, monday.plusDays(6)};
        }
        Pages.assertPeriods(server, page, periods);

        Pages.sellAndPull(server, page);
        Pages.assertPeriods(server, page, periods);
    }
}
