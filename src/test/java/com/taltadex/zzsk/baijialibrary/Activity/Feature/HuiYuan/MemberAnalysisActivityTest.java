/*
 * Walks the member-analysis screens against a BusinessServer shared by the class. It waits for
 * MemberAnalysisActivity to show the total member count. It then starts the tag list with extras
 * for tag T03 and clicks the first member row, checking that the started intent carries that
 * member's CARDID as hy_id. Finally it opens MembershipDetailsActivity and checks its card-code
 * row. Expected values come from SQL on the server, not fixed numbers.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import stubserver.BusinessServer;

/** 会员分析 of the second package: the enterprise's members counted, a tag's members listed, one opened in full. */
@RunWith(RobolectricTestRunner.class)
public class MemberAnalysisActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Creates and binds a holder directly through the adapter with the position's view type, so a
     * row can be read without layout.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row;
    }

    @Test
    public void theMembersAreCountedAndATagsMemberOpens() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        MemberAnalysisActivity analysis = Robolectric.setupActivity(MemberAnalysisActivity.class);
        // COUNT(*) over all members is the expected total, and the screen shows it with 人
        // appended.
        String total = server.rows("SELECT COUNT(*) AS N FROM MEMBERS").getJSONObject(0).getString("N");
        ServerStandIn.await(() -> (total + "人").equals(analysis.teMemberHuiYuanRenShu.getText().toString()));

        // The thereTag value T03 is the same tag ID the query below matches against C.BQID.
        MembAnalysisLableCensesActivity tagged = Robolectric.buildActivity(MembAnalysisLableCensesActivity.class, new Intent()
                .putExtra("title", "啤酒").putExtra("twoTag", "消费偏好").putExtra("thereTag", "T03")).setup().get();
        RecyclerView list = tagged.findViewById(R.id.swipeRecyclerView);
        // Ordering by CARDCODE makes index 0 the member expected at the list's first member row.
        JSONArray members = server.rows("SELECT M.CARDID, M.CARDCODE FROM MEMBERS M JOIN MEMBERS_CARDTAGS C ON C.CARDID = M.CARDID"
                + " WHERE C.BQID = 'T03' ORDER BY M.CARDCODE");
        // The adapter holds two rows beyond the members. For example, 4 tagged members give an
        // item count of 6, and position 1 below is the first member row.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == members.length() + 2);
        row(list, 1).itemView.findViewById(R.id.ll_huiyuan).performClick();
        Intent details = shadowOf(tagged).getNextStartedActivity();
        // hy_id must be the CARDID of the tagged member with the lowest card code.
        assertEquals(members.getJSONObject(0).getString("CARDID"), details.getStringExtra("hy_id"));

        MembershipDetailsActivity card = Robolectric.buildActivity(MembershipDetailsActivity.class, details).setup().get();
        RecyclerView info = card.findViewById(R.id.listMemberShip);
        // The details list is expected to hold three rows. The card code is read from position 1
        // with a "No." prefix.
        ServerStandIn.await(() -> info.getAdapter() != null && info.getAdapter().getItemCount() == 3);
        assertEquals("No." + members.getJSONObject(0).getString("CARDCODE"),
                ((TextView) row(info, 1).itemView.findViewById(R.id.itemTeMemShioCkxx_Code)).getText().toString());
    }
}
