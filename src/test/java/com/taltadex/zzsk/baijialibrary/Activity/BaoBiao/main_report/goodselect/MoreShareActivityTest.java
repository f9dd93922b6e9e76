/*
 * Checks the shared-notes screen against a query over REPORTSGOODS_SHARE joined to goods and staff
 * for enterprise E01, newest first. After the asynchronous load, each note's goods name, content
 * and author line are read from the laid-out rows. Tapping the first note must then start
 * SingleItemDetails with that note's goods id.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

/** 心得分享: every note the enterprise's staff shared on goods, newest first; a note opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class MoreShareActivityTest {
    /**
     * Shared by the class; set in startServer.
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

    @Test
    public void listsTheNotesNewestFirstAndOpensTheGoodsOfTheNoteTapped() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        Rows.user(false, "春熙路店");
        MoreShareActivity screen = Robolectric.buildActivity(MoreShareActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.puviewHeadSale;
        // The only filter is the enterprise, not the store, so notes from staff of any E01 store
        // are expected.
        JSONArray notes = server.rows("SELECT H.GOODSID, G.GOODSNAME, H.CONTENT, U.STAFFNAME FROM REPORTSGOODS_SHARE H"
                + " JOIN GOODS G ON G.GOODSID = H.GOODSID JOIN USERS U ON U.STAFFID = H.STAFFID WHERE U.ENTID = 'E01'"
                + " ORDER BY H.DATES DESC");
        // The list shows a refresh header above the notes and a footer below them.
        ServerStandIn.await(() -> list.getAdapter().getItemCount() == notes.length() + 2);
        // Rows.shown at i + 1 skips the header, and it lays the list out so every holder exists.
        for (int i = 0; i < notes.length(); i++) {
            TextView name = Rows.shown(list, i + 1).findViewById(R.id.teProductLinearName);
            assertEquals(notes.getJSONObject(i).getString("GOODSNAME"), name.getText().toString());
            assertEquals(notes.getJSONObject(i).getString("CONTENT"),
                    ((TextView) Rows.shown(list, i + 1).findViewById(R.id.teProductLinearContext)).getText().toString());
            // The author text must be the 来自： prefix joined directly to STAFFNAME, with no space
            // between them.
            assertEquals("来自：" + notes.getJSONObject(i).getString("STAFFNAME"),
                    ((TextView) Rows.shown(list, i + 1).findViewById(R.id.teProductLinearFore)).getText().toString());
        }

        // Adapter position 1 is the first note behind the header, so the expected id is notes
        // entry 0.
        Rows.tap(Rows.shown(list, 1));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleItemDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(notes.getJSONObject(0).getString("GOODSID"), details.getStringExtra("id"));
    }
}
