// Stand-in for the auto-scroll text library's VerticalTextview (no registry serves that library): shows its
// text list one line at a time, scrolling up to the next line at a fixed interval; a tap reports the index shown.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextview extends TextSwitcher {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<String> textList = new ArrayList<>();
    private int index;
    private long stillTime = 3000;
    private OnItemClickListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) return;
            index = (index + 1) % textList.size();
            setText(textList.get(index));
            postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView line = new TextView(getContext());
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setSingleLine(true);
            return line;
        });
        setAnimTime(300);
        setOnClickListener(v -> {
            if (listener != null && !textList.isEmpty()) listener.onItemClick(index);
        });
    }

    public void setTextList(List<String> list) {
        textList = list;
        index = 0;
    }

    /** Text size in px, padding in px and text colour of the lines. */
    public void setText(float textSize, int padding, int textColor) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView line = (TextView) getChildAt(i);
            line.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            line.setPadding(padding, padding, padding, padding);
            line.setTextColor(textColor);
        }
    }

    public void setTextStillTime(long millis) {
        stillTime = millis;
    }

    public void setAnimTime(long millis) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        in.setDuration(millis);
        out.setDuration(millis);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public void startAutoScroll() {
        removeCallbacks(next);
        if (textList.isEmpty()) return;
        index = Math.min(index, textList.size() - 1);
        setCurrentText(textList.get(index));
        postDelayed(next, stillTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
