/*
 * Binds a list of DingDanAcces order records into list rows that always show order number, time
 * and price, plus four optional fields. getView inflates item_bj_trransaction only when there is
 * no recycled row, caches its TextViews in a MyHolder stored as the view tag, and then rebinds
 * every field. isGone decides for each optional field whether its TextView shows the value or
 * collapses. The list is kept by reference, so anyone who changes it must call
 * notifyDataSetChanged themselves.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class TransActionAdapter extends BaseAdapter {
    private List<DingDanAcces> mList;
    private Context mContext;
    /**
     * Set only by the three-argument constructor, so it stays null when the two-argument one is
     * used.
     */
    private String dfk;
    public TransActionAdapter(List<DingDanAcces> mList, Context mContext){
        this.mList = mList;
        this.mContext = mContext;
    }
    public TransActionAdapter(List<DingDanAcces> mList, Context mContext,String dfk){
        this.mList = mList;
        this.mContext = mContext;
        this.dfk = dfk;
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
        // The id is simply the position, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        // Lookups run only on first inflation; a recycled row returns its cached holder from the
        // tag instead.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = View.inflate(mContext, R.layout.item_bj_trransaction, null);
            holder.orderNo = (TextView) convertView.findViewById(R.id.teBillNo);
            holder.billTime = (TextView) convertView.findViewById(R.id.teBillTime);
            holder.price = (TextView) convertView.findViewById(R.id.teBillPrice);
            holder.deliveryStyle = (TextView) convertView.findViewById(R.id.teShouHuoStyle);
            holder.payStyle = (TextView) convertView.findViewById(R.id.tePayStyle);
            holder.contact = (TextView) convertView.findViewById(R.id.teBillContact);
            holder.phone = (TextView) convertView.findViewById(R.id.teBillPhone);
            holder.payLabel = (TextView) convertView.findViewById(R.id.tePay);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // Every field is rebound on each call because a recycled row still shows the previous
        // item's values.
        DingDanAcces transaction = mList.get(position);
        holder.orderNo.setText(transaction.getOrderno());
        holder.billTime.setText(transaction.getTime());
        holder.price.setText(transaction.getPrice());
        // A null value hides the view, but an empty string keeps it visible with no text.
        isGone(holder.deliveryStyle, transaction.getDISPATCHING());
        isGone(holder.payStyle, transaction.getPayStyle());
        isGone(holder.contact, transaction.getContact());
        isGone(holder.phone, transaction.getPhone());
        // The pay label is hidden on every row whatever the data holds.
        holder.payLabel.setVisibility(View.GONE);
        return convertView;
    }

    class MyHolder {
        TextView orderNo;
        TextView billTime;
        TextView price;
        TextView deliveryStyle;
        TextView payStyle;
        TextView contact;
        TextView phone;
        TextView payLabel;
    }

    /**
     * Sets the text and forces VISIBLE for non-null s, or hides v for null; for example, a row
     * whose phone was null shows GONE, and when it is reused for an item that has a phone it is
     * made visible again.
     */
    private void isGone(TextView v, String s) {
        if (s != null) {
            v.setText(s);
            // recycled rows may have been hidden before
            v.setVisibility(View.VISIBLE);
        }else {
            v.setVisibility(View.GONE);
        }
    }

}
