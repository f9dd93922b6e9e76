/*
 * Measures a view with no size limit from its parent and returns the height or width it wants.
 */
package com.lanrivik.peisong.MyUtils;

import android.view.View;

public class GetViewHeightAndWidth {

    /**
     * 测量视图的高或宽
     *
     * @param view 需要测量的视图
     * @param B    true 返回高度，false 返回宽度
     * @return int 测量后的尺寸数值，view 为 null 时返回 0
     */
    public static int GetViewHeightAndWidth(View view, boolean B) {
        if (view == null) {
            return 0;
        }

        int returnSize = 0;
        if (B) {
            // Both arguments are the unspecified spec with size 0, so the view reports its own
            // preferred size; measuring overwrites the view's previously measured dimensions.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.UNSPECIFIED);
            returnSize = view.getMeasuredHeight();

        } else {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            returnSize = view.getMeasuredWidth();
        }
        return returnSize;
    }
}
