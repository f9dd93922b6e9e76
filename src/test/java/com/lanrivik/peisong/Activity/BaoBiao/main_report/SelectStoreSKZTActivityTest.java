/*
 * Tests the store picker against a server that is started once for the class and queried with SQL
 * to build each expected list. open signs in, writes the tenant under "logoImage" in the "IP"
 * preferences and builds the picker with the calling report's name in the "before" extra; the two
 * tests show that the tenant and that extra decide whether stores or regions are listed.
 * assertNames compares each row's teSwtchname text, in order, with one column of a query result.
 * tap lays the window out, clicks a row and returns the intent the picker started.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.GoodsTopActivity;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BusinessServer;

/** 区域/门店: the picker lists the user's stores (or, for one tenant's regional report, its regions) and reopens the report. */
@RunWith(RobolectricTestRunner.class)
public class SelectStoreSKZTActivityTest {
    /**
     * One server serves both tests: startServer starts it before the first test and stopServer
     * stops it after the last, and each test reads its expected rows from it.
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

    private static SelectStoreSKZTActivity open(String tenant, String before) {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        // commit writes synchronously, so the tenant is stored before the activity is built on the
        // next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit()
                .putString("logoImage", tenant).commit();
        // setup runs the activity through create, start and resume, so it has read the "before"
        // extra and the preferences by the time it is returned.
        return Robolectric.buildActivity(SelectStoreSKZTActivity.class, new Intent().putExtra("before", before)).setup().get();
    }

    private static void assertNames(RecyclerView list, JSONArray expected, String column) throws Exception {
        // The count is checked first, so a list that is too long or too short fails before the
        // rows are compared; row i must match JSON row i, so the order matters too.
        assertEquals(expected.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            assertEquals(expected.getJSONObject(i).getString(column), ReportViews.rowText(list.getAdapter(), list, i, R.id.teSwtchname));
        }
    }

    /** Taps row position as laid out in a tall window, and returns the screen it opened. */
    private static Intent tap(SelectStoreSKZTActivity screen, int position) {
        View root = screen.recyclerView.getRootView();
        // findViewHolderForAdapterPosition finds only rows that have been laid out, so the root
        // gets an exact 1080×20000 pixel size and a layout pass before the click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        screen.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Picking a row finishes the picker, so the report is opened anew with the pick rather
        // than returned to.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listsTheStoresNarrowsThemByTypedNameAndReopensTheReportForThePickedOne() throws Exception {
        SelectStoreSKZTActivity screen = open("jiukelai", "GoodsTopActivity");
        assertEquals("区域/门店", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        // getAdapter() stays null until the list has loaded, and assertNames would throw on it, so
        // the test waits for it first.
        ServerStandIn.await(() -> screen.recyclerView.getAdapter() != null);
        assertNames(screen.recyclerView, server.rows("SELECT ORGNAME FROM ORGS WHERE ENTID = 'E01' ORDER BY ORGID"), "ORGNAME");

        // Typing narrows the list to names that contain 天府, kept in ORGID order; the assertion
        // that follows runs without a wait.
        screen.editText.setText("天府");
        JSONArray typed = server.rows("SELECT ORGID, ORGNAME FROM ORGS WHERE ENTID = 'E01' AND ORGNAME LIKE '%天府%' ORDER BY ORGID");
        assertNames(screen.recyclerView, typed, "ORGNAME");
        // Position 0 of the narrowed list must open GoodsTopActivity, the screen named in
        // "before", carrying that row's ORGNAME as orgname and ORGID as orgid.
        Intent report = tap(screen, 0);
        assertEquals(GoodsTopActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(typed.getJSONObject(0).getString("ORGNAME"), report.getStringExtra("orgname"));
        assertEquals(typed.getJSONObject(0).getString("ORGID"), report.getStringExtra("orgid"));
    }

    @Test
    public void theBctRegionalReportPicksARegion() throws Exception {
        // With tenant "bct" and "RegionalReportsActivity" as caller, the rows are the regions that
        // E01's stores belong to, named from ZONES and ordered by QYCODE.
        SelectStoreSKZTActivity screen = open("bct", "RegionalReportsActivity");
        ServerStandIn.await(() -> screen.recyclerView.getAdapter() != null);
        JSONArray zones = server.rows("SELECT QYCODE, QYNAME FROM ZONES WHERE QYCODE IN (SELECT QYCODE FROM ORGS WHERE ENTID = 'E01')"
                + " ORDER BY QYCODE");
        assertNames(screen.recyclerView, zones, "QYNAME");
        // Position 1 rather than 0 shows that the extras come from the tapped row: the region's
        // code goes in orgid and its name in orgname.
        Intent report = tap(screen, 1);
        assertEquals(RegionalReportsActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(zones.getJSONObject(1).getString("QYNAME"), report.getStringExtra("orgname"));
        assertEquals(zones.getJSONObject(1).getString("QYCODE"), report.getStringExtra("orgid"));
    }
}
