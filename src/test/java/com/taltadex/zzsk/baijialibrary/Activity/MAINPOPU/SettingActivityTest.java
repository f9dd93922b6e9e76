/*
 * Checks SettingActivity's title and three SwitchButtons against the "Manage" preferences. Each
 * switch must start checked, a click must store false under its key, and a second instance must
 * show every switch unchecked.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.lanrivik.peisong.View.SwitchButton;
import com.taltadex.zzsk.baijialibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second package's settings: each switch shows its stored value and stores its change. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * SWITCHES and KEYS are parallel arrays: the switch at index i stores its value under the key
     * at the same index, so both must be changed together.
     */
    private static final int[] SWITCHES = {R.id.zmslSwitch, R.id.switchPiHaoPanDian, R.id.switchFPiHaoPanDianFJorFG};
    private static final String[] KEYS = {"zmsl", "pihaopandian", "nofjfg"};

    @Test
    public void eachSwitchStoresItsChangeAndShowsItWhenOpenedAgain() {
        SettingActivity first = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("设置", ((TextView) first.findViewById(R.id.main_title)).getText().toString());
        SharedPreferences manage = RuntimeEnvironment.getApplication().getSharedPreferences("Manage", Context.MODE_PRIVATE);
        for (int i = 0; i < SWITCHES.length; i++) {
            SwitchButton button = first.findViewById(SWITCHES[i]);
            // A key never stored reads as true, so each switch starts on; a tap turns it off.
            assertTrue(KEYS[i], button.isChecked());
            button.performClick();
            // The default of true means a missing key fails this check; only a stored false
            // passes.
            assertFalse(KEYS[i], manage.getBoolean(KEYS[i], true));
        }

        // A new instance reads the stored values again, so all three switches must now be off.
        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        for (int id : SWITCHES) {
            assertFalse(((SwitchButton) again.findViewById(id)).isChecked());
        }
    }
}
