// Stand-in for SmartRefreshLayout's classic header/footer base (no registry serves that library):
// a row with an arrow, a spinning progress image and a status text.
package com.scwang.smartrefresh.layout.internal;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public abstract class ClassicsAbstract<T extends ClassicsAbstract<T>> extends LinearLayout implements RefreshInternal {
    private final TextView arrowView;
    private final ImageView progressView;
    private final TextView titleView;
    private final ObjectAnimator spin;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private int finishDuration = 500;

    protected ClassicsAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        arrowView = new TextView(context);
        // The arrow is a text glyph here, while the library's classic header and footer draw it as
        // an image.
        arrowView.setText("\u2193");
        arrowView.setGravity(Gravity.CENTER);
        progressView = new ImageView(context);
        progressView.setImageResource(android.R.drawable.ic_popup_sync);
        progressView.setVisibility(GONE);
        titleView = new TextView(context);
        titleView.setTextSize(15);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(progressView, new LayoutParams(dp(20), dp(20)));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setDrawableMarginRight(20);
        titleView.setText(textFor(RefreshState.None));
        // By default the spinner is a platform icon turned by an endless one-second rotation,
        // where the library uses its own progress drawable.
        spin = ObjectAnimator.ofFloat(progressView, "rotation", 0f, 360f);
        spin.setDuration(1000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
    }

    /** Status text for a state, or null to keep the current text. */
    protected abstract String textFor(RefreshState state);

    protected abstract String finishText(boolean success);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public T setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return self();
    }

    public T setProgressDrawable(Drawable drawable) {
        progressView.setImageDrawable(drawable);
        return self();
    }

    public T setDrawableMarginRight(float dpValue) {
        int px = dp(dpValue);
        ((LayoutParams) arrowView.getLayoutParams()).rightMargin = px;
        ((LayoutParams) progressView.getLayoutParams()).rightMargin = px;
        requestLayout();
        return self();
    }

    public T setDrawableArrowSize(float dpValue) {
        // This sets the glyph's text size, not the arrow view's width and height in dp as the
        // library does.
        arrowView.setTextSize(dpValue);
        return self();
    }

    public T setDrawableProgressSize(float dpValue) {
        LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
        lp.width = lp.height = dp(dpValue);
        progressView.setLayoutParams(lp);
        return self();
    }

    public T setFinishDuration(int ms) {
        finishDuration = ms;
        return self();
    }

    /** Background colour from a colour resource. */
    public T setPrimaryColorId(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return self();
    }

    /** Text and arrow colour from a colour resource. */
    public T setAccentColorId(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        titleView.setTextColor(color);
        arrowView.setTextColor(color);
        return self();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        String text = textFor(newState);
        if (text != null) {
            titleView.setText(text);
        }
        boolean busy = newState == RefreshState.Refreshing || newState == RefreshState.Loading;
        boolean pulling = newState == RefreshState.PullDownToRefresh || newState == RefreshState.ReleaseToRefresh
                || newState == RefreshState.PullUpToLoad || newState == RefreshState.ReleaseToLoad;
        arrowView.setVisibility(pulling ? VISIBLE : GONE);
        // The arrow's turn is set at once, where the library animates it.
        arrowView.setRotation(newState == RefreshState.ReleaseToRefresh || newState == RefreshState.PullUpToLoad ? 180f : 0f);
        setBusy(busy);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        setBusy(false);
        titleView.setText(finishText(success));
        return finishDuration;
    }

    private void setBusy(boolean busy) {
        progressView.setVisibility(busy ? VISIBLE : GONE);
        Drawable d = progressView.getDrawable();
        if (d instanceof Animatable) {
            if (busy) ((Animatable) d).start(); else ((Animatable) d).stop();
        } else if (busy) {
            if (!spin.isStarted()) spin.start();
        } else {
            spin.cancel();
            progressView.setRotation(0f);
        }
    }
}
