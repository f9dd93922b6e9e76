/*
 * Checks the store picker opened from the manager report. It loads the enterprise's stores from
 * the business server and narrows them as a name is typed. A tap on a row finishes the picker and
 * starts ReportManagerActivity with that store's name and id. The expected rows come from the
 * server's own ORGS table, so the test follows whatever stores the fixtures hold. The server is
 * started once for the class and stopped after it.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

import stubserver.BusinessServer;

/** 区域/门店 for 店长速报: the enterprise's stores with their addresses, narrowed by the typed name; the pick reopens the report. */
@RunWith(RobolectricTestRunner.class)
public class SelectStoreSKZTActivityTest {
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
     * Compares the list with the expected rows in order. The count must match first, then each
     * row's name and address text as the adapter renders that position.
     */
    private static void assertStores(SelectStoreSKZTActivity screen, JSONArray expected) throws Exception {
        assertEquals(expected.length(), screen.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            assertEquals(expected.getJSONObject(i).getString("ORGNAME"), BjReports.rowText(screen.recyclerView, i, R.id.teSwtchname));
            assertEquals(expected.getJSONObject(i).getString("ADDRESS"), BjReports.rowText(screen.recyclerView, i, R.id.teSwitchaddress));
        }
    }

    @Test
    public void listsTheStoresNarrowsThemByNameAndReopensTheReportOnThePick() throws Exception {
        BjReports.signIn("U001", "S001", "总部", true);
        // The "before" extra names the screen the pick should return to, which is the report the
        // last asserts expect to be started.
        SelectStoreSKZTActivity screen = Robolectric.buildActivity(SelectStoreSKZTActivity.class,
                new Intent().putExtra("before", "ReportManagerActivity")).setup().get();
        JSONArray stores = server.rows("SELECT ORGID, ORGNAME, ADDRESS FROM ORGS WHERE ENTID = 'E01' ORDER BY ORGID");
        // The stores arrive asynchronously, so the test waits until the adapter holds as many rows
        // as the query returned before reading their text.
        ServerStandIn.await(() -> screen.recyclerView.getAdapter().getItemCount() == stores.length());
        assertStores(screen, stores);

        // No wait follows the typed text, so the narrowed list is expected at once, built from the
        // rows already loaded.
        screen.editText.setText("天府");
        JSONArray typed = server.rows("SELECT ORGID, ORGNAME, ADDRESS FROM ORGS WHERE ENTID = 'E01' AND ORGNAME LIKE '%天府%' ORDER BY ORGID");
        assertStores(screen, typed);
        // The test taps the first row of the narrowed list rather than of the full one, so the
        // pick must use the filtered position.
        BjReports.tapRow(screen.recyclerView, 0);
        // The picker closes itself and starts the report with extras instead of returning a
        // result.
        assertTrue(screen.isFinishing());
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportManagerActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(typed.getJSONObject(0).getString("ORGNAME"), report.getStringExtra("orgname"));
        assertEquals(typed.getJSONObject(0).getString("ORGID"), report.getStringExtra("orgid"));
    }
}
