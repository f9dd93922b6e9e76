/*
 * Opens the school screen, checks its title and its lesson list, then opens the kind picker popup
 * from btnFlSchool and selects the third kind. The popup's RecyclerView is laid out through
 * TrainingViews.layOut first, because findViewHolderForAdapterPosition returns null for rows that
 * have not been laid out. Choosing position 2 is expected to toast that position as text and close
 * the popup.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.taltadex.zzsk.baijialibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 学堂: the lessons list and the kind picker. */
@RunWith(RobolectricTestRunner.class)
public class SKSchoolActivityTest {

    @Test
    public void listsTheLessonsAndPicksAKind() {
        SKSchoolActivity screen = Robolectric.buildActivity(SKSchoolActivity.class, new Intent()).setup().get();
        assertEquals("学堂", TrainingViews.text(screen.getWindow().getDecorView(), R.id.teMainTitle));
        // the refresh header, ten lessons, the footer
        assertEquals(12, screen.xRecyclerView.getAdapter().getItemCount());

        screen.btnFlSchool.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView kinds = (RecyclerView) popup.getContentView().findViewById(R.id.recycle_Line);
        TrainingViews.layOut(kinds);
        assertEquals(3, kinds.getAdapter().getItemCount());
        assertEquals("视频", TrainingViews.text(kinds.findViewHolderForAdapterPosition(2).itemView, R.id.teOneTextView));

        kinds.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The toast and the dismissal are checked only after the main looper has drained the work
        // the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }
}
