package com.taltadex.zzsk.baijialibrary.MyFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The training tab: its grid opens the four training screens, 考试成绩 the exam results. No screen of the
 * program hosts this tab, so it is shown here over a plain screen as a ViewPager shows a tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentPXTest {
    /** A plain screen of the second package, with nothing of its own. */
    public static class Host extends BaseActivity {
    }

    private static String opens(BaseActivity host, GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void theGridOpensEachTrainingScreenAndTheResultsLinkTheExamResults() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FragmentPX tab = FragmentPX.instance();
        tab.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);

        GridView grid = tab.gridviewTrain;
        List<String> labels = new ArrayList<>();
        List<String> screens = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            labels.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.main1_gridview_text)).getText().toString());
            screens.add(opens(host, grid, i));
        }
        assertEquals(Arrays.asList(host.getResources().getStringArray(R.array.train)), labels);
        assertEquals(Arrays.asList("SKSchoolActivity", "ExaminationActivity", "PracticeTrainingActivity", "TrainingActivity"), screens);

        tab.teRight.performClick();
        assertEquals("ExamResultsActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName().replaceAll(".*\\.", ""));
        // the refresh header, ten lessons, the footer
        assertEquals(12, tab.xrecycleTrain.getAdapter().getItemCount());
    }
}
