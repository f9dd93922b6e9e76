/*
 * Taps the two tiles of PayStyleActivity and checks the screen each one starts: teHj starts
 * ReceiptsListActivity, and teSk starts ZhiShouActivity with an "intent" extra set to
 * "PayStyleActivity". Only navigation is checked, so no server is started.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Retail collection's choice: the orders to collect, or collecting a cart directly. */
@RunWith(RobolectricTestRunner.class)
public class PayStyleActivityTest {

    @Test
    public void eachTileOpensItsWayOfCollecting() throws Exception {
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        PayStyleActivity screen = Robolectric.buildActivity(PayStyleActivity.class).setup().get();
        screen.findViewById(R.id.teHj).performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so the later call sees
        // only the intent from the second tap.
        assertEquals(ReceiptsListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After a click, ButterKnife's debouncing listener turns taps off until a posted task
        // turns them back on. Without this call, the second click could be dropped.
        ZhiShouActivityTest.enableTaps();
        screen.findViewById(R.id.teSk).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhiShouActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PayStyleActivity", next.getStringExtra("intent"));
    }
}
