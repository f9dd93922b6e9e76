/*
 * Opens the enterprise-training screen and lets the main looper run 1.5 seconds of posted work so
 * the list's refresh can fill it. It then checks the titles of rows 1 and 2 and that tapping row 2
 * starts TrainingDetailsActivity with that row's title and type code as extras.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.taltadex.zzsk.baijialibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** 企业培训: the materials list fills after its refresh, and a row opens that material. */
@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {

    @Test
    public void listsTheMaterialsAndOpensTheOneTapped() {
        TrainingActivity screen = Robolectric.buildActivity(TrainingActivity.class, new Intent()).setup().get();
        assertEquals("企业培训", TrainingViews.text(screen.getWindow().getDecorView(), R.id.teMainTitle));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // the refresh header, ten materials, the load-more footer
        assertEquals(12, screen.xrecycletrain.getAdapter().getItemCount());
        // Position 0 is the refresh header, so positions 1 and 2 are the first two materials;
        // TrainingViews.row lays the list out first so their holders exist.
        assertEquals("PDF文件", TrainingViews.text(TrainingViews.row(screen.xrecycletrain, 1), R.id.teTitle));
        assertEquals("视频文件", TrainingViews.text(TrainingViews.row(screen.xrecycletrain, 2), R.id.teTitle));

        TrainingViews.row(screen.xrecycletrain, 2).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrainingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("视频文件", details.getStringExtra("title"));
        assertEquals("002", details.getStringExtra("type"));
    }
}
