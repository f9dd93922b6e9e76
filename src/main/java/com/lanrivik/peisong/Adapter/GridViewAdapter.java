/*
 * Shows a list of bitmaps as grid cells, one ImageView per item, each inflated from item_gridview.
 * Recycled cells reuse the MyHolder kept in their tag, and each getView call sets the bitmap for
 * the requested position.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanrivik.peisong.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    Context context;
    List<Bitmap> bitmaps;
    public GridViewAdapter(Context context, List<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int i) {
        return bitmaps.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyHolder myHolder;
        if (view == null) {
            myHolder = new MyHolder();
            view = View.inflate(context, R.layout.item_gridview, null);
            myHolder.imageView = view.findViewById(R.id.image_grid);
            view.setTag(myHolder);
        } else {
            myHolder = (MyHolder) view.getTag();
        }
        // Set on every call, since a recycled cell still shows the bitmap of the position it last
        // held.
        myHolder.imageView.setImageBitmap(bitmaps.get(i));
        return view;
    }

    public class MyHolder {
        ImageView imageView;
    }

}
