/*
 * Opens StocktakingActivity with the extra "intent" set to "pd" or "qd" after writing a user name
 * to the MyUser preferences. It then clicks each menu entry and records what the click did.
 * entries() pairs each entry's label with the class of the screen it started or, when nothing
 * started, the latest toast, so a refused entry shows up as its message. The "pd" menu has a
 * single entry; the "qd" menu leads to three sign-in screens for "tester", while for "li" its
 * meeting entry gives a toast instead.
 */
package com.taltadex.zzsk.baijialibrary.Activity.PanDian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN.ConferenceAttendanceActivity;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN.EmployeeAttendanceActivity;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN.FieldSignActivity;
import com.taltadex.zzsk.baijialibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The menu screen of com.taltadex.zzsk.baijialibrary: stocktaking as the main grid opens it
 * (intent "pd"), and sign-in as the main screen's panel opens it (intent "qd"), where meeting
 * sign-in is open to one account only.
 */
@RunWith(RobolectricTestRunner.class)
public class StocktakingActivityTest {

    /**
     * The user name is written before the screen is built, so it is already stored when the
     * activity starts.
     */
    private static StocktakingActivity open(String kind, String user) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit()
                .putString("myusername", user).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StocktakingActivity.class).putExtra("intent", kind);
        StocktakingActivity screen = Robolectric.buildActivity(StocktakingActivity.class, intent).setup().get();
        // Running the main looper's pending work lets the menu list be filled and laid out before
        // its entries are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    private static String title(StocktakingActivity screen) {
        return ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString();
    }

    /** Clicks each entry in turn and returns the entries' names and the screens they opened. */
    private static List<String> entries(StocktakingActivity screen) {
        RecyclerView rows = screen.findViewById(R.id.recycleview_my);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition only finds laid-out rows, so every menu entry must
            // fit on the screen; otherwise entry is null.
            RecyclerView.ViewHolder entry = rows.findViewHolderForAdapterPosition(i);
            entry.itemView.performClick();
            // getNextStartedActivity takes the recorded intent, so each click's start is read only
            // once. A null result means the click started nothing, and the toast is used instead.
            Intent next = shadowOf(screen).getNextStartedActivity();
            opened.add(((TextView) entry.itemView.findViewById(R.id.teItemImageText)).getText().toString() + " "
                    + (next == null ? ShadowToast.getTextOfLatestToast() : next.getComponent().getClassName()));
        }
        return opened;
    }

    @Test
    public void theStocktakingMenuOpensTheStorageLocations() {
        StocktakingActivity screen = open("pd", "li");
        assertEquals("盘点", title(screen));
        assertEquals(Arrays.asList("在线盘点 " + HuoWeiPDActivity.class.getName()), entries(screen));
    }

    @Test
    public void theSignInMenuOpensTheWaysOfSigningInMeetingsOnlyForTheTester() {
        StocktakingActivity screen = open("qd", "tester");
        assertEquals("签到", title(screen));
        assertEquals(Arrays.asList("员工签到 " + EmployeeAttendanceActivity.class.getName(),
                "会议签到 " + ConferenceAttendanceActivity.class.getName(), "外勤签到 " + FieldSignActivity.class.getName()), entries(screen));

        // For "li" the same three entries appear, but the meeting entry shows the toast
        // "正在开发,敬请期待" instead of opening ConferenceAttendanceActivity.
        assertEquals(Arrays.asList("员工签到 " + EmployeeAttendanceActivity.class.getName(),
                "会议签到 正在开发,敬请期待", "外勤签到 " + FieldSignActivity.class.getName()), entries(open("qd", "li")));
    }
}
