/*
 * Checks the zone details screen. The first row is 合计 and there is one row per zone. Each row
 * holds three day columns that end with the day the screen shows. assertRow recomputes each cell
 * from sales joined to stores and zones. Clicking the tab switches every row from paid sales to
 * distinct bill counts.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
import java.time.LocalDate;

import stubserver.BusinessServer;

/** 区域详情: the total and each zone on the day and the two days before; the tabs switch sales and bills. */
@RunWith(RobolectricTestRunner.class)
public class AreaDetailsActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The figure of a zone (the zones' sum for 合计) on each of the three days, oldest first, as row i shows it. */
    private static void assertRow(RecyclerView.Adapter rows, RecyclerView list, int i, String zone, String figure, LocalDate day) throws Exception {
        assertEquals(zone, BjReports.rowText(rows, list, i, R.id.teMDShopName));
        int[] ids = {R.id.teMDContect1, R.id.teMDContect2, R.id.teMDContect3};
        for (int d = 0; d < 3; d++) {
            // The inner query gives one figure per zone name, and the outer SUM adds them up. When
            // zone is '合计', the first test passes for every zone, so the cell is the sum over all
            // zones. Otherwise only the named zone counts. For bills, the per-zone distinct counts
            // are added, not counted once overall. For d = 0, 1, 2 the day is day-2, day-1 and
            // day, matching columns 1 to 3.
            double expected = BjReports.number(server, "SELECT SUM(V) FROM (SELECT " + figure + " AS V FROM SALES S JOIN ORGS O ON O.ORGID = S.ORGID"
                    + " JOIN ZONES Z ON Z.QYCODE = O.QYCODE WHERE S.SALEDATE = ? AND (? = '合计' OR Z.QYNAME = ?) GROUP BY Z.QYNAME)",
                    Date.valueOf(day.minusDays(2 - d)), zone, zone);
            assertEquals(expected, Double.parseDouble(BjReports.rowText(rows, list, i, ids[d])), 0.001);
        }
    }

    @Test
    public void theTotalAndEachZoneBySalesThenByBills() throws Exception {
        BjReports.signIn("U001", "S001", "总部", true);
        AreaDetailsActivity screen = Robolectric.buildActivity(AreaDetailsActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.puviewHeadSale);
        // The adapter is looked up by the name "adapter" and used for the row reads.
        final RecyclerView.Adapter rows = BjReports.adapter(screen, "adapter");
        // The expected days follow the date the screen itself shows. LocalDate.parse needs that
        // text in ISO yyyy-MM-dd form.
        LocalDate day = LocalDate.parse(((TextView) screen.findViewById(R.id.teThreeTime)).getText());
        JSONArray zones = server.rows("SELECT QYNAME FROM ZONES");
        // The expected count is one row per zone plus the 合计 row.
        ServerStandIn.await(() -> rows.getItemCount() == zones.length() + 1);
        assertRow(rows, list, 0, "合计", "SUM(S.PAIDINAMT)", day);
        for (int i = 1; i <= zones.length(); i++) {
            // The zone name is read from the row itself, so the screen's zone order need not match
            // any query order. Only the names and their figures are checked.
            assertRow(rows, list, i, BjReports.rowText(rows, list, i, R.id.teMDShopName), "SUM(S.PAIDINAMT)", day);
        }

        // The loop starts at 0 so the 合计 row is also checked with bill counts.
        screen.findViewById(R.id.teSalesKL).performClick();
        for (int i = 0; i <= zones.length(); i++) {
            assertRow(rows, list, i, BjReports.rowText(rows, list, i, R.id.teMDShopName), "COUNT(DISTINCT S.BILLNO)", day);
        }
    }
}
