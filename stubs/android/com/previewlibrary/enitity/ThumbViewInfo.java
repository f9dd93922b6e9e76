// Stand-in for an image-preview library (no registry serves that library): one image url and its on-screen bounds.
package com.previewlibrary.enitity;

import android.graphics.Rect;

public class ThumbViewInfo {
    private final String url;
    private Rect bounds;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
