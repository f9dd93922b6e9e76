/*
 * Tests the live report page against SQL run on the stub server's own data. It waits for the share
 * list's adapter, then compares today's and yesterday's paid totals, members' sales, the distinct
 * bill count and today's new members. The share list is compared first by goods class, then by
 * goods after the radio switch. assertShares computes each row's expected percentage of the day.
 * Last, the sales line must hold 7 points, then 30 after the switch, with today as the last point
 * and label.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.Date;
import java.text.DecimalFormat;
import java.time.LocalDate;

import stubserver.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class JiShiFragmentTest {
    /**
     * COALESCE and the cast make a day without sales yield a two-decimal zero rather than null, so
     * it parses and compares like any other total.
     */
    private static final String SALES = "SELECT CAST(COALESCE(SUM(PAIDINAMT), 0) AS DECIMAL(12,2)) FROM SALES"
            + " WHERE ORGID = ? AND SALEDATE = ?";
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String value(String sql, Object... args) throws Exception {
        // Takes the first column of the first row whatever its name, which suits the single-value
        // queries used here.
        JSONObject row = server.rows(sql, args).getJSONObject(0);
        return row.getString(row.keys().next());
    }

    /** Row i of the share list as the list shows it: "name value%". */
    private static String row(RecyclerView list, int i) {
        // The holder is built and bound directly with view type 0, so no layout is needed and rows
        // beyond the screen can still be read.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        return text(holder.itemView, R.id.teJishiName) + " " + text(holder.itemView, R.id.teJishiValue);
    }

    /** The shop's sales today by the named column, biggest first, each as "name percent-of-the-day%". */
    private static void assertShares(RecyclerView list, String by) throws Exception {
        Date today = Date.valueOf(LocalDate.now());
        double total = Double.parseDouble(value(SALES, Pages.SHOP_ID, today));
        // Ordered by amount descending, with the name breaking ties, to match the list's order.
        JSONArray shares = server.rows("SELECT " + by + " AS N, SUM(S.PAIDINAMT) AS V FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " JOIN GOODSCLASS C ON C.CATID = G.CATID WHERE S.ORGID = ? AND S.SALEDATE = ? GROUP BY " + by
                + " ORDER BY V DESC, N", Pages.SHOP_ID, today);
        assertEquals(shares.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < shares.length(); i++) {
            // Each share is its amount over the day's total. For example, 115 of 460 gives 25.00%,
            // formatted with two decimals.
            double share = Double.parseDouble(shares.getJSONObject(i).getString("V")) / total * 100;
            assertEquals(shares.getJSONObject(i).getString("N") + " " + new DecimalFormat("0.00").format(share) + "%", row(list, i));
        }
    }

    @Test
    public void showsTodayAgainstYesterdayTheSharesAndTheSalesLine() throws Exception {
        final View view = Pages.open(JiShiFragment.instance());
        final RecyclerView list = (RecyclerView) view.findViewById(R.id.recycleview_my);
        ServerStandIn.await(() -> list.getAdapter() != null);

        Date today = Date.valueOf(LocalDate.now());
        Date yesterday = Date.valueOf(LocalDate.now().minusDays(1));
        String shop = Pages.SHOP_ID;
        assertEquals(value(SALES, shop, today), text(view, R.id.teJishiTdayXSE_1));
        assertEquals(value(SALES, shop, yesterday), text(view, R.id.teJishiYdayXSE_1));
        // Members' sales are the rows with a non-empty CARDID.
        assertEquals(value(SALES + " AND CARDID <> ''", shop, today), text(view, R.id.teJishiHYXSJR));
        assertEquals(value("SELECT COUNT(DISTINCT BILLNO) FROM SALES WHERE ORGID = ? AND SALEDATE = ?", shop, today),
                text(view, R.id.teJishiDTKLJR));
        assertEquals(value("SELECT COUNT(*) FROM MEMBERS WHERE ORGID = ? AND FAKRQ = ?", shop, today), text(view, R.id.teJishiXZHYJR));
        assertShares(list, "C.CATNAME");

        // The manager switches the shares from goods classes to goods.
        ((RadioButton) view.findViewById(R.id.rBtnJishiLb_2)).performClick();
        final String first = row(list, 0);
        // Waits for the first row to change after the switch, which assumes the top goods row
        // differs from the top class row; otherwise await fails after 30 s.
        ServerStandIn.await(() -> !row(list, 0).equals(first));
        assertShares(list, "G.GOODSNAME");

        // The sales line shows the last 7 days, then the last 30, ending today.
        final LineChart line = (LineChart) view.findViewById(R.id.chartJishi);
        assertEquals(7, BjReports.values(line, 0).size());
        ((RadioButton) view.findViewById(R.id.rBtnJishiYj_2)).performClick();
        assertEquals(30, BjReports.values(line, 0).size());
        // Index 29 is the last of the 30 points and must equal today's total, within 0.01.
        assertEquals(Float.parseFloat(value(SALES, shop, today)), BjReports.values(line, 0).get(29), 0.01);
        // Dropping the first five characters of yyyy-MM-dd leaves MM-dd, the form the axis label
        // is expected to use.
        assertEquals(LocalDate.now().toString().substring(5), line.getXAxis().getFormattedLabel(29));
    }
}
