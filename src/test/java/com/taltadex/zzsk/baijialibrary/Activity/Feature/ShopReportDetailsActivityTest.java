/*
 * Opens ShopReportDetailsActivity for a 30-day window ending today and a staff name, then waits
 * for the report to reach eleven rows. It checks that the last row is the total, with a sales
 * figure equal to that person's summed paid amounts over the window. The server is shared by the
 * class, started before the test and stopped after it.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.BusinessServer;

/** 零售报表明细: one salesperson's sales by goods class over the period, ending with the total. */
@RunWith(RobolectricTestRunner.class)
public class ShopReportDetailsActivityTest {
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
     * Creates and binds a fresh holder for the given position rather than reading laid-out
     * children, so any position can be read without measuring the list.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aSalespersonsClassesAndTotalAreShown() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // LocalDate.toString gives yyyy-MM-dd; the same strings go to the screen as extras and
        // into the query as java.sql.Date values, so both cover the same days.
        String from = LocalDate.now().minusDays(30).toString();
        String to = LocalDate.now().toString();
        ShopReportDetailsActivity screen = Robolectric.buildActivity(ShopReportDetailsActivity.class, new Intent()
                .putExtra("sdate", from).putExtra("edate", to).putExtra("username", "张店长")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle_ReportDetail);
        // The test fixes the row count at eleven; the total is the last of them, at index 10.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // The query filters by STAFFNAME through USERS, and the CAST keeps two decimals in the
        // sum, which the assertion expects the screen to show as well.
        JSONObject total = server.rows("SELECT CAST(SUM(S.PAIDINAMT) AS DECIMAL(12,2)) AS AMT FROM SALES S JOIN USERS U ON U.STAFFID = S.STAFFID"
                + " WHERE U.STAFFNAME = '张店长' AND S.SALEDATE BETWEEN ? AND ?", java.sql.Date.valueOf(from), java.sql.Date.valueOf(to)).getJSONObject(0);
        assertEquals("合计", rowText(list, 10, R.id.tePersonName));
        assertEquals("销售额：" + total.getString("AMT"), rowText(list, 10, R.id.tePersonSS));
    }
}
