/*
 * Walks a fresh install through StartActivity, IpActivity and LoginActivity to the main screen,
 * against a BusinessServer shared by the class. setup() builds the splash, takes the next screen
 * it starts through Screens.next, requires that screen to be IpActivity, and opens it. The first
 * test sets tenant 0's address, checks the preferences written, signs in, and checks that the main
 * screen starts BootService. The second enters the server's host with another port and checks that
 * no address is saved.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanrivik.peisong.Activity.START.Screens;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.Base.BootService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BusinessServer;

/**
 * The second package's own start: its splash opens its server setup on an empty install; the setup
 * keeps the tenant, the login opens the main screen, which starts BootService.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @After
    public void settle() throws Exception {
        ServerStandIn.settle();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Activity setup() throws Exception {
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = Screens.next(splash, 3000);
        assertEquals(IpActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    @Test
    public void anEmptyInstallGoesFromTheSplashThroughSetupAndLoginToTheMainScreen() throws Exception {
        // Screens.setServer fills the setup screen with tenant 0's address and returns the screen
        // that follows, which must be LoginActivity.
        Activity login = Screens.setServer(setup(), 0);
        assertEquals(LoginActivity.class, login.getClass());
        Context context = RuntimeEnvironment.getApplication();
        // Both the tenant's logo name and its base address must land in the IP file. These are the
        // keys MainBJActivityTest writes itself so that it can skip setup.
        assertEquals("百家好一生", context.getSharedPreferences("IP", Context.MODE_PRIVATE).getString("logoImage", ""));
        assertEquals(BusinessServer.base(0), context.getSharedPreferences("IP", Context.MODE_PRIVATE).getString("ip", ""));
        Activity main = Screens.signIn(login, "zhang", "111111");
        assertEquals(MainBJActivity.class, main.getClass());
        // The first service the main screen started must be BootService.
        assertEquals(BootService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void setupRefusesAnUnknownAddressAndSavesNothing() throws Exception {
        Activity setup = setup();
        // The host is split on dots and the parts go into the four address fields in order. HOST
        // therefore needs four dotted parts, or parts[i] throws.
        int[] fields = {R.id.edIpOne, R.id.edIpTwo, R.id.edIpThere, R.id.edIpFoure};
        String[] parts = BusinessServer.HOST.split("\\.");
        for (int i = 0; i < 4; i++) {
            ((EditText) setup.findViewById(fields[i])).setText(parts[i]);
        }
        ((EditText) setup.findViewById(R.id.edIpDKH)).setText("9499");
        // The address has the server's own host but port 9499, so it is well formed yet not one
        // the server serves.
        setup.findViewById(R.id.ip_sure).performClick();
        // The null check comes first because no dialog exists until the answer arrives. The
        // dialog's texts must then include 服务器地址不存在.
        ServerStandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("服务器地址不存在"));
        // After idling, the confirm button must be enabled again, and szip in the sz preferences
        // must still read empty, showing that nothing was saved.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setup.findViewById(R.id.ip_sure).isEnabled());
        assertEquals("", setup.getSharedPreferences("sz", Context.MODE_PRIVATE).getString("szip", ""));
    }
}
