/*
 * Opens the single-bill commission details with a bill number taken from the server and checks the
 * goods line the screen lists for staff U001. The expected unit price and margin are derived from
 * that line's amount, quantity and cost. A second test opens a bill with no U001 lines and expects
 * the empty message.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

import stubserver.BusinessServer;

/** 单据提成明细: the goods lines the staff member rang up on one bill, with price, amount and margin. */
@RunWith(RobolectricTestRunner.class)
public class RoyaltyReportOrderDetailsActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Royalty.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static RoyaltyReportOrderDetailsActivity open(String bill) throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        // The same bill number goes in as both djbh and id. tcje is shown only in the tip, so a
        // fixed 12.50 is enough.
        Intent intent = new Intent().putExtra("djbh", bill).putExtra("id", bill).putExtra("tcje", "12.50");
        RoyaltyReportOrderDetailsActivity screen = Robolectric.buildActivity(RoyaltyReportOrderDetailsActivity.class, intent).setup().get();
        ServerStandIn.await(() -> !screen.srvRoyalty.isRefreshing());
        return screen;
    }

    @Test
    public void showsTheBillsGoodsLines() throws Exception {
        // QTY above 1 makes the unit price differ from the amount, so a screen that shows the
        // amount as the price cannot pass. ORDER BY SALEID fixes which line is chosen.
        JSONObject line = server.rows("SELECT S.BILLNO, S.QTY, S.PAIDINAMT, S.COST, G.GOODSNAME, G.UNIT FROM SALES S"
                + " JOIN GOODS G ON G.GOODSID = S.GOODSID WHERE S.STAFFID = 'U001' AND S.CARDID <> '' AND S.QTY > 1"
                + " ORDER BY S.SALEID LIMIT 1").getJSONObject(0);
        RoyaltyReportOrderDetailsActivity screen = open(line.getString("BILLNO"));
        assertEquals("单据编号：" + line.getString("BILLNO") + "\n提成：12.50", screen.tvRoyaltyTips.getText().toString());

        // One row is expected, so the chosen bill must hold a single U001 goods line.
        assertEquals(1, screen.rvRoyalty.getAdapter().getItemCount());
        BigDecimal paid = new BigDecimal(line.getString("PAIDINAMT"));
        assertEquals(line.getString("GOODSNAME"), Royalty.text(screen.rvRoyalty, 0, R.id.tv_royalty_name));
        assertEquals(line.getString("QTY") + "\u2000(" + line.getString("UNIT") + ")", Royalty.text(screen.rvRoyalty, 0, R.id.tv_royalty_num));
        // Unit price is the amount divided by the quantity, rounded half up to two places: 25.00
        // over 3 gives 8.33.
        assertEquals("实际售价：　" + paid.divide(new BigDecimal(line.getString("QTY")), 2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                Royalty.text(screen.rvRoyalty, 0, R.id.tv_roytalty_sjprice));
        assertEquals("实际金额：　" + line.getString("PAIDINAMT"), Royalty.text(screen.rvRoyalty, 0, R.id.tv_roytalty_sjje));
        // Margin is the amount less the cost, with no rounding: 25.00 less 18.40 shows 6.60.
        assertEquals("毛利　　：　" + paid.subtract(new BigDecimal(line.getString("COST"))).toPlainString(),
                Royalty.text(screen.rvRoyalty, 0, R.id.tv_roytalty_profit));
    }

    @Test
    public void aBillOfAnotherStaffMemberShowsNothing() throws Exception {
        // Picks a bill with no lines belonging to U001, so the screen has nothing to list.
        JSONArray other = server.rows("SELECT BILLNO FROM SALES WHERE BILLNO NOT IN (SELECT BILLNO FROM SALES WHERE STAFFID = 'U001') LIMIT 1");
        RoyaltyReportOrderDetailsActivity screen = open(other.getJSONObject(0).getString("BILLNO"));
        assertEquals(0, screen.rvRoyalty.getAdapter().getItemCount());
        assertEquals("暂无数据", Royalty.message(screen.msvRoyalty));
    }
}
