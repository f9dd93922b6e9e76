/*
 * Lists payment bills in a RecyclerView, each row showing bill code, ordering user, total amount
 * and date. Row clicks are reported through an InterfaceUtils listener. The listener is handed to
 * each holder when it is created, so setOnItemClcikListener must be called before rows are
 * created.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>{
    List<DingDanAcces>items;
    Context context;
    InterfaceUtils.OnItemClicklistener itemClickListener;
    public PaymentAdapter(Context context, List<DingDanAcces>items){
        this.context=context;
        this.items=items;
    }


    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_payment,parent,false);
        PaymentViewHolder paymentViewHolder=new PaymentViewHolder(view,itemClickListener);

        return paymentViewHolder;
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        // User and amount get fixed label prefixes; code and date are shown as given.
        DingDanAcces dingDanAcces =items.get(position);

        holder.codeText.setText(dingDanAcces.getBillCode());
        holder.userText.setText("下单人:"+dingDanAcces.getName());
        holder.amountText.setText("总金额:"+dingDanAcces.getRecamt());
        holder.timeText.setText(dingDanAcces.getDate());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holders created before this call keep the listener they were given.
     */
    public void setOnItemClcikListener(InterfaceUtils.OnItemClicklistener itemClcikListener)
    {
        this.itemClickListener=itemClcikListener;
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder{

        TextView codeText=null;
        TextView userText=null;
        TextView amountText=null;
        TextView timeText=null;

        public PaymentViewHolder(View itemView, final InterfaceUtils.OnItemClicklistener listener) {
            super(itemView);
            codeText= (TextView) itemView.findViewById(R.id.teItemPay_Code);
            userText= (TextView) itemView.findViewById(R.id.teItemPay_USER);
            amountText= (TextView) itemView.findViewById(R.id.teItemPay_Amount);
            timeText=(TextView)itemView.findViewById(R.id.teItemPayTime);



            // The reported index is one less than the holder's position at click time, so the row
            // at position 3 reports 2.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.OnClickListener(v,getPosition()-1);
                }
            });
        }
    }
}
