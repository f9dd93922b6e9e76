/*
 * Checks the shop's year page in the same way as the month and week pages, with calendar years.
 * The three years end with the current year and run oldest first. They are checked before and
 * after a sale dated today is inserted and the page is pulled.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.Year;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;

import stubserver.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class YearFragmentTest {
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
    public void showsTheShopsLastThreeYearsAndTakesInANewSaleOnPull() throws Exception {
        View page = Pages.open(YearFragment.instance());
        LocalDate[][] periods = new LocalDate[3][];
        for (int i = 0; i < 3; i++) {
            Year year = Year.now().minusYears(2 - i);
            // atDay(1) is 1 January and atMonth(12).atEndOfMonth() is 31 December. Each period
            // spans the whole year, so the current year reaches past today and still holds the
            // sale inserted by sellAndPull.
            periods[i] = new LocalDate[]{year.atDay(1), year.atMonth(12).atEndOfMonth()};
        }
        Pages.assertPeriods(server, page, periods);

        Pages.sellAndPull(server, page);
        Pages.assertPeriods(server, page, periods);
    }
}
