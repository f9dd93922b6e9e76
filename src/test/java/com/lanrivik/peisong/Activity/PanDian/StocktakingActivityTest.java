package com.lanrivik.peisong.Activity.PanDian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrivik.peisong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stocktaking menu as the main screen's grid opens it (intent "pd"): its one entry opens the storage locations. */
@RunWith(RobolectricTestRunner.class)
public class StocktakingActivityTest {

    @Test
    public void theStocktakingMenuOpensTheStorageLocations() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StocktakingActivity.class).putExtra("intent", "pd");
        StocktakingActivity screen = Robolectric.buildActivity(StocktakingActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("盘点", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());
        RecyclerView rows = screen.findViewById(R.id.recycleview_my);
        assertEquals(1, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder entry = rows.findViewHolderForAdapterPosition(0);
        assertEquals("在线盘点", ((TextView) entry.itemView.findViewById(R.id.teItemImageText)).getText().toString());
        entry.itemView.performClick();
        assertEquals(HuoWeiPDActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
