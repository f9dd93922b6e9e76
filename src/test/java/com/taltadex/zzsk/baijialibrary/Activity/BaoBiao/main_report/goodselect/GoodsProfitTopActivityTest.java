/*
 * Checks the goods profit ranking for store S002. The expected ranking is built in Java from
 * single sale lines: paid amount less cost, summed per goods name, most first, with ties going by
 * goods code. The screen opens on yesterday's sales. The 月 tab switches to this month, the margin
 * header reverses the order, and the store bar opens the picker. A second test checks that a user
 * without the profit column sees the goods but no profit figures.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.Royalty;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import stubserver.BusinessServer;

/** 盈利榜: the store's goods by gross profit (paid less cost), most first; the period tabs and the margin column. */
@RunWith(RobolectricTestRunner.class)
public class GoodsProfitTopActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Royalty.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each goods line sold in the period, with its paid amount and cost; the profit is summed here. */
    private static JSONArray profits(String period, boolean mostFirst) throws Exception {
        // Sale lines are fetched one by one, without grouping. Summing them here in BigDecimal
        // keeps exact decimals.
        JSONArray lines = server.rows("SELECT G.GOODSNAME, G.GOODSCODE, S.PAIDINAMT, S.COST FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " WHERE S.ORGID = 'S002' AND " + period + " ORDER BY G.GOODSCODE");
        // Goods are keyed by name, so lines with one name add up to one row. code keeps the last
        // code seen for each name and is used only to break ties.
        java.util.Map<String, BigDecimal> byName = new java.util.TreeMap<>();
        java.util.Map<String, String> code = new java.util.HashMap<>();
        for (int i = 0; i < lines.length(); i++) {
            String name = lines.getJSONObject(i).getString("GOODSNAME");
            code.put(name, lines.getJSONObject(i).getString("GOODSCODE"));
            // merge adds each line's paid amount minus cost to the name's total. Lines of 10.00 −
            // 6.50 and 4.00 − 3.00 give 4.50.
            byName.merge(name, new BigDecimal(lines.getJSONObject(i).getString("PAIDINAMT"))
                    .subtract(new BigDecimal(lines.getJSONObject(i).getString("COST"))), BigDecimal::add);
        }
        java.util.List<String> names = new java.util.ArrayList<>(byName.keySet());
        // Higher profit comes first; equal profits go by ascending goods code.
        names.sort((a, b) -> byName.get(b).compareTo(byName.get(a)) != 0 ? byName.get(b).compareTo(byName.get(a)) : code.get(a).compareTo(code.get(b)));
        if (!mostFirst) {
            // Least first is the exact reverse, so equal profits also flip to descending code.
            java.util.Collections.reverse(names);
        }
        JSONArray rows = new JSONArray();
        for (String name : names) {
            // toPlainString keeps the scale and never uses exponent form, so 4.50 stays "4.50", as
            // the screen text must read.
            rows.put(new org.json.JSONObject().put("GOODSNAME", name).put("PROFIT", byName.get(name).toPlainString()));
        }
        return rows;
    }

    private static void assertRows(RecyclerView list, JSONArray expected) throws Exception {
        // The count must match, then each row's name and profit text in order.
        assertEquals(expected.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            assertEquals(expected.getJSONObject(i).getString("GOODSNAME"), Rows.text(list, i, R.id.teGoodsTopName));
            assertEquals(expected.getJSONObject(i).getString("PROFIT"), Rows.text(list, i, R.id.teGoodsTopMl));
        }
    }

    @Test
    public void ranksYesterdaysProfitMostFirstThenThisMonthsAndTurnsTheOrder() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        Rows.user(true, "春熙路店");
        GoodsProfitTopActivity screen = Robolectric.buildActivity(GoodsProfitTopActivity.class, new Intent()).setup().get();
        assertEquals("盈利榜", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        RecyclerView list = screen.recycleviewMy;
        // The screen opens on yesterday's sales, most profit first.
        JSONArray yesterday = profits("S.SALEDATE = DATEADD('DAY', -1, CURRENT_DATE)", true);
        // The rows load asynchronously; the test waits for the expected count before comparing.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == yesterday.length());
        assertRows(list, yesterday);

        // Adding 1 − DAY_OF_MONTH days to today gives the 1st. On the 15th it adds −14, so the
        // range is the 1st to today.
        String month = "S.SALEDATE BETWEEN DATEADD('DAY', 1 - DAY_OF_MONTH(CURRENT_DATE), CURRENT_DATE) AND CURRENT_DATE";
        Rows.tap(screen.teGoodsTopYUE);
        assertRows(list, profits(month, true));
        // One tap on the margin header turns the order to least first, shown as ▲.
        Rows.tap(screen.teGoodsTopMl);
        assertEquals("毛利▲", screen.teGoodsTopMl.getText().toString());
        assertRows(list, profits(month, false));

        // The store bar starts the store picker and names this screen as "before".
        Rows.tap(screen.relativeGetStore);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().endsWith(".SelectStoreSKZTActivity"));
        assertEquals("GoodsProfitTopActivity", picker.getStringExtra("before"));
    }

    @Test
    public void aUserWithoutTheGrossProfitRightSeesTheGoodsButNoProfit() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // Same store and same data as the first test, but the header and profit cells must be
        // empty or hidden for this user.
        Rows.user(false, "春熙路店");
        GoodsProfitTopActivity screen = Robolectric.buildActivity(GoodsProfitTopActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.recycleviewMy;
        JSONArray yesterday = profits("S.SALEDATE = DATEADD('DAY', -1, CURRENT_DATE)", true);
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == yesterday.length());
        // The profit header is GONE and the first row's profit text is empty, while the goods
        // names still appear in the expected order.
        assertEquals(View.GONE, screen.teGoodsTopMl.getVisibility());
        assertEquals(yesterday.getJSONObject(0).getString("GOODSNAME"), Rows.text(list, 0, R.id.teGoodsTopName));
        assertEquals("", Rows.text(list, 0, R.id.teGoodsTopMl));
    }
}
