/*
 * Tests SelectStoreActivity for the head office user. The list must hold every ORGS row of
 * enterprise E01 in ORGID order, each with its name and address. Typing into edInclud must narrow
 * the list. Tapping the one row left must finish the screen and hand back the store's name and id
 * as the "name" and "id" extras.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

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

/** 区域/门店: the stores of the user's enterprise, narrowed by the typed name; a tap hands the store back. */
@RunWith(RobolectricTestRunner.class)
public class SelectStoreActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheEnterprisesStoresFiltersThemAndHandsThePickedOneBack() throws Exception {
        BjReports.signIn("U001", "S001", "总部", true);
        SelectStoreActivity screen = Robolectric.buildActivity(SelectStoreActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recycleview_my);
        // ORDER BY ORGID fixes the order in which the rows are compared one by one.
        JSONArray stores = server.rows("SELECT ORGNAME, ADDRESS FROM ORGS WHERE ENTID = 'E01' ORDER BY ORGID");
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == stores.length());
        for (int i = 0; i < stores.length(); i++) {
            assertEquals(stores.getJSONObject(i).getString("ORGNAME"), BjReports.rowText(list, i, R.id.teSwtchname));
            assertEquals(stores.getJSONObject(i).getString("ADDRESS"), BjReports.rowText(list, i, R.id.teSwitchaddress));
        }

        ((EditText) screen.findViewById(R.id.edInclud)).setText("天府");
        // The filter is checked with no wait, on the rows already loaded, and only 天府店 is left.
        assertEquals(1, list.getAdapter().getItemCount());
        BjReports.tapRow(list, 0);
        // The result intent carries the store's name and its org id, which here is S003.
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals("天府店", picked.getStringExtra("name"));
        assertEquals("S003", picked.getStringExtra("id"));
        assertTrue(screen.isFinishing());
    }
}
