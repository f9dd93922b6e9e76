package com.taltadex.zzsk.baijialibrary.Activity.PanDian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * ListView rows for storage locations: code, name and warehouse type of each item. Each package's
 * HuoWeiAdapter reads those three from its own PanDian bean. The list is kept by reference, so the
 * caller notifies after changing it.
 */
public abstract class HuoWeiListAdapter<T> extends BaseAdapter {
    private LayoutInflater inflater;
    private List<T> list;

    protected HuoWeiListAdapter(Context context, List<T> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /** The row's code, name and warehouse type. */
    protected abstract String[] texts(T item);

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_huowei_pd, parent, false);
            holder = new ViewHolder();
            holder.bhText = (TextView) convertView.findViewById(R.id.teHuoWeiBh);
            holder.hwmcText = (TextView) convertView.findViewById(R.id.teHuoWeiMc);
            holder.hwlxText = (TextView) convertView.findViewById(R.id.teHuoWeiLx);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String[] texts = texts(list.get(position));
        holder.bhText.setText(texts[0]);
        holder.hwmcText.setText(texts[1]);
        holder.hwlxText.setText(texts[2]);
        return convertView;
    }

    private static class ViewHolder {
        TextView bhText, hwmcText, hwlxText;
    }
}
