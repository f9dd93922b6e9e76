/*
 * Supplies a list of Bitmaps to a grid, one item_bj_gridview ImageView per cell. Each new cell
 * keeps its MyHolder in the view tag, so recycled cells skip the child lookup.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    Context context;
    /**
     * The list is kept by reference, so changes to it need notifyDataSetChanged before the grid
     * shows them.
     */
    List<Bitmap> bitmaps;

    public GridViewAdapter(Context context, List<Bitmap> bitmaps){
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
        return i;
    }

    public class MyHolder{
        ImageView imageView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyHolder holder = null;
        // Only a new cell is inflated and tagged. A reused cell gets its holder back from the tag.
        if (view == null){
            holder = new MyHolder();
            view = View.inflate(context, R.layout.item_bj_gridview,null);
            holder.imageView = (ImageView) view.findViewById(R.id.image_grid);
            view.setTag(holder);
        }else{
            holder = (MyHolder) view.getTag();
        }
        // The bitmap is set on every call, so a recycled cell never keeps the image from its old
        // position.
        holder.imageView.setImageBitmap(bitmaps.get(i));
        return view;
    }
}
