/*
 * Tests the 按天 chart of ReportManagerActivity for two stores. The first is the signed-in store
 * S002, with no extras; the second is store S003, given through the "orgname" and "orgid" extras.
 * Each time the header must name the store. The chart on page 1 of the vpReport pager must show
 * that store's PAIDINAMT total for each of the last three days.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/** 店长速报: the 按天 page of the user's own store, then of the store picked in 区域/门店. */
@RunWith(RobolectricTestRunner.class)
public class ReportManagerActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Turns to the 按天 page and checks its sales bars: the store's last three days, oldest first. */
    private static void assertDays(ReportManagerActivity screen, String shop) throws Exception {
        ViewPager pager = screen.findViewById(R.id.vpReport);
        // The pager turns to page 1 before its fragment is read, so that the fragment returned by
        // getItem(1) has a view holding the chart.
        pager.setCurrentItem(1);
        BarChart bars = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.barchartFragmentXSE);
        List<Float> expected = new ArrayList<>();
        // back counts down from 2 to 0, so the list runs from oldest to newest, in the same order
        // as the bars.
        for (int back = 2; back >= 0; back--) {
            expected.add((float) BjReports.number(server, "SELECT SUM(PAIDINAMT) FROM SALES WHERE ORGID = ? AND SALEDATE = ?",
                    shop, Date.valueOf(LocalDate.now().minusDays(back))));
        }
        // The lists are compared with equals, so each float must match exactly, with no tolerance.
        ServerStandIn.await(() -> BjReports.values(bars, 0).equals(expected));
    }

    @Test
    public void showsTheOwnStoresDaysThenThePickedStores() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", true);
        ReportManagerActivity screen = Robolectric.buildActivity(ReportManagerActivity.class).setup().get();
        assertEquals("当前门店：春熙路店", ((TextView) screen.findViewById(R.id.teGetStore)).getText().toString());
        assertDays(screen, "S002");

        // These extras name a different store. The header and the chart must follow them instead
        // of the signed-in store.
        ReportManagerActivity other = Robolectric.buildActivity(ReportManagerActivity.class,
                new Intent().putExtra("orgname", "天府店").putExtra("orgid", "S003")).setup().get();
        assertEquals("当前门店：天府店", ((TextView) other.findViewById(R.id.teGetStore)).getText().toString());
        assertDays(other, "S003");
    }
}
