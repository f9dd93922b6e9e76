package com.lanrivik.peisong.Activity.PanDian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.PanDian.bean.PanDian;
import com.lanrivik.peisong.R;

import java.util.List;

/**
 * ListView rows for storage locations: code, name and warehouse type of each PanDian. The list is
 * kept by reference, so the caller notifies after changing it.
 */
public class HuoWeiAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PanDian> list;

    public HuoWeiAdapter(Context context, List<PanDian> list) {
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
        PanDian panDian = list.get(position);
        holder.bhText.setText(panDian.getBh());
        holder.hwmcText.setText(panDian.getHwmc());
        holder.hwlxText.setText(panDian.getHwlx());
        return convertView;
    }

    private static class ViewHolder {
        TextView bhText, hwmcText, hwlxText;
    }
}
