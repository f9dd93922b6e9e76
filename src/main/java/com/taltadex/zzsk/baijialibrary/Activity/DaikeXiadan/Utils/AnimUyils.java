/*
 * Animates a view's layout height from zero up to the height returned by GetViewHeightAndWidth, or
 * from that height back to zero, over 500 ms. It does this by rewriting the height in the view's
 * layout params on every animation frame.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.lanrivik.peisong.MyUtils.GetViewHeightAndWidth;

public class AnimUyils {

    public static void performAnim2(final View view, boolean ExtendOrShrink) {
        GetViewHeightAndWidth viewHeightAndWidth=new GetViewHeightAndWidth();
        int dispolampHeight = viewHeightAndWidth.GetViewHeightAndWidth(view,true);
        ValueAnimator va = ValueAnimator.ofInt(ExtendOrShrink ? new int[]{0, dispolampHeight} : new int[]{dispolampHeight, 0});//展开时高度从小到大，收起时从大到小
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int currentValue = (Integer) valueAnimator.getAnimatedValue();//获取高度值
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // The view must already have layout params, which means it must be attached to a
                // parent. For a target of 240, each frame writes an interpolated value between 0
                // and 240.
                params.height = currentValue;//重新设置高度值
                view.requestLayout();//重绘视图
            }
        });
        va.setDuration(500);//设置动画执行时间
        va.start();//执行动画
    }

}
