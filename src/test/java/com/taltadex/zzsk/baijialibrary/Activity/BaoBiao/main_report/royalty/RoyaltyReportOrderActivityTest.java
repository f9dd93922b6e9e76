/*
 * Opens the per-member bills screen directly, with the extras the report sends. Each row is
 * checked against bills queried from the server newest first and against per-bill commission
 * summed by Royalty.total. The test also checks that the first row opens the bill details with
 * that bill's commission, and that tapping the tip hides it.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import java.util.Map;

import stubserver.BusinessServer;

/** 提成明细: one member's bills that earned the staff member commission in the report's dates. */
@RunWith(RobolectricTestRunner.class)
public class RoyaltyReportOrderActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Royalty.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheMembersBillsNewestFirstAndOpensOne() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        String from = LocalDate.now().minusDays(200).toString();
        String to = LocalDate.now().toString();
        // Two hundred days back gives enough member sales for U001; the card on the first line
        // picks the member whose bills are listed.
        JSONArray lines = Royalty.lines(server, "U001", from, to);
        String card = lines.getJSONObject(0).getString("CARDID");
        JSONArray bills = server.rows("SELECT S.BILLNO, S.SALEDATE FROM SALES S WHERE S.STAFFID = 'U001' AND S.CARDID = ?"
                + " AND S.SALEDATE BETWEEN ? AND ? ORDER BY S.SALEDATE DESC", card, java.sql.Date.valueOf(from), java.sql.Date.valueOf(to));
        // More than one bill is needed, so that the newest-first order is actually tested.
        assertTrue(bills.length() > 1);
        // Keyed by BILLNO, so a bill with several goods lines shows the sum of their commissions:
        // 3.77 plus 1.20 gives 4.97.
        Map<String, BigDecimal> byBill = Royalty.total(lines, "BILLNO");

        Intent intent = new Intent().putExtra("name", "会员").putExtra("tc", "88.00").putExtra("id", card)
                .putExtra("stime", from).putExtra("etime", to);
        RoyaltyReportOrderActivity screen = Robolectric.buildActivity(RoyaltyReportOrderActivity.class, intent).setup().get();
        assertEquals("会员提成明细", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        // The total comes straight from the tc extra, not from the rows, so whatever value is
        // passed is shown as it is.
        assertEquals("总提成：88.00", screen.tvRoyaltyTips.getText().toString());
        ServerStandIn.await(() -> !screen.srvRoyalty.isRefreshing());

        assertEquals(bills.length(), screen.rvRoyalty.getAdapter().getItemCount());
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            assertEquals(bill.getString("BILLNO"), Royalty.text(screen.rvRoyalty, i, R.id.tv_royalty_name));
            assertEquals(byBill.get(bill.getString("BILLNO")).toPlainString(), Royalty.text(screen.rvRoyalty, i, R.id.tv_royalty_tc));
            // Only the date part is known from the server row; the time after it is matched as any
            // hh:mm:ss.
            assertTrue(Royalty.text(screen.rvRoyalty, i, R.id.tv_roytalty_time)
                    .matches("时间：　" + bill.getString("SALEDATE") + "　\\d\\d:\\d\\d:\\d\\d"));
        }

        Royalty.tap(Royalty.row(screen.rvRoyalty, 0));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(RoyaltyReportOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(bills.getJSONObject(0).getString("BILLNO"), details.getStringExtra("id"));
        // The details screen receives the bill number as id and that bill's commission as tcje.
        assertEquals(byBill.get(bills.getJSONObject(0).getString("BILLNO")).toPlainString(), details.getStringExtra("tcje"));

        // The tip hides when tapped.
        Royalty.tap(screen.tvRoyaltyTips);
        assertEquals(View.GONE, screen.tvRoyaltyTips.getVisibility());
    }
}
