/*
 * Covers the sign-in flow of both packages against a BusinessServer shared by all tests. The
 * confirm screen must store a row in SIGNIN_SIGNS and start the calendar screen, which then shows
 * the day as signed. An unknown user is instead sent back to the map screen and nothing is stored.
 * The map screen, fed GPS fixes through GpsFix, opens the confirm screen near the shop and shows
 * the remaining distance when far from it. Users are set with ServerStandIn.signIn, the shop's
 * place comes from the MyUser preference shopzb, and what was stored is read straight from the
 * server's table.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import stubserver.BusinessServer;

/** Signing in today, in the screens of both packages: confirmed, stored, then shown on the calendar screen. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the confirm screen as the map screen does (address of the first fix, latest position), adds a remark and sends. */
    private static Activity confirm(Class<? extends Activity> sureClass) throws Exception {
        // Position follows the same longitude-then-latitude order as shopzb and the GpsFix calls.
        Intent intent = new Intent().putExtra("Address", "中国四川省成都市锦江区春熙路8号").putExtra("Position", "104.08,30.65");
        Activity sure = Robolectric.buildActivity(sureClass, intent).setup().get();
        ((EditText) sure.findViewById(R.id.edtextSign)).setText("早班");
        // sureClass is known here only as an Activity, so the send handler is looked up by name
        // and called by reflection with a null View.
        sure.getClass().getMethod("btnUpSign", android.view.View.class).invoke(sure, (Object) null);
        return sure;
    }

    /** Lets the stand-in's answer (none expected to change the screen) arrive and run. */
    private static void settle() throws Exception {
        // The condition tests only the wall clock, so this returns after about 700 ms of await's
        // polling, whatever the screen shows.
        long end = System.currentTimeMillis() + 700;
        ServerStandIn.await(() -> System.currentTimeMillis() > end);
    }

    private static int signs(String userId) throws Exception {
        // Counting rows before and after lets the check hold whatever rows earlier tests left for
        // the same user.
        return server.rows("SELECT ID FROM SIGNIN_SIGNS WHERE STAFFID = ?", userId).length();
    }

    @Test
    public void aSignInTodayIsStoredAndShowsAsSignedOnTheCalendarScreen() throws Exception {
        // Each pair is a package's confirm screen and the calendar screen it must start. Pass i
        // uses users[i], so the two packages sign in different users and one package's row cannot
        // be counted for the other.
        List<Class<? extends Activity>[]> screens = Arrays.asList(
                new Class[]{SignSureActivity.class, SignActivity.class},
                new Class[]{com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN.SignSureActivity.class,
                        com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN.SignActivity.class});
        String[] users = {"U002", "U003"};
        for (int i = 0; i < 2; i++) {
            ServerStandIn.signIn(0, users[i], "E01", "S002");
            int before = signs(users[i]);
            Activity sure = confirm(screens.get(i)[0]);
            // The calendar screen is started only after the server answers, so the test waits
            // until an intent is queued. peek leaves the intent in place for
            // getNextStartedActivity.
            ServerStandIn.await(() -> shadowOf(sure).peekNextStartedActivity() != null);
            Intent next = shadowOf(sure).getNextStartedActivity();
            assertEquals(screens.get(i)[1].getName(), next.getComponent().getClassName());
            assertEquals(before + 1, signs(users[i]));
            // Ordering by ID descending makes row 0 the newest, which is the one just stored.
            // SIGNTIME cast to DATE gives its day, and that day is compared with the JVM's local
            // date.
            JSONObject stored = server.rows("SELECT POSITION, REMARK, CAST(SIGNTIME AS DATE) AS SIGNDAY FROM SIGNIN_SIGNS"
                    + " WHERE STAFFID = ? ORDER BY ID DESC", users[i]).getJSONObject(0);
            assertEquals("104.08,30.65", stored.getString("POSITION"));
            assertEquals("早班", stored.getString("REMARK"));
            assertEquals(LocalDate.now().toString(), stored.getString("SIGNDAY"));

            // The calendar screen is built with the intent the confirm screen started, so it
            // receives whatever that screen passed on.
            Activity calendar = Robolectric.buildActivity(screens.get(i)[1], next).setup().get();
            Button button = calendar.findViewById(R.id.btnSign);
            // The hour is taken in GMT+8, whatever the JVM's zone is. Only hour 0 takes the other
            // branch.
            if (new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("GMT+8")).get(java.util.Calendar.HOUR_OF_DAY) == 0) {
                // from midnight to one o'clock the button is offered again
                settle();
                assertTrue(button.isEnabled());
                continue;
            }
            // The disabled state and the 已签到 label appear only once the server answers, so the
            // test waits for the button to turn off.
            ServerStandIn.await(() -> !button.isEnabled());
            assertTrue(button.getText().toString(), button.getText().toString().startsWith("已签到"));
            // the month calendar marks today among the signed days it draws
            Object month = calendar.findViewById(R.id.my_sign_calendar);
            // signedDaysOfShownMonth is private to the calendar view, hence getDeclaredMethod and
            // setAccessible. Its Set is searched for today's day of month, taken in GMT+8.
            java.lang.reflect.Method signedDays = month.getClass().getDeclaredMethod("signedDaysOfShownMonth");
            signedDays.setAccessible(true);
            int today = new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("GMT+8")).get(java.util.Calendar.DAY_OF_MONTH);
            assertTrue(((java.util.Set<?>) signedDays.invoke(month)).contains(today));
        }
    }

    @Test
    public void withoutASignInTodayTheButtonOpensTheMapAndAnUnknownUserIsSentBackToIt() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        SignActivity calendar = Robolectric.buildActivity(SignActivity.class).setup().get();
        Button button = calendar.findViewById(R.id.btnSign);
        // settle gives the status answer time to arrive, so an enabled button reflects that answer
        // and not just the state before loading.
        settle();
        assertTrue(button.isEnabled());
        assertEquals("签到", button.getText().toString());
        button.performClick();
        assertEquals(MapSignActivty.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());

        // The sign-in as U999 must not be accepted: the confirm screen starts the map screen
        // instead of the calendar screen, and no row is stored under that id.
        ServerStandIn.signIn(0, "U999", "E01", "S001");
        Activity sure = confirm(SignSureActivity.class);
        ServerStandIn.await(() -> shadowOf(sure).peekNextStartedActivity() != null);
        assertEquals(MapSignActivty.class.getName(), shadowOf(sure).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, signs("U999"));
    }

    @Test
    public void theMapScreenRefusesToSignInWithoutTheShopsAddress() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        MapSignActivty map = Robolectric.buildActivity(MapSignActivty.class).setup().get();
        map.findViewById(R.id.floatingActionButton).performClick();
        // Without a shop place, the map button only shows this toast and starts no screen.
        assertEquals("没有店铺地址，请完善信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void nearTheShopTheMapScreenOpensTheConfirmationWithThePosition() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        // the shop's place as login keeps it ("longitude,latitude"; its last character is not read)
        RuntimeEnvironment.getApplication().getSharedPreferences("MyUser", android.content.Context.MODE_PRIVATE).edit()
                .putString("shopzb", "104.0825,30.64760").commit();
        // Location permissions and the GPS provider are switched on before any screen that locates
        // is created.
        GpsFix.allow();
        SignActivity calendar = Robolectric.buildActivity(SignActivity.class).setup().get();
        calendar.findViewById(R.id.btnSign).performClick();
        Intent toMap = shadowOf(calendar).getNextStartedActivity();
        MapSignActivty map = Robolectric.buildActivity(MapSignActivty.class, toMap).setup().get();
        // positionAddress is private and is read by reflection to see which fix the screen last
        // took.
        java.lang.reflect.Field position = MapSignActivty.class.getDeclaredField("positionAddress");
        position.setAccessible(true);
        // waits for this place: a fix left over from an earlier test may reach the screen first
        GpsFix.at(104.08, 30.65, () -> String.valueOf(position.get(map)).startsWith("104.08"));

        // The fix at 104.08,30.65 lies about 0.24 km east-west and 0.27 km north-south from the
        // shop at 104.0825,30.6476, about 0.36 km in all. The screen counts that as near.
        map.findViewById(R.id.floatingActionButton).performClick();
        Intent toSure = shadowOf(map).getNextStartedActivity();
        assertEquals(SignSureActivity.class.getName(), toSure.getComponent().getClassName());
        // The Position extra must equal the screen's positionAddress exactly.
        assertEquals(position.get(map), toSure.getStringExtra("Position"));
        assertTrue(toSure.getStringExtra("Position").startsWith("104.08"));
    }

    @Test
    public void farFromTheShopTheMapScreenTellsHowFarItIs() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyUser", android.content.Context.MODE_PRIVATE).edit()
                .putString("shopzb", "104.0825,30.64760").commit();
        GpsFix.allow();
        MapSignActivty map = Robolectric.buildActivity(MapSignActivty.class).setup().get();
        java.lang.reflect.Field position = MapSignActivty.class.getDeclaredField("positionAddress");
        position.setAccessible(true);
        // This fix lies about 1.7 km east-west and 1.4 km north-south from the shop, about 2.2 km
        // in all. Together with the near case, this places the screen's cutoff between about 0.36
        // km and 2.2 km.
        GpsFix.at(104.10, 30.66, () -> String.valueOf(position.get(map)).startsWith("104.10"));
        map.findViewById(R.id.floatingActionButton).performClick();
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // The distance is given in metres with exactly two decimals.
        assertTrue(toast, toast.matches("距离店铺还有\\d+\\.\\d\\d米，再靠近些吧"));
        assertEquals(null, shadowOf(map).getNextStartedActivity());
    }
}
