/*
 * Runs this package's meeting sign-in screens under Robolectric against one BusinessServer,
 * started before the class's tests and stopped after them; each test signs in as U001 of E01 at
 * S001 before opening a screen. One test loads every staff row once, deletes the local store and
 * position tables, then opens the picker again and compares its store list with the ORGS rows of
 * E01. The other goes from the meeting list to the release form and the staff picker, picks the
 * last two people and confirms. It then reopens the form, fills and sends it, and checks the
 * meeting and attendee rows the server stored.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** Publishing a meeting: the attendees chosen from the enterprise's staff are notified with it. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseMeetingActivityTest {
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
     * Measures the list with unspecified zero specs and lays it out in a 1080 by 6000 pixel box,
     * so the layout manager creates child views; without a layout, findViewByPosition has no views
     * and returns null. A position that falls outside those 6000 pixels also gives null, and the
     * caller would then fail on findViewById.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void storesThatFailedToDownloadAfterTheStaffAreListedOnTheNextOpen() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        // The server's staff count for E01 is the target: the picker has finished loading when its
        // adapter holds exactly this many rows.
        JSONArray staff = server.rows("SELECT STAFFID FROM USERS WHERE ENTID = 'E01'");
        PersonnelSelectionActivity first = Robolectric.setupActivity(PersonnelSelectionActivity.class);
        RecyclerView list = first.findViewById(R.id.rv_contacts);
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == staff.length());
        ServerStandIn.settle();
        // Finishing the first instance makes the next setupActivity a fresh open that must read
        // the local tables again.
        first.finish();
        // what a store download that failed after the staff rows were saved leaves behind: the positions come after it
        TakeSql.deleteSQL(PersonnelSelectionActivity.dbReader, "store");
        TakeSql.deleteSQL(PersonnelSelectionActivity.dbReader, "position");

        PersonnelSelectionActivity again = Robolectric.setupActivity(PersonnelSelectionActivity.class);
        ServerStandIn.settle();
        // Clicking tePeSelectMD switches the same rv_contacts list to stores, which is why the
        // count is compared with the ORGS rows of E01.
        again.findViewById(R.id.tePeSelectMD).performClick();
        RecyclerView stores = again.findViewById(R.id.rv_contacts);
        assertEquals(server.rows("SELECT ORGID FROM ORGS WHERE ENTID = 'E01'").length(), stores.getAdapter().getItemCount());
    }

    @Test
    public void aMeetingIsPublishedWithTheChosenAttendees() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        ConferenceAttendanceActivity meetings = Robolectric.setupActivity(ConferenceAttendanceActivity.class);
        // shadowOf records started intents instead of launching them, and getNextStartedActivity
        // takes the recorded one, so the test only checks the target class and then builds the
        // form itself.
        meetings.findViewById(R.id.imageEdite).performClick();
        assertEquals(ReleaseMeetingActivity.class.getName(),
                shadowOf(meetings).getNextStartedActivity().getComponent().getClassName());

        ReleaseMeetingActivity form = Robolectric.setupActivity(ReleaseMeetingActivity.class);
        form.findViewById(R.id.teReMeetingTZDX).performClick();
        assertEquals(PersonnelSelectionActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // Names are read back from the screen, so both STAFFID and STAFFNAME are fetched to turn
        // each picked name into its id.
        JSONArray staff = server.rows("SELECT STAFFID, STAFFNAME FROM USERS WHERE ENTID = 'E01' ORDER BY STAFFID");
        PersonnelSelectionActivity selection = Robolectric.setupActivity(PersonnelSelectionActivity.class);
        RecyclerView list = selection.findViewById(R.id.rv_contacts);
        ServerStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == staff.length());
        // choose the last two people listed
        String chosen = "";
        String chosenIds = "";
        // With five staff rows the loop visits positions 3 and 4, the last two rows.
        for (int i = staff.length() - 2; i < staff.length(); i++) {
            View person = row(list, i);
            String name = ((TextView) person.findViewById(R.id.tv_name)).getText().toString();
            person.findViewById(R.id.linear).performClick();
            chosen += name + "\u2000";
            // Scans all staff for the picked name; if two staff share a name, both ids are
            // appended.
            for (int s = 0; s < staff.length(); s++) {
                if (staff.getJSONObject(s).getString("STAFFNAME").equals(name)) {
                    // Every id gets a trailing comma, giving a string like "U007,U005,", which
                    // sorted() later puts in order.
                    chosenIds += staff.getJSONObject(s).getString("STAFFID") + ",";
                }
            }
        }
        // The confirm button's label carries the number of people selected, here 2.
        assertEquals("确定(2)", ((TextView) selection.findViewById(R.id.tePeSelctQD)).getText().toString());
        selection.findViewById(R.id.tePeSelctQD).performClick();
        assertTrue(selection.isFinishing());

        // the form, opened again, reads the choice from the staff table
        ReleaseMeetingActivity again = Robolectric.setupActivity(ReleaseMeetingActivity.class);
        assertEquals(chosen, ((TextView) again.findViewById(R.id.teReMeetingTZDX)).getText().toString());
        ((EditText) again.findViewById(R.id.edReMeetingBT)).setText("月度经营会");
        ((EditText) again.findViewById(R.id.edReMeetingNR)).setText("本月销售回顾");
        ((EditText) again.findViewById(R.id.edReMeetingZCR)).setText("王经理");
        ((EditText) again.findViewById(R.id.edReMeetingQDDD)).setText("总部三楼会议室");
        again.findViewById(R.id.btnReMeetingFS).performClick();
        // the answer is only logged: wait until the stand-in holds the meeting and both attendees
        ServerStandIn.await(() -> server.rows("SELECT A.STAFFID FROM SIGNIN_ATTENDEES A JOIN SIGNIN_MEETINGS M ON M.MEETID = A.MEETID"
                + " WHERE M.TITLE = '月度经营会'").length() == 2);
        // Reads the first row with this title; the RS column is expected to hold 2, the number of
        // attendees chosen above.
        JSONObject meeting = server.rows("SELECT MEETID, STAFFID, CONTENT, HEADNAME, DZ, RS FROM SIGNIN_MEETINGS WHERE TITLE = '月度经营会'").getJSONObject(0);
        assertEquals("U001", meeting.getString("STAFFID"));
        assertEquals("本月销售回顾", meeting.getString("CONTENT"));
        assertEquals("王经理", meeting.getString("HEADNAME"));
        assertEquals("总部三楼会议室", meeting.getString("DZ"));
        assertEquals("2", meeting.getString("RS"));
        // The MEETID is passed as a bound parameter, and ordering by STAFFID builds the id string
        // in the same order that sorted() gives the picked ids.
        JSONArray notified = server.rows("SELECT STAFFID FROM SIGNIN_ATTENDEES WHERE MEETID = ? ORDER BY STAFFID", meeting.getInt("MEETID"));
        String ids = "";
        for (int i = 0; i < notified.length(); i++) {
            ids += notified.getJSONObject(i).getString("STAFFID") + ",";
        }
        assertEquals(sorted(chosenIds), ids);
    }

    /**
     * Splits on commas (split drops the trailing empty piece), sorts the pieces as strings and
     * puts the trailing comma back: "U007,U005," becomes "U005,U007,". An empty input gives [""]
     * and comes back as ",".
     */
    private static String sorted(String ids) {
        String[] parts = ids.split(",");
        java.util.Arrays.sort(parts);
        return String.join(",", parts) + ",";
    }
}
