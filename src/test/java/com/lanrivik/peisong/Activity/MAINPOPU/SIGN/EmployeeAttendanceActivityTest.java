/*
 * Checks the employee attendance screen as user U002. The heading must show today's weekday and
 * date. Signing the first of four shifts must disable that shift's button and replace its zero
 * time with a time close to now, while the second shift stays unsigned. The heading and the signed
 * time both arrive asynchronously, so each is polled with ServerStandIn.await before it is
 * asserted.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.BusinessServer;

/** Employee attendance: today's date from the network clock, and a shift signed at the clock's time. */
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
     * Rows exist only after a layout, so the list is measured and laid out on a 1080 by 4000 pixel
     * area before the row is fetched. A position that does not fit comes back null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void showsTodayAndSignsAShiftAtTheClocksTime() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        EmployeeAttendanceActivity screen = Robolectric.setupActivity(EmployeeAttendanceActivity.class);
        TextView today = screen.findViewById(R.id.teEmployee_OnTime);
        // The heading starts empty and is filled later, so the test waits until it has any text.
        ServerStandIn.await(() -> today.getText().length() > 0);
        Date now = new Date();
        // The expected text is the Chinese-locale full weekday name, then a U+2000 space
        // character, then the two-digit month and day with their Chinese unit characters.
        assertEquals(new SimpleDateFormat("EEEE", Locale.CHINA).format(now) + "\u2000"
                + new SimpleDateFormat("MM月dd日", Locale.CHINA).format(now), today.getText().toString());

        RecyclerView shifts = screen.findViewById(R.id.recycleview_my);
        assertEquals(4, shifts.getAdapter().getItemCount());
        View first = row(shifts, 0);
        first.findViewById(R.id.btnItemEmployee).performClick();
        // The button must be disabled as soon as it is tapped, before any answer arrives.
        assertFalse(first.findViewById(R.id.btnItemEmployee).isEnabled());
        // Two seconds of slack on each side allow for the signed time being read on a different
        // clock. The bounds are compared as HH:mm:ss strings, which sort like times only while the
        // whole window falls within one day.
        long before = System.currentTimeMillis() - 2000;
        // Each check looks the row up again instead of keeping the earlier view, because the list
        // may rebind its rows when the answer arrives.
        ServerStandIn.await(() -> !((TextView) row(shifts, 0).findViewById(R.id.teItemEmployye)).getText().toString().equals("上班00:00:00"));
        String signed = ((TextView) row(shifts, 0).findViewById(R.id.teItemEmployye)).getText().toString();
        assertTrue(signed, signed.matches("上班\\d\\d:\\d\\d:\\d\\d"));
        // substring(2) drops the two-character label and leaves the HH:mm:ss part.
        String clock = signed.substring(2);
        String earliest = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(before));
        String latest = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + 2000));
        assertTrue(clock, clock.compareTo(earliest) >= 0 && clock.compareTo(latest) <= 0);
        assertEquals("上班00:00:00", ((TextView) row(shifts, 1).findViewById(R.id.teItemEmployye)).getText().toString());
    }
}
