/*
 * Exercises the notes on one goods item. The test reaches ReviewDetailsActivity the way a user
 * does: it opens SingleItemDetails for G01, taps the comment count and builds the notes screen
 * from the intent that tap started. Each row is checked against REPORTSGOODS_SHARE joined to
 * USERS, newest first, and reply and like counts are counted from their own tables by note id.
 * Tapping the like area and then the reply area of the first row must each raise the stored count
 * by one, and the shown count must follow.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/** 评论详情: the notes on one goods item with their replies and likes; liking and replying. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDetailsActivityTest {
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
     * Reads column V of the first row as text, so the query must return at least one row and alias
     * its value as V.
     */
    private static String one(String sql, Object... args) throws Exception {
        return server.rows(sql, args).getJSONObject(0).getString("V");
    }

    /**
     * Reads the view the list actually displays at that position, unlike Rows.text, which binds a
     * new holder. A changed count therefore shows here only once the list itself has updated.
     */
    private static String shown(RecyclerView list, int position, int id) {
        return ((TextView) Rows.shown(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheNotesOfTheGoodsThenLikesAndRepliesToTheFirst() throws Exception {
        ServerStandIn.signIn(2, "U002", "E01", "S002");
        Rows.user("jiukelai", "店长", "春熙路店");
        // Opened from the single goods details by its comment count, with the notes that page loaded.
        SingleItemDetails details = Robolectric.buildActivity(SingleItemDetails.class, new Intent().putExtra("id", "G01")).setup().get();
        // Waits until the comment count text is non-empty, which means the details have loaded.
        ServerStandIn.await(() -> details.teSingleItemReplay.getText().length() > 0);
        Rows.tap(details.teSingleItemReplay);
        Intent intent = shadowOf(details).getNextStartedActivity();
        // Building from the recorded intent carries over whatever extras SingleItemDetails put on
        // it.
        ReviewDetailsActivity screen = Robolectric.buildActivity(ReviewDetailsActivity.class, intent).setup().get();

        RecyclerView list = screen.recycleviewMy;
        JSONArray notes = server.rows("SELECT H.ID, U.STAFFNAME, H.CONTENT, FORMATDATETIME(H.DATES, 'yyyy-MM-dd HH:mm') AS DATES"
                + " FROM REPORTSGOODS_SHARE H JOIN USERS U ON U.STAFFID = H.STAFFID WHERE H.GOODSID = 'G01' ORDER BY H.DATES DESC");
        assertEquals(notes.length(), list.getAdapter().getItemCount());
        // Reply and like counts are keyed by the note's ID, so both queries take it as their only
        // parameter.
        String id = notes.getJSONObject(0).getString("ID");
        String replies = "SELECT COUNT(*) AS V FROM REPORTSSELECT_REPLY WHERE ID = ?";
        String likes = "SELECT COUNT(*) AS V FROM REPORTSSELECT_LIKE WHERE ID = ?";
        assertEquals(notes.getJSONObject(0).getString("STAFFNAME"), shown(list, 0, R.id.teItemReView_Name));
        assertEquals(notes.getJSONObject(0).getString("CONTENT"), shown(list, 0, R.id.teItemReView_Value));
        assertEquals(notes.getJSONObject(0).getString("DATES"), shown(list, 0, R.id.teItemReView_Time));
        assertEquals(one(replies, id), shown(list, 0, R.id.teItemReViewPL));
        String likedBefore = one(likes, id);
        assertEquals(likedBefore, shown(list, 0, R.id.teItemReView_Zan));

        // A like from this user is one more.
        Rows.tap(Rows.shown(list, 0).findViewById(R.id.ll_dig));
        // The like is sent asynchronously, so the test waits for the shown number to change before
        // it compares.
        ServerStandIn.await(() -> !shown(list, 0, R.id.teItemReView_Zan).equals(likedBefore));
        // The stored count rises by exactly one, so 2 likes before must become 3.
        assertEquals(String.valueOf(Integer.parseInt(likedBefore) + 1), one(likes, id));
        assertEquals(one(likes, id), shown(list, 0, R.id.teItemReView_Zan));

        // A reply to the first note.
        String repliedBefore = one(replies, id);
        Rows.tap(Rows.shown(list, 0).findViewById(R.id.ll_comm));
        // Tapping the comment area opens the reply panel and addresses it to the note's author in
        // the hint, as 回复:name:.
        assertEquals(View.VISIBLE, screen.relativeReviewDetails2.getVisibility());
        assertEquals("回复:" + notes.getJSONObject(0).getString("STAFFNAME") + ":", screen.teReviewDetailsEDTEXT.getHint().toString());
        screen.teReviewDetailsEDTEXT.setText("已补货");
        Rows.tap(screen.teReviewDetailsFS);
        ServerStandIn.await(() -> !shown(list, 0, R.id.teItemReViewPL).equals(repliedBefore));
        assertEquals(String.valueOf(Integer.parseInt(repliedBefore) + 1), one(replies, id));
        // The new reply is stored against that note, under the user passed to signIn and with the
        // typed text.
        assertEquals("1", one("SELECT COUNT(*) AS V FROM REPORTSSELECT_REPLY WHERE ID = ? AND STAFFID = 'U002' AND CONTENT = '已补货'", id));
        // After sending, the reply panel is swapped back for the default bar.
        assertEquals(View.VISIBLE, screen.relativeReviewDetails1.getVisibility());
    }
}
