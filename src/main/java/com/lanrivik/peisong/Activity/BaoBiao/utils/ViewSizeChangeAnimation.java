/*
 * Animates a view's layout width and height from its size at the start to the given targets,
 * writing the layout params on each frame and requesting a new layout.
 */
package com.lanrivik.peisong.Activity.BaoBiao.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewSizeChangeAnimation extends Animation {
    View view;
   private int endHeight,endWidth,startHeight,startWidth;
    public ViewSizeChangeAnimation(View view, int endHeight, int endWidth){
        this.view = view;
        this.endHeight = endHeight;
        this.endWidth = endWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear step: start 100, end 300 and time 0.5 give 100 + 200 * 0.5 = 200; the int cast
        // drops fractions.
        view.getLayoutParams().height = startHeight + (int)((endHeight - startHeight)*interpolatedTime);
        view.getLayoutParams().width = startWidth + (int)((endWidth - startWidth)*interpolatedTime);
        view.requestLayout();
    }
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // The start size comes from the dimensions the framework passes at initialization, not
        // from the constructor.
        this.startHeight = height;
        this.startWidth = width;
        super.initialize(width, height, parentWidth, parentHeight);
    }
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
