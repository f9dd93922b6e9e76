/*
 * Tests the sales chart of RegionalReportsActivity. It first shows the user's own region, Q01,
 * which is written into the "MyUser" shared preferences: over the last three days, then over the
 * last three calendar years after the year tab. It then shows region Q02, picked through
 * SelectStoreSKZTActivity. assertRegion sums PAIDINAMT for SALES joined to ORGS for that region
 * and each period. Dataset 0 must match the total and dataset 1 the part with a non-empty CARDID.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.sql.Date;
import java.time.LocalDate;
import java.time.ZoneId;

import stubserver.BusinessServer;

/** 区域速报: the user's region's sales (and members' part) over three days, then three years, then another region picked in 区域/门店. */
@RunWith(RobolectricTestRunner.class)
public class RegionalReportsActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The region's sales bars (with the members' part) are the three periods' sums, oldest first; each period is {from, to}. */
    private static void assertRegion(BarChart sales, String zone, LocalDate[][] periods) throws Exception {
        // This FROM/WHERE text is shared by both sums. The member sum only adds a CARDID
        // condition, so both totals cover the same stores and dates.
        String where = " FROM SALES S JOIN ORGS O ON O.ORGID = S.ORGID WHERE O.QYCODE = ? AND S.SALEDATE BETWEEN ? AND ?";
        // The newest period's total is worked out first. The wait below can then hold out until
        // the last bar equals it, not just until three bars exist.
        float last = (float) BjReports.number(server, "SELECT SUM(S.PAIDINAMT)" + where, zone,
                Date.valueOf(periods[2][0]), Date.valueOf(periods[2][1]));
        ServerStandIn.await(() -> BjReports.values(sales, 0).size() == 3 && BjReports.values(sales, 0).get(2) == last);
        for (int i = 0; i < 3; i++) {
            Object[] args = {zone, Date.valueOf(periods[i][0]), Date.valueOf(periods[i][1])};
            // The chart values are floats, so each sum is compared within 0.5.
            assertEquals(BjReports.number(server, "SELECT SUM(S.PAIDINAMT)" + where, args), BjReports.values(sales, 0).get(i), 0.5);
            assertEquals(BjReports.number(server, "SELECT SUM(S.PAIDINAMT)" + where + " AND S.CARDID <> ''", args),
                    BjReports.values(sales, 1).get(i), 0.5);
        }
    }

    @Test
    public void showsTheOwnRegionByDayThenByYearThenThePickedRegion() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", true);
        // The region code and name are stored before the screen is built, because the header is
        // checked right after setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit()
                .putString("qyid", "Q01").putString("qyname", server.rows("SELECT QYNAME FROM ZONES WHERE QYCODE = 'Q01'")
                        .getJSONObject(0).getString("QYNAME")).commit();
        RegionalReportsActivity screen = Robolectric.buildActivity(RegionalReportsActivity.class).setup().get();
        assertEquals("当前区域：" + server.rows("SELECT QYNAME FROM ZONES WHERE QYCODE = 'Q01'").getJSONObject(0).getString("QYNAME"),
                screen.textGetStore.getText().toString());
        // "Today" is fixed in GMT+8, so the day periods and the years built from it do not follow
        // the default zone of the machine running the test.
        LocalDate today = LocalDate.now(ZoneId.of("GMT+8"));
        LocalDate[][] days = new LocalDate[3][];
        LocalDate[][] years = new LocalDate[3][];
        for (int i = 0; i < 3; i++) {
            // Each day period starts and ends on the same date. i = 0 is today minus 2 days and i
            // = 2 is today, so the bars read oldest first.
            days[i] = new LocalDate[]{today.minusDays(2 - i), today.minusDays(2 - i)};
            // The years run from two years back to the current year, each from 1 January to 31
            // December.
            int year = today.getYear() - 2 + i;
            years[i] = new LocalDate[]{LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31)};
        }
        assertRegion(screen.barchartsale, "Q01", days);
        // This user signed in with the last argument true, and barchartml must then be visible.
        assertEquals(View.VISIBLE, screen.barchartml.getVisibility());

        screen.findViewById(R.id.teRegionalN).performClick();
        assertRegion(screen.barchartsale, "Q01", years);

        // 区域/门店 lists the regions; the second reopens the report on it.
        screen.findViewById(R.id.relativeGetStore).performClick();
        SelectStoreSKZTActivity picker = Robolectric.buildActivity(SelectStoreSKZTActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The picker lists two regions, and row 1 must carry Q02's name.
        ServerStandIn.await(() -> picker.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(server.rows("SELECT QYNAME FROM ZONES WHERE QYCODE = 'Q02'").getJSONObject(0).getString("QYNAME"),
                BjReports.rowText(picker.recyclerView, 1, R.id.teSwtchname));
        BjReports.tapRow(picker.recyclerView, 1);
        Intent reopen = shadowOf(picker).getNextStartedActivity();
        // The picker reopens the report with the region code in the "orgid" extra, and that same
        // intent is fed into a new activity.
        assertEquals("Q02", reopen.getStringExtra("orgid"));
        RegionalReportsActivity other = Robolectric.buildActivity(RegionalReportsActivity.class, reopen).setup().get();
        // A new screen on Q02 starts again on the day view, so it is checked against days and not
        // years.
        assertRegion(other.barchartsale, "Q02", days);
    }
}
