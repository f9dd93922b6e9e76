package com.lanrivik.peisong.Activity.START;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.BusinessServer;

/**
 * The program from its launcher, as a user meets it on an empty install: the splash, two seconds
 * later the server setup, the login of the tenant's package and its main screen. Each screen is
 * printed (class and visible texts): `mvn -B test -Dtest=StartActivityTest` is the README's run.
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

    /** The launcher's screen, as the manifest declares it, started the way the home screen starts it. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        return Screens.open(main.setClassName(context, found.get(0).activityInfo.name));
    }

    private static Activity journey(int tenant, Class<?> login, Class<?> main) throws Exception {
        Activity splash = launch();
        assertEquals(StartActivity.class, splash.getClass());
        Intent next = Screens.next(splash, 3000);
        assertEquals(IpActivity.class.getName(), next.getComponent().getClassName());
        Activity loginScreen = Screens.setServer(Screens.open(next), tenant);
        assertEquals(login, loginScreen.getClass());
        Activity mainScreen = Screens.signIn(loginScreen, "zhang", "111111");
        assertEquals(main, mainScreen.getClass());
        return mainScreen;
    }

    @Test
    public void setupRefusesABadlyFormedOrUnknownAddressAndSavesNothing() throws Exception {
        IpActivity setup = Robolectric.buildActivity(IpActivity.class).setup().get();
        int[] fields = {R.id.edIpOne, R.id.edIpTwo, R.id.edIpThere};
        for (int field : fields) {
            ((EditText) setup.findViewById(field)).setText("127");
        }
        setup.findViewById(R.id.ip_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("服务器地址格式错误"));
        ((EditText) setup.findViewById(R.id.edIpFoure)).setText("1");
        ((EditText) setup.findViewById(R.id.edIpDKH)).setText("9499");
        setup.findViewById(R.id.ip_sure).performClick();
        ServerStandIn.await(() -> Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("服务器地址不存在"));
        assertTrue(setup.findViewById(R.id.ip_sure).isEnabled());
        assertEquals("", setup.getSharedPreferences("sz", Context.MODE_PRIVATE).getString("szip", ""));
    }

    @Test
    public void savingWithoutANetworkSaysSoAndClosesTheWaitDialog() throws Exception {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Class<? extends Activity> type : Arrays.asList(IpActivity.class, com.taltadex.zzsk.baijialibrary.Activity.START.IpActivity.class)) {
            Activity setup = Robolectric.buildActivity(type).setup().get();
            Screens.typeServer(setup, 0);
            setup.findViewById(R.id.ip_sure).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void aLaterLaunchOpensTheLoginOrTheMainScreenOfTheTenantsPackage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("isFirst", Context.MODE_PRIVATE).edit().putBoolean("isfirst", false).commit();
        String[][] cases = {{"jinhui", "false", LoginActivity.class.getName()},
                {"百家好一生", "false", com.taltadex.zzsk.baijialibrary.Activity.START.LoginActivity.class.getName()},
                {"jiukelai", "true", MainActivity2.class.getName()},
                {"思济堂", "true", com.taltadex.zzsk.baijialibrary.Activity.START.MainBJActivity.class.getName()}};
        for (String[] c : cases) {
            context.getSharedPreferences("IP", Context.MODE_PRIVATE).edit().putString("logoImage", c[0]).commit();
            context.getSharedPreferences("userIfo", Context.MODE_PRIVATE).edit().putBoolean("isProtected2", Boolean.parseBoolean(c[1])).commit();
            Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
            assertEquals(c[0], c[2], Screens.next(splash, 3000).getComponent().getClassName());
        }
    }

    @Test
    public void jinhuiGoesFromTheSplashThroughSetupAndLoginToTheMainScreen() throws Exception {
        Activity main = journey(1, LoginActivity.class, MainActivity2.class);
        assertEquals("春熙路店-店长-张店长", ((TextView) main.findViewById(R.id.main_title)).getText().toString());
        assertEquals("jinhui", main.getSharedPreferences("IP", Context.MODE_PRIVATE).getString("logoImage", ""));
        assertEquals("U002", main.getSharedPreferences("MyUser", Context.MODE_PRIVATE).getString("myuserid", ""));
    }

    @Test
    public void jiukelaiReachesTheFirstPackagesMainScreen() throws Exception {
        journey(2, LoginActivity.class, MainActivity2.class);
        assertEquals("jiukelai", RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).getString("logoImage", ""));
    }

    @Test
    public void bctReachesTheFirstPackagesMainScreen() throws Exception {
        journey(4, LoginActivity.class, MainActivity2.class);
        assertEquals("bct", RuntimeEnvironment.getApplication().getSharedPreferences("IP", Context.MODE_PRIVATE).getString("logoImage", ""));
    }

    @Test
    public void aSecondPackageTenantGoesToThatPackagesLoginAndMainScreen() throws Exception {
        journey(0, com.taltadex.zzsk.baijialibrary.Activity.START.LoginActivity.class,
                com.taltadex.zzsk.baijialibrary.Activity.START.MainBJActivity.class);
    }
}
