// Stand-in for the MPAndroidChart class Chart (no registry serves that library): the base chart View.
// It keeps the data, description, legend, marker and listener, draws the no-data text, legend and
// description around what the subclass draws, and reports a tap on an entry to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private static final DecimalFormat FORMAT = new DecimalFormat("#,##0.##");

    protected final float density;
    // The area left for the data once legend and axis labels have their room; set on each draw.
    protected final RectF content = new RectF();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    protected T data;
    protected Highlight highlighted;
    private Description description = new Description();
    private String noDataText = "No chart data";
    private OnChartValueSelectedListener listener;
    private IMarker marker;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float tapX;
    private float tapY;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        // Redraws at once here; in MPAndroidChart setData does not invalidate, so callers there
        // follow it with invalidate().
        invalidate();
    }

    // Removes the data, so the no-data text shows again.
    public void clear() {
        setData(null);
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    // null (or an empty array) clears the selection.
    public void highlightValues(Highlight[] highlights) {
        // Only the first highlight is kept, unlike MPAndroidChart, which highlights every one
        // given.
        highlighted = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    // Charts are drawn at once, without animation.
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Empty data also shows the no-data text here; MPAndroidChart shows it only when the data
        // is null.
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, text(12, Color.GRAY, Paint.Align.CENTER));
            }
            return;
        }
        content.set(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        legend.draw(canvas, content, labels, colors, density);
        drawChart(canvas);
        description.draw(canvas, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), density);
        if (marker != null && highlighted != null) {
            // The marker is drawn at the tap point in this stub; MPAndroidChart draws it at the
            // highlighted entry's position.
            marker.draw(canvas, tapX, tapY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        // Only a finger lifting is handled: a tap always selects what lies under it, even the
        // entry already selected, while MPAndroidChart clears the selection on a second tap of the
        // same entry and also drags, zooms or rotates by touch.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTap) {
            tapX = event.getX();
            tapY = event.getY();
            Highlight h = highlightAt(tapX, tapY);
            Entry entry = h == null ? null : data.getEntryForHighlight(h);
            highlighted = entry == null ? null : h;
            if (entry != null && marker != null) {
                marker.refreshContent(entry, h);
            }
            if (listener != null) {
                if (entry == null) {
                    listener.onNothingSelected();
                } else {
                    listener.onValueSelected(entry, h);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    // One legend entry per data set: its label and first colour.
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    // Draws the data inside content.
    protected abstract void drawChart(Canvas canvas);

    // The entry under the pixel point, or null; uses the layout of the last draw.
    protected abstract Highlight highlightAt(float x, float y);

    protected String formatValue(float value, Entry entry, int dataSetIndex) {
        IValueFormatter formatter = data.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, entry, dataSetIndex) : FORMAT.format(value);
    }

    protected float dp(float value) {
        return value * density;
    }

    protected Paint text(float sizeDp, int color, Paint.Align align) {
        textPaint.setTextSize(dp(sizeDp));
        textPaint.setColor(color);
        textPaint.setTextAlign(align);
        return textPaint;
    }
}
