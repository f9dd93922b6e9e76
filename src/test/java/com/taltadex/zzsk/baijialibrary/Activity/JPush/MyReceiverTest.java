/*
 * Sends push broadcasts addressed to the app's own package and checks what the receiver does with
 * them. For an opened notification it checks which activity the alert text starts, and for a
 * custom message it checks the entry appended to the static list Data.data.
 */
package com.taltadex.zzsk.baijialibrary.Activity.JPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.taltadex.zzsk.baijialibrary.Activity.ORDER.NewOrderActivity;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.ShenPiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages as the manifest's receiver gets them: an opened notice opens its screen, a custom message is kept. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    /**
     * extras are read as key, value pairs, and an odd trailing key is skipped because the loop
     * needs i + 1 in range. The main looper is drained so the receiver runs, then the next started
     * activity is returned, or null if none was started.
     */
    private static Intent push(String action, String... extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anOpenedNotificationOpensTheScreenItsTextNames() {
        String opened = "cn.jpush.android.intent.NOTIFICATION_OPENED";
        assertEquals(NewOrderActivity.class.getName(), push(opened, "cn.jpush.android.ALERT", "您有新订单待接收").getComponent().getClassName());
        // The phrases are checked in order: an approval notice wins over a new order.
        assertEquals(ShenPiActivity.class.getName(), push(opened, "cn.jpush.android.ALERT", "审批通知：新订单的折扣").getComponent().getClassName());
        // Text naming neither phrase starts no activity.
        assertNull(push(opened, "cn.jpush.android.ALERT", "今天天气晴"));
    }

    @Test
    public void aCustomMessageIsKeptWithItsDay() {
        // Data.data is static and outlives a test, so it is cleared first so the size check counts
        // only this message.
        Data.data.clear();
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "盘点提醒", "cn.jpush.android.EXTRA", "{\"key\":\"pd\"}");
        assertEquals(1, Data.data.size());
        assertEquals("pd", Data.data.get(0).get("key"));
        assertEquals("盘点提醒", Data.data.get(0).get("message"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), Data.data.get(0).get("date"));
    }
}
