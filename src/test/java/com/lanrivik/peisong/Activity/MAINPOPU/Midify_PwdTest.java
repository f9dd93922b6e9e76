/*
 * Tests both change-password screens, the one in this package and the one in the baijialibrary
 * package, through the same old_pwd, new_pwd1, new_pwd2 and button ids. A successful change is
 * checked in the USERS table. A second attempt with the old password must then be refused. Invalid
 * input must be caught on the screen with no change reaching the server.
 */
package com.lanrivik.peisong.Activity.MAINPOPU;

import static org.junit.Assert.assertEquals;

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

import stubserver.BusinessServer;

/** Change password, in the screens of both packages. */
@RunWith(RobolectricTestRunner.class)
public class Midify_PwdTest {
    /**
     * Shared by every test of the class; a changed password stays changed for the later tests.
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
     * Fills the three fields and clicks the submit button.
     */
    private static void submit(Activity screen, String old, String new1, String new2) {
        ((EditText) screen.findViewById(R.id.old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.new_pwd1)).setText(new1);
        ((EditText) screen.findViewById(R.id.new_pwd2)).setText(new2);
        screen.findViewById(R.id.button).performClick();
    }

    private static String password(String userId) throws Exception {
        return server.rows("SELECT PASSWORD FROM USERS WHERE STAFFID = ?", userId).getJSONObject(0).getString("PASSWORD");
    }

    /**
     * The second submit reuses the old password, which no longer matches after the first, so the
     * stored password must stay abc123.
     */
    private static void changesOnceAndRefusesTheOldPassword(Class<? extends Activity> screenClass, String userId, String old)
            throws Exception {
        ServerStandIn.signIn(0, userId, "E01", "S002");
        Activity screen = Robolectric.setupActivity(screenClass);

        submit(screen, old, "abc123", "abc123");
        // Awaited, since success is only known once the server answers.
        ServerStandIn.await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc123", password(userId));

        submit(screen, old, "xyz789", "xyz789");
        ServerStandIn.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc123", password(userId));
    }

    @Test
    public void changesThePasswordOnceAndRefusesTheOldOne() throws Exception {
        // Each screen changes a different user, because the first call leaves U002 with abc123.
        changesOnceAndRefusesTheOldPassword(Midify_Pwd.class, "U002", "111111");
        changesOnceAndRefusesTheOldPassword(com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.Midify_Pwd.class, "U003", "222222");
    }

    @Test
    public void anEmptyFieldOrTwoDifferentNewPasswordsAreCaughtBeforeSending() throws Exception {
        // U001 is not changed by the other test, so it still has 123456 whatever order the tests
        // run in.
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        for (Class<? extends Activity> screenClass : java.util.Arrays.asList(Midify_Pwd.class,
                com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.Midify_Pwd.class)) {
            Activity screen = Robolectric.setupActivity(screenClass);
            submit(screen, "123456", "", "abc");
            // Asserted at once: these refusals happen before any request is sent.
            assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
            submit(screen, "123456", "abc", "abd");
            assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());
            // After the mismatch the old password field is cleared.
            assertEquals("", ((EditText) screen.findViewById(R.id.old_pwd)).getText().toString());
        }
        assertEquals("123456", password("U001"));
    }
}
