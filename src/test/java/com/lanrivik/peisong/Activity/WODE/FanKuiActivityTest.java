package com.lanrivik.peisong.Activity.WODE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.BusinessServer;

/** Feedback, in the screens of both packages: sent text is stored; empty text is caught before sending. */
@RunWith(RobolectricTestRunner.class)
public class FanKuiActivityTest {
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(FanKuiActivity.class,
            com.taltadex.zzsk.baijialibrary.Activity.WODE.FanKuiActivity.class);
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static int stored(String text) throws Exception {
        // Counts U002's rows whose text equals the given text, passed as a bound parameter rather
        // than spliced into the SQL.
        return server.rows("SELECT ID FROM SIGNIN_FEEDBACK WHERE STAFFID = 'U002' AND CONTEXT = ?", text).length();
    }

    @Test
    public void sentFeedbackIsStoredAndTheScreenCloses() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        for (int i = 0; i < SCREENS.size(); i++) {
            // The loop index makes each screen's text distinct, so the second screen's count of 1
            // cannot include the first screen's row.
            String text = "盘点界面希望能按货位排序 \"" + i + "\"";
            Activity screen = Robolectric.setupActivity(SCREENS.get(i));
            ((EditText) screen.findViewById(R.id.fkText)).setText(text);
            screen.findViewById(R.id.imageBtnFB).performClick();
            // The screen finishing is the sign that the send's answer came back; await idles the
            // main looper until then and fails after 30 s.
            ServerStandIn.await(screen::isFinishing);
            assertEquals(1, stored(text));
        }
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // Counts every feedback row before the taps, whoever wrote it, so the check at the end is
        // against the table as a whole.
        int before = server.rows("SELECT ID FROM SIGNIN_FEEDBACK").length();
        for (Class<? extends Activity> screenClass : SCREENS) {
            Activity screen = Robolectric.setupActivity(screenClass);
            screen.findViewById(R.id.imageBtnFB).performClick();
            // The toast and the still-open screen show the empty text was caught on the screen
            // itself.
            assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
            assertTrue(!screen.isFinishing());
        }
        // With nothing sent there is no callback to wait for, so the looper simply runs for half a
        // second to let any stray request land before the recount.
        long end = System.currentTimeMillis() + 500;
        ServerStandIn.await(() -> System.currentTimeMillis() > end);
        assertEquals(before, server.rows("SELECT ID FROM SIGNIN_FEEDBACK").length());
    }
}
