/*
 * Fills a ListView of past orders, inflating item_oldorder rows and reusing them through a holder
 * kept in each row's tag. getView points the shared holder field at the current row before
 * initView or any text update runs, so initView only works after that assignment. One click
 * listener serves every phone button. It reads the number from the button's tag, then opens a
 * TellPhoneUtils dialog for it, or shows a toast when the number is null or empty.
 */
package com.lanrivik.peisong.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;

import java.util.List;

public class OldOrderAdapter extends BaseAdapter {
    private Activity mContext = null;
    private List<DingDanAcces> list = null;
    private String phone = null;

    public OldOrderAdapter(Activity mContext, List<DingDanAcces> list) {
        this.mContext = mContext;
        this.list = list;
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

    /**
     * Shared across calls: each getView sets it to the row being bound, and initView writes into
     * whatever it holds at that moment.
     */
    MyHolder holder = null;

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            holder = new MyHolder();
            view = View.inflate(mContext, R.layout.item_oldorder, null);
            initView(view);
            view.setTag(holder);
        } else {
            holder = (MyHolder) view.getTag();
        }
        // Every field is rewritten on each bind, so a recycled row never shows the previous
        // order's values.
        holder.timeText.setText(list.get(position).getTime());
        holder.orderNoText.setText(list.get(position).getOrderno());
        holder.endText.setText(list.get(position).getEnd());
        holder.priceText.setText(list.get(position).getPrice());
        holder.contactText.setText(list.get(position).getContact());
        this.phone = list.get(position).getPhone();
        // Keep the row's own phone number on the button
        holder.phoneImage.setTag(this.phone);
        holder.phoneImage.setOnClickListener(phoneClickListener);
        return view;
    }

    private void initView(View view) {
        holder.timeText = (TextView) view.findViewById(R.id.textoldOrdertime);
        holder.orderNoText = (TextView) view.findViewById(R.id.textoldOrderNo);
        holder.endText = (TextView) view.findViewById(R.id.textoldOrderend);
        holder.priceText = (TextView) view.findViewById(R.id.textoldOrderprice);
        holder.contactText = (TextView) view.findViewById(R.id.teoldOrderCont);
        holder.phoneImage = (ImageView) view.findViewById(R.id.oldOrderPho);
    }

    public class MyHolder {
        TextView orderNoText;
        TextView contactText;
        TextView timeText;
        TextView endText;
        TextView priceText;
        ImageView phoneImage;
    }
    /**
     * A single instance reused by all rows, which works because it depends only on the clicked
     * view's tag: a button tagged with a number shows the dial dialog for that number, and a null
     * or empty tag shows the toast.
     */
    View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String phone = (String) v.getTag();
            TellPhoneUtils teUtils = new TellPhoneUtils(mContext);
            if (phone != null && !phone.isEmpty()) {
                teUtils.dialogShow("拨打联系电话　" + phone, phone);
            } else {
                Toast.makeText(mContext, "订单没有填写联系电话", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
