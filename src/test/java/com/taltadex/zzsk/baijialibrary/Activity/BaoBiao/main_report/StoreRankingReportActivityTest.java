/*
 * Checks the in-store ranking screen over the date range kept in TimeManager's static fields. The
 * first tab ranks the store's salespeople by sales and shows their profit. The second tab ranks
 * deliverers by delivery count, first over the preset range and then over a range picked with the
 * date buttons. Each expected ranking is one SQL query on the business server, ordered by value
 * with the staff id breaking ties. The server is started once for the class.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.Manager.TimeManager;
import com.taltadex.zzsk.baijialibrary.R;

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

/** 店内排行: the store's salespeople by sales in the shared range, then its deliverers by deliveries. */
@RunWith(RobolectricTestRunner.class)
public class StoreRankingReportActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Waits for the list's rows to be the expected names, then checks each row's figure text. */
    private static void assertRanking(StoreRankingReportActivity screen, JSONArray expected, String... figures) throws Exception {
        // The shown RecyclerView is the first child of the first child of the recyclerView
        // container. This cast chain depends on that nesting and fails if the layout changes.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) screen.recyclerView).getChildAt(0)).getChildAt(0);
        // The wait also checks the first row's figure, not just the count. Otherwise the previous
        // tab's list, or a list from the old range, could pass when its length happens to match.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected.length()
                && BjReports.rowText(list, 0, R.id.teRankPrice).equals(figures[0] + expected.getJSONObject(0).getString("V")));
        for (int i = 0; i < expected.length(); i++) {
            assertEquals(expected.getJSONObject(i).getString("N"), BjReports.rowText(list, i, R.id.teRankName));
            // Places are 1-based, so row i must read i + 1.
            assertEquals(String.valueOf(i + 1), BjReports.rowText(list, i, R.id.teRankSn));
            // figures[0] is the label put before the value; for example "销售额：¥" followed by
            // "1234.50".
            assertEquals(figures[0] + expected.getJSONObject(i).getString("V"), BjReports.rowText(list, i, R.id.teRankPrice));
            // Only the sales ranking passes a second label, for the profit column. The delivery
            // rankings pass one label and skip this check.
            if (figures.length > 1) {
                assertEquals(figures[1] + expected.getJSONObject(i).getString("P"), BjReports.rowText(list, i, R.id.teRankMl));
            }
        }
    }

    @Test
    public void ranksTheSalespeopleBySalesThenTheDeliverersByDeliveries() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", true);
        LocalDate today = LocalDate.now();
        // The range is written into TimeManager before the screen is built, so the screen opens on
        // the last 60 days up to today.
        Date from = Date.valueOf(today.minusDays(60));
        TimeManager.startTime = from.toString();
        TimeManager.endTime = today.toString();
        StoreRankingReportActivity screen = Robolectric.buildActivity(StoreRankingReportActivity.class).setup().get();
        assertEquals("当前门店：春熙路店", screen.textGetStore.getText().toString());
        // Sums are cast to two decimals so their text matches the amounts as shown. Ordering by
        // value and then staff id fixes the order of equal sellers.
        JSONArray sellers = server.rows("SELECT U.STAFFNAME AS N, CAST(SUM(S.PAIDINAMT) AS DECIMAL(12,2)) AS V,"
                + " CAST(SUM(S.PAIDINAMT - S.COST) AS DECIMAL(12,2)) AS P FROM SALES S JOIN USERS U ON U.STAFFID = S.STAFFID"
                + " WHERE S.ORGID = 'S002' AND S.SALEDATE BETWEEN ? AND ? GROUP BY U.STAFFID, U.STAFFNAME ORDER BY V DESC, U.STAFFID",
                from, Date.valueOf(today));
        assertRanking(screen, sellers, "销售额：¥", "毛利：¥");

        // The second tab switches to deliveries over the same range.
        screen.textViewList.get(1).performClick();
        JSONArray deliverers = server.rows("SELECT U.STAFFNAME AS N, COUNT(*) AS V FROM REPORTSSALES_DELIVERY D"
                + " JOIN USERS U ON U.STAFFID = D.STAFFID WHERE D.ORGID = 'S002' AND D.DELIVERDATE BETWEEN ? AND ?"
                + " GROUP BY U.STAFFID, U.STAFFNAME ORDER BY V DESC, U.STAFFID", from, Date.valueOf(today));
        // The delivery label ends in a line break, with the count on the next line.
        assertRanking(screen, deliverers, "配送数量：\n");

        // a picked range ranks the deliveries from its start to its end day
        Date start = Date.valueOf(today.minusDays(90));
        Date end = Date.valueOf(today.minusDays(3));
        // The first button starts the date picking: the first picked date is the start and the
        // second is the end.
        screen.btnList.get(0).performClick();
        BjReports.pickDate(start.toLocalDate());
        BjReports.pickDate(end.toLocalDate());
        assertRanking(screen, server.rows("SELECT U.STAFFNAME AS N, COUNT(*) AS V FROM REPORTSSALES_DELIVERY D"
                + " JOIN USERS U ON U.STAFFID = D.STAFFID WHERE D.ORGID = 'S002' AND D.DELIVERDATE BETWEEN ? AND ?"
                + " GROUP BY U.STAFFID, U.STAFFNAME ORDER BY V DESC, U.STAFFID", start, end), "配送数量：\n");
    }
}
