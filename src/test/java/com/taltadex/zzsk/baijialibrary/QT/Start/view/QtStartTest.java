/*
 * Runs the start flow under Robolectric against a stub business server shared by the whole class:
 * loginScreen stores the server address in the "IP" preferences, builds the splash and follows its
 * next intent to the login activity, and type fills both fields and clicks the login button. The
 * login answer comes back asynchronously, so every check after a click polls with
 * ServerStandIn.await instead of asserting at once.
 */
package com.taltadex.zzsk.baijialibrary.QT.Start.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.lanrivik.peisong.Activity.START.Screens;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusinessServer;

/** The QT start: its splash opens the login three seconds later, and a user of the stand-in signs in to the QT home page. */
@RunWith(RobolectricTestRunner.class)
public class QtStartTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Activity loginScreen() throws Exception {
        // These are written before the splash is built, so anything read from these preferences at
        // start-up already names the stub server; commit stores them synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).edit()
                .putString("ip", BusinessServer.base(3)).putString("logoImage", "琴台酒肆").commit();
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent login = Screens.next(splash, 4000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return Screens.open(login);
    }

    private static void type(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.editText_zhanghao)).setText(user);
        ((EditText) login.findViewById(R.id.editText_mima)).setText(password);
        login.findViewById(R.id.button_denglu).performClick();
    }

    @Test
    public void theSplashLeadsToTheLoginAndAUserSignsInToTheHomePage() throws Exception {
        Activity login = loginScreen();
        type(login, "admin", "123456");
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the intent it finds out to the assertions.
        Intent[] main = new Intent[1];
        ServerStandIn.await(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // The empty default makes a missing user id fail the comparison.
        assertEquals("U001", login.getSharedPreferences("MyUser", Context.MODE_PRIVATE).getString("myuserid", ""));
    }

    @Test
    public void anUnknownUserOrAWrongPasswordIsRefused() throws Exception {
        Activity login = loginScreen();
        type(login, "nobody", "1");
        ServerStandIn.await(() -> login.getString(R.string.cule).equals(ShadowToast.getTextOfLatestToast()));
        type(login, "admin", "000000");
        // The same login screen is reused: a known user with a wrong password must bring the
        // mimabupipei toast rather than cule.
        ServerStandIn.await(() -> login.getString(R.string.mimabupipei).equals(ShadowToast.getTextOfLatestToast()));
    }
}
