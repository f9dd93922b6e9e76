/*
 * A ListView version of the order list that uses the same dingdan_item layout and keeps each row's
 * holder in its tag for reuse. The holder field is shared: getView points it at the row being
 * bound, and init, changeState and changeText all write through it, so they only act on the right
 * row while that row's getView is running. With the activity flag set, changeState turns
 * getPeisongState into status text and colour. Otherwise the order button hands the order number
 * to MyClickListener.BillNo. The phone icon opens the system dialer.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.R;

import java.util.List;

public class OrdersAdapter extends BaseAdapter {
    private List<DingDanAcces> list;
    private Context context;
    private MyClickListener mListener;
    private int phones;
    private boolean activity;
    String peisongState;

    /**
     * Leaves mListener unset, so it suits only activity mode, where the order button handler is
     * never attached.
     */
    public OrdersAdapter(List<DingDanAcces> list, Context context, boolean activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    public OrdersAdapter(List<DingDanAcces> list, Context context, boolean activity, MyClickListener mListener) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.mListener = mListener;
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

    MyHolder holder;

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        phones = position;
        if (view == null) {
            holder = new MyHolder();
            view = View.inflate(context, R.layout.dingdan_item, null);
            init(view);
            view.setTag(holder);
        } else {
            holder = (MyHolder) view.getTag();
        }
        // Keep the row's own position on the phone button
        holder.phoneImage.setTag(position);
        holder.phoneImage.setOnClickListener(phoneClickListener);
        holder.contactText.setText(list.get(position).getContact());
        holder.numText.setText(list.get(position).getNum());
        holder.endText.setText(list.get(position).getEnd());
        holder.timeText.setText(list.get(position).getTime());
        holder.priceText.setText(list.get(position).getPrice());
        holder.orderNoText.setText(list.get(position).getOrderno());
        // Stored in a field so changeState can read it without a parameter; it always holds the
        // value of the row last bound.
        peisongState = list.get(position).getPeisongState();
        if (activity) {
            changeState();
        } else {
            // Captures the final position; the order number is read from the list when the button
            // is tapped.
            holder.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String BillNo = list.get(position).getOrderno();
                        mListener.BillNo(BillNo);
                }
            });
        }
        return view;
    }

    /**
     * Shared by all rows, with the position tag picking the order: a button tagged 3 dials the
     * phone of list item 3. A null phone is replaced by an empty string, so the URI becomes "tel:"
     * rather than "tel:null".
     */
    View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String contactNO = list.get((Integer) v.getTag()).getPhone();
            if (contactNO == null) {
                contactNO = "";
            }
            Intent intent = new Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + contactNO));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        }
    };

    public interface MyClickListener {
        void BillNo(String BillNo);
        void clickPhone(String contactNO);
    }

    /**
     * Fills the holder currently in the field; getView calls it right after creating a new holder.
     */
    public void init(View view) {
        holder.phoneImage = (ImageView) view.findViewById(R.id.orderImagePhone);
        holder.contactText = (TextView) view.findViewById(R.id.orderContactText);
        holder.orderButton = (TextView) view.findViewById(R.id.btnOrders);
        holder.endText = (TextView) view.findViewById(R.id.text_orderend);
        holder.timeText = (TextView) view.findViewById(R.id.text_ordertime);
        holder.statusText = (TextView) view.findViewById(R.id.text_dingdan_zhuangtai);
        holder.priceText = (TextView) view.findViewById(R.id.text_orderprice);
        holder.orderNoText = (TextView) view.findViewById(R.id.text_orderNo);
        holder.ordersText = (TextView) view.findViewById(R.id.textOreders);
        holder.numText = (TextView) view.findViewById(R.id.text_ordernum);
    }

    /**
     * Writes to the shared holder, so the status lands on whichever row getView last bound.
     */
    public void changeText(int color, String text) {
        holder.statusText.setText(text);
        holder.statusText.setTextColor(color);
    }

    /**
     * Each known state sets text and colour and then hides the order button and its label. Any
     * other state clears the text, uses endcolor and returns before the hide, leaving both views
     * as they were.
     */
    public void changeState() {
        int color;
        String state;
        if (peisongState.equals("-1")) {
            color = context.getResources().getColor(R.color.nullcolor);
            state = context.getResources().getString(R.string.weipeisong);
            changeText(color, state);
        } else if (peisongState.equals("0")) {
            color = context.getResources().getColor(R.color.ingcolor);
            state = context.getResources().getString(R.string.zhengpeisong);
            changeText(color, state);
        } else if (peisongState.equals("1")) {
            color = context.getResources().getColor(R.color.endcolor);
            state = context.getResources().getString(R.string.wancheng);
            changeText(color, state);
        } else {
            color = context.getResources().getColor(R.color.endcolor);
            state = "";
            changeText(color, state);
            return;
        }

        holder.orderButton.setVisibility(View.GONE);
        holder.ordersText.setVisibility(View.GONE);
    }

    class MyHolder {
        ImageView phoneImage;
        TextView contactText;
        TextView timeText;
        TextView endText;
        TextView statusText;
        TextView priceText;
        TextView orderNoText;
        TextView orderButton;
        TextView numText;
        TextView ordersText;
    }
}
