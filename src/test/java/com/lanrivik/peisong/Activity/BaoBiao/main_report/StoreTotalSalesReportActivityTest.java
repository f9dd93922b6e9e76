/*
 * Tests the store total-sales report for bct's distribution centre. It sets the first date button
 * to a seven-day range, then compares the values of the bar chart's first dataset with the day
 * sums from days and the chart label with the overall total. It then drives the real store picker
 * from the intent the report started, picks 天府店 and checks that the reopened report covers S003
 * and today only.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanrivik.peisong.R;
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

import stubserver.BusinessServer;

/** 店铺总销售: bct's distribution centre reads every store's sales of a week by day, then picks one store. */
@RunWith(RobolectricTestRunner.class)
public class StoreTotalSalesReportActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Sales by day of the enterprise's stores (or of one), and their total. */
    private static JSONArray days(String store, LocalDate from, LocalDate to, String group) throws Exception {
        // An empty store matches every E01 store through "? = ''", and any other value limits the
        // rows to that store, which is why store is bound twice. group appends a per-day GROUP BY,
        // or "" for a single total row.
        return server.rows("SELECT SUM(S.PAIDINAMT) AS A FROM SALES S JOIN ORGS O ON O.ORGID = S.ORGID WHERE O.ENTID = 'E01'"
                + " AND (? = '' OR S.ORGID = ?) AND S.SALEDATE BETWEEN ? AND ?" + group, store, store, Date.valueOf(from), Date.valueOf(to));
    }

    @Test
    public void showsAllStoresByDayThenThePickedStore() throws Exception {
        SalesScreens.signIn(4, "bct", "U001", "S001", "配送中心", "总经理", "1");
        StoreTotalSalesReportActivity screen = Robolectric.buildActivity(StoreTotalSalesReportActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        // minusDays(6) with an inclusive range gives seven days, today included.
        LocalDate from = today.minusDays(6);
        // The chart's first load has to finish before the date is changed.
        ServerStandIn.await(() -> !SalesScreens.values(screen.barchart, 0).isEmpty());
        SalesScreens.pickDate(screen.btnList.get(0), from);
        String byDay = " GROUP BY S.SALEDATE ORDER BY S.SALEDATE";
        ServerStandIn.await(() -> SalesScreens.values(screen.barchart, 0).equals(SalesScreens.column(days("", from, today, byDay), "A")));
        assertEquals(7, SalesScreens.values(screen.barchart, 0).size());
        // The label is "销售额", then the total for the whole range from the ungrouped query, then
        // "／元".
        assertEquals("销售额" + SalesScreens.column(days("", from, today, ""), "A").get(0) + "／元", SalesScreens.label(screen.barchart, 0));

        // The store row opens the store picker; picking 天府店 reopens the report for it alone.
        screen.findViewById(R.id.relativeGetStore).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals("StoreTotalSalesReportActivity", pick.getStringExtra("before"));
        // Unlike tests that build the reopened report themselves, this one runs the picker on the
        // intent the report actually started.
        SelectStoreSKZTActivity picker = Robolectric.buildActivity(SelectStoreSKZTActivity.class, pick).setup().get();
        RecyclerView stores = picker.findViewById(R.id.recycleview_my);
        ServerStandIn.await(() -> SalesScreens.texts(stores, R.id.teSwtchname).contains("天府店"));
        // Clicks the child view at the position where 天府店 appears among the shown names.
        stores.getChildAt(SalesScreens.texts(stores, R.id.teSwtchname).indexOf("天府店")).performClick();
        Intent reopen = shadowOf(picker).getNextStartedActivity();
        assertEquals("S003", reopen.getStringExtra("orgid"));
        StoreTotalSalesReportActivity store = Robolectric.buildActivity(StoreTotalSalesReportActivity.class, reopen).setup().get();
        assertEquals("当前门店：天府店", store.textGetStore.getText().toString());
        // The reopened report starts from today alone; the seven-day range set on the first screen
        // does not carry over.
        ServerStandIn.await(() -> SalesScreens.values(store.barchart, 0).equals(SalesScreens.column(days("S003", today, today, byDay), "A")));
        assertTrue(store.btnList.get(0).getText().toString().endsWith(today.toString()));
    }
}
