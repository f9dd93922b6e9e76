/*
 * Checks the achievement screen for one signed-in employee against figures queried straight from
 * the test database: the month's sales and bill count, the employee's rank among the enterprise's
 * staff, the daily sales curve and the goods-class shares, then, after a view switch, all staff's
 * sales for this month and last. One database server is shared by every test in the class, and
 * each expected value comes from SQL run through server.rows, whose ? placeholders are bound in
 * argument order. Preferences and sign-in are written before the activity is built, so the screen
 * reads them when it starts.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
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

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import stubserver.BusinessServer;

/** The signed-in employee's month: own figures and rank, daily sales curve, class shares; then all staff's months. */
@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest {
    /**
     * Shared by every test in the class, opened once in startServer and closed in stopServer.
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

    /**
     * Reads a view's current text by id; an id naming a view that is not a TextView throws
     * ClassCastException.
     */
    private static String text(AchievementActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** SALES and BILLS of one employee (or all when staff is "") in a month. */
    private static JSONObject month(YearMonth month, String staff) throws Exception {
        // staff is bound twice because the WHERE clause has two placeholders: an empty staff makes
        // the first test true and drops the staff filter, so month(m, "") totals every employee.
        // COALESCE turns a month with no sales into 0, the CAST keeps two decimals (1200 reads
        // 1200.00) to match the screen's text, and COUNT(DISTINCT BILLNO) counts a bill with
        // several lines once.
        return server.rows("SELECT CAST(COALESCE(SUM(PAIDINAMT), 0) AS DECIMAL(12,2)) AS SALES, COUNT(DISTINCT BILLNO) AS BILLS"
                        + " FROM SALES WHERE SALEDATE BETWEEN ? AND ? AND (? = '' OR STAFFID = ?)",
                Date.valueOf(month.atDay(1)), Date.valueOf(month.atEndOfMonth()), staff, staff).getJSONObject(0);
    }

    @Test
    public void showsTheEmployeesMonthAndRankThenAllStaffsMonths() throws Exception {
        ServerStandIn.signIn(4, "U002", "E01", "S002");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", "bct").commit();
        app.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit().putString("myshopname", "春熙路店").commit();
        YearMonth thisMonth = YearMonth.now();
        // Expected figures for the signed-in employee U002 in the current calendar month.
        JSONObject own = month(thisMonth, "U002");

        AchievementActivity screen = Robolectric.buildActivity(AchievementActivity.class, new Intent()).setup().get();
        // The labels are read only after the await condition on the name label holds.
        ServerStandIn.await(() -> text(screen, R.id.teAchiName).equals("张店长"));
        assertEquals(own.getString("SALES"), text(screen, R.id.teIncludeAchi_2_XS));
        // The bill count carries the 人次 suffix, so 12 bills reads 12人次.
        assertEquals(own.getString("BILLS") + "人次", text(screen, R.id.teAchi_KL));
        // The LEFT JOIN keeps staff with no sales this month at 0, so every user of the enterprise
        // gets a place; equal totals are ordered by STAFFID.
        JSONArray ranking = server.rows("SELECT U.STAFFID FROM USERS U LEFT JOIN SALES S ON S.STAFFID = U.STAFFID"
                        + " AND S.SALEDATE BETWEEN ? AND ? WHERE U.ENTID = 'E01' GROUP BY U.STAFFID"
                        + " ORDER BY COALESCE(SUM(S.PAIDINAMT), 0) DESC, U.STAFFID",
                Date.valueOf(thisMonth.atDay(1)), Date.valueOf(thisMonth.atEndOfMonth()));
        // Rank is U002's 1-based position in that order: for STAFFIDs [U005, U002, U001] the loop
        // stops at rank 2. If U002 were missing, getJSONObject would throw JSONException once past
        // the end.
        int rank = 1;
        while (!ranking.getJSONObject(rank - 1).getString("STAFFID").equals("U002")) {
            rank++;
        }
        // The prefix ends with U+2000, so rank 1 cannot pass against a text showing rank 12; the
        // first argument shows the actual text on failure.
        assertTrue(text(screen, R.id.teAchiRank), text(screen, R.id.teAchiRank).startsWith("本月排名：" + rank + "\u2000"));

        // Only days with at least one sale, from the first of the month to today, give a row, so
        // the expected curve has no zero points.
        JSONArray days = server.rows("SELECT SUM(PAIDINAMT) AS V FROM SALES WHERE STAFFID = 'U002' AND SALEDATE BETWEEN ? AND ?"
                + " GROUP BY SALEDATE ORDER BY SALEDATE", Date.valueOf(thisMonth.atDay(1)), Date.valueOf(LocalDate.now()));
        List<Float> curve = new ArrayList<>();
        for (int i = 0; i < days.length(); i++) {
            curve.add(Float.parseFloat(days.getJSONObject(i).getString("V")));
        }
        assertEquals(curve, ReportViews.values((LineChart) screen.findViewById(R.id.chartJishi), 0));
        RecyclerView classes = screen.findViewById(R.id.recycleview_my);
        // Each class's share is its sales times 100 divided by the month's total passed as a
        // BigDecimal: 250.00 of 1000.00 gives 25. Classes are ordered by sales descending, then by
        // name.
        JSONArray shares = server.rows("SELECT C.CATNAME, SUM(S.PAIDINAMT) * 100 / ? AS SHARE FROM SALES S"
                        + " JOIN GOODS G ON G.GOODSID = S.GOODSID JOIN GOODSCLASS C ON C.CATID = G.CATID"
                        + " WHERE S.STAFFID = 'U002' AND S.SALEDATE BETWEEN ? AND ?"
                        + " GROUP BY C.CATNAME ORDER BY SUM(S.PAIDINAMT) DESC, C.CATNAME",
                new BigDecimal(own.getString("SALES")), Date.valueOf(thisMonth.atDay(1)), Date.valueOf(thisMonth.atEndOfMonth()));
        assertEquals(shares.length(), classes.getAdapter().getItemCount());
        assertEquals(shares.getJSONObject(0).getString("CATNAME"), ReportViews.rowText(classes.getAdapter(), classes, 0, R.id.teJishiName));
        // Only the first row is checked in detail; the share is formatted with two decimals and a
        // percent sign, so 25 becomes 25.00%.
        assertEquals(new DecimalFormat("0.00").format(Double.parseDouble(shares.getJSONObject(0).getString("SHARE"))) + "%",
                ReportViews.rowText(classes.getAdapter(), classes, 0, R.id.teJishiValue));

        // The button switches to the all-staff view, whose figures month(…, "") computes for this
        // month and the one before.
        screen.findViewById(R.id.rBtnXsHz_2).performClick();
        assertEquals(month(thisMonth, "").getString("SALES"), text(screen, R.id.teAchieveTol2_BYXS));
        assertEquals(month(thisMonth.minusMonths(1), "").getString("SALES"), text(screen, R.id.teAchieveTol2_SYXS));
        assertEquals(month(thisMonth.minusMonths(1), "").getString("BILLS") + "人次", text(screen, R.id.teAchi_KL_SY));
    }
}
