/*
 * Checks the instant-inventory screen: its per-goods stock against a summed STOCK query, the
 * search box, opening a goods item's details, and the store picker. Each test signs in, seeds the
 * preferences with Rows.user, builds the activity and drives it with taps. assertStock waits for
 * each load, checks every row and returns the expected array, so later steps can take goods ids
 * from it. A second activity, built with orgname and orgid extras, plays the screen as reopened
 * for another store. With the manager flags off, the store row must start nothing.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.taltadex.zzsk.baijialibrary.R;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.Royalty;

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
    /**
     * Shared by both tests; set in startServer and read by assertStock.
     */
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Royalty.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The store's stock of the goods whose name or code holds the text typed, by goods code. */
    private static JSONArray assertStock(InstantInventoryActivity screen, String orgid, String typed) throws Exception {
        RecyclerView list = screen.recycleviewMy;
        // Stock is summed per goods item because the join can yield several STOCK rows for one
        // item. typed is bound three times, once for each placeholder, in order. The rows come
        // ordered by goods code, which is the order the screen must match.
        JSONArray stock = server.rows("SELECT G.GOODSID, G.GOODSNAME, SUM(K.NUM) AS NUM FROM GOODS G JOIN STOCK K ON K.GOODSID = G.GOODSID"
                + " WHERE K.ORGID = ? AND (LOCATE(?, G.GOODSNAME) > 0 OR LOCATE(?, G.GOODSCODE) > 0)"
                + " GROUP BY G.GOODSID, G.GOODSNAME, G.GOODSCODE ORDER BY G.GOODSCODE", orgid, typed, typed);
        // The list shows a refresh header before the rows and a load-more footer after them.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == stock.length() + 2);
        // Adapter position i + 1 skips the header. Each name carries a 1-based number, so the
        // first goods row must read "1." followed by its name.
        for (int i = 0; i < stock.length(); i++) {
            View row = Rows.shown(list, i + 1);
            assertEquals((i + 1) + "." + stock.getJSONObject(i).getString("GOODSNAME"),
                    ((TextView) row.findViewById(R.id.teInstantInventoryName)).getText().toString());
            assertEquals(stock.getJSONObject(i).getString("NUM"), ((TextView) row.findViewById(R.id.teInstantInventoryKCL)).getText().toString());
        }
        return stock;
    }

    @Test
    public void listsTheStoresStockThenTheGoodsSearchedFor() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        Rows.user(true, "春熙路店");
        InstantInventoryActivity screen = Robolectric.buildActivity(InstantInventoryActivity.class, new Intent()).setup().get();
        assertEquals("春熙路店", screen.teGetStore.getText().toString());
        // First load: the store's whole stock with no search text.
        assertStock(screen, "S002", "");

        // The goods searched for, by name or code (the beers: codes 3001, 3002).
        screen.edMainTitle.setText("300");
        // The text is set first and the search icon tapped after, and assertStock then waits for
        // the filtered count.
        Rows.tap(screen.findViewById(R.id.imageCXIstant));
        JSONArray beer = assertStock(screen, "S002", "300");

        // A row opens that goods item's details at this store.
        Rows.tap(Rows.shown(screen.recycleviewMy, 2));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleItemDetails.class.getName(), details.getComponent().getClassName());
        // Position 2, tapped above, is the second goods row behind the header, hence index 1 in
        // beer. The orgid extra must carry the current store.
        assertEquals(beer.getJSONObject(1).getString("GOODSID"), details.getStringExtra("id"));
        assertEquals("S002", details.getStringExtra("orgid"));

        // The store row opens the picker, which reopens the report with the store picked.
        Rows.tap(screen.relativeGetStore);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().endsWith(".SelectStoreSKZTActivity"));
        assertEquals("InstantInventoryActivity", picker.getStringExtra("before"));
        // Built with the extras a pick would hand over; the screen must then show that store's
        // name and list its stock.
        InstantInventoryActivity picked = Robolectric.buildActivity(InstantInventoryActivity.class,
                new Intent().putExtra("orgname", "天府店").putExtra("orgid", "S003")).setup().get();
        assertEquals("天府店", picked.teGetStore.getText().toString());
        assertStock(picked, "S003", "");
    }

    @Test
    public void aShopAssistantCannotPickAnotherStore() throws Exception {
        // Signed in as U002 with both manager flags false.
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        Rows.user(false, "春熙路店");
        InstantInventoryActivity screen = Robolectric.buildActivity(InstantInventoryActivity.class, new Intent()).setup().get();
        Rows.tap(screen.relativeGetStore);
        // A null next intent shows that the tap started no activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
