/*
 * Runs one meeting sign-in scenario on each package's ConferenceAttendanceActivity, against a
 * BusinessServer that is started once for the class and stopped after it. Each pass signs U002 in
 * through ServerStandIn and sets up a fresh screen. It checks the first row's title, opens that
 * row's QR code dialog and closes it, then taps the second row and expects MeetingContentActivity
 * to be started. Because each pass has its own screen, the started-activity queue it checks holds
 * only that screen's intents.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.BusinessServer;

/** Meeting sign-in, in the screens of both packages: a meeting's QR code shows in a dialog, a meeting opens its sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceAttendanceActivityTest {
    /**
     * This field is static because JUnit's class-level hooks that start and stop the server must
     * be static.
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
     * A RecyclerView creates no row views until it is measured and laid out, so this lays the list
     * out on a 1080 by 6000 pixel area before asking the layout manager for the row. A position
     * that does not fit in that height comes back null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aMeetingsQrCodeShowsAndTheMeetingOpensItsSignInScreen() throws Exception {
        // The user is signed in before either screen is created, so every load the screens make
        // runs as U002.
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        for (Class<? extends Activity> screenClass : java.util.Arrays.asList(ConferenceAttendanceActivity.class,
                com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN.ConferenceAttendanceActivity.class)) {
            Activity screen = Robolectric.setupActivity(screenClass);
            RecyclerView list = screen.findViewById(R.id.recycleview_my);
            assertEquals("会议标题", ((TextView) row(list, 0).findViewById(R.id.teItemConferenceTitle)).getText().toString());
            // The row is looked up again after the title check. Tapping its QR image must show a
            // dialog, and ShadowDialog reports that dialog as the latest one.
            row(list, 0).findViewById(R.id.imageConferenceErWeima).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("恭喜你发现了一张二维码", ((TextView) dialog.findViewById(R.id.teQRcodeContent)).getText().toString());
            dialog.findViewById(R.id.teQRcodeClose).performClick();

            // The whole second row is tapped, not a child view. getNextStartedActivity also
            // removes the intent from this screen's queue.
            row(list, 1).performClick();
            assertEquals(MeetingContentActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // MeetingContentActivity is also set up on its own, with no intent extras, so the test
        // fails if it cannot be created that way.
        Robolectric.setupActivity(MeetingContentActivity.class);
    }
}
