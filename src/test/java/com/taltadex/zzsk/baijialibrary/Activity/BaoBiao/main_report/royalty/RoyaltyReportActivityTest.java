/*
 * Drives the commission report screen against a BusinessServer that Royalty.start starts once per
 * class and that is stopped after all tests. Each test signs in as staff U001 and opens the
 * screen. The search helper plays the search screen's answer by feeding a result straight back.
 * Expected rows are recomputed from the server's sale lines with Royalty.total, so the screen's
 * totals and order are checked against an independent sum, not a fixed list.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.BusinessServer;

/** 提成报表: the signed-in staff member's commission per member card for the dates and card searched. */
@RunWith(RobolectricTestRunner.class)
public class RoyaltyReportActivityTest {
    /**
     * Shared by every test in the class and set in startServer before any of them runs.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Royalty.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The screen is returned only after its first load finishes, so callers read a settled list;
     * without the wait, counts could come from an adapter that is still empty.
     */
    private RoyaltyReportActivity open() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        RoyaltyReportActivity screen = Robolectric.buildActivity(RoyaltyReportActivity.class, new Intent()).setup().get();
        assertEquals("提成报表", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        ServerStandIn.await(() -> !screen.srlRoyalty.isRefreshing());
        return screen;
    }

    /** The search button opens the search screen, whose answer the report then receives. */
    private static void search(RoyaltyReportActivity screen, String from, String to, String card) throws Exception {
        Royalty.tap(screen.findViewById(R.id.iv_search));
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RoyaltySearchActivity.class.getName(), opened.getComponent().getClassName());
        // Result code 102 is the code RoyaltySearchActivityTest sees the search screen return. The
        // hy extra carries a member CARDID, and an empty string means all members.
        shadowOf(screen).receiveResult(opened, 102, new Intent().putExtra("stime", from).putExtra("etime", to).putExtra("hy", card));
        ServerStandIn.await(() -> !screen.srlRoyalty.isRefreshing());
    }

    /** Card codes, most commission first, then by code. */
    private static List<Map.Entry<String, BigDecimal>> ranked(JSONArray lines) throws Exception {
        List<Map.Entry<String, BigDecimal>> rows = new ArrayList<>(Royalty.total(lines, "CARDCODE").entrySet());
        // Sorts by commission, highest first, and breaks ties by card code, lowest first. For
        // example, cards VIP02 and VIP01 at 3.77 each come out VIP01 then VIP02, and a card at
        // 5.00 leads both.
        rows.sort((a, b) -> b.getValue().compareTo(a.getValue()) != 0 ? b.getValue().compareTo(a.getValue()) : a.getKey().compareTo(b.getKey()));
        return rows;
    }

    @Test
    public void showsEachMembersCommissionOfThisMonthThenOfTheDatesSearched() throws Exception {
        RoyaltyReportActivity screen = open();
        LocalDate today = LocalDate.now();
        // With no search yet, the report covers the first of this month to today, so only the row
        // count is compared here.
        assertEquals(ranked(Royalty.lines(server, "U001", today.withDayOfMonth(1).toString(), today.toString())).size(),
                screen.rvFilter.getAdapter().getItemCount());

        String from = today.minusDays(120).toString();
        search(screen, from, today.toString(), "");
        List<Map.Entry<String, BigDecimal>> expected = ranked(Royalty.lines(server, "U001", from, today.toString()));
        // At least two members are needed, because the narrowing step below picks the
        // second-ranked one.
        assertTrue(expected.size() > 1);
        assertEquals(expected.size(), screen.rvFilter.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            JSONObject member = server.rows("SELECT NAME, MOBILE, DENGJI FROM MEMBERS WHERE CARDCODE = ?", expected.get(i).getKey()).getJSONObject(0);
            assertEquals(member.getString("NAME"), Royalty.text(screen.rvFilter, i, R.id.tv_royalty_name));
            assertEquals("(" + member.getString("DENGJI") + ")", Royalty.text(screen.rvFilter, i, R.id.tv_royalty_lev));
            // toPlainString keeps the two decimals from Royalty.commission (3.70, not 3.7), so the
            // screen must show that scale too.
            assertEquals(expected.get(i).getValue().toPlainString(), Royalty.text(screen.rvFilter, i, R.id.tv_royalty_tc));
            assertEquals("手机：　" + member.getString("MOBILE"), Royalty.text(screen.rvFilter, i, R.id.tv_roytalty_phone));
            assertEquals("卡号：　" + expected.get(i).getKey(), Royalty.text(screen.rvFilter, i, R.id.tv_roytalty_card));
        }

        // A member picked in the search narrows the report to that card.
        String card = server.rows("SELECT CARDID FROM MEMBERS WHERE CARDCODE = ?", expected.get(1).getKey()).getJSONObject(0).getString("CARDID");
        // The hy extra is the member's CARDID, not the printed card code.
        search(screen, from, today.toString(), card);
        assertEquals(1, screen.rvFilter.getAdapter().getItemCount());
        assertEquals(expected.get(1).getValue().toPlainString(), Royalty.text(screen.rvFilter, 0, R.id.tv_royalty_tc));

        // A member's row opens that member's bills for the same dates.
        Royalty.tap(Royalty.row(screen.rvFilter, 0));
        Intent bills = shadowOf(screen).getNextStartedActivity();
        assertEquals(RoyaltyReportOrderActivity.class.getName(), bills.getComponent().getClassName());
        // The bills screen gets the card, the same dates and the commission already computed here
        // as tc; it does not recalculate it.
        assertEquals(card, bills.getStringExtra("id"));
        assertEquals(from, bills.getStringExtra("stime"));
        assertEquals(today.toString(), bills.getStringExtra("etime"));
        assertEquals(expected.get(1).getValue().toPlainString(), bills.getStringExtra("tc"));
    }

    @Test
    public void anEmptyPeriodSaysSo() throws Exception {
        RoyaltyReportActivity screen = open();
        String future = LocalDate.now().plusDays(10).toString();
        // Ten days ahead has no sales, so the list is empty and the state view shows its empty
        // message.
        search(screen, future, future, "");
        assertEquals(0, screen.rvFilter.getAdapter().getItemCount());
        assertEquals("暂无数据", Royalty.message(screen.msvRoyalty));
    }

    @Test
    public void aRefusedQueryShowsTheServersCode() throws Exception {
        RoyaltyReportActivity screen = open();
        // A start date that is not a date makes the server refuse the query, and the screen then
        // shows the code it returned instead of rows.
        search(screen, "本月", "", "");
        assertEquals("4002", Royalty.message(screen.msvRoyalty));
    }
}
