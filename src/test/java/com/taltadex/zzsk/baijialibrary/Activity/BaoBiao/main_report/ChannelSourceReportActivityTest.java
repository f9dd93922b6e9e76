/*
 * Checks the channel source screen for the signed-in store. The shared range in TimeManager is set
 * before the screen is built, and the bars are compared with per-day sales from StoreSales.days,
 * where "" gives every channel. The test then picks a start day and an end day through the first
 * button and checks the labels and bars after each pick.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.Manager.TimeManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.BusinessServer;

/** 渠道来源: the store's sales of every channel (全部) day by day in the shared range, then in a picked range. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSourceReportActivityTest {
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
    public void showsEveryChannelDayByDayThenFromThePickedDay() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", true);
        LocalDate today = LocalDate.now();
        // These static fields must be set before buildActivity, because the screen's first range
        // is taken from them. Here that range is the 21 days from today-20 to today.
        TimeManager.startTime = today.minusDays(20).toString();
        TimeManager.endTime = today.toString();
        ChannelSourceReportActivity screen = Robolectric.buildActivity(ChannelSourceReportActivity.class).setup().get();
        assertEquals("当前门店：春熙路店", screen.textGetStore.getText().toString());
        StoreSales.assertBars(screen.barchart, StoreSales.days(server, "S002", today.minusDays(20), today, ""));

        screen.btnList.get(0).performClick();
        // The first pick changes only the start, so the end stays at today in the next check.
        BjReports.pickDate(today.minusDays(60));
        assertEquals("开始时间:" + today.minusDays(60), screen.btnList.get(0).getText().toString());
        StoreSales.assertBars(screen.barchart, StoreSales.days(server, "S002", today.minusDays(60), today, ""));
        // The second pick sets the end, and the bars must narrow to the 58 days from today-60 to
        // today-3.
        BjReports.pickDate(today.minusDays(3));
        assertEquals("结束时间:" + today.minusDays(3), screen.btnList.get(1).getText().toString());
        StoreSales.assertBars(screen.barchart, StoreSales.days(server, "S002", today.minusDays(60), today.minusDays(3), ""));
    }
}
