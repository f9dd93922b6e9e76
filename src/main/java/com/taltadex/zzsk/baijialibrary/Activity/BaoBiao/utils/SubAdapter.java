/*
 * Lists only the row of the grid picked by position at construction. A row's number is its index
 * in that list and serves as its id. Only the entry at selectedPosition is drawn blue, and every
 * other entry is drawn black.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.R;

/**
 * Right-hand list of a two-level menu: shows the row items[position] of the grid handed in, the
 * group chosen in the left-hand list (MyAdapter).
 */
public class SubAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private String[][] items;
    private int position;
    /**
     * The value -1 matches no index, so no entry is blue until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public SubAdapter(Context context, String[][] items, int position) {
        this.items = items;
        this.position = position;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Position must be a valid row of items, or this and every later lookup throws
        // ArrayIndexOutOfBoundsException.
        return items[position].length;
    }

    @Override
    public Object getItem(int index) {
        return items[position][index];
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mylist_bj_sub_item, parent, false);
        }
        textView = (TextView) convertView.findViewById(R.id.textview);
        textView.setText(items[position][index]);
        // A reused view may still be blue from an earlier selection, so the colour is set on every
        // call.
        textView.setTextColor(index == selectedPosition ? Color.BLUE : Color.BLACK);
        return convertView;
    }

    /**
     * Does not refresh the list; call notifyDataSetChanged afterwards.
     */
    public void setSelectedPosition(int index) {
        selectedPosition = index;
    }
}
