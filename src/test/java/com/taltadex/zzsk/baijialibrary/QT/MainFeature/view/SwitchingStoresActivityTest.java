/*
 * Exercises SwitchingStoresActivity from two callers: HeadSalesActivity opens it as the shop
 * picker, and a direct start names StoreBalanceActivity as the screen before it. The picker's list
 * starts with a 不限 row and copies the fetched shops into the local shopandqy table. It filters the
 * list by the typed words and returns the choice in a new intent. The tests then build the
 * returning screen from that intent and check what it stored and shows. localRows counts the local
 * table through ShopAndQy, so the copy can be checked.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.taltadex.zzsk.baijialibrary.QT.QtServer;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.ShopAndQy;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.BusinessServer;

/** Picking a shop or a region for a QT report: the list from the stand-in, kept in the local table, searched there, handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SwitchingStoresActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = QtServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static SwitchingStoresActivity picker(Intent intent) {
        return Robolectric.buildActivity(SwitchingStoresActivity.class, intent).setup().get();
    }

    private static int localRows() {
        // Try-with-resources closes the cursor first, then the database; a query with all nulls
        // reads every row and column.
        try (SQLiteDatabase db = new ShopAndQy(RuntimeEnvironment.getApplication()).getReadableDatabase();
             Cursor cursor = db.query("shopandqy", null, null, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void theChosenShopIsKeptAndItsSalesShown() throws Exception {
        QtScreens.signIn();
        HeadSalesActivity sales = Robolectric.buildActivity(HeadSalesActivity.class, new Intent()).setup().get();
        sales.findViewById(R.id.lineaHeadSalesMD).performClick();
        Intent pick = shadowOf(sales).getNextStartedActivity();
        assertEquals("店铺选择", pick.getStringExtra("title"));

        SwitchingStoresActivity screen = picker(pick);
        RecyclerView list = screen.findViewById(R.id.rvSwitch);
        JSONArray shops = server.rows("SELECT ORGID, ORGNAME FROM ORGS ORDER BY ORGID");
        // Waiting for every ORGS row plus the leading 不限 row makes sure loading has finished
        // before the local table is counted.
        assertEquals("不限", QtScreens.text(QtScreens.row(list, 0, shops.length() + 1, 0), R.id.teSwtchname));
        assertEquals(shops.length(), localRows());

        ((EditText) screen.findViewById(R.id.edSwitch)).setText("天府");
        // The count is read right after setText with no wait, so the filter must apply at once; 2
        // means the 不限 row plus the single match at row 1.
        assertEquals(2, list.getAdapter().getItemCount());
        QtScreens.row(list, 0, 2, 1).performClick();
        // The choice comes back as an intent that starts HeadSalesActivity again, carrying the
        // chosen ORGID as orgid.
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(HeadSalesActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("S003", back.getStringExtra("orgid"));

        HeadSalesActivity chosen = Robolectric.buildActivity(HeadSalesActivity.class, back).setup().get();
        // Building HeadSalesActivity from that intent must store the choice in WeMDQY, replacing
        // the empty MD and the 春熙路店 MDN that signIn wrote.
        assertEquals("S003", chosen.getSharedPreferences("WeMDQY", Context.MODE_PRIVATE).getString("MD", ""));
        assertEquals("天府店", chosen.getSharedPreferences("WeMDQY", Context.MODE_PRIVATE).getString("MDN", ""));
        RecyclerView rows = chosen.findViewById(R.id.basexrecycle);
        // The first row after the header shows the chosen shop with its region in brackets.
        assertEquals("天府店[高新片区]", QtScreens.text(QtScreens.row(rows, 1, 1, 0), R.id.teHSTitle));
    }

    @Test
    public void aRegionChoiceLimitsTheShopsOffered() throws Exception {
        QtScreens.signIn();
        SwitchingStoresActivity regions = picker(new Intent().putExtra("title", "区域选择").putExtra("before", "StoreBalanceActivity"));
        RecyclerView list = regions.findViewById(R.id.rvSwitch);
        int zones = server.rows("SELECT QYCODE FROM ZONES").length();
        QtScreens.row(list, 0, zones + 1, 0);
        // Row 0 is 不限, so row 2 is the second region shown, which must be Q02.
        QtScreens.row(list, 0, zones + 1, 2).performClick();
        Intent back = shadowOf(regions).getNextStartedActivity();
        assertEquals("Q02", back.getStringExtra("qyid"));
        // Only setup runs here, yet the shop picker opened next must offer just Q02's shops plus
        // 不限, so this setup has to keep the region.
        Robolectric.buildActivity(StoreBalanceActivity.class, back).setup();

        SwitchingStoresActivity shops = picker(new Intent().putExtra("title", "店铺选择").putExtra("before", "StoreBalanceActivity"));
        int inZone = server.rows("SELECT ORGID FROM ORGS WHERE QYCODE = 'Q02'").length();
        RecyclerView shopList = shops.findViewById(R.id.rvSwitch);
        // Waiting for row inZone, the last one, makes sure the full list has loaded before the
        // exact count is checked.
        QtScreens.row(shopList, 0, inZone + 1, inZone);
        assertEquals(inZone + 1, shopList.getAdapter().getItemCount());
    }
}
