/*
 * Shows past orders as list rows with time, order number, end, price and contact, plus a phone
 * icon that offers to call the row's number. getView reuses rows through a MyHolder kept on the
 * view tag. initView fills whichever holder the shared holder field points at, so that field must
 * be assigned before initView runs. One click listener serves every row and reads the number from
 * the clicked icon's tag.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class OldOrderAdapter extends BaseAdapter {
    private Activity mContext = null;
    private List<DingDanAcces> list =null;
    /**
     * Rewritten on every bind, so it holds the number of the row bound most recently, not the
     * number of any clicked row.
     */
    private String phone = null;
    /**
     * Shared by getView and initView; it points at the holder of the row currently being bound.
     */
    MyHolder holder =null;

    public OldOrderAdapter(Activity context, List<DingDanAcces> list) {
        this.mContext=context;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new MyHolder();
             convertView = View.inflate(mContext, R.layout.item_bj_oldorder, null);
            initView(convertView);
            convertView.setTag(holder);
        }else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.textTime.setText(list.get(position).getTime());
        holder.textOrderNo.setText(list.get(position).getOrderno());
        holder.textEnd.setText(list.get(position).getEnd());
        holder.textPrice.setText(list.get(position).getPrice());
        holder.textContact.setText(list.get(position).getContact());

        phone = list.get(position).getPhone();

        // 每行的电话号码存在按钮上，点击时取本行的号码
        holder.imagePhone.setTag(phone);
        holder.imagePhone.setOnClickListener(phoneClickListener);

        return convertView;
    }

    private void initView(View convertView) {

        holder.textTime = (TextView)convertView.findViewById(R.id.textoldOrdertime);
        holder.textOrderNo = (TextView)convertView.findViewById(R.id.textoldOrderNo);
        holder.textEnd = (TextView)convertView.findViewById(R.id.textoldOrderend);
        holder.textPrice = (TextView)convertView.findViewById(R.id.textoldOrderprice);
        holder.textContact = (TextView)convertView.findViewById(R.id.teoldOrderCont);
        holder.imagePhone = (ImageView) convertView.findViewById(R.id.oldOrderPho);

    }

    /**
     * Attached to every row's phone icon. A null or empty tag shows a toast. Otherwise
     * TellPhoneUtils shows a dialog whose prompt ends with the number; a tag of 12345 gives a
     * prompt ending in 12345.
     */
    View.OnClickListener phoneClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {

            String phone = (String) arg0.getTag();
            TellPhoneUtils ph = new TellPhoneUtils(mContext);
            if (phone != null && !phone.isEmpty()) {
                ph.dialogShow("拨打联系电话　" + phone, phone);
            } else {
                Toast.makeText(mContext, "订单没有填写联系电话", Toast.LENGTH_SHORT).show();
            }

        }
    };

    public class MyHolder{

        TextView textTime;
        TextView textOrderNo;
        TextView textEnd;
        TextView textPrice;
        TextView textContact;
        ImageView imagePhone;

    }
}
