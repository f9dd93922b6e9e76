/*
 * Signs in at S002, opens GoodsDetailsActivity for goods G01 and checks that its teGDmonth tap
 * starts MonthlysalesActivity. That screen must show the current year and step back one year on
 * teChartBefore. Unlike the other QT tests, this class starts no BusinessServer and waits on no
 * list.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.old;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.GoodsDetailsActivity;
import com.taltadex.zzsk.baijialibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The goods' monthly sales chart, opened from the goods details: the year shown and stepped back. */
@RunWith(RobolectricTestRunner.class)
public class MonthlysalesActivityTest {

    @Test
    public void opensFromTheGoodsDetailsAndStepsTheYear() {
        ServerStandIn.signIn(3, "U002", "E01", "S002");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("goodsId", "G01")).setup().get();
        details.findViewById(R.id.teGDmonth).performClick();
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(MonthlysalesActivity.class.getName(), opened.getComponent().getClassName());

        MonthlysalesActivity screen = Robolectric.buildActivity(MonthlysalesActivity.class, opened).setup().get();
        TextView year = screen.findViewById(R.id.teChartTime);
        int now = LocalDate.now().getYear();
        assertEquals(String.valueOf(now), year.getText().toString());
        // The label is read right after setup and again right after the tap, with no wait, so both
        // must be set at once; e.g. a label of N must read N - 1 after one tap.
        screen.findViewById(R.id.teChartBefore).performClick();
        assertEquals(String.valueOf(now - 1), year.getText().toString());
    }
}
