/*
 * Tests publishing and listing notices. A notice is published by filling the title and content,
 * picking a recipient radio button and calling tijiaoGonggao; the screen finishes once it is
 * saved. TransactionActivity then lists what the signed-in staff may see. listed() waits for the
 * count given by visibleTo, computed from the server's tables, and reads the titles. Tapping a
 * listed notice starts NoticeDetailsActivity with its ID.
 */
package com.lanrivik.peisong.Activity.Gonggao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.View.XListView;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/** Notices: a notice published is listed for the staff it is meant for, and opens in full. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest {
    /**
     * Shared by every test of the class; notices published by one test stay in MEMBERS_NOTICES for
     * later ones, which is why expected counts are queried rather than fixed.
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

    /** The titles the notice list shows once its answer is in. */
    private static String[] listed(TransactionActivity screen, int count) throws Exception {
        // The XListView counts header and footer views, so they are subtracted from the total, and
        // each row position is offset by the header count.
        XListView list = screen.findViewById(R.id.new_announce);
        ServerStandIn.await(() -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count);
        ListAdapter adapter = list.getAdapter();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            // Each row view is built fresh by the adapter, with no view to recycle.
            titles[i] = ((TextView) adapter.getView(i + list.getHeaderViewsCount(), null, list).findViewById(R.id.new_name)).getText().toString();
        }
        return titles;
    }

    /**
     * Counts notices the staff may see: their own, every notice for a user of ROLE 1, any in STATE
     * 2, and STATE 1 for a 配送员 or STATE 0 for any other position. For example, a 配送员 sees STATE 1
     * notices but not STATE 0 ones.
     */
    private static int visibleTo(String staff) throws Exception {
        return server.rows("SELECT N.ID FROM MEMBERS_NOTICES N, USERS U WHERE U.STAFFID = ? AND (N.STAFFID = U.STAFFID OR U.ROLE = '1'"
                + " OR N.STATE = '2' OR N.STATE = CASE WHEN U.POSITIONS = '配送员' THEN '1' ELSE '0' END)", staff).length();
    }

    @Test
    public void aPublishedNoticeIsListedAndOpens() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        AnnouncementActivity publish = Robolectric.setupActivity(AnnouncementActivity.class);
        ((EditText) publish.findViewById(R.id.edtextFabuTitle)).setText("盘点通知");
        ((EditText) publish.findViewById(R.id.edtextFabuContent)).setText("周日晚全店盘点");
        // The all-staff choice, stored as STATE 2 as asserted below.
        publish.findViewById(R.id.radioAllperson).performClick();
        // Called directly with a null view, in place of the submit click.
        publish.tijiaoGonggao(null);
        // The screen finishes only after the save, so the row queried next already exists.
        ServerStandIn.await(publish::isFinishing);
        JSONArray saved = server.rows("SELECT ID, STATE FROM MEMBERS_NOTICES WHERE TITLE = '盘点通知'");
        assertEquals("2", saved.getJSONObject(0).getString("STATE"));

        TransactionActivity list = Robolectric.setupActivity(TransactionActivity.class);
        // The new notice must be first among all notices U002 may see.
        assertEquals("盘点通知", listed(list, visibleTo("U002"))[0]);
        XListView view = list.findViewById(R.id.new_announce);
        // Position 1 because the XListView's header occupies position 0.
        view.performItemClick(null, 1, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(saved.getJSONObject(0).getString("ID"), details.getStringExtra("id"));
        NoticeDetailsActivity shown = Robolectric.buildActivity(NoticeDetailsActivity.class, details).setup().get();
        TextView content = shown.findViewById(R.id.noticeContentText);
        // The content is shown indented by two ideographic spaces.
        ServerStandIn.await(() -> "　　周日晚全店盘点".equals(content.getText().toString()));
        assertEquals("盘点通知", ((TextView) shown.findViewById(R.id.noticeTitleText)).getText().toString());
    }

    @Test
    public void aNoticeForSalesStaffIsNotListedForDeliveryStaff() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        AnnouncementActivity publish = Robolectric.setupActivity(AnnouncementActivity.class);
        ((EditText) publish.findViewById(R.id.edtextFabuTitle)).setText("营业员培训");
        // Recipient 营业员, while U003 signs in below as the delivery staff of this test's name.
        publish.findViewById(R.id.radioYingyeyuan).performClick();
        publish.tijiaoGonggao(null);
        ServerStandIn.await(publish::isFinishing);

        ServerStandIn.signIn(0, "U003", "E01", "S003");
        // 配送车辆年检 is a seeded notice the delivery staff must still see, proving the list loaded.
        String[] titles = listed(Robolectric.setupActivity(TransactionActivity.class), visibleTo("U003"));
        assertFalse(java.util.Arrays.asList(titles).contains("营业员培训"));
        assertTrue(java.util.Arrays.asList(titles).contains("配送车辆年检"));
    }

    @Test
    public void aNoticeWithoutTitleIsNotSent() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        int before = server.rows("SELECT ID FROM MEMBERS_NOTICES").length();
        AnnouncementActivity publish = Robolectric.setupActivity(AnnouncementActivity.class);
        ((EditText) publish.findViewById(R.id.edtextFabuContent)).setText("没有标题");
        // No title: the toast is asserted without waiting, the screen stays open and no row is
        // added.
        publish.tijiaoGonggao(null);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertEquals(before, server.rows("SELECT ID FROM MEMBERS_NOTICES").length());
    }
}
