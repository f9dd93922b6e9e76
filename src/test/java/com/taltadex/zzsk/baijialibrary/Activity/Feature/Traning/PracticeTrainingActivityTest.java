/*
 * Drives the practice-training screen: it checks the title and the two tab labels, then for each
 * tab clicks the tab, checks that the pager followed, and tests that page's grid and lesson list.
 * The grid must hold one cell per entry of the praticetrain string array, and its second cell must
 * show that array's second label. Clicking cells 0, 1 and 2 is checked against which activity, if
 * any, gets started. tabTexts gathers tab labels and opens performs one grid click.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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

/** 执业培训: two tabs, each page a grid whose exam items open the answering screen, and the lessons. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTrainingActivityTest {

    /**
     * Depth-first: a view with id tvTab gives its text and is not searched further, and other
     * ViewGroups are searched in child order.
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

    /**
     * Clicks the cell at position, passing a freshly made adapter view and the position as the id,
     * drains the main looper, then takes the next started activity from the shadow. It returns
     * null when nothing was started, or else the simple class name, because the regex removes
     * everything up to the last dot, e.g. a.b.AnswerActivity gives AnswerActivity. Taking the
     * intent removes it from the shadow's queue, so each call sees only what its own click
     * started.
     */
    private static String opens(PracticeTrainingActivity screen, GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void bothTabsShowTheirGridWhoseExamItemsOpenTheAnswering() {
        // the training tab opens this screen with a plain intent
        PracticeTrainingActivity screen = Robolectric.buildActivity(PracticeTrainingActivity.class, new Intent()).setup().get();
        assertEquals("执业培训", TrainingViews.text(screen.getWindow().getDecorView(), R.id.teMainTitle));
        PagerAdapter pages = screen.vpMain.getAdapter();
        assertEquals(2, pages.getCount());
        assertEquals(Arrays.asList("医药类", "中医药类"), tabTexts(screen.tabs));

        List<String> labels = Arrays.asList(screen.getResources().getStringArray(R.array.praticetrain));
        for (int page = 0; page < 2; page++) {
            screen.tabs.getChildAt(page).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, screen.vpMain.getCurrentItem());
            View shown = ((Fragment) pages.instantiateItem(screen.vpMain, page)).getView();
            GridView grid = (GridView) shown.findViewById(R.id.gridviewTrain);
            assertEquals(labels.size(), grid.getAdapter().getCount());
            assertEquals(labels.get(1), TrainingViews.text(grid.getAdapter().getView(1, null, grid), R.id.main1_gridview_text));
            // 学堂 opens nothing here; the two exams open the answering screen
            assertNull(opens(screen, grid, 0));
            assertEquals("AnswerActivity", opens(screen, grid, 1));
            assertEquals("AnswerActivity", opens(screen, grid, 2));
            // the refresh header, ten lessons, the footer
            assertEquals(12, ((XRecyclerView) shown.findViewById(R.id.xrecycleTrain)).getAdapter().getItemCount());
        }
    }
}
