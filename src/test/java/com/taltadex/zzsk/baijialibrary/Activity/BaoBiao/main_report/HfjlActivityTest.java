/*
 * Checks the follow-up visit screen. It must show "请手动查询" until a search is made. After the date
 * range is picked, 查询 lists the visits in it. Filling the goods field and then also the card field
 * narrows the same search. visits mirrors each search as a query, so the rows can be compared in
 * order.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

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

/** 回访记录: nothing until 查询; then the follow-up visits in the picked days, narrowed by card and goods. */
@RunWith(RobolectricTestRunner.class)
public class HfjlActivityTest {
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
     * WHEN_ is the date text, a full-width space and the time, as hfjldates shows it. The card and
     * goods filters are wrapped in % on both sides, so an empty filter matches every visit. The
     * order is newest day first, then time, then visit id.
     */
    private static JSONArray visits(LocalDate from, LocalDate to, String card, String goods) throws Exception {
        return server.rows("SELECT CAST(V.DATES AS VARCHAR) || '　' || V.ONTIME AS WHEN_, M.CARDCODE, G.GOODSNAME FROM BJREPORTS_VISIT V"
                + " JOIN MEMBERS M ON M.CARDID = V.CARDID JOIN GOODS G ON G.GOODSID = V.GOODSID WHERE V.DATES BETWEEN ? AND ?"
                + " AND M.CARDCODE LIKE ? AND G.GOODSNAME LIKE ? ORDER BY V.DATES DESC, V.ONTIME, V.VISITID",
                Date.valueOf(from), Date.valueOf(to), "%" + card + "%", "%" + goods + "%");
    }

    private static void assertRows(RecyclerView list, JSONArray expected) throws Exception {
        assertEquals(expected.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            JSONObject row = expected.getJSONObject(i);
            assertEquals(row.getString("WHEN_"), BjReports.rowText(list, i, R.id.hfjldates));
            assertEquals(row.getString("CARDCODE"), BjReports.rowText(list, i, R.id.hfjlgoodscode));
            assertEquals(row.getString("GOODSNAME"), BjReports.rowText(list, i, R.id.hfjlgoodsname));
        }
    }

    @Test
    public void searchesTheVisitsOfThePickedDaysByGoods() throws Exception {
        BjReports.signIn("U001", "S001", "总部", true);
        HfjlActivity screen = Robolectric.buildActivity(HfjlActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.hfjl_reycler);
        final ViewGroup states = screen.findViewById(R.id.hfjlmultistate);
        // Nothing is loaded before the first search, so the state view holds the prompt and not a
        // list.
        assertEquals("请手动查询", BjReports.emptyMessage(states));

        LocalDate today = LocalDate.now();
        screen.findViewById(R.id.date).performClick();
        BjReports.pickDate(today.minusDays(30));
        // The two picks set the start, 30 days back, and then the end, today. The search below
        // uses this range.
        BjReports.pickDate(today);
        screen.findViewById(R.id.btnHfjlSearch).performClick();
        JSONArray all = visits(today.minusDays(30), today, "", "");
        // Waiting for the empty message to clear shows the results have arrived before the rows
        // are compared.
        ServerStandIn.await(() -> BjReports.emptyMessage(states) == null);
        assertRows(list, all);

        ((EditText) screen.findViewById(R.id.tv_good)).setText("啤酒");
        screen.findViewById(R.id.btnHfjlSearch).performClick();
        JSONArray beer = visits(today.minusDays(30), today, "", "啤酒");
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == beer.length());
        assertRows(list, beer);

        ((EditText) screen.findViewById(R.id.tv_card)).setText("VIP0");
        screen.findViewById(R.id.btnHfjlSearch).performClick();
        ServerStandIn.await(() -> "暂无数据".equals(BjReports.emptyMessage(states)));
    }
}
