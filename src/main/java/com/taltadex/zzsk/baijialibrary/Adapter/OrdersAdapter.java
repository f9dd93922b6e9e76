/*
 * Binds DingDanAcces orders to list rows showing contact, count, end, time, price and order
 * number, with a phone icon that opens the dialer for that row. getView stores the current row's
 * holder and delivery state in shared fields. changeState and changeText read those fields, so
 * they style whichever row was bound last. When activity is true the delivery state is shown;
 * otherwise the order button reports the row's order number through MyClickListener.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * 功能：订单适配器
 */
public class OrdersAdapter extends BaseAdapter{
    private  List<DingDanAcces> list;
    private Context context;
    private int phones;
    private boolean activity;
    /**
     * Delivery state of the row last bound, read by changeState.
     */
    String peisongState;
    /**
     * Holder of the row last bound, used by init, changeState and changeText.
     */
    MyHolder holder = null;
    private MyClickListener mListener;

    public OrdersAdapter(List<DingDanAcces> list, Context context, boolean activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;

    }
    public OrdersAdapter(List<DingDanAcces> list, Context context, boolean activity,MyClickListener mListener) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.mListener=mListener;
    }
    /**
     * Host callback; the order button calls BillNo with the tapped row's order number.
     */
    public interface MyClickListener {

        public void BillNo(String BillNo);
        public void clickPhone(String phone);
    }

    /**
     * Works on the peisongState and holder fields, so it must run right after getView sets them
     * for the row to be styled. States -1, 0 and 1 set the matching string and colour, then hide
     * the button and its text.
     */
    public void changeState() {

        if (peisongState.equals("-1")) {
            changeText(context.getResources().getColor(R.color.nullcolor), context.getResources().getString(R.string.weipeisong));
        } else if (peisongState.equals("0")) {
            changeText(context.getResources().getColor(R.color.ingcolor), context.getResources().getString(R.string.zhengpeisong));
        } else if (peisongState.equals("1")) {
            changeText(context.getResources().getColor(R.color.endcolor), context.getResources().getString(R.string.wancheng));
        } else {
            // 未知状态清空文字，按钮显示
            changeText(context.getResources().getColor(R.color.endcolor), "");
            // For an unknown state the button and its text are shown, and the early return skips
            // the hiding below.
            holder.btnOrders.setVisibility(View.VISIBLE);
            holder.textOrders.setVisibility(View.VISIBLE);
            return;
        }
        holder.btnOrders.setVisibility(View.GONE);
        holder.textOrders.setVisibility(View.GONE);
    }
    /**
     * Writes to the status view of the holder field, which is the row bound last.
     */
    public void changeText(int onColor, String text) {
        holder.textStatus.setText(text);
        holder.textStatus.setTextColor(onColor);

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        phones = position;

        if (convertView == null) {
            holder = new MyHolder();
            convertView = View.inflate(context, R.layout.dingdan_bj_item, null);
            init(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        // 每行的位置存在电话按钮上，点击时取本行的号码
        holder.imagePhone.setTag(position);
        holder.imagePhone.setOnClickListener(phoneClickListener);
        holder.textContact.setText(list.get(position).getContact());
        holder.textNum.setText(list.get(position).getNum());
        holder.textEnd.setText(list.get(position).getEnd());
        holder.textTime.setText(list.get(position).getTime());
        holder.textPrice.setText(list.get(position).getPrice());
        holder.textOrderNo.setText(list.get(position).getOrderno());
        peisongState = list.get(position).getPeisongState();


        // When activity is true, the row's delivery state is shown through changeState. Otherwise
        // the order button is wired, and tapping it sends this row's order number to mListener.
        if (activity) {

            changeState();
        } else {

            holder.btnOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    String BillNo =list.get(position).getOrderno();
                    mListener.BillNo(BillNo);

                }
            });
        }

        return convertView;
    }

    public void init(View convertView) {

        holder.imagePhone = (ImageView) convertView.findViewById(R.id.orderImagePhone);
        holder.textContact = (TextView) convertView.findViewById(R.id.orderContactText);
        holder.btnOrders = (TextView) convertView.findViewById(R.id.btnOrders);
        holder.textEnd = (TextView) convertView.findViewById(R.id.text_orderend);
        holder.textTime = (TextView) convertView.findViewById(R.id.text_ordertime);
        holder.textStatus = (TextView) convertView.findViewById(R.id.text_dingdan_zhuangtai);
        holder.textPrice = (TextView) convertView.findViewById(R.id.text_orderprice);
        holder.textOrderNo = (TextView) convertView.findViewById(R.id.text_orderNo);
        holder.textOrders = (TextView) convertView.findViewById(R.id.textOreders);
        holder.textNum = (TextView) convertView.findViewById(R.id.text_ordernum);

    }
    /**
     * Shared by every row. The tag holds the row position set in getView, so the lookup reads the
     * clicked row's item. A null phone becomes an empty string, which still opens the dialer, only
     * without a number.
     */
    View.OnClickListener phoneClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            String phone = list.get((Integer) arg0.getTag()).getPhone();
            if (phone == null) {
                phone = "";
            }
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phone));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);


        }
    };

    class MyHolder {
        ImageView imagePhone;
        TextView textContact, textNum, textEnd, textTime, textStatus;
        TextView textPrice, textOrderNo, btnOrders, textOrders;
    }

}
