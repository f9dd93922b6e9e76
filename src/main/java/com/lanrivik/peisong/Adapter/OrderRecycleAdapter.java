/*
 * Binds delivery orders into a RecyclerView in one of two modes, chosen by the activity flag. With
 * the flag set, each row hides the order button and its label and shows a coloured delivery status
 * taken from getPeisongState. Without it, tapping the order button passes the row's order number
 * to the OrdersAdapter.MyClickListener given to the four-argument constructor. In both modes the
 * phone icon offers a call dialog or a toast, and the distance is shown in kilometres. Click
 * handlers read the list when tapped, so after notifySetListDataChanged they see the new list.
 */
package com.lanrivik.peisong.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.List;

public class OrderRecycleAdapter extends RecyclerView.Adapter<OrderRecycleAdapter.OverOrderViewHolder> {
    private List<DingDanAcces> list;
    private Activity context;
    InterfaceUtils.OnItemClicklistener itemClickListener;
    private boolean activity;
    private OrdersAdapter.MyClickListener mListener;
    /**
     * Scratch value for the row being bound; it is reset to zero on every bind before the distance
     * is parsed.
     */
    Double distance = 0.0;
    String peisongState;
    private int phones;

    public OrderRecycleAdapter(List<DingDanAcces> list, Activity context, boolean activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Use this constructor when activity is false: the order button handler calls mListener, which
     * the three-argument constructor leaves unset.
     */
    public OrderRecycleAdapter(List<DingDanAcces> list, Activity context, boolean activity, OrdersAdapter.MyClickListener mListener) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the given list itself and triggers a full rebind, so every row is redrawn from it.
     */
    public void notifySetListDataChanged(List<DingDanAcces> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OverOrderViewHolder holder, final int position) {
        // The handler captures the bound position and looks up the phone at tap time. A non-empty
        // number opens the TellPhoneUtils dialog labelled with it; a null or empty one shows a
        // toast.
        holder.phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contactNO = list.get(position).getPhone();
                TellPhoneUtils teUtils = new TellPhoneUtils(context);
                if (contactNO != null && !contactNO.isEmpty()) {
                    teUtils.dialogShow("拨打联系电话　" + contactNO, contactNO);
                } else {
                    Toast.makeText(context, "订单没有填写联系电话", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.contactText.setText(list.get(position).getSdDate());
        holder.numText.setText(list.get(position).getNum());
        holder.endText.setText(list.get(position).getEnd());
        holder.timeText.setText(list.get(position).getTime());
        holder.priceText.setText(list.get(position).getPrice());
        holder.orderNoText.setText(list.get(position).getOrderno());
        peisongState = list.get(position).getPeisongState();
        // Status mapping: "-1" gives weipeisong with nullcolor, "0" gives zhengpeisong with
        // ingcolor, "1" gives wancheng with endcolor, and any other value clears the text but
        // keeps endcolor.
        if (activity) {
            holder.orderButton.setVisibility(View.GONE);
            holder.ordersText.setVisibility(View.GONE);

            if (peisongState.equals("-1")) {
                holder.statusText.setText(R.string.weipeisong);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.nullcolor));
            } else if (peisongState.equals("0")) {
                holder.statusText.setText(context.getResources().getString(R.string.zhengpeisong));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.ingcolor));
            } else if (peisongState.equals("1")) {
                holder.statusText.setText(context.getResources().getString(R.string.wancheng));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.endcolor));
            } else {
                holder.statusText.setText("");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.endcolor));
            }
        } else {
            // Only attached in button mode; in status mode the button is hidden, so no handler is
            // set.
            holder.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String BillNo = list.get(position).getOrderno();
                    mListener.BillNo(BillNo);
                }
            });
        }
        // Juli is divided by 1000 before display: "1530" becomes 1.53 and is shown as "1.53km",
        // and a null value shows "0.00km".
        distance = 0.0;
        if (list.get(position).getJuli() != null) {
            distance = Double.parseDouble(list.get(position).getJuli()) / 1000;
        }

        holder.juliText.setText(String.format("%.2f", distance) + "km");
    }

    /**
     * The item click listener is fixed into each holder here, so setOnItemClicklistener must be
     * called before holders are created.
     */
    @Override
    public OrderRecycleAdapter.OverOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定自定义item布局
        return new OrderRecycleAdapter.OverOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dingdan_item, parent, false), itemClickListener);
    }

    public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener) {
        this.itemClickListener = listener;
    }

    public class OverOrderViewHolder extends RecyclerView.ViewHolder {
        ImageView phoneImage;
        TextView contactText;
        TextView timeText;
        TextView ordersText;
        TextView statusText;
        TextView endText;
        TextView priceText;
        TextView juliText;
        TextView orderNoText;
        TextView orderButton;
        TextView numText;
        InterfaceUtils.OnItemClicklistener clickListener;

        public OverOrderViewHolder(View item, final InterfaceUtils.OnItemClicklistener Listener) {
            super(item);
            this.clickListener = Listener;
            phoneImage = (ImageView) item.findViewById(R.id.orderImagePhone);
            contactText = (TextView) item.findViewById(R.id.orderContactText);
            orderButton = (TextView) item.findViewById(R.id.btnOrders);
            endText = (TextView) item.findViewById(R.id.text_orderend);
            timeText = (TextView) item.findViewById(R.id.text_ordertime);
            statusText = (TextView) item.findViewById(R.id.text_dingdan_zhuangtai);
            priceText = (TextView) item.findViewById(R.id.text_orderprice);
            orderNoText = (TextView) item.findViewById(R.id.text_orderNo);
            ordersText = (TextView) item.findViewById(R.id.textOreders);
            juliText = (TextView) item.findViewById(R.id.teOrderJuli);
            numText = (TextView) item.findViewById(R.id.text_ordernum);
            // A tap on the whole row reports the holder's position at tap time to the listener
            // stored when the holder was made.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Listener.OnClickListener(itemView, getPosition());
                }
            });
        }
    }
}
