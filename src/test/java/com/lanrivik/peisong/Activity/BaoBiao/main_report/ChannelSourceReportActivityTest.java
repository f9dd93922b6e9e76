/*
 * Checks the channel-source report for store S002: its list must equal every distinct channel the
 * enterprise has sales in, and after a new start date the bar chart must show the first channel's
 * daily paid amount in series 0 and profit in series 1. Tapping the second list row switches the
 * chart to that channel. days computes each expected series.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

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
import java.util.List;

import stubserver.BusinessServer;

/** 渠道来源: a jiukelai director reads her store's sales of one channel by day, then of another channel. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSourceReportActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static JSONArray days(String channel, LocalDate from, LocalDate to) throws Exception {
        // Only days with sales give a row, in date order, so the expected series has no zero days;
        // A is the paid amount and P that amount minus cost.
        return server.rows("SELECT SUM(PAIDINAMT) AS A, SUM(PAIDINAMT - COST) AS P FROM SALES WHERE ORGID = 'S002' AND QDLY = ?"
                + " AND SALEDATE BETWEEN ? AND ? GROUP BY SALEDATE ORDER BY SALEDATE", channel, Date.valueOf(from), Date.valueOf(to));
    }

    @Test
    public void showsTheChosenChannelDayByDay() throws Exception {
        SalesScreens.signIn(2, "jiukelai", "U001", "S002", "春熙路店", "总监", "1");
        ChannelSourceReportActivity screen = Robolectric.buildActivity(ChannelSourceReportActivity.class).setup().get();
        List<String> channels = SalesScreens.texts(server.rows("SELECT DISTINCT S.QDLY FROM SALES S JOIN ORGS O ON O.ORGID = S.ORGID"
                + " WHERE O.ENTID = 'E01' ORDER BY S.QDLY"), "QDLY");
        // The list is read once its texts equal the channel list and refreshing has stopped.
        ServerStandIn.await(() -> SalesScreens.texts(screen.recycleView, R.id.tV).equals(channels) && !screen.refreshLayout.isRefreshing());
        assertEquals("当前门店：春熙路店", screen.textGetStore.getText().toString());

        LocalDate today = LocalDate.now();
        // 29 days back gives a 30-day range with today included.
        LocalDate from = today.minusDays(29);
        SalesScreens.pickDate(screen.btnChannelStart, from);
        ServerStandIn.await(() -> SalesScreens.values(screen.barchart, 0).equals(SalesScreens.column(days(channels.get(0), from, today), "A")));
        assertEquals(SalesScreens.column(days(channels.get(0), from, today), "P"), SalesScreens.values(screen.barchart, 1));

        // Child 1 is the second row, matching channels.get(1); this needs at least two channels.
        screen.recycleView.getChildAt(1).performClick();
        JSONArray second = days(channels.get(1), from, today);
        ServerStandIn.await(() -> SalesScreens.values(screen.barchart, 0).equals(SalesScreens.column(second, "A")));
        assertEquals(SalesScreens.column(second, "P"), SalesScreens.values(screen.barchart, 1));
    }
}
