/*
 * Spinner adapter over General items. getView and getDropDownView share bind and differ only in
 * the platform layout used for the closed and open states. getItem returns the General itself, and
 * getItemId is the position.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.General;

import java.util.List;

/**
 * Spinner adapter that shows each General's title (the staff name); the item itself, with its
 * content (the staff id), is what getItem returns.
 */
public class MyarrayAdapter extends BaseAdapter {
    /**
     * Held by reference; the caller notifies the adapter after changing this list.
     */
    private List<General> list;
    private LayoutInflater inflater;

    public MyarrayAdapter(List<General> list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it shifts if items are inserted or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * A recycled convertView is reused as is and only its text is replaced. Both platform layouts
     * carry android.R.id.text1.
     */
    private View bind(int position, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getTitle());
        return convertView;
    }
}
