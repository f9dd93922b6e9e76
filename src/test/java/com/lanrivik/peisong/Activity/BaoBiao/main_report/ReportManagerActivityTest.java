/*
 * Opens the store manager's report for a user of store S002 and checks its figures against sales
 * queried from the server's tables. sales returns one day's paid total for S002 as a two-decimal
 * string, the same form the text views show. The test reads the day from the screen and compares
 * today's and yesterday's totals. It then clicks the second tab and checks that page 1's chart
 * holds three bars, oldest day first.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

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

/** The store manager's quick report of the user's own store: today's figures, then the 按天 page's bars. */
@RunWith(RobolectricTestRunner.class)
public class ReportManagerActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The CAST gives two decimals, so a sum of 5 reads 5.00 and a day without sales reads 0.00.
     * The string can then be compared with the TextView text as it is.
     */
    private static String sales(LocalDate day) throws Exception {
        return server.rows("SELECT CAST(COALESCE(SUM(PAIDINAMT), 0) AS DECIMAL(12,2)) AS V FROM SALES"
                        + " WHERE ORGID = 'S002' AND SALEDATE = ?",
                Date.valueOf(day)).getJSONObject(0).getString("V");
    }

    @Test
    public void showsTheOwnStoresDayThenTheLastThreeDaysBars() throws Exception {
        ServerStandIn.signIn(4, "U002", "E01", "S002");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "bct").commit();
        app.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("myshopname", "春熙路店").commit();

        ReportManagerActivity screen = Robolectric.buildActivity(ReportManagerActivity.class, new Intent()).setup().get();
        assertEquals("当前门店：春熙路店", ((TextView) screen.findViewById(R.id.teGetStore)).getText().toString());
        LocalDate day = LocalDate.parse(screen.getDayTime(0));
        String today = sales(day);
        // Today's figure is the awaited condition; yesterday's is asserted directly once it holds.
        ServerStandIn.await(() -> today.equals(((TextView) screen.findViewById(R.id.teJishiTdayXSE_1)).getText().toString()));
        assertEquals(sales(day.minusDays(1)), ((TextView) screen.findViewById(R.id.teJishiYdayXSE_1)).getText().toString());

        // The 按天 tab.
        ((ViewGroup) screen.findViewById(R.id.tabsReport)).getChildAt(1).performClick();
        ViewPager pager = screen.findViewById(R.id.vpReport);
        assertEquals(1, pager.getCurrentItem());
        // The chart sits in page 1's fragment, which is reached through the adapter's getItem.
        BarChart bars = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.barchartFragmentXSE);
        List<Float> expected = new ArrayList<>();
        // back runs 2, 1, 0, so the list reads day-2, day-1, day, in the chart's bar order.
        for (int back = 2; back >= 0; back--) {
            expected.add(Float.parseFloat(sales(day.minusDays(back))));
        }
        ServerStandIn.await(() -> ReportViews.values(bars, 0).size() == 3);
        assertEquals(expected, ReportViews.values(bars, 0));
    }
}
