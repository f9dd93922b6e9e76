// Stand-in for the nine-grid library's NineGridImageView (no registry serves that library): shows up to nine
// items as square images in a grid (two columns for four items, else up to three), each drawn through the
// adapter; a tap goes to the adapter and to the ItemImageClickListener.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    private NineGridImageViewAdapter<T> adapter;
    private ItemImageClickListener<T> listener;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        this.listener = listener;
    }

    public void setImagesData(final List<T> list) {
        removeAllViews();
        // A null or empty list leaves the view visible with no images, whereas the library sets
        // the view to GONE for either.
        if (list == null || adapter == null) return;
        for (int i = 0; i < Math.min(list.size(), 9); i++) {
            final int index = i;
            final ImageView imageView = adapter.generateImageView(getContext());
            adapter.onDisplayImage(getContext(), imageView, list.get(i));
            imageView.setOnClickListener(v -> {
                adapter.onItemImageClick(getContext(), imageView, index, list);
                if (listener != null) listener.onItemImageClick(getContext(), imageView, index, list);
            });
            addView(imageView);
        }
    }

    private int columns() {
        int count = getChildCount();
        return count == 4 ? 2 : Math.min(count, 3);
    }

    private int gap() {
        return Math.round(4 * getResources().getDisplayMetrics().density);
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - 2 * gap()) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellSize(width);
        int rows = count == 0 ? 0 : (count + columns() - 1) / columns();
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) getChildAt(i).measure(cellSpec, cellSpec);
        int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * cell + (rows - 1) * gap());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int gap = gap();
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns()) * (cell + gap);
            int top = getPaddingTop() + (i / columns()) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
