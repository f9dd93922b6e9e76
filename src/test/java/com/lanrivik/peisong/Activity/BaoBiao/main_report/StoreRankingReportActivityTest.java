/*
 * Tests the in-store staff ranking for two tenants. For bct, after a 30-day range is chosen on the
 * first date button, the list shows each staff member's sales and then, after the second tab,
 * their delivery counts; each list is checked against an SQL aggregate sorted the same way. For
 * jinhui, the default list is today's commission at S002, worked out as sales times a category
 * rate, and tapping the top row opens RankDitaleActivity for that person, whose list must hold one
 * entry per sale. The h2000dp qualifier runs both tests on a screen 2000dp high.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lanrivik.peisong.Activity.Feature.RankDitaleActivity;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/** 店内排行: the staff ranked by sales, then by deliveries; a jinhui row opens that salesperson's lines. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StoreRankingReportActivityTest {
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
     * Puts the screen's label in front of each value in a column, so "120.50" becomes
     * "销售提成：\n¥120.50", the exact text of a teRankPrice cell.
     */
    private static List<String> prefixed(String prefix, JSONArray rows, String column) throws Exception {
        List<String> texts = new ArrayList<>();
        for (String value : SalesScreens.texts(rows, column)) {
            texts.add(prefix + value);
        }
        return texts;
    }

    @Test
    public void ranksEveryStoresStaffBySalesThenByDeliveries() throws Exception {
        SalesScreens.signIn(4, "bct", "U001", "S001", "配送中心", "总经理", "1");
        StoreRankingReportActivity screen = Robolectric.buildActivity(StoreRankingReportActivity.class).setup().get();
        // The first load has to finish before the date changes, so the later wait matches the
        // reload for the new range.
        ServerStandIn.await(() -> !SalesScreens.texts(screen.recyclerView, R.id.teRankSn).isEmpty());
        LocalDate today = LocalDate.now();
        // minusDays(29) and an inclusive BETWEEN make 30 days: today and the 29 before it.
        LocalDate from = today.minusDays(29);
        SalesScreens.pickDate(screen.btnList.get(0), from);

        // S.ORGID is part of the grouping, so a person who sold in two stores gets two rows; equal
        // amounts are ordered by staff id and then by store.
        JSONArray sales = server.rows("SELECT U.STAFFNAME, SUM(S.PAIDINAMT) AS A FROM SALES S JOIN USERS U ON U.STAFFID = S.STAFFID"
                + " WHERE S.SALEDATE BETWEEN ? AND ? GROUP BY U.STAFFID, U.STAFFNAME, S.ORGID ORDER BY A DESC, U.STAFFID, S.ORGID", Date.valueOf(from), Date.valueOf(today));
        // The wait compares the whole list rather than its size, so it ends only once the list
        // shows the new date range.
        ServerStandIn.await(() -> SalesScreens.texts(screen.recyclerView, R.id.teRankPrice).equals(prefixed("销售提成：\n¥", sales, "A")));
        assertEquals(SalesScreens.texts(sales, "STAFFNAME"), SalesScreens.texts(screen.recyclerView, R.id.teRankName));
        // The position numbers must run from 1 at the top to the row count at the bottom.
        assertEquals("1", SalesScreens.texts(screen.recyclerView, R.id.teRankSn).get(0));
        assertEquals(String.valueOf(sales.length()), SalesScreens.texts(screen.recyclerView, R.id.teRankSn).get(sales.length() - 1));

        // The second tab switches to deliveries; the expected query uses the same from and today,
        // so the chosen range still applies.
        screen.textViewList.get(1).performClick();
        JSONArray deliveries = server.rows("SELECT U.STAFFNAME, COUNT(*) AS N FROM REPORTSSALES_DELIVERY D JOIN USERS U ON U.STAFFID = D.STAFFID"
                + " WHERE D.DELIVERDATE BETWEEN ? AND ? GROUP BY U.STAFFID, U.STAFFNAME ORDER BY N DESC, U.STAFFID", Date.valueOf(from), Date.valueOf(today));
        ServerStandIn.await(() -> SalesScreens.texts(screen.recyclerView, R.id.teRankPrice).equals(prefixed("配送数量：\n", deliveries, "N")));
        assertEquals(SalesScreens.texts(deliveries, "STAFFNAME"), SalesScreens.texts(screen.recyclerView, R.id.teRankName));
    }

    @Test
    public void aJinhuiStoreRanksByCommissionAndARowOpensThatSalespersonsLines() throws Exception {
        SalesScreens.signIn(1, "jinhui", "U001", "S002", "春熙路店", "总经理", "1");
        StoreRankingReportActivity screen = Robolectric.buildActivity(StoreRankingReportActivity.class).setup().get();
        // For jinhui no date is picked, and the expected rows cover today's sales at S002 only.
        Date today = Date.valueOf(LocalDate.now());
        // Commission is the sum of PAIDINAMT times the rate of each sale's goods category, cast to
        // two decimals: 200 at 0.05 plus 100 at 0.03 gives 13.00. Sales whose category has no
        // REPORTSSALES_TCRATE row drop out of the inner join.
        JSONArray staff = server.rows("SELECT S.STAFFID, U.STAFFNAME, CAST(SUM(S.PAIDINAMT * R.RATE) AS DECIMAL(12,2)) AS T FROM SALES S"
                + " JOIN USERS U ON U.STAFFID = S.STAFFID JOIN GOODS G ON G.GOODSID = S.GOODSID JOIN REPORTSSALES_TCRATE R ON R.CATID = G.CATID"
                + " WHERE S.ORGID = 'S002' AND S.SALEDATE = ? GROUP BY S.STAFFID, U.STAFFNAME ORDER BY T DESC, S.STAFFID", today);
        ServerStandIn.await(() -> SalesScreens.texts(screen.recyclerView, R.id.teRankName).equals(SalesScreens.texts(staff, "STAFFNAME")));
        assertEquals(prefixed("销售提成：\n¥", staff, "T"), SalesScreens.texts(screen.recyclerView, R.id.teRankPrice));

        // The first LinearLayout that holds a teRankName is the top row, and because rows follow T
        // DESC it belongs to staff's first entry.
        SalesScreens.find(screen.recyclerView, android.widget.LinearLayout.class).stream()
                .filter(row -> row.findViewById(R.id.teRankName) != null).findFirst().get().performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RankDitaleActivity.class.getName(), detail.getComponent().getClassName());
        String top = staff.getJSONObject(0).getString("STAFFID");
        assertEquals(top, detail.getStringExtra("userID"));
        RankDitaleActivity lines = Robolectric.buildActivity(RankDitaleActivity.class, detail).setup().get();
        // The detail list must have one entry for each of that person's sales at S002 today.
        int expected = server.rows("SELECT SALEID FROM SALES WHERE STAFFID = ? AND ORGID = 'S002' AND SALEDATE = ?", top, today).length();
        ListView list = lines.findViewById(R.id.lvRankDetial);
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == expected);
    }
}
