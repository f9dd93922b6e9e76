// Stand-in for the labels library's LabelsView (no registry serves that library): lays the given labels out
// in wrapping rows; a tap reports the click and makes that label the single selected one.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(View label, String data, int position);
    }

    public interface OnLabelSelectChangeListener {
        /** Called for the label that a tap newly selects. */
        void onLabelSelectChange(View label, String data, boolean isSelect, int position);
    }

    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to ViewGroup; the library's label style, margin and select-type attributes
     * are not read here.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final String text = labels.get(i);
            final TextView label = new TextView(getContext());
            label.setText(text);
            label.setGravity(Gravity.CENTER);
            label.setPadding(Math.round(10 * density), Math.round(4 * density), Math.round(10 * density), Math.round(4 * density));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(4 * density);
            background.setStroke(Math.round(density), Color.GRAY);
            label.setBackground(background);
            label.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onLabelClick(label, text, position);
                if (label.isSelected()) return;
                // Every tap selects the tapped label and clears all others, as in single-select
                // mode; this stub has no other select type.
                for (int j = 0; j < getChildCount(); j++) select((TextView) getChildAt(j), j == position);
                if (selectListener != null) selectListener.onLabelSelectChange(label, text, true, position);
            });
            addView(label);
        }
    }

    private static void select(TextView label, boolean selected) {
        label.setSelected(selected);
        ((GradientDrawable) label.getBackground()).setColor(selected ? 0x33000000 : Color.TRANSPARENT);
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        clickListener = l;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        selectListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int[] used = placeChildren(width, false);
        setMeasuredDimension(resolveSize(used[0], widthMeasureSpec), resolveSize(used[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren(r - l, true);
    }

    /** Flows the children into rows within width; answers the {width, height} used. */
    private int[] placeChildren(int width, boolean layout) {
        // The 6 dp gap between labels and rows is fixed, where the library reads word and line
        // margins from attributes.
        int gap = Math.round(6 * getResources().getDisplayMetrics().density);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, maxRight = x;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) child.layout(x, y, x + w, y + h);
            maxRight = Math.max(maxRight, x + w);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{maxRight + getPaddingRight(), y + rowHeight + getPaddingBottom()};
    }
}
