/*
 * Fills a single text view from the highlighted entry each time the chart draws the marker: the x
 * value goes through the given axis formatter and the y value through a grouped decimal format,
 * joined by a full-width colon, or the value alone when the formatter returns null.
 */
package com.taltadex.zzsk.baijialibrary.View;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.taltadex.zzsk.baijialibrary.R;

import java.text.DecimalFormat;

/**
 * Chart marker showing the tapped bar's x label, as the chart's axis formatter names it, and its
 * value.
 */
public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private final IAxisValueFormatter xAxisValueFormatter;
    /**
     * Groups thousands and keeps at most two decimals: 1234567.891 shows as 1,234,567.89 and 5 as
     * 5.
     */
    private final DecimalFormat format = new DecimalFormat("###,###,##0.##");

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.xy_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The axis argument is null, so the formatter must not rely on it.
        String label = xAxisValueFormatter.getFormattedValue(e.getX(), null);
        String value = format.format(e.getY());
        tvContent.setText(label == null ? value : label + "：" + value);
        super.refreshContent(e, highlight);
    }
}
