/*
 * Checks the store sales chart, which shows a store's sales and profit by day over the range in
 * TimeManager. It first shows the signed-in store. Then it goes through the picker to another
 * store, and finally to a new picked range. Each step compares the chart's bars with per-day sums
 * from the business server through StoreSales. The picker is driven with the very intents the
 * screens start, so the "before" extra carries the way back to this report.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.Manager.TimeManager;
import com.taltadex.zzsk.baijialibrary.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.BusinessServer;

/** 店铺总销售: the own store's sales and profit day by day in the shared range, then another store picked in 区域/门店. */
@RunWith(RobolectricTestRunner.class)
public class StoreTotalSalesReportActivityTest {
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
    public void showsTheOwnStoreDayByDayThenThePickedStore() throws Exception {
        // The signed-in store S002 is the one the screen opens on.
        BjReports.signIn("U001", "S002", "春熙路店", true);
        LocalDate today = LocalDate.now();
        // A 30-day range ending today, written into the shared TimeManager fields before the
        // screen is built.
        LocalDate from = today.minusDays(30);
        TimeManager.startTime = from.toString();
        TimeManager.endTime = today.toString();
        StoreTotalSalesReportActivity screen = Robolectric.buildActivity(StoreTotalSalesReportActivity.class).setup().get();
        assertEquals("当前门店：春熙路店", screen.textGetStore.getText().toString());
        StoreSales.assertBars(screen.barchart, StoreSales.days(server, "S002", from, today, ""));

        // Tapping the store bar opens the picker and names this screen as "before".
        screen.findViewById(R.id.relativeGetStore).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals("StoreTotalSalesReportActivity", pick.getStringExtra("before"));
        // The picker is built from the intent the report started, so it keeps the same "before"
        // extra.
        SelectStoreSKZTActivity picker = Robolectric.buildActivity(SelectStoreSKZTActivity.class, pick).setup().get();
        // The fixtures give the enterprise four stores; the test waits for all of them before
        // tapping.
        ServerStandIn.await(() -> picker.recyclerView.getAdapter().getItemCount() == 4);
        // Row 2 is expected to be 天府店, id S003, as the asserts that follow check.
        BjReports.tapRow(picker.recyclerView, 2);
        Intent reopen = shadowOf(picker).getNextStartedActivity();
        // The report is reopened from the intent the picker started, which carries the picked
        // store.
        StoreTotalSalesReportActivity other = Robolectric.buildActivity(StoreTotalSalesReportActivity.class, reopen).setup().get();
        assertEquals("当前门店：天府店", other.textGetStore.getText().toString());
        StoreSales.assertBars(other.barchart, StoreSales.days(server, "S003", from, today, ""));

        other.btnList.get(0).performClick();
        // The new range runs from 40 days ago to 3 days ago, 38 days inclusive, so the bars must
        // change to that window.
        BjReports.pickDate(from.minusDays(10));
        BjReports.pickDate(today.minusDays(3));
        StoreSales.assertBars(other.barchart, StoreSales.days(server, "S003", from.minusDays(10), today.minusDays(3), ""));
    }
}
