/*
 * Tests the zone chart of SalesReportActivity. Group 0 is labelled 合计 and each further group is
 * one zone. Dataset 0 holds the PAIDINAMT total and dataset 1 the part with a non-empty CARDID.
 * The user signs in with the last argument false, so the profit chart and the store row must be
 * GONE. The totals are checked for today in GMT+8, then, after the year tab, from 1 January to 31
 * December of the current year.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;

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

import java.sql.Date;
import java.time.LocalDate;
import java.time.Year;
import java.time.ZoneId;

import stubserver.BusinessServer;

/** 销售速报: the whole (合计) and each zone side by side, for today and then for this year. */
@RunWith(RobolectricTestRunner.class)
public class SalesReportActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each bar group is the zone its label names (合计: all zones): sales and members' sales between the days. */
    private static void assertZones(BarChart chart, LocalDate from, LocalDate to) throws Exception {
        int zones = server.rows("SELECT QYCODE FROM ZONES").length();
        // There is one group per ZONES row, plus the 合计 group.
        assertEquals(zones + 1, BjReports.values(chart, 0).size());
        for (int i = 0; i <= zones; i++) {
            // Each group's label decides which rows are summed. For '合计', the "? = '合计'" test is
            // true and the zone filter drops out, so all zones are summed. Any other label must
            // match Z.QYNAME.
            String zone = chart.getXAxis().getFormattedLabel(i);
            String where = " FROM SALES S JOIN ORGS O ON O.ORGID = S.ORGID JOIN ZONES Z ON Z.QYCODE = O.QYCODE"
                    + " WHERE S.SALEDATE BETWEEN ? AND ? AND (? = '合计' OR Z.QYNAME = ?)";
            // zone is bound twice: once for the 合计 test and once for the name match.
            Object[] args = {Date.valueOf(from), Date.valueOf(to), zone, zone};
            assertEquals(BjReports.number(server, "SELECT SUM(S.PAIDINAMT)" + where, args), BjReports.values(chart, 0).get(i), 0.5);
            assertEquals(BjReports.number(server, "SELECT SUM(S.PAIDINAMT)" + where + " AND S.CARDID <> ''", args),
                    BjReports.values(chart, 1).get(i), 0.5);
        }
    }

    @Test
    public void showsTheWholeAndEachZoneForTodayThenForTheYear() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", false);
        final SalesReportActivity screen = Robolectric.buildActivity(SalesReportActivity.class).setup().get();
        final BarChart sales = screen.findViewById(R.id.bachartRegionalsale);
        // More than one bar means the zone groups have arrived next to 合计.
        ServerStandIn.await(() -> BjReports.values(sales, 0).size() > 1);
        LocalDate today = LocalDate.now(ZoneId.of("GMT+8"));
        assertZones(sales, today, today);
        assertEquals("合计", sales.getXAxis().getFormattedLabel(0));
        // Without the profit power the profit chart and the store row are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.bachartRegionalml).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.linearMD).getVisibility());

        // Today's total is kept so that the wait after the tab click can tell when the year
        // figures have replaced it.
        final float todays = BjReports.values(sales, 0).get(0);
        screen.findViewById(R.id.teRegionalN).performClick();
        ServerStandIn.await(() -> BjReports.values(sales, 0).get(0) != todays);
        Year year = Year.now(ZoneId.of("GMT+8"));
        assertZones(sales, year.atDay(1), year.atMonth(12).atEndOfMonth());
    }
}
