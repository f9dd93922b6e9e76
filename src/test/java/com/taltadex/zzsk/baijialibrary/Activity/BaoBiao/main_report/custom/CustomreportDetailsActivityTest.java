/*
 * Checks the custom report details screen against the static JSON in TextBean. Each entry of
 * txJson becomes one chart row. Only the chart view matching the entry's type is visible, and it
 * must hold the expected number of entries. Each entry of teJson becomes one text row holding a
 * nested list of key and value cells, drawn in the row's text and background colours. The 查询
 * button must open the search form.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.taltadex.zzsk.baijialibrary.Bean.TextBean;
import com.taltadex.zzsk.baijialibrary.R;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty.Royalty;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One custom report: a chart of the type each chart entry names, with its series, then the coloured text rows. */
@RunWith(RobolectricTestRunner.class)
public class CustomreportDetailsActivityTest {
    @Test
    public void drawsEachChartOfItsTypeAndTheTextRows() throws Exception {
        CustomreportDetailsActivity screen = Robolectric.buildActivity(CustomreportDetailsActivity.class, new Intent()).setup().get();
        assertEquals("自定义报表", ((TextView) screen.findViewById(R.id.teMainTitle)).getText().toString());

        // Chart rows come from txJson's Msg_Info, one row per entry.
        JSONArray charts = new JSONObject(TextBean.txJson).getJSONArray("Msg_Info");
        assertEquals(charts.length(), screen.recycleReport.getAdapter().getItemCount());
        for (int i = 0; i < charts.length(); i++) {
            JSONObject chart = charts.getJSONObject(i);
            View row = Cells.row(screen.recycleReport, i);
            // 柱状图 selects the bar chart and 折线图 the line chart; any other type falls to the pie
            // chart.
            int shown = chart.getString("type").equals("柱状图") ? R.id.barchart : chart.getString("type").equals("折线图") ? R.id.linechart : R.id.piechart;
            for (int id : new int[]{R.id.barchart, R.id.linechart, R.id.piechart}) {
                // Exactly the chosen chart is VISIBLE, and the other two must be GONE.
                assertEquals(id == shown ? View.VISIBLE : View.GONE, row.findViewById(id).getVisibility());
            }
            JSONArray values = chart.getJSONArray("value");
            // A pie has one slice per value; bars and lines one point per X label in each series.
            int points = shown == R.id.piechart ? values.length() : values.length() * values.getJSONObject(0).getJSONArray("tyle").length();
            // Cells.data reads the chart's data field by reflection. getEntryCount counts the
            // entries of all its data sets together.
            assertEquals(points, Cells.data((Chart<?>) row.findViewById(shown)).getEntryCount());
        }

        // Text rows come from teJson's Msg_Info, one row per entry. Row 1 is the one examined.
        JSONArray rows = new JSONObject(TextBean.teJson).getJSONArray("Msg_Info");
        assertEquals(rows.length(), screen.recycleviewMy.getAdapter().getItemCount());
        JSONObject second = rows.getJSONObject(1);
        // Each text row holds a nested list whose cells are that row's item entries.
        RecyclerView cells = Cells.row(screen.recycleviewMy, 1).findViewById(R.id.recycleview_my_2);
        assertEquals(second.getJSONArray("item").length(), cells.getAdapter().getItemCount());
        View cell = Cells.row(cells, 0);
        JSONObject item = second.getJSONArray("item").getJSONObject(0);
        TextView key = cell.findViewById(R.id.itemTeOnetext);
        assertEquals(item.getString("key"), key.getText().toString());
        assertEquals(item.getString("value"), ((TextView) cell.findViewById(R.id.itemTeTwotext)).getText().toString());
        // textcolor and bgcolor are colour strings read by Color.parseColor. The cell background
        // must be a ColorDrawable, or the cast fails.
        assertEquals(Color.parseColor(second.getString("textcolor")), key.getCurrentTextColor());
        assertEquals(Color.parseColor(second.getString("bgcolor")), ((ColorDrawable) cell.getBackground()).getColor());

        // teCX opens the search form.
        Royalty.tap(screen.findViewById(R.id.teCX));
        assertEquals(CustomSearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
