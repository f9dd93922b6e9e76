/*
 * Tests the instant-inventory report: each goods item's stock at S002, the same report opened for
 * S003, a row opening that goods item's details, and a 店长 who cannot change store. assertStock
 * sums STOCK per goods item for a store, waits until the list has that many rows, then checks each
 * numbered name and stock figure.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanrivik.peisong.Activity.BaoBiao.main_report.SelectStoreSKZTActivity;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** 即时库存: each goods item's stock at the store, numbered; another store through the store picker. */
@RunWith(RobolectricTestRunner.class)
public class InstantInventoryActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void assertStock(InstantInventoryActivity screen, String orgid) throws Exception {
        RecyclerView list = screen.recycleviewMy;
        // Stock is summed over all of a goods item's batches at the store, and the rows follow
        // GOODSCODE order.
        JSONArray stock = server.rows("SELECT G.GOODSNAME, SUM(K.NUM) AS NUM FROM GOODS G JOIN STOCK K ON K.GOODSID = G.GOODSID"
                + " WHERE K.ORGID = ? GROUP BY G.GOODSNAME, G.GOODSCODE ORDER BY G.GOODSCODE", orgid);
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == stock.length());
        for (int i = 0; i < stock.length(); i++) {
            // Names carry a 1-based number and a dot, so the first row reads "1." followed by the
            // goods name.
            assertEquals((i + 1) + "." + stock.getJSONObject(i).getString("GOODSNAME"), Rows.text(list, i, R.id.teInstantInventoryName));
            assertEquals(stock.getJSONObject(i).getString("NUM"), Rows.text(list, i, R.id.teInstantInventoryKCL));
        }
    }

    @Test
    public void listsTheStoresStockThenThePickedStores() throws Exception {
        ServerStandIn.signIn(2, "U001", "E01", "S002");
        Rows.user("jiukelai", "总经理", "春熙路店");
        InstantInventoryActivity screen = Robolectric.buildActivity(InstantInventoryActivity.class, new Intent()).setup().get();
        assertEquals("春熙路店", screen.teGetStore.getText().toString());
        assertStock(screen, "S002");

        // The store row opens the picker, which reopens the report with the store picked.
        Rows.tap(screen.relativeGetStore);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectStoreSKZTActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("InstantInventoryActivity", picker.getStringExtra("before"));
        // The report for S003 is built directly with the extras a pick would send, not by driving
        // the picker.
        InstantInventoryActivity picked = Robolectric.buildActivity(InstantInventoryActivity.class,
                new Intent().putExtra("orgname", "天府店").putExtra("orgid", "S003")).setup().get();
        assertEquals("天府店", picked.teGetStore.getText().toString());
        assertStock(picked, "S003");

        // A row opens that goods item's details.
        Rows.tap(Rows.shown(picked.recycleviewMy, 1));
        // The tap on the second shown row must start SingleItemDetails with that goods item's
        // GOODSID in "id".
        Intent details = shadowOf(picked).getNextStartedActivity();
        assertEquals(SingleItemDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(server.rows("SELECT GOODSID FROM GOODS ORDER BY GOODSCODE").getJSONObject(1).getString("GOODSID"),
                details.getStringExtra("id"));
    }

    @Test
    public void aShopAssistantCannotPickAnotherStore() throws Exception {
        // A 店长 signed in as U002 at the same store.
        ServerStandIn.signIn(2, "U002", "E01", "S002");
        Rows.user("jiukelai", "店长", "春熙路店");
        InstantInventoryActivity screen = Robolectric.buildActivity(InstantInventoryActivity.class, new Intent()).setup().get();
        Rows.tap(screen.relativeGetStore);
        // For this role, tapping the store row starts no activity at all.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
