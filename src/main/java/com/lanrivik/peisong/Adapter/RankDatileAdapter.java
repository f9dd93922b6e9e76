/*
 * Backs a ListView of order-detail rows from a list of DingDanAcces beans, one row per element in
 * list order. getView inflates item_rankddetile only for a new row, caches its four TextViews in a
 * Myholder stored as the view's tag, and on reuse takes the holder back from the tag before
 * filling it from the element at that position.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.R;

import java.util.List;

public class RankDatileAdapter extends BaseAdapter {
    private List<DingDanAcces> mList;
    private Context mContext;

    public RankDatileAdapter(List<DingDanAcces> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The size is read from the held list on each call, so after the caller changes that list
        // the count follows it.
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
        Myholder holder;
        if (convertView == null) {
            holder = new Myholder();
            convertView = View.inflate(mContext, R.layout.item_rankddetile, null);
            holder.goodsNameView = (TextView) convertView.findViewById(R.id.teRDshangpin);
            holder.priceView = (TextView) convertView.findViewById(R.id.teRDprice);
            holder.commissionView = (TextView) convertView.findViewById(R.id.teRDtc);
            holder.timeView = (TextView) convertView.findViewById(R.id.teRDtime);
            convertView.setTag(holder);
        } else {
            holder = (Myholder) convertView.getTag();
        }

        // Name and quantity are joined by a full-width asterisk, so goods name A with num 3 shows
        // as A＊3.
        holder.goodsNameView.setText(mList.get(position).getGoodsname() + "＊" + mList.get(position).getNum());
        holder.priceView.setText("金额：" + mList.get(position).getPrice());
        holder.commissionView.setText("提成：" + mList.get(position).getTc());
        holder.timeView.setText(mList.get(position).getTime());
        return convertView;
    }

    public class Myholder {
        TextView goodsNameView, priceView, commissionView, timeView;
    }
}
