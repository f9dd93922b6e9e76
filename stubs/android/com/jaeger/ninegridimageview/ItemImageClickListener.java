// Stand-in for the nine-grid library's ItemImageClickListener (no registry serves that library): hears taps on a grid image.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public interface ItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
