// Stand-in for the banner library's Banner (no registry serves that library): its own ViewPager of the
// given images, each shown through the given ImageLoader, with optional titles, a dot indicator and auto-play.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout bar;
    private final TextView title;
    private final LinearLayout dots;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private boolean autoPlay = true;
    private int delayTime = 2000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                // The last image wraps to the first with an ordinary page change, so the pager
                // visibly scrolls back across every page. The library's banner loops on seamlessly
                // without that jump.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = dp(6);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        dots = new LinearLayout(context);
        bar.addView(dots, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    /** 0 hides the title/indicator bar; any other style shows it. */
    public Banner setBannerStyle(int style) {
        // Only 0 changes anything here. The library's numeric-indicator styles show a page number
        // instead of dots, but this stub shows dots for every style other than 0.
        bar.setVisibility(style == 0 ? GONE : VISIBLE);
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setImages(List<?> list) {
        images = list;
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner setBannerTitles(List<String> list) {
        titles = list;
        return this;
    }

    public Banner isAutoPlay(boolean auto) {
        autoPlay = auto;
        return this;
    }

    public Banner setDelayTime(int millis) {
        delayTime = millis;
        return this;
    }

    /** 5 puts the dots on the left, 6 in the centre, 7 on the right (titles, when given, take the free width). */
    public Banner setIndicatorGravity(int gravity) {
        bar.setGravity(Gravity.CENTER_VERTICAL | (gravity == 5 ? Gravity.LEFT : gravity == 6 ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT));
        return this;
    }

    public Banner start() {
        removeCallbacks(next);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) imageLoader.displayImage(container.getContext(), images.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            dots.addView(dot, lp);
        }
        showPosition(0);
        if (autoPlay) postDelayed(next, delayTime);
        return this;
    }

    private void showPosition(int position) {
        title.setVisibility(titles.isEmpty() ? GONE : VISIBLE);
        title.setText(position < titles.size() ? titles.get(position) : null);
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (autoPlay && pager.getAdapter() != null) postDelayed(next, delayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
