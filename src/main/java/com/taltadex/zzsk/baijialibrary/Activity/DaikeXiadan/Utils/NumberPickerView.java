package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A NumberPicker wheel over a list of texts, with listeners that are handed this view.
 */
public class NumberPickerView extends NumberPicker {

    public interface OnScrollListener {
        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private boolean wrapSelectorWheel = true;
    /** True while the range changes, when NumberPicker sets wrapping itself. */
    private boolean updatingRange;

    public NumberPickerView(Context context) {
        super(context);
        init();
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The texts are picked, never typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows the given texts, values 0 to length - 1, with the first selected. An empty array
     * leaves no texts, so getDisplayedValues() returns null.
     */
    public void refreshByNewDisplayedValues(String[] display) {
        updatingRange = true;
        try {
            setDisplayedValues(null);
            setMinValue(0);
            boolean empty = display == null || display.length == 0;
            setMaxValue(empty ? 0 : display.length - 1);
            if (!empty) {
                setDisplayedValues(display);
            }
            setValue(0);
        } finally {
            updatingRange = false;
        }
        super.setWrapSelectorWheel(wrapSelectorWheel);
    }

    @Override
    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        if (!updatingRange) {
            this.wrapSelectorWheel = wrapSelectorWheel;
        }
        super.setWrapSelectorWheel(wrapSelectorWheel);
    }

    public void setOnScrollListener(final OnScrollListener listener) {
        super.setOnScrollListener(listener == null ? null : new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                listener.onScrollStateChange(NumberPickerView.this, scrollState);
            }
        });
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null : new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPickerView.this, oldVal, newVal);
            }
        });
    }
}
