/*
 * Shows a list of views as swipeable pages with a row of dot indicators, and can auto-advance them
 * as a carousel. setAdapter wraps the given views in a PagerAdapter, builds one indicator per page
 * and wires click, page-change and touch listeners. For auto-advance, a daemon Timer computes the
 * next index, wrapping to 0 after the last page, and posts it to pageHandler, which changes the
 * page on the Handler's thread. Touching the pager pauses the timer and lifting or cancelling the
 * touch restarts it. Attaching to a window restarts the timer when the carousel is on, and
 * detaching stops it.
 */
package com.taltadex.zzsk.baijialibrary.View.veiwPager;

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

import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyPagerView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private PhotoViewPager viewPager;  //ViewPager
    /**
     * Container that setAdapter fills with one inflated indicator view per page.
     */
    private LinearLayout layout;
    private Context context;
    /**
     * Indicator images, one per page in page order, so onPageSelected can look one up by page
     * index.
     */
    private List<ImageView> mList;

    /**
     * Unselected indicators use minLp and the selected one uses maxLp, so the current page's dot
     * is drawn larger.
     */
    private LinearLayout.LayoutParams minLp;
    private LinearLayout.LayoutParams maxLp;

    private int width;
    private Timer timer;  //轮播的定时器
    private TimerTask timerTask;
    /**
     * Read by setLunBo, onAttachedToWindow and the touch listener to decide whether to start or
     * restart the timer.
     */
    private boolean isLunBo;//标记是否轮播
    /**
     * Period between automatic page changes, in milliseconds; the first change always waits a
     * fixed 3000 ms.
     */
    private int speed = 2000;//默认页面切换时间2000毫秒

    private PagerAdapter adapter;

    public MyPagerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The two-argument constructor delegates here; this one inflates the layout and sets the
     * fields below.
     */
    public MyPagerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.myviewpager_bj, this, true);
        layout = (LinearLayout) findViewById(R.id.linlayout);
        viewPager = (PhotoViewPager) findViewById(R.id.myViewPager);
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        w.getDefaultDisplay().getMetrics(metrics);
        // Indicator edge length is one fiftieth of the screen width: a 1080 px wide screen gives
        // 21 px for the selected dot and 21 * 2 / 3 = 14 px for the others.
        width = metrics.widthPixels / 50;//动态创建游标并设置大小
        mList = new ArrayList<ImageView>();
        maxLp = new LinearLayout.LayoutParams(width, width);
        minLp = new LinearLayout.LayoutParams(width * 2 / 3, width * 2 / 3);
    }

    /**
     * 开启轮播
     */
    private void startLunBo() {
        // Any running timer is cancelled before a new one is made, so repeated calls never leave
        // two timers advancing the pager.
        if (timer != null || timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            timer.purge();
            timer.cancel();
            timer = null;
        }
        // The argument true runs the timer on a daemon thread.
        timer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                int nextIndex = viewPager.getCurrentItem() + 1;
                // Wraps to the first page: with 4 pages, index 3 gives 4, which equals the count,
                // so 0 is used.
                if (nextIndex == viewPager.getAdapter().getCount()) {
                    nextIndex = 0;
                }
                // run() executes on the timer thread, so the index travels in the message's what
                // field and pageHandler changes the page.
                pageHandler.sendEmptyMessage(nextIndex);
            }
        };
        // Waits 3000 ms before the first change, then repeats every speed ms.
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
        stopLunBo();
        // Drops page changes that were queued before the timer stopped, so none arrive after
        // detach.
        pageHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * 停止轮播
     */
    private void stopLunBo() {
        if (timer != null || timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shrinks every dot, then enlarges the one at position; this needs mList to hold as many
        // entries as the adapter has pages.
        for (ImageView imageview : mList) {
            imageview.setLayoutParams(minLp);
        }
        ImageView view = mList.get(position);
        view.setLayoutParams(maxLp);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that built
     * this view; msg.what is the target page index.
     */
    Handler pageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(msg.what);
        }
    };
    private OnPagerItemClickListener listener;

    /**
     * Pages are the given view instances themselves: instantiateItem adds a view to the pager and
     * destroyItem removes that same view.
     */
    public void setAdapter(final List<View> list) {
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(list.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(list.get(position));
                return list.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        // On a repeat call, the previous indicators are removed before new ones are built.
        if (mList.size() > 0) {
            layout.removeAllViews();
        }
        viewPager.setCurrentItem(0);
        mList.clear();
        for (int i = 0; i < list.size(); i++) {
            // A final copy of i lets each click listener report its own page index.
            final int index = i;
            list.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(index);
                    }
                }
            });
            View view = View.inflate(context, R.layout.pointlayout_bj, null);
            LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);
            ImageView image = (ImageView) view.findViewById(R.id.imageView);
            ViewGroup.LayoutParams p = imageLayout.getLayoutParams();
            // The indicator's outer layout is fixed at the full dot size, so switching the inner
            // image between minLp and maxLp does not move the dots beside it.
            p.height = width;
            p.width = width;
            imageLayout.setLayoutParams(p);
            image.setLayoutParams(minLp);
            layout.addView(view);
            mList.add(image);
        }
        // The listener is only attached below, so setCurrentItem(0) above does not reach
        // onPageSelected; the first dot is enlarged here instead.
        if (mList.size() > 0) {
            mList.get(0).setLayoutParams(maxLp);
        }
        viewPager.setOnPageChangeListener(this);
        // Pauses the carousel while a finger is down and resumes it on up or cancel.
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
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
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    public void setListener(OnPagerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Starts or stops the timer at once, as well as recording the flag for later attach and touch
     * events.
     */
    public void setLunBo(boolean isLunBo) {
        this.isLunBo = isLunBo;
        if (this.isLunBo) {
            startLunBo();
        } else {
            stopLunBo();
        }
    }

    /**
     * The new period is used only the next time the timer is started.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setViewPagerBackground(int resourceId) {
        viewPager.setBackgroundResource(resourceId);
    }


}
