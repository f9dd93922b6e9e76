/*
 * Checks the goods comments screen opened with goodsid G01 and no notes handed over, so it loads
 * them itself. The notes helper reads the expected list straight from the server, with reply and
 * like counts per note. The test compares that list with the bound rows, then posts a note through
 * the input panel and likes it, rereading the server after each step. Its own shown and text
 * helpers lay out the whole window and read the list's own holders, and its taps go through
 * Royalty.tap.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.Royalty;

import stubserver.BusinessServer;

/** 评论详情: the staff's notes on one goods item with their replies and likes; a new note and a like. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDetailsActivityTest {
    /**
     * Shared by the class; set in startServer and read by notes.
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

    /**
     * Measures and lays out the root at exactly 1080 by 20000 pixels. The tall window fits every
     * row, so findViewHolderForAdapterPosition finds a holder instead of null.
     */
    private static View shown(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the holder the list itself laid out, unlike Rows.text, which binds a fresh holder.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) shown(list, position).findViewById(id)).getText().toString();
    }

    private static JSONArray notes() throws Exception {
        // REPLIES and LIKES are correlated counts, 0 for a note that has none. Ordering by H.ID
        // DESC after DATES keeps notes with the same date in a fixed order.
        return server.rows("SELECT H.ID, U.STAFFNAME, H.CONTENT, (SELECT COUNT(*) FROM REPORTSSELECT_REPLY R WHERE R.ID = H.ID) AS REPLIES,"
                + " (SELECT COUNT(*) FROM REPORTSSELECT_LIKE L WHERE L.ID = H.ID) AS LIKES FROM REPORTSGOODS_SHARE H"
                + " JOIN USERS U ON U.STAFFID = H.STAFFID WHERE H.GOODSID = 'G01' ORDER BY H.DATES DESC, H.ID DESC");
    }

    @Test
    public void showsTheGoodsNotesThenPostsANoteAndLikesIt() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // Opened from the single goods details with the goods id; with no notes handed over it loads them.
        ReviewDetailsActivity screen = Robolectric.buildActivity(ReviewDetailsActivity.class, new Intent().putExtra("goodsid", "G01")).setup().get();
        assertEquals("评论详情", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        RecyclerView list = screen.recycleviewMy;
        JSONArray before = notes();
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == before.length());
        for (int i = 0; i < before.length(); i++) {
            assertEquals(before.getJSONObject(i).getString("STAFFNAME"), text(list, i, R.id.teItemReView_Name));
            assertEquals(before.getJSONObject(i).getString("CONTENT"), text(list, i, R.id.teItemReView_Value));
            assertEquals(before.getJSONObject(i).getString("REPLIES"), text(list, i, R.id.teItemReViewPL));
            assertEquals(before.getJSONObject(i).getString("LIKES"), text(list, i, R.id.teItemReView_Zan));
        }

        // A new note goes to the server and shows first.
        Royalty.tap(screen.teReviewDetailsXinDe);
        // Tapping teReviewDetailsXinDe must show the input panel relativeReviewDetails2.
        assertEquals(View.VISIBLE, screen.relativeReviewDetails2.getVisibility());
        screen.teReviewDetailsEDTEXT.setText("到货了，口感不错");
        Royalty.tap(screen.teReviewDetailsFS);
        // Sending adds exactly one row; the server is reread only after the list has grown.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == before.length() + 1);
        JSONArray after = notes();
        // The new note is first both on the server, by DATES then ID descending, and in the list.
        assertEquals("到货了，口感不错", after.getJSONObject(0).getString("CONTENT"));
        assertEquals("到货了，口感不错", text(list, 0, R.id.teItemReView_Value));
        // After sending, the screen is back on relativeReviewDetails1.
        assertEquals(View.VISIBLE, screen.relativeReviewDetails1.getVisibility());

        // Liking it counts one like from this user.
        Royalty.tap(shown(list, 0).findViewById(R.id.ll_dig));
        // A new note starts with 0 likes, so 1 means the like was counted once.
        ServerStandIn.await(() -> text(list, 0, R.id.teItemReView_Zan).equals("1"));
        // Exactly one REPORTSSELECT_LIKE row links this note's ID to U002.
        assertEquals(1, server.rows("SELECT * FROM REPORTSSELECT_LIKE WHERE ID = ? AND STAFFID = 'U002'",
                after.getJSONObject(0).getString("ID")).length());
    }
}
