/*
 * Lists payment options from General beans and marks one of them as chosen. Each row shows the
 * bean's pay image. Its selection image is switched to onpay for the row at currentPosition and to
 * offpay for every other row.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Bean.General;

import java.util.List;

public class PayAdapter extends BaseAdapter {
    private List<General> mList;
    private Context mContext;
    /**
     * Starts at 0, so the first option shows as chosen until setCurrentPosition is called.
     */
    int currentPosition;

    public PayAdapter(List<General> mList, Context mContext) {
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
    public View getView(int position, View view, ViewGroup parent) {
        MyHolder holder;
        if (view == null) {
            holder = new MyHolder();
            view = View.inflate(mContext, R.layout.item_pay, null);
            holder.onPayImage = (ImageView) view.findViewById(R.id.onPay_image);
            holder.payImage = (ImageView) view.findViewById(R.id.payImage);
            view.setTag(holder);
        } else {
            holder = (MyHolder) view.getTag();
        }

        // The bean's own selection image is set first and then replaced by the on or off drawable
        // just below.
        holder.onPayImage.setImageResource(mList.get(position).getOnpayimage());
        holder.payImage.setImageResource(mList.get(position).getPayimage());
        if (currentPosition == position) {
            holder.onPayImage.setImageResource(R.drawable.onpay);
        } else {
            holder.onPayImage.setImageResource(R.drawable.offpay);
        }

        return view;
    }

    /**
     * Only stores the index; the caller must refresh the list, for example with
     * notifyDataSetChanged, for the marks to move.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    class MyHolder {
        ImageView onPayImage;
        ImageView payImage;
    }

}
