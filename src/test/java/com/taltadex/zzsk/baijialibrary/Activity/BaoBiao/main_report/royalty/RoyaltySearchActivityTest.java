/*
 * Checks the commission search screen: its default dates, the member matches listed as text is
 * typed, how picking a match fills the field, and what the search button returns to the report.
 * The expected matches come from the server, filtered to names that contain the typed text and
 * ordered by card code.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import stubserver.BusinessServer;

/** The commission search: a member typed and picked from the matches, and the dates, handed back to the report. */
@RunWith(RobolectricTestRunner.class)
public class RoyaltySearchActivityTest {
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
    public void typedTextListsMatchingMembersAndThePickedOneGoesBack() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S002");
        RoyaltySearchActivity screen = Robolectric.buildActivity(RoyaltySearchActivity.class, new Intent()).setup().get();
        LocalDate today = LocalDate.now();
        // The default period runs from the first of this month to today, with an en quad space on
        // each side of 至.
        assertEquals("时间　　：" + today.withDayOfMonth(1) + "\u2000至\u2000" + today, screen.tvRoyaltyTime.getText().toString());

        // Members whose card, name or phone holds the text, at most ten of them.
        JSONArray matches = server.rows("SELECT CARDID, CARDCODE, NAME FROM MEMBERS WHERE LOCATE('会员1', NAME) > 0 ORDER BY CARDCODE");
        screen.evRoyaltyHy.setText("会员1");
        // The list is capped at ten, so the wait is for the smaller of ten and the number of
        // matches.
        ServerStandIn.await(() -> screen.recycleview.getAdapter().getItemCount() == Math.min(10, matches.length()));
        JSONObject first = matches.getJSONObject(0);
        assertEquals(first.getString("NAME") + "(" + first.getString("CARDCODE") + ")", Royalty.text(screen.recycleview, 0, R.id.teOneTextView));

        // Picking one fills the field and hides the matches.
        Royalty.tap(Royalty.row(screen.recycleview, 0));
        assertEquals(first.getString("NAME") + "(" + first.getString("CARDCODE") + ")", screen.evRoyaltyHy.getText().toString());
        assertEquals(0, screen.recycleview.getAdapter().getItemCount());

        Royalty.tap(screen.findViewById(R.id.tv_royalty_search));
        ShadowActivity shadow = shadowOf(screen);
        // 102 is the code the report test feeds back from its search helper, so both sides must
        // agree on it.
        assertEquals(102, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The field shows name(code), but the result carries the member's CARDID.
        assertEquals(first.getString("CARDID"), result.getStringExtra("hy"));
        // Dates left untouched are returned as the defaults shown on opening.
        assertEquals(today.withDayOfMonth(1).toString(), result.getStringExtra("stime"));
        assertEquals(today.toString(), result.getStringExtra("etime"));
    }
}
