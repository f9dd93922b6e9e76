/*
 * Shows CardEntity records as numbered rows, pairing a 1-based sequence number with the card code.
 * item_bj_search_card is inflated once per new row. Its TextViews are cached in a Myholder set as
 * the view tag, and recycled rows reuse them. The number comes from the position and not from the
 * entity, so it always runs 1, 2, 3 in list order.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.CardEntity;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class WfkAdapter extends BaseAdapter {
    private List<CardEntity> mList;
    private Context mContext;

    public WfkAdapter(List<CardEntity> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Myholder holder = null;
        if (convertView == null) {
            holder = new Myholder();
            convertView = View.inflate(mContext, R.layout.item_bj_search_card, null);
            holder.sequence = (TextView) convertView.findViewById(R.id.tv_sn);
            holder.cardName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Myholder) convertView.getTag();
        }
        // Position is 0-based, so the first row shows "1"; String.valueOf is needed because
        // setText(int) would treat the number as a string resource id.
        holder.sequence.setText(String.valueOf(position + 1));
        holder.cardName.setText(mList.get(position).getCardCode());
        return convertView;
    }

    private class Myholder {
        TextView sequence;
        TextView cardName;
    }
}
