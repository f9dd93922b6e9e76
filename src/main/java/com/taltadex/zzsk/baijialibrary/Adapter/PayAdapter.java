/*
 * Lists payment options, each row showing a method image and a selection marker, and marks the row
 * at currentPosition as chosen. The host sets the choice with setCurrentPosition. Each row then
 * shows onpay or offpay the next time it is drawn.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class PayAdapter extends BaseAdapter {
    private List<General> mList;
    private Context mContext;
    /**
     * Starts at 0, so the first row shows as selected until the host sets another.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        if (convertView == null) {
            holder = new MyHolder();
            convertView = View.inflate(mContext, R.layout.item_bj_pay, null);
            holder.onPayImage = (ImageView) convertView.findViewById(R.id.onPay_image);
            holder.payImage = (ImageView) convertView.findViewById(R.id.payImage);
            convertView.setTag(holder);


        } else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.onPayImage.setImageResource(mList.get(position).getOnpayimage());

        holder.payImage.setImageResource(mList.get(position).getPayimage());

        // This choice replaces the item's own marker set two lines above, so each row ends with
        // onpay or offpay.
        if (currentPosition == position) {
            holder.onPayImage.setImageResource(R.drawable.onpay);

        } else {
            holder.onPayImage.setImageResource(R.drawable.offpay);

        }
        return convertView;
    }

    class MyHolder {
        ImageView payImage;
        ImageView onPayImage;

    }

    /**
     * Only stores the index. Rows change once the list redraws, for example after
     * notifyDataSetChanged.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
