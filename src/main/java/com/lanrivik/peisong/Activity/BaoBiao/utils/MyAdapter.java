/*
 * Feeds a list view with rows that pair a text item and a background image resource at the same
 * index, and highlights at most one row. Rows are inflated once and reused through a ViewHolder
 * kept in the view's tag; setSelectedPosition records which index gets the highlight style on the
 * next bind.
 */
package com.lanrivik.peisong.Activity.BaoBiao.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.R;

public class MyAdapter extends BaseAdapter {
    LayoutInflater inflater;
    String[] items;
    int[] imageIds;
    Context context;
    /**
     * -1 matches no position, so initially no row is highlighted.
     */
    private int selectedPosition = -1;

    public MyAdapter(Context context, String[] items, int[] imageIds) {
        this.context = context;
        this.items = items;
        this.imageIds = imageIds;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the string at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mylist_bj_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView
                    .findViewById(R.id.textview);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageview);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.colorlayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The selected row gets blue text on light gray; other rows end with black text, since the
        // check below overrides the white, on a transparent background.
        if (selectedPosition == position) {
            // 被选中
            holder.textView.setTextColor(Color.BLUE);
            holder.layout.setBackgroundColor(Color.LTGRAY);
        } else {
            holder.textView.setTextColor(Color.WHITE);
            holder.layout.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.textView.setText(items[position]);
        if (selectedPosition != position) {
            holder.textView.setTextColor(Color.BLACK);
        }
        // imageIds needs at least as many entries as items, or this indexing fails for later rows.
        holder.imageView.setBackgroundResource(imageIds[position]);
        return convertView;
    }

    /**
     * Only stores the index; visible rows change once the adapter is redrawn, e.g. after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public static class ViewHolder {
        public TextView textView;
        public ImageView imageView;
        public LinearLayout layout;

    }
}
