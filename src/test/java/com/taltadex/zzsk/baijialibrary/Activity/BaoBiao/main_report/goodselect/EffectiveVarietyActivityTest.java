/*
 * Checks the expiring batches screen for store S002. It compares the list with stock batches that
 * have a positive quantity, chosen by expiry period. The default tab shows batches expiring within
 * a month and is ordered by expiry date. Switching to six months and tapping the stock header
 * sorts ascending and then descending, and the 已过期 tab lists past-dated batches by date again.
 * Expected rows come from SQL on the server started by Royalty.start.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

/** 效期品种: the store's batches by how soon they expire; the period tabs and the stock sort. */
@RunWith(RobolectricTestRunner.class)
public class EffectiveVarietyActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Royalty.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The store's batches in stock whose expiry date lies from today up to `months` ahead (or is past, for 0). */
    private static JSONArray batches(int months, String order) throws Exception {
        // A months value of 0 selects batches already expired. Any other value selects batches
        // expiring from today through that many months ahead, both ends included.
        String period = months == 0 ? "K.VALDATE < CURRENT_DATE" : "K.VALDATE >= CURRENT_DATE AND K.VALDATE <= DATEADD('MONTH', ?, CURRENT_DATE)";
        // Only the period with months has a placeholder, so months is bound only in that branch.
        return months == 0
                ? server.rows("SELECT G.GOODSNAME, K.BATCHCODE, K.VALDATE, K.NUM FROM STOCK K JOIN GOODS G ON G.GOODSID = K.GOODSID"
                + " WHERE K.ORGID = 'S002' AND K.NUM > 0 AND " + period + " ORDER BY " + order)
                : server.rows("SELECT G.GOODSNAME, K.BATCHCODE, K.VALDATE, K.NUM FROM STOCK K JOIN GOODS G ON G.GOODSID = K.GOODSID"
                + " WHERE K.ORGID = 'S002' AND K.NUM > 0 AND " + period + " ORDER BY " + order, months);
    }

    private static void assertRows(RecyclerView list, JSONArray expected) throws Exception {
        // The count must match before the rows are compared in order by name, batch code, expiry
        // date and stock.
        assertEquals(expected.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length(); i++) {
            assertEquals(expected.getJSONObject(i).getString("GOODSNAME"), Rows.text(list, i, R.id.teItemEffecName));
            assertEquals(expected.getJSONObject(i).getString("BATCHCODE"), Rows.text(list, i, R.id.teItemEffecPiHao));
            assertEquals(expected.getJSONObject(i).getString("VALDATE"), Rows.text(list, i, R.id.teItemEffecYXRQ));
            assertEquals(expected.getJSONObject(i).getString("NUM"), Rows.text(list, i, R.id.teItemEffecKCL));
        }
    }

    @Test
    public void showsTheBatchesExpiringWithinTheTabsPeriod() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        Rows.user(true, "春熙路店");
        EffectiveVarietyActivity screen = Robolectric.buildActivity(EffectiveVarietyActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.recycleviewMy;
        // The default tab covers one month and is ordered by expiry date, then goods code.
        JSONArray month = batches(1, "K.VALDATE, G.GOODSCODE");
        // The rows load asynchronously; the test waits for the expected count before comparing.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == month.length());
        assertRows(list, month);

        // 6个月内, by expiry date; then by stock, fewest first, and again for most first.
        Rows.tap(screen.teEffecSixMonth);
        assertRows(list, batches(6, "K.VALDATE, G.GOODSCODE"));
        // The first tap sorts by stock ascending, shown as ▲.
        Rows.tap(screen.teEffecKCL);
        assertEquals("库存量▲", screen.teEffecKCL.getText().toString());
        assertRows(list, batches(6, "K.NUM, G.GOODSCODE"));
        Rows.tap(screen.teEffecKCL);
        assertEquals("库存量▼", screen.teEffecKCL.getText().toString());
        // The second tap sorts descending, shown as ▼. The goods code tie-break also flips, so the
        // order is the exact reverse of the ascending one.
        assertRows(list, batches(6, "K.NUM DESC, G.GOODSCODE DESC"));

        // 已过期: batches past their date.
        Rows.tap(screen.teEffecOld);
        // After the stock sort, the 已过期 tab is expected back in expiry date order.
        assertRows(list, batches(0, "K.VALDATE, G.GOODSCODE"));
    }
}
