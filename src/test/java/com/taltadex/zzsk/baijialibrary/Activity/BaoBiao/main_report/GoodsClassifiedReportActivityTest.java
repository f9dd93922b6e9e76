package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.Manager.TimeManager;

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

/** 商品种类: the store's sales and profit of each goods class in the shared range, then from a picked start day and to a picked end day. */
@RunWith(RobolectricTestRunner.class)
public class GoodsClassifiedReportActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each class's sales (A) and profit (P) of the store between the days, by class id. */
    private static JSONArray classes(LocalDate from, LocalDate to) throws Exception {
        JSONArray rows = server.rows("SELECT COALESCE(SUM(S.PAIDINAMT), 0) AS A, COALESCE(SUM(S.PAIDINAMT - S.COST), 0) AS P"
                + " FROM GOODSCLASS C LEFT JOIN GOODS G ON G.CATID = C.CATID LEFT JOIN SALES S ON S.GOODSID = G.GOODSID"
                + " AND S.ORGID = 'S002' AND S.SALEDATE BETWEEN ? AND ? GROUP BY C.CATID ORDER BY C.CATID", Date.valueOf(from), Date.valueOf(to));
        return rows;
    }

    @Test
    public void showsEachClassInTheRangeThenFromThePickedDay() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", true);
        LocalDate today = LocalDate.now();
        TimeManager.startTime = today.minusDays(10).toString();
        TimeManager.endTime = today.toString();
        GoodsClassifiedReportActivity screen = Robolectric.buildActivity(GoodsClassifiedReportActivity.class).setup().get();
        assertEquals("当前门店：春熙路店", screen.textGetStore.getText().toString());
        StoreSales.assertBars(screen.barchart, classes(today.minusDays(10), today));
        assertEquals("白酒", screen.barchart.getXAxis().getFormattedLabel(0));

        screen.btnList.get(0).performClick();
        BjReports.pickDate(today.minusDays(90));
        StoreSales.assertBars(screen.barchart, classes(today.minusDays(90), today));
        // the dialog goes on to the end day, and the report is the range shown
        BjReports.pickDate(today.minusDays(3));
        StoreSales.assertBars(screen.barchart, classes(today.minusDays(90), today.minusDays(3)));
    }
}
