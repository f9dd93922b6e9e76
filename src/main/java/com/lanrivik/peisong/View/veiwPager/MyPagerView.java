/*
 * Shows a list of views as swipeable pages with a row of dot indicators, enlarging the dot of the
 * selected page, and can advance pages on a timer. setAdapter builds the pager adapter, one dot
 * per page, and the click and touch listeners; onPageSelected then keeps the dots in step with the
 * pager. Auto-rotation runs on a daemon Timer whose task works out the next index and hands it to
 * pageHandler, which changes the page on the thread that built the view. Touching the pager pauses
 * rotation, detaching from the window stops it, and attaching restarts it when enabled.
 */
package com.lanrivik.peisong.View.veiwPager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.veiwPager.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyPagerView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private PhotoViewPager viewPager;
    private LinearLayout layout;
    private List<ImageView> mList;
    private PagerAdapter adapter;
    private OnPagerItemClickListener listener;
    /**
     * Dot size in pixels: one fiftieth of the screen width, e.g. a 1080 px screen gives 21.
     */
    private int width;
    /**
     * Layout params shared by all dots: this one (width by width) for the selected dot, the next
     * one (two thirds, e.g. 14 px for width 21) for the rest.
     */
    private LinearLayout.LayoutParams maxLp;
    private LinearLayout.LayoutParams minLp;
    /**
     * Whether auto-rotation is wanted; the touch listener and onAttachedToWindow check it before
     * restarting the timer.
     */
    private boolean isLunBo;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Period in milliseconds between automatic page advances.
     */
    private int speed = 2000;
    private Context context;

    public void setViewPagerBackground(int resId) {
        viewPager.setBackgroundResource(resId);
    }

    // 轮播图 2000毫秒滚动
    public void setSpeed(int speed) {
        // Takes effect only at the next startLunBo, because the period is fixed when the task is
        // scheduled.
        this.speed = speed;
    }

    public MyPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflates with this view as parent, which the findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.myviewpager, this, true);
        layout = (LinearLayout) findViewById(R.id.linlayout);
        viewPager = (PhotoViewPager) findViewById(R.id.myViewPager);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels / 50;
        mList = new ArrayList<ImageView>();
        maxLp = new LinearLayout.LayoutParams(width, width);
        minLp = new LinearLayout.LayoutParams(width * 2 / 3, width * 2 / 3);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Shrinks every dot, then enlarges the selected one; arg0 indexes mList, which holds one
        // dot per page in page order.
        for (ImageView v : mList) {
            v.setLayoutParams(minLp);
        }
        ImageView v = mList.get(arg0);
        v.setLayoutParams(maxLp);
    }

    public void setAdapter(final List<View> views) {
        adapter = new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // Pages are the caller's own view objects, added and removed as they are, so
                // isViewFromObject compares by identity.
                container.removeView(views.get(position));
            }

            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
        viewPager.setAdapter(adapter);
        // Clears the dots of any earlier list before new ones are built.
        if (mList.size() > 0) {
            layout.removeAllViews();
        }
        viewPager.setCurrentItem(0);
        mList.clear();
        for (int i = 0; i < views.size(); i++) {
            // Copied into a final local so each click listener reports its own page index.
            final int position = i;
            View view = views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            View child = View.inflate(context,
                    R.layout.pointlayout_bj, null);
            LinearLayout layout = (LinearLayout) child
                    .findViewById(R.id.imageLayout);
            ImageView iv = (ImageView) child.findViewById(R.id.imageView);
            // The dot's container is fixed at the full size, so each slot keeps its size as the
            // dot inside grows or shrinks.
            ViewGroup.LayoutParams lp = layout.getLayoutParams();
            lp.height = width;
            lp.width = width;
            layout.setLayoutParams(lp);
            iv.setLayoutParams(minLp);
            this.layout.addView(child);
            mList.add(iv);
        }
        // Marks the first dot as selected, to match the pager starting at page 0.
        if (mList.size() > 0) {
            mList.get(0).setLayoutParams(maxLp);
        }
        viewPager.setOnPageChangeListener(this);
        viewPager.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent motionevent) {
                int i = motionevent.getAction();
                switch (i) {
                    case MotionEvent.ACTION_DOWN:
                        if (isLunBo) {
                            stopLunBo();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (isLunBo) {
                            startLunBo();
                        }
                        break;
                }
                // Returning false leaves the gesture to the pager; the listener only pauses
                // rotation during a touch and resumes it on release or cancel.
                return false;
            }
        });
    }

    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
    }

    public void setListener(OnPagerItemClickListener listener) {
        this.listener = listener;
    }

    public void setLunBo(boolean isLunbo) {
        this.isLunBo = isLunbo;
        if (isLunBo)
            startLunBo();
        else
            stopLunBo();
    }

    private void startLunBo() {
        // Cancels any running timer first, so repeated calls do not stack rotation tasks.
        if (timer != null || timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            timer.purge();
            timer.cancel();
            timer = null;
        }
        timer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Wraps past the last page: with 4 pages on index 3, count becomes 4, equals max,
                // and resets to 0.
                int count = viewPager.getCurrentItem() + 1;
                int max = viewPager.getAdapter().getCount();
                if (count == max) {
                    count = 0;
                }
                // The task runs on the Timer's background thread, so the index is posted to
                // pageHandler instead of changing the page here.
                pageHandler.sendEmptyMessage(count);
            }
        };
        // The first advance comes after 3000 ms, then one every speed ms.
        timer.schedule(timerTask, 3000, speed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isLunBo) {
            startLunBo();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it no longer posts page changes to a view that has left its window.
        stopLunBo();
        super.onDetachedFromWindow();
    }

    private void stopLunBo() {
        if (timer != null || timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Created during construction, so messages run on the Looper of the thread that built the
     * view; msg.what carries the target page index.
     */
    Handler pageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int current = msg.what;
            viewPager.setCurrentItem(current);
        }
    };
}
