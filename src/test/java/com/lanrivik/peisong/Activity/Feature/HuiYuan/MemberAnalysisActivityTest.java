/*
 * Drives the member analysis screen and the member list screen under Robolectric against one
 * BusinessServer for the whole class. Expected values are read straight from the server's tables.
 * Each test signs in with ServerStandIn.signIn and builds the activity. It then waits with
 * ServerStandIn.await for the asynchronous answer before asserting. List rows are read through
 * rowText. The last test reaches the member list by clicking the card screen's grid and feeding
 * the intent it started into the list screen.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

/** 会员分析 and its member lists: counts of the enterprise's members, members of one tag, my members. */
@RunWith(RobolectricTestRunner.class)
public class MemberAnalysisActivityTest {
    /**
     * Shared by every test of the class: started once before the first test and stopped after the
     * last.
     */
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
     * Creates and binds a view holder for one position directly through the adapter, so a row's
     * text can be read without measuring or laying out the list; the view with the given id must
     * be a TextView.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theAnalysisCountsTheEnterprisesMembersAndShowsTheFirstTagType() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        MemberAnalysisActivity screen = Robolectric.setupActivity(MemberAnalysisActivity.class);
        // The count comes from the MEMBERS table at run time, so the check follows the seeded
        // data; the screen shows it with 人 appended, e.g. 12 rows give "12人".
        String total = server.rows("SELECT COUNT(*) AS N FROM MEMBERS").getJSONObject(0).getString("N");
        ServerStandIn.await(() -> (total + "人").equals(screen.teMemberHuiYuanRenShu.getText().toString()));
        // The first tag type's label carries an ideographic space and > after its name.
        ServerStandIn.await(() -> "消费偏好\u3000>".equals(screen.teMemberAnalysTag.getText().toString()));
    }

    @Test
    public void closingTheTagPopupByBackOrAnOutsideTouchUndimsTheScreen() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        MemberAnalysisActivity screen = Robolectric.setupActivity(MemberAnalysisActivity.class);
        ServerStandIn.await(() -> "消费偏好\u3000>".equals(screen.teMemberAnalysTag.getText().toString()));
        screen.teMemberAnalysTag.performClick();
        ServerStandIn.await(() -> screen.tagDialog.isShowing());
        // While the tag popup shows, the window alpha is 0.7; the zero delta demands that exact
        // value.
        assertEquals(0.7f, screen.getWindow().getAttributes().alpha, 0f);
        // what the popup itself does on a back press or a touch outside it
        screen.tagDialog.dismiss();
        // Only dismiss() was called, so the alpha back at 1.0 comes from the popup's dismissal
        // itself.
        assertEquals(1.0f, screen.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void aTagListsItsMembers() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // thereTag T02 is the BQID the query below filters on; title and twoTag are the tag's name
        // and its type.
        MembAnalysisLableCensesActivity screen = Robolectric.buildActivity(MembAnalysisLableCensesActivity.class, new Intent()
                .putExtra("title", "葡萄酒").putExtra("twoTag", "消费偏好").putExtra("thereTag", "T02")).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipeRecyclerView);
        // Capped at 20 rows and ordered by CARDCODE; the count check below only holds if the
        // screen's first load also stops at 20 in that order.
        JSONArray tagged = server.rows("SELECT M.NAME FROM MEMBERS M JOIN MEMBERS_CARDTAGS C ON C.CARDID = M.CARDID"
                + " WHERE C.BQID = 'T02' ORDER BY M.CARDCODE LIMIT 20");
        // The adapter holds two rows beyond the members, and position 1 is the first member, as
        // the next assertion reads it.
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == tagged.length() + 2);
        assertEquals("会员姓名：" + tagged.getJSONObject(0).getString("NAME"), rowText(list, 1, R.id.huiyuan_name));
    }

    @Test
    public void myMembersAreTheCardsOfTheSignedInStaff() throws Exception {
        ServerStandIn.signIn(0, "U003", "E01", "S003");
        CardInfoActivity cards = Robolectric.setupActivity(CardInfoActivity.class);
        RecyclerView grid = cards.findViewById(R.id.recycleview_my);
        // The grid must be measured and laid out before findViewHolderForAdapterPosition can
        // return a holder for position 1.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 400);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The intent the grid click started is replayed into the list screen, so it carries
        // whatever extras CardInfoActivity put on it.
        Intent mine = org.robolectric.Shadows.shadowOf(cards).getNextStartedActivity();
        MembAnalysisLableCensesActivity screen = Robolectric.buildActivity(MembAnalysisLableCensesActivity.class, mine).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipeRecyclerView);
        // U003 is the user signed in above; with no LIMIT, the count is all of that staff's cards.
        JSONArray own = server.rows("SELECT MOBILE FROM MEMBERS WHERE STAFFID = 'U003' ORDER BY CARDCODE");
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == own.length() + 2);
        assertEquals("手机：" + own.getJSONObject(0).getString("MOBILE"), rowText(list, 1, R.id.huiyuan_phone));
    }
}
