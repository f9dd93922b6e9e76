/*
 * Checks the achievement screen against queries on the shared server. assertTop compares the name,
 * the month's sales and the bill count at the top. assertShares compares the share list row by row
 * with grouped sums of the same sales. The test signs in, checks the user's own month by goods
 * class, switches the radio button to group by maker, and then opens a colleague's screen by id.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioButton;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.Date;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.YearMonth;

import stubserver.BusinessServer;

/** 员工业绩: the user's sales of the month with its shares by goods class, then by maker, then a colleague's from the ranking. */
@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest {
    /**
     * Taken once when the class loads, so every query and check in the run uses the same month.
     */
    private static final YearMonth MONTH = YearMonth.now();
    /**
     * Both the totals and the grouped shares use this FROM/WHERE. The inner joins keep only sales
     * whose goods and class exist, so each share's denominator covers the same rows. Its three
     * placeholders are filled by month(): the staff id, the first day and the last day.
     */
    private static final String OWN = " FROM SALES S JOIN GOODS G ON G.GOODSID = S.GOODSID JOIN GOODSCLASS C ON C.CATID = G.CATID"
            + " WHERE S.STAFFID = ? AND S.SALEDATE BETWEEN ? AND ?";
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
     * The arguments are in the order of OWN's placeholders. For March the dates are 1 March and 31
     * March.
     */
    private static Object[] month(String staff) {
        return new Object[]{staff, Date.valueOf(MONTH.atDay(1)), Date.valueOf(MONTH.atEndOfMonth())};
    }

    /** The staff's name, sales and bills of the month at the top. */
    private static void assertTop(AchievementActivity screen, String staff) throws Exception {
        // The test waits for this name rather than for the numbers, because the name shows that
        // the screen's load has landed. The figures are read only after that.
        String name = server.rows("SELECT STAFFNAME FROM USERS WHERE STAFFID = ?", staff).getJSONObject(0).getString("STAFFNAME");
        ServerStandIn.await(() -> screen.teAchiName.getText().toString().equals(name));
        assertEquals(BjReports.number(server, "SELECT SUM(S.PAIDINAMT)" + OWN, month(staff)),
                Double.parseDouble(screen.teIncludeAchi2XS.getText().toString()), 0.001);
        // The count is cast to int so no decimal part is printed. For example, 12 bills must read
        // "12人次".
        assertEquals((int) BjReports.number(server, "SELECT COUNT(DISTINCT S.BILLNO)" + OWN, month(staff)) + "人次",
                screen.teAchiKL.getText().toString());
    }

    /** The share list: each group's part of the staff's sales of the month, biggest first. */
    private static void assertShares(AchievementActivity screen, String staff, String by) throws Exception {
        double total = BjReports.number(server, "SELECT SUM(S.PAIDINAMT)" + OWN, month(staff));
        // Ordering by value descending and then by name gives ties a fixed order, so row i can be
        // compared with group i.
        JSONArray groups = server.rows("SELECT " + by + " AS N, SUM(S.PAIDINAMT) AS V" + OWN + " GROUP BY " + by
                + " ORDER BY V DESC, N", month(staff));
        // The list fills in after the load. The test waits both for an adapter and for the first
        // row to match, so stale rows from an earlier grouping are not read.
        ServerStandIn.await(() -> screen.recycleviewMy.getAdapter() != null
                && BjReports.rowText(screen.recycleviewMy, 0, R.id.teJishiName).equals(groups.getJSONObject(0).getString("N")));
        assertEquals(groups.length(), screen.recycleviewMy.getAdapter().getItemCount());
        for (int i = 0; i < groups.length(); i++) {
            assertEquals(groups.getJSONObject(i).getString("N"), BjReports.rowText(screen.recycleviewMy, i, R.id.teJishiName));
            // A group's share is its sum over the total, times 100, with two decimals. For
            // example, 250 of 1000 gives "25.00%". DecimalFormat rounds half-even by default.
            assertEquals(new DecimalFormat("0.00").format(groups.getJSONObject(i).getDouble("V") / total * 100) + "%",
                    BjReports.rowText(screen.recycleviewMy, i, R.id.teJishiValue));
        }
    }

    @Test
    public void showsTheOwnMonthByClassThenByMakerThenAColleagues() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", true);
        AchievementActivity screen = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        assertTop(screen, "U002");
        assertShares(screen, "U002", "C.CATNAME");

        ((RadioButton) screen.findViewById(R.id.rBtnJishiLb_2)).setChecked(true);
        // Checking the second radio button regroups the same month's sales by maker, and the test
        // expects the list to follow.
        assertShares(screen, "U002", "G.MANUFACTURER");

        // The ranking list opens a colleague's achievement with their id.
        AchievementActivity colleague = Robolectric.buildActivity(AchievementActivity.class, new Intent().putExtra("id", "U003")).setup().get();
        // The colleague's screen is expected to show U003's own figures, not those of the
        // signed-in U002.
        assertTop(colleague, "U003");
        assertShares(colleague, "U003", "C.CATNAME");
    }
}
