/*
 * Runs the notice screens against a BusinessServer that is started once for the class and stopped
 * after it. One test publishes a notice through AnnouncementActivity and checks the stored row. It
 * then finds that notice at the top of TransactionActivity's list and opens it in
 * NoticeDetailsActivity. The other test submits an empty form and checks that the screen stays
 * open. Each test signs in through ServerStandIn first, and waits with ServerStandIn.await
 * wherever a screen loads its data asynchronously.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Gonggao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;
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

/** Notices of the second package: a notice published is listed first and opens in full. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest {
    /**
     * Both tests use this one server, so the list check counts every notice on it instead of
     * expecting only the one just published.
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

    @Test
    public void aPublishedNoticeIsListedAndOpens() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        AnnouncementActivity publish = Robolectric.setupActivity(AnnouncementActivity.class);
        ((EditText) publish.findViewById(R.id.edtextFabuTitle)).setText("月度例会");
        ((EditText) publish.findViewById(R.id.edtextFabuContent)).setText("周一上午九点总部会议室");
        publish.findViewById(R.id.radioPeisongyuan).performClick();
        // Calls the submit handler directly instead of through a click. The screen finishing is
        // the sign that the submit went through.
        publish.tijiaoGonggao(null);
        ServerStandIn.await(publish::isFinishing);
        // The row is looked up by title because the server assigns the ID. A published notice must
        // carry STATE "1".
        JSONArray saved = server.rows("SELECT ID, STATE FROM MEMBERS_NOTICES WHERE TITLE = '月度例会'");
        assertEquals("1", saved.getJSONObject(0).getString("STATE"));

        TransactionActivity list = Robolectric.setupActivity(TransactionActivity.class);
        XListView view = list.findViewById(R.id.new_announce);
        // The expected count is every notice in the table, not just the new one, so the wait below
        // compares against the full table.
        int notices = server.rows("SELECT ID FROM MEMBERS_NOTICES").length();
        // Header and footer views are subtracted from the adapter count, so only notice rows are
        // compared.
        ServerStandIn.await(() -> view.getAdapter() != null
                && view.getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount() == notices);
        // Adapter position getHeaderViewsCount() is the first notice row. It must show the new
        // title, which means the newest notice is listed first.
        TextView first = view.getAdapter().getView(view.getHeaderViewsCount(), null, view).findViewById(R.id.new_name);
        assertEquals("月度例会", first.getText().toString());
        // Position 1 includes the list's header, so with one header view it is the first notice
        // row read above. The click only records the started intent, which is then built into the
        // details screen by hand.
        view.performItemClick(null, 1, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        NoticeDetailsActivity shown = Robolectric.buildActivity(NoticeDetailsActivity.class, details).setup().get();
        TextView person = shown.findViewById(R.id.noticePeoText);
        // The details screen shows the publisher's staff name, looked up by the signed-in staff ID
        // U001.
        String staff = server.rows("SELECT STAFFNAME FROM USERS WHERE STAFFID = 'U001'").getJSONObject(0).getString("STAFFNAME");
        ServerStandIn.await(() -> staff.equals(person.getText().toString()));
        // The body is expected with two full-width spaces in front of it.
        assertEquals("　　周一上午九点总部会议室", ((TextView) shown.findViewById(R.id.noticeContentText)).getText().toString());
    }

    @Test
    public void aNoticeWithoutTitleIsNotSent() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        AnnouncementActivity publish = Robolectric.setupActivity(AnnouncementActivity.class);
        // With both fields empty, the title check produces the toast, and the screen must not
        // finish.
        publish.tijiaoGonggao(null);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }
}
