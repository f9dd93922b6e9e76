/*
 * Checks the purchase reminder screen. runningOut computes, from the sales, the members' latest
 * purchases of each goods whose units run out in a range, optionally at one store. The test checks
 * the first load for today, then a four-week range searched with 搜索, then the same range after a
 * store comes back from the store picker. Rows are compared in order through assertRows.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.time.LocalDate;

import stubserver.BusinessServer;

/** 购药提醒: the members whose last purchase of a goods runs out in the asked days, at every store or one. */
@RunWith(RobolectricTestRunner.class)
public class GytxActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Member purchases (the latest of each member and goods) whose units run out between the days, soonest first. */
    private static JSONArray runningOut(LocalDate from, LocalDate to, String store) throws Exception {
        // A purchase runs out QTY × YYTS days after its sale date. For example, 2 units with YYTS
        // 15 sold on day D run out on D+30. NOT EXISTS keeps only a member's latest sale of each
        // goods. An empty store matches every store. Casting to DATE and then VARCHAR gives the
        // yyyy-MM-dd text that tv_date shows. The ORDER BY fixes row order, with card and goods
        // name breaking ties on the same day.
        return server.rows("SELECT M.CARDCODE, G.GOODSNAME, CAST(CAST(DATEADD('DAY', S.QTY * U.YYTS, S.SALEDATE) AS DATE) AS VARCHAR) AS LAST"
                + " FROM SALES S JOIN MEMBERS M ON M.CARDID = S.CARDID JOIN GOODS G ON G.GOODSID = S.GOODSID"
                + " JOIN BJREPORTS_GOODSUSE U ON U.GOODSID = S.GOODSID WHERE (? = '' OR S.ORGID = ?)"
                + " AND NOT EXISTS (SELECT 1 FROM SALES L WHERE L.CARDID = S.CARDID AND L.GOODSID = S.GOODSID AND L.SALEDATE > S.SALEDATE)"
                + " AND DATEADD('DAY', S.QTY * U.YYTS, S.SALEDATE) BETWEEN ? AND ? ORDER BY LAST, M.CARDCODE, G.GOODSNAME",
                store, store, java.sql.Date.valueOf(from), java.sql.Date.valueOf(to));
    }

    /**
     * The count is checked first, so the loop never reads past the list. Each row's three texts
     * must carry the screen's prefixes.
     */
    private static void assertRows(RecyclerView list, JSONArray expected) throws Exception {
        assertEquals(expected.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            JSONObject row = expected.getJSONObject(i);
            assertEquals("会员卡号:" + row.getString("CARDCODE"), BjReports.rowText(list, i, R.id.tv_card));
            assertEquals(row.getString("GOODSNAME"), BjReports.rowText(list, i, R.id.tv_goods));
            assertEquals("最后用药日期:" + row.getString("LAST"), BjReports.rowText(list, i, R.id.tv_date));
        }
    }

    @Test
    public void remindsOfThePurchasesRunningOutInThePickedDaysAndStore() throws Exception {
        BjReports.signIn("U001", "S001", "总部", true);
        GytxActivity screen = Robolectric.buildActivity(GytxActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_data);
        final ViewGroup states = screen.findViewById(R.id.msv_data);
        LocalDate today = LocalDate.now();
        JSONArray todays = runningOut(today, today, "");
        // With nothing running out today, the screen shows the "暂无数据" state instead of rows, so
        // the wait depends on which case the data gives.
        if (todays.length() == 0) {
            ServerStandIn.await(() -> "暂无数据".equals(BjReports.emptyMessage(states)));
        } else {
            ServerStandIn.await(() -> list.getAdapter().getItemCount() == todays.length());
        }

        // The next four weeks, then 搜索.
        screen.findViewById(R.id.tv_royalty_time).performClick();
        BjReports.pickDate(today);
        // The two picks set the start and then the end. The label joins them with a full-width
        // space.
        BjReports.pickDate(today.plusDays(28));
        assertEquals("开始时间:" + today + "　结束时间:" + today.plusDays(28), ((TextView) screen.findViewById(R.id.tv_royalty_time)).getText().toString());
        // The new range shows only after this click, and the wait below expects both the row count
        // and no empty state.
        screen.findViewById(R.id.addpihao).performClick();
        JSONArray month = runningOut(today, today.plusDays(28), "");
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == month.length() && BjReports.emptyMessage(states) == null);
        assertRows(list, month);

        // 选择门店 opens the store picker; its answer narrows the list to that store.
        screen.findViewById(R.id.tv_shop).performClick();
        // Choosing a store goes through an activity started for a result. The test reads that
        // intent and checks it targets SelectStoreActivity.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectStoreActivity.class.getName(), picker.getComponent().getClassName());
        // The answer is delivered with result code 0 and the extras "name" and "id". The test
        // expects the list to narrow to S003 and the label to show the name.
        shadowOf(screen).receiveResult(picker, 0, new Intent().putExtra("name", "天府店").putExtra("id", "S003"));
        JSONArray store = runningOut(today, today.plusDays(28), "S003");
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == store.length());
        assertRows(list, store);
        assertEquals("天府店", ((TextView) screen.findViewById(R.id.tv_shop)).getText().toString());
    }
}
