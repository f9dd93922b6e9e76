/*
 * Animates a view's layout size from the width and height it has when the animation is initialized
 * to fixed target values. The framework calls initialize first, which records the start size, then
 * calls applyTransformation on each frame, which writes interpolated values into the view's
 * LayoutParams and requests a layout.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewSizeChangeAnimation extends Animation {

    int startHeight;
    int startWidth;
    int targetHeight;
    int targetWidth;
    View view;

    public ViewSizeChangeAnimation(View view, int targetHeight, int targetWidth) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
    }
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend on each frame: with start 100, target 300 and interpolatedTime 0.5, the new
        // height is 100 + 200 * 0.5 = 200.
        int newHeight = startHeight + (int) ((targetHeight - startHeight) * interpolatedTime);
        int newWidth = startWidth + (int) ((targetWidth - startWidth) * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        view.getLayoutParams().width = newWidth;
        view.requestLayout();
    }
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        startHeight = height;
        startWidth = width;
        super.initialize(width, height, parentWidth, parentHeight);
    }
    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
