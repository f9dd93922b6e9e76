/*
 * ListView that measures tall enough to show all its rows instead of scrolling, so it can sit
 * inside another scrolling view.
 */
package com.lanrivik.peisong.Activity.PanDian;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

//重写OnMeasure方法，让列表按全部内容高度展开
public class NoScrollListview extends ListView {
    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // A MeasureSpec keeps its mode in the top two bits, so the largest size it can carry is
        // Integer.MAX_VALUE >> 2. AT_MOST with that size lets the list take its full content
        // height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
