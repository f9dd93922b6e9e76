/*
 * Tests the attendance screen against a BusinessServer shared by the class, taking expected values
 * directly from its tables. The first test signs U002 in, waits up to 40 seconds for the location
 * text, and checks the shift list against the SIGNIN_SHIFTS rows of E01 in SHIFTCODE order. It
 * then clicks the first shift's button twice, expecting 签到 to become 签退 and then a disabled 已完成,
 * with each recorded time shown on the row. The second test sends a leave note for U003 and checks
 * its REMARK.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

import stubserver.BusinessServer;

/** Staff attendance in the second package: a shift signed in and out at the network clock's time; a leave note. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeAttendanceActivityTest {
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
     * Measures with a zero spec, which is unspecified size, then lays the list out 4000 pixels
     * tall so rows exist. It returns the view at position, or null if the layout manager has none
     * there.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Goes through row, so the list is laid out again before each read.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void aShiftIsSignedInThenOut() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        JSONArray shifts = server.rows("SELECT SHIFTID, SHIFTNAME, GOWORKTIME, AFTERWORKTIME FROM SIGNIN_SHIFTS WHERE ENTID = 'E01' ORDER BY SHIFTCODE");
        EmployeeAttendanceActivity screen = Robolectric.setupActivity(EmployeeAttendanceActivity.class);
        // the screen starts the location client first, which can hold the first answer back a while
        long patience = System.currentTimeMillis() + 40000;
        while (((TextView) screen.findViewById(R.id.teEmployee_QDLocation)).getText().length() == 0
                && System.currentTimeMillis() < patience) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The location shown must be the ADDRESS of S002, the org passed to signIn.
        assertEquals(server.rows("SELECT ADDRESS FROM ORGS WHERE ORGID = 'S002'").getJSONObject(0).getString("ADDRESS"),
                ((TextView) screen.findViewById(R.id.teEmployee_QDLocation)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycleview_my);
        assertEquals(shifts.length(), list.getAdapter().getItemCount());
        JSONObject first = shifts.getJSONObject(0);
        // Row text: shift name, a full-width colon, go-work time, a hyphen, after-work time.
        assertEquals(first.getString("SHIFTNAME") + "：" + first.getString("GOWORKTIME") + "-" + first.getString("AFTERWORKTIME"),
                text(list, 0, R.id.teItemEmployye));
        assertEquals("签到", text(list, 0, R.id.btnItemEmployee));

        row(list, 0).findViewById(R.id.btnItemEmployee).performClick();
        ServerStandIn.await(() -> "签退".equals(text(list, 0, R.id.btnItemEmployee)));
        JSONObject signed = server.rows("SELECT SBQDSJ, XBQDSJ FROM SIGNIN_SHIFTSIGNS WHERE STAFFID = 'U002' AND SHIFTID = ?",
                first.getString("SHIFTID")).getJSONObject(0);
        // The sign-in time is stored as two-digit hours, minutes and seconds, and shown after 签到时间
        // and a full-width space.
        assertTrue(signed.getString("SBQDSJ").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("签到时间　" + signed.getString("SBQDSJ"), text(list, 0, R.id.teEmployeeQD));

        row(list, 0).findViewById(R.id.btnItemEmployee).performClick();
        ServerStandIn.await(() -> "已完成".equals(text(list, 0, R.id.btnItemEmployee)));
        assertFalse(row(list, 0).findViewById(R.id.btnItemEmployee).isEnabled());
        String out = server.rows("SELECT XBQDSJ FROM SIGNIN_SHIFTSIGNS WHERE STAFFID = 'U002' AND SHIFTID = ?",
                first.getString("SHIFTID")).getJSONObject(0).getString("XBQDSJ");
        assertEquals("签退时间　" + out, text(list, 0, R.id.teEmployeeQT));
        // Only the first shift changed, so the second still offers 签到.
        assertEquals("签到", text(list, 1, R.id.btnItemEmployee));
    }

    @Test
    public void aLeaveNoteIsSentWithItsReason() throws Exception {
        ServerStandIn.signIn(0, "U003", "E01", "S003");
        EmployeeAttendanceActivity screen = Robolectric.setupActivity(EmployeeAttendanceActivity.class);
        screen.findViewById(R.id.teBotomQJ).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearBottomSubmit).getVisibility());
        ((EditText) screen.findViewById(R.id.edPopuSign)).setText("家中有事，请假半天");
        ((Button) screen.findViewById(R.id.btnPopuSign)).performClick();
        // Waits until exactly one 请假 note for U003 is stored.
        ServerStandIn.await(() -> server.rows("SELECT REMARK FROM SIGNIN_NOTES WHERE STAFFID = 'U003' AND KIND = '请假'").length() == 1);
        assertEquals("家中有事，请假半天", server.rows("SELECT REMARK FROM SIGNIN_NOTES WHERE STAFFID = 'U003'").getJSONObject(0).getString("REMARK"));
    }
}
