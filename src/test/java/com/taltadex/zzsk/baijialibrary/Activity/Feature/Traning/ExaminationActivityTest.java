/*
 * Opens the exam screen under Robolectric with an empty intent and checks its title, its two pager
 * pages and their tab labels, then visits each page in turn and counts the rows of that page's
 * list. Each page's fragment is looked up through the adapter's instantiateItem only after the
 * main looper has idled, so the page chosen by setCurrentItem has been created.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 企业内训: the training-material and exam tabs, each page with its list. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationActivityTest {

    /**
     * Depth-first walk of the view tree: a view with id tvTab gives its text and its children are
     * not searched, any other ViewGroup is searched child by child in order, and a plain view adds
     * nothing, so the list comes back in on-screen order and is empty when no tab view exists.
     */
    private static List<String> tabTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == R.id.tvTab) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(tabTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void showsBothTabsWithTheirLists() {
        ExaminationActivity screen = Robolectric.buildActivity(ExaminationActivity.class, new Intent()).setup().get();
        assertEquals("企业内训", TrainingViews.text(screen.getWindow().getDecorView(), R.id.teMainTitle));
        PagerAdapter pages = screen.examinaVp.getAdapter();
        assertEquals(2, pages.getCount());
        assertEquals("培训资料", pages.getPageTitle(0));
        assertEquals("内训考试", pages.getPageTitle(1));
        assertEquals(Arrays.asList("培训资料", "内训考试"), tabTexts(screen.examinaTabs));

        for (int page = 0; page < 2; page++) {
            screen.examinaVp.setCurrentItem(page);
            // Idling runs the posted page change, so the fragment's view exists before
            // findViewById is called on it.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = (Fragment) pages.instantiateItem(screen.examinaVp, page);
            XRecyclerView list = (XRecyclerView) shown.getView().findViewById(R.id.basexrecycle);
            // the refresh header, ten entries, the footer
            assertEquals(12, list.getAdapter().getItemCount());
        }
    }
}
