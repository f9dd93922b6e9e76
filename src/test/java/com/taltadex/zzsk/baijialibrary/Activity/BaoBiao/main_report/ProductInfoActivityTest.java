/*
 * Tests ProductInfoActivity's two lists. recycleProductInfo must show the three newest
 * REPORTSGOODS_SHARE notes of enterprise E01, and tapping a note starts SingleItemDetails with
 * that note's GOODSID. In the recyclerView grid, cell 2 opens NewProductsActivity. The test then
 * inserts a note on the shared server and takes the activity through pause, stop, restart, start
 * and resume; the new note must then head the list.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.BjReports;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.NewProductsActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.SingleItemDetails;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.BusinessServer;

/** 商品速查: the enterprise's three newest notes on goods, each opening its goods; a note written meanwhile shows on return. */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BjReports.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Waits for the list to show the three newest notes (goods, text and writer), and returns them. */
    private static JSONArray assertNewest(RecyclerView notes) throws Exception {
        // Notes with the same DATES are ordered by ID descending, so the expected order is fixed.
        // The query runs again on each call, so the call after the insert picks up the new note.
        JSONArray newest = server.rows("SELECT G.GOODSNAME, H.CONTENT, U.STAFFNAME, H.GOODSID FROM REPORTSGOODS_SHARE H"
                + " JOIN GOODS G ON G.GOODSID = H.GOODSID JOIN USERS U ON U.STAFFID = H.STAFFID WHERE U.ENTID = 'E01'"
                + " ORDER BY H.DATES DESC, H.ID DESC LIMIT 3");
        // The wait also checks the first row's text, not just the count. This lets the call after
        // the insert wait until the reloaded list has replaced the old three notes.
        ServerStandIn.await(() -> notes.getAdapter().getItemCount() == 3
                && BjReports.rowText(notes, 0, R.id.teProductLinearContext).equals(newest.getJSONObject(0).getString("CONTENT")));
        for (int i = 0; i < 3; i++) {
            assertEquals(newest.getJSONObject(i).getString("GOODSNAME"), BjReports.rowText(notes, i, R.id.teProductLinearName));
            assertEquals(newest.getJSONObject(i).getString("CONTENT"), BjReports.rowText(notes, i, R.id.teProductLinearContext));
            // The writer line is the staff name after the "来自：" prefix.
            assertEquals("来自：" + newest.getJSONObject(i).getString("STAFFNAME"), BjReports.rowText(notes, i, R.id.teProductLinearFore));
        }
        return newest;
    }

    @Test
    public void listsTheNewestNotesOpensTheirGoodsAndShowsANewNoteOnReturn() throws Exception {
        BjReports.signIn("U002", "S002", "春熙路店", true);
        ActivityController<ProductInfoActivity> controller = Robolectric.buildActivity(ProductInfoActivity.class, new Intent()).setup();
        ProductInfoActivity screen = controller.get();
        assertEquals("商品速查", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        JSONArray newest = assertNewest(screen.recycleProductInfo);

        BjReports.tapRow(screen.recycleProductInfo, 1);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleItemDetails.class.getName(), details.getComponent().getClassName());
        // Row 1 is the second newest note, and its GOODSID is passed as the string extra "id".
        assertEquals(newest.getJSONObject(1).getString("GOODSID"), details.getStringExtra("id"));
        // Cell 2 of the grid must be labelled "近期新品", and tapping it must open
        // NewProductsActivity.
        assertEquals("近期新品", BjReports.rowText(screen.recyclerView, 2, R.id.teItemProductGrid));
        BjReports.tapRow(screen.recyclerView, 2);
        assertEquals(NewProductsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A colleague writes a note while the user is away; back on the screen it heads the list.
        server.update("INSERT INTO REPORTSGOODS_SHARE (ID, GOODSID, STAFFID, CONTENT, DATES)"
                + " SELECT MAX(ID) + 1, 'G03', 'U003', '到货了，卖得很快', DATEADD('MINUTE', 1, CURRENT_TIMESTAMP) FROM REPORTSGOODS_SHARE");
        // The note inserted above has the next ID and a time one minute ahead, so it sorts first
        // under DATES DESC. This full lifecycle cycle is what the screen must reload on.
        controller.pause().stop().restart().start().resume();
        assertEquals("到货了，卖得很快", assertNewest(screen.recycleProductInfo).getJSONObject(0).getString("CONTENT"));
    }
}
