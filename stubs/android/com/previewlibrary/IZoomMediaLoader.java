// Stand-in for an image-preview library (no registry serves that library): the image loader the app registers.
package com.previewlibrary;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
