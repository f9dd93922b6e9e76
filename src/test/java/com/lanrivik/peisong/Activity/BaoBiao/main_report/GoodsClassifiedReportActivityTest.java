/*
 * Checks the goods-class report for store S002: today's paid amount and profit per class as bars
 * labelled with the class names, then, after a two-week start date and a tap on the second class
 * label, that class's figures day by day with the range total in the legend. Every expected value
 * is queried from the test database, and the first reads wait until the label strip has five
 * children and the chart has data.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import com.donkingliang.labels.LabelsView;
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
import java.util.Arrays;

import stubserver.BusinessServer;

/** 商品分类: a jinhui headquarters user reads her store's sales by goods class, then one class by day. */
@RunWith(RobolectricTestRunner.class)
public class GoodsClassifiedReportActivityTest {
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
    public void showsEachClassOfTheStoreThenOneClassByDay() throws Exception {
        SalesScreens.signIn(1, "jinhui", "U001", "S002", "春熙路店", "总经理", "1");
        GoodsClassifiedReportActivity screen = Robolectric.buildActivity(GoodsClassifiedReportActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        // Five is the label strip's child count the screen must reach before anything is read.
        ServerStandIn.await(() -> screen.labelsView.getChildCount() == 5 && !SalesScreens.values(screen.barchart, 0).isEmpty());

        assertEquals("当前门店：春熙路店", screen.textGetStore.getText().toString());
        // LEFT JOINs with the store and date filters inside the join keep every class, at 0 when
        // it sold nothing today, in CATID order.
        JSONArray classes = server.rows("SELECT C.CATNAME, COALESCE(SUM(S.PAIDINAMT), 0) AS A, COALESCE(SUM(S.PAIDINAMT - S.COST), 0) AS P"
                + " FROM GOODSCLASS C LEFT JOIN GOODS G ON G.CATID = C.CATID LEFT JOIN SALES S ON S.GOODSID = G.GOODSID"
                + " AND S.ORGID = 'S002' AND S.SALEDATE = ? GROUP BY C.CATID, C.CATNAME ORDER BY C.CATID", Date.valueOf(today));
        assertEquals(SalesScreens.column(classes, "A"), SalesScreens.values(screen.barchart, 0));
        assertEquals(SalesScreens.column(classes, "P"), SalesScreens.values(screen.barchart, 1));
        assertEquals(SalesScreens.texts(classes, "CATNAME"), SalesScreens.labels(screen.barchart, 4));

        // The last two weeks, then the class 白酒 alone: its sales day by day, the total in the legend.
        LocalDate from = today.minusDays(13);
        SalesScreens.pickDate(screen.btnList.get(0), from);
        assertEquals("开始时间:" + from, screen.btnList.get(0).getText().toString());
        screen.labelsView.getChildAt(1).performClick();
        // Only days with sales give a row; SALEDATE is cast to text to compare with the chart's
        // axis labels.
        JSONArray days = server.rows("SELECT CAST(S.SALEDATE AS VARCHAR) AS D, SUM(S.PAIDINAMT) AS A, SUM(S.PAIDINAMT - S.COST) AS P"
                + " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID WHERE G.CATID = 'C01' AND S.ORGID = 'S002'"
                + " AND S.SALEDATE BETWEEN ? AND ? GROUP BY S.SALEDATE ORDER BY S.SALEDATE", Date.valueOf(from), Date.valueOf(today));
        ServerStandIn.await(() -> SalesScreens.values(screen.barchart, 0).equals(SalesScreens.column(days, "A")));
        assertEquals(SalesScreens.column(days, "P"), SalesScreens.values(screen.barchart, 1));
        assertEquals(SalesScreens.texts(days, "D"), SalesScreens.labels(screen.barchart, days.length()));
        // COALESCE gives 0 when the class had no sales in the range.
        JSONArray total = server.rows("SELECT COALESCE(SUM(S.PAIDINAMT), 0) AS A FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " WHERE G.CATID = 'C01' AND S.ORGID = 'S002' AND S.SALEDATE BETWEEN ? AND ?", Date.valueOf(from), Date.valueOf(today));
        // The legend's first entry holds the summed paid amount between the 销售额: prefix and the ／元
        // unit.
        assertEquals("销售额:" + SalesScreens.column(total, "A").get(0) + "／元", SalesScreens.label(screen.barchart, 0));
    }
}
