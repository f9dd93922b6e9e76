/*
 * Resizes a view's layout height to follow the window's visible display frame, which shrinks when,
 * for example, the soft keyboard covers part of the window. assistActivity registers a global
 * layout listener that recomputes the visible height on each layout pass and resizes the view only
 * when that height changed.
 */
package com.lanrivik.peisong.MyUtils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class AndroidBug54971Workaround {

    private View mViewObserved;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    private AndroidBug54971Workaround(View view) {
        this.mViewObserved = view;

        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resetLayoutByUsableHeight(computeUsableHeight());
            }
        });

        frameLayoutParams = mViewObserved.getLayoutParams();
    }

    public static void assistActivity (View content) {
        // Not stored; the registered listener keeps the instance alive.
        new AndroidBug54971Workaround(content);
    }

    /**
     * 计算视图可视高度
     *
     * @return 当前视图可视高度
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mViewObserved.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * 重置视图高度
     *
     * @param usableHeight 当前视图可视高度
     */
    private void resetLayoutByUsableHeight(int usableHeight) {
        // usableHeightPrevious starts at 0, so the first nonzero height always applies.
        if (usableHeight != usableHeightPrevious) {
            /* 比较获取到的高度和之前的高度，只有不相等的情况才需要重置，避免不必要的渲染 */
            //计算视图高度
            frameLayoutParams.height = usableHeight+30;
            //重新绘制视图
            mViewObserved.requestLayout();
            //记录高度
            usableHeightPrevious = usableHeight;
        }
    }
}
