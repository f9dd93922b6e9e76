// Stand-in for an image-preview library (no registry serves that library): collects the preview request; start() shows nothing.
package com.previewlibrary;

import android.app.Activity;

import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    public enum IndicatorType { Dot }

    private final Activity activity;
    private final List<ThumbViewInfo> data = new ArrayList<>();
    private int currentIndex;
    private IndicatorType type;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<? extends ThumbViewInfo> list) {
        data.clear();
        data.addAll(list);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        currentIndex = index;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        this.type = type;
        return this;
    }

    /** The preview screen is not rebuilt: the request is kept and nothing is shown. */
    public void start() {
    }
}
