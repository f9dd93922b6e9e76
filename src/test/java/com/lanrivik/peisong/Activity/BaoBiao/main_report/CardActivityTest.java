/*
 * Checks the card-issuing report against the MEMBERS table over the start date saved in
 * preferences through today: first one row per issuer and org with the number of cards issued and
 * the spending on those cards, then, after teBKMX is clicked, one row per member. Both views fill
 * the same RecyclerView, so each is read only after its item count equals the expected row count.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.sql.Date;
import java.time.LocalDate;

import stubserver.BusinessServer;

/** Cards issued: the summary by issuer and org for the saved dates, then the members one by one. */
@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
    /**
     * Shared by every test in the class, opened in startServer and closed in stopServer.
     */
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
    public void showsTheCardsIssuedInTheSavedDatesByIssuerThenByMember() throws Exception {
        // A 酒客来 manager, whose filters are all open; the dates are those the filter sheet saved last time.
        ServerStandIn.signIn(2, "U001", "E01", "S001");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "jiukelai").commit();
        app.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("positions", "经理").commit();
        LocalDate from = LocalDate.now().minusDays(60);
        // Saved before the screen is built, so it starts with a range 60 days back to today.
        app.getSharedPreferences("Basic", Context.MODE_PRIVATE).edit().putString("cardstarttime", from.toString()).commit();
        Date start = Date.valueOf(from);
        Date end = Date.valueOf(LocalDate.now());

        CardActivity screen = Robolectric.buildActivity(CardActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview_my);
        // One group per issuer, org and name, ordered by cards issued, highest first, then by
        // STAFFID and ORGID; the row-by-row check needs the screen to list them in this order.
        JSONArray issuers = server.rows("SELECT U.STAFFNAME, M.STAFFID, M.ORGID, COUNT(*) AS NUM FROM MEMBERS M"
                + " JOIN USERS U ON U.STAFFID = M.STAFFID WHERE M.FAKRQ BETWEEN ? AND ?"
                + " GROUP BY M.STAFFID, M.ORGID, U.STAFFNAME ORDER BY NUM DESC, M.STAFFID, M.ORGID", start, end);
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == issuers.length());
        for (int i = 0; i < issuers.length(); i++) {
            JSONObject issuer = issuers.getJSONObject(i);
            assertEquals(issuer.getString("STAFFNAME"), ReportViews.rowText(list.getAdapter(), list, i, R.id.teValue));
            String content = ReportViews.rowText(list.getAdapter(), list, i, R.id.teContent);
            // Matching the count between newlines keeps 3 from matching inside 13 or 30.
            assertTrue(content, content.contains("\n办卡数量：" + issuer.getString("NUM") + "\n"));
        }
        JSONObject first = issuers.getJSONObject(0);
        // Spending counts only sales in the range on cards the first issuer issued at that org in
        // the range; the dates are bound twice, once for the sales and once for the subquery, and
        // the CAST gives two decimals.
        String spent = server.rows("SELECT CAST(COALESCE(SUM(S.PAIDINAMT), 0) AS DECIMAL(12,2)) AS AMOUNT FROM SALES S"
                        + " WHERE S.SALEDATE BETWEEN ? AND ? AND S.CARDID IN"
                        + " (SELECT CARDID FROM MEMBERS WHERE STAFFID = ? AND ORGID = ? AND FAKRQ BETWEEN ? AND ?)",
                start, end, first.getString("STAFFID"), first.getString("ORGID"), start, end).getJSONObject(0).getString("AMOUNT");
        // Only the first row's total is checked, and it must end that row's content.
        assertTrue(ReportViews.rowText(list.getAdapter(), list, 0, R.id.teContent).endsWith("\n消费金额总计：" + spent));

        screen.findViewById(R.id.teBKMX).performClick();
        // Members issued in the range, newest issue date first, with the card code ordering those
        // issued the same day.
        JSONArray members = server.rows("SELECT NAME, FAKRQ FROM MEMBERS WHERE FAKRQ BETWEEN ? AND ?"
                + " ORDER BY FAKRQ DESC, CARDCODE", start, end);
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == members.length());
        for (int i = 0; i < members.length(); i++) {
            String content = ReportViews.rowText(list.getAdapter(), list, i, R.id.teContent);
            // Each row must show the member's name on its own line and end with the issue date as
            // the database returns it.
            assertTrue(content, content.contains("\n会员名称：" + members.getJSONObject(i).getString("NAME") + "\n"));
            assertTrue(content, content.endsWith("\n发卡日期：" + members.getJSONObject(i).getString("FAKRQ")));
        }
    }
}
