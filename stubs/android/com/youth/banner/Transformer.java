// Stand-in for the banner library's Transformer (no registry serves that library): page animations for Banner.
package com.youth.banner;

import android.support.v4.view.ViewPager;

public final class Transformer {
    private Transformer() {
    }

    /** The leaving page stays put while the next one fades and grows in from behind it. */
    public static final ViewPager.PageTransformer DepthPage = (page, position) -> {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            float scale = 0.75f + 0.25f * (1f - position);
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };
}
