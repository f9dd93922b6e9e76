package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Entrance of a list row as it is bound: it fades in while sliding up from a little below.
 */
public class ListViewAnima {

    public static void startAnim(View itemView) {
        if (itemView == null) {
            return;
        }
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0f));
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        itemView.startAnimation(set);
    }
}
