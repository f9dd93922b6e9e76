/*
 * Checks that the setting screen saves each of its three switches to the Manage preferences and
 * reads them back. Every switch is tapped once on a first screen and its key must then read false.
 * A second screen created afterwards must show all three switches off.
 */
package com.lanrivik.peisong.Activity.MAINPOPU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * SWITCHES and KEYS are parallel arrays: the switch at index i stores under KEYS[i]. They must
     * keep the same order and length.
     */
    private static final int[] SWITCHES = {R.id.zmslSwitch, R.id.switchPiHaoPanDian, R.id.switchFPiHaoPanDianFJorFG};
    private static final String[] KEYS = {"zmsl", "pihaopandian", "nofjfg"};

    @Test
    public void eachSwitchStoresItsChangeAndShowsItWhenOpenedAgain() {
        SettingActivity first = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("设置", ((TextView) first.findViewById(R.id.main_title)).getText().toString());
        SharedPreferences manage = RuntimeEnvironment.getApplication().getSharedPreferences("Manage", Context.MODE_PRIVATE);
        for (int i = 0; i < SWITCHES.length; i++) {
            SwitchButton button = (SwitchButton) first.findViewById(SWITCHES[i]);
            // A key never stored reads as true, so each switch starts on; a tap turns it off.
            button.performClick();
            assertFalse(KEYS[i], manage.getBoolean(KEYS[i], true));
        }

        // A new screen instance has only the stored values to go on, so its switch states show
        // what was saved, not the first screen's views.
        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        for (int id : SWITCHES) {
            assertFalse(((SwitchButton) again.findViewById(id)).isChecked());
        }
    }
}
