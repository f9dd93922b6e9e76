/*
 * Binds DingDanAcces orders to RecyclerView rows showing date, count, end, time, price, order
 * number and distance. Each row's phone icon offers to call that order's number. The activity flag
 * picks the mode. When true, the order button is hidden and the delivery state is shown as
 * coloured text. When false, the button passes the row's order number to mListener. Row clicks go
 * to the InterfaceUtils listener, which each holder copies when it is created.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class OrderRecycleAdapter extends RecyclerView.Adapter<OrderRecycleAdapter.OverOrderViewHolder> {
    private List<DingDanAcces> list;
    private Activity context;
    /**
     * True shows the delivery status and hides the order button. False leaves the status as is and
     * wires the button to mListener.
     */
    private boolean activity;
    /**
     * Set only by the four-argument constructor; it receives the order number when the button is
     * tapped.
     */
    private OrdersAdapter.MyClickListener mListener;
    private int phones;

    /**
     * Delivery state of the row being bound, rewritten on every bind.
     */
    String peisongState;

   InterfaceUtils.OnItemClicklistener itemClickListener;
    public OrderRecycleAdapter(List<DingDanAcces> list, Activity context, boolean activity) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }
    public OrderRecycleAdapter(List<DingDanAcces> list, Activity context, boolean activity,OrdersAdapter.MyClickListener mListener) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.mListener=mListener;
    }

    @Override
    public OverOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.dingdan_bj_item,parent,false);
        OverOrderViewHolder overOrderViewHolder=new OverOrderViewHolder(view,itemClickListener);
        return overOrderViewHolder;
    }

    /**
     * Holders copy this listener in onCreateViewHolder, so it must be set before rows are created.
     * Holders made earlier keep the old value.
     */
    public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClickListener)
    {
        this.itemClickListener=itemClickListener;
    }

    /**
     * Distance in km shown on the row being bound.
     */
    Double juli=0.0;



    @Override
    public void onBindViewHolder(OverOrderViewHolder holder, final int position) {
        // A new listener is attached on each bind and captures this position. A recycled icon
        // therefore reads the number of the row it currently shows. A null or empty number shows a
        // toast instead of the dialog.
        holder.phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = list.get(position).getPhone();
                TellPhoneUtils ph = new TellPhoneUtils(context);
                if (phone != null && !phone.isEmpty()) {
                    ph.dialogShow("拨打联系电话　" + phone, phone);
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
        if (activity) {
            holder.btnOrders.setVisibility(View.GONE);
            holder.ordersText.setVisibility(View.GONE);

            // State -1 shows weipeisong, 0 shows zhengpeisong and 1 shows wancheng, each with its
            // own colour. Any other value shows empty text in the end colour.
            if (peisongState.equals("-1")) {
                holder.statusText.setText(R.string.weipeisong);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.nullcolor));
            }
            else if (peisongState.equals("0")) {
                holder.statusText.setText(context.getResources().getString(R.string.zhengpeisong));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.ingcolor));
            }
            else if (peisongState.equals("1")) {
                holder.statusText.setText(context.getResources().getString(R.string.wancheng));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.endcolor));
            } else {
                holder.statusText.setText("");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.endcolor));
            }

        }
        else {
            holder.btnOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    String BillNo =list.get(position).getOrderno();
                    mListener.BillNo(BillNo);

                }
            });
        }
        // The reset keeps a row with no distance from showing the previous row's value.
        juli = 0.0;
        if (list.get(position).getJuli() != null) {
             // The raw value is divided by 1000 and shown with two decimals and km. For example,
             // 2500 gives 2.50km, and a null value gives 0.00km.
             juli=Double.parseDouble(list.get(position).getJuli())/1000;
        }
        holder.juliText.setText(String.format("%.2f",juli) + "km");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps in the new list and redraws every row.
     */
    public void notifySetListDataChanged(List<DingDanAcces>list){
        this.list=list;
        notifyDataSetChanged();
    }

    public class OverOrderViewHolder extends RecyclerView.ViewHolder {
        TextView juliText, contactText, timeText, statusText, btnOrders, priceText, endText,orderNoText, ordersText, numText;
        ImageView phoneImage;
        InterfaceUtils.OnItemClicklistener listener;
        public OverOrderViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
            super(itemView);
            this.listener=listener;
            phoneImage=(ImageView)itemView.findViewById(R.id.orderImagePhone);
            contactText = (TextView) itemView.findViewById(R.id.orderContactText);
            btnOrders = (TextView) itemView.findViewById(R.id.btnOrders);
            endText = (TextView) itemView.findViewById(R.id.text_orderend);
            timeText = (TextView) itemView.findViewById(R.id.text_ordertime);
            statusText = (TextView) itemView.findViewById(R.id.text_dingdan_zhuangtai);
            priceText = (TextView) itemView.findViewById(R.id.text_orderprice);
            orderNoText = (TextView) itemView.findViewById(R.id.text_orderNo);
            ordersText = (TextView) itemView.findViewById(R.id.textOreders);
            juliText= (TextView) itemView.findViewById(R.id.teOrderJuli);
            numText = (TextView) itemView.findViewById(R.id.text_ordernum);

            // Item clicks report the holder's position at click time to the listener captured at
            // creation.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClickListener(itemView,getPosition());
                }
            });
        }
    }

}
