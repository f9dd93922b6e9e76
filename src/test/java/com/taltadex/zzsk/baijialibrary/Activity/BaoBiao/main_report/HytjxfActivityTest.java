/*
 * Checks the member consumption screen for the signed-in staff U002. It lists purchases by members
 * whose STAFFID is that staff. When no such purchase falls today, the first load must show the
 * empty state. After a 21-day range is picked, the rows are compared in order with the query, and
 * no search click is needed.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.Date;
import java.time.LocalDate;

import stubserver.BusinessServer;

/** 会员消费: what the members that the user issued cards to bought in the picked days. */
@RunWith(RobolectricTestRunner.class)
public class HytjxfActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Only members linked to the staff count, whichever store they bought at. Rows are newest sale
     * day first, with the sale id fixing the order within a day.
     */
    private static JSONArray purchases(String staff, LocalDate from, LocalDate to) throws Exception {
        return server.rows("SELECT M.NAME, G.GOODSNAME, S.PAIDINAMT FROM SALES S JOIN MEMBERS M ON M.CARDID = S.CARDID"
                + " JOIN GOODS G ON G.GOODSID = S.GOODSID WHERE M.STAFFID = ? AND S.SALEDATE BETWEEN ? AND ?"
                + " ORDER BY S.SALEDATE DESC, S.SALEID", staff, Date.valueOf(from), Date.valueOf(to));
    }

    @Test
    public void listsTheReferredMembersPurchasesOfThePickedDays() throws Exception {
        // The last argument is false here, unlike the other screens.
        BjReports.signIn("U002", "S002", "春熙路店", false);
        HytjxfActivity screen = Robolectric.buildActivity(HytjxfActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_data);
        final ViewGroup states = screen.findViewById(R.id.msv_data);
        LocalDate today = LocalDate.now();
        // Only the empty case is checked on first load. When today has purchases, the test goes
        // straight on to the picked range.
        if (purchases("U002", today, today).length() == 0) {
            ServerStandIn.await(() -> "暂无数据".equals(BjReports.emptyMessage(states)));
        }

        screen.findViewById(R.id.tv_royalty_time).performClick();
        BjReports.pickDate(today.minusDays(20));
        // Picking the end day is the last step. The test expects the list to reload from it
        // without any button.
        BjReports.pickDate(today);
        JSONArray expected = purchases("U002", today.minusDays(20), today);
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == expected.length() && BjReports.emptyMessage(states) == null);
        for (int i = 0; i < expected.length(); i++) {
            JSONObject row = expected.getJSONObject(i);
            assertEquals(row.getString("NAME"), BjReports.rowText(list, i, R.id.tv_lxr));
            assertEquals(row.getString("GOODSNAME"), BjReports.rowText(list, i, R.id.tv_goods));
            // The paid amount is compared as the JSON text of the server value, after the "实收金额:"
            // prefix.
            assertEquals("实收金额:" + row.getString("PAIDINAMT"), BjReports.rowText(list, i, R.id.tv_shsh));
        }
    }
}
