/*
 * Shows member card records from a list of Shopping items in a RecyclerView, with two label
 * layouts chosen by the aActivity flag given to the constructor. When the flag is set, each row
 * shows four labelled fields including a phone line. Otherwise the fourth field is hidden and the
 * labels switch to card number, member name and phone. The click listener is handed to each view
 * holder as it is created, and the holder reports clicks with the row view and its position.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.Shopping;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.List;

public class CardInfoAdapter extends RecyclerView.Adapter<CardInfoAdapter.CardInfoViewHolder> {

    private List<Shopping> mList;
    private Context mContext;
    /**
     * Chooses the label layout for every row and stays fixed for the adapter's lifetime.
     */
    private boolean aActivity;

    public CardInfoAdapter(List<Shopping> mList, Context mContext, boolean aActivity) {
        this.mList = mList;
        this.mContext = mContext;
        this.aActivity = aActivity;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(CardInfoViewHolder holder, int position) {
        // Both branches set visibility, label text and nameText, so a recycled row always shows
        // the layout of the current mode. In the set mode nameText shows getName and phoneText
        // shows the card phone; otherwise nameText shows the card phone.
        if (aActivity) {
            holder.labelFour.setVisibility(View.VISIBLE);
            holder.phoneText.setVisibility(View.VISIBLE);
            holder.phoneText.setText(mList.get(position).getCardPhone());

            holder.labelOne.setText(mContext.getResources().getString(R.string.cjsj));
            holder.labelTwo.setText(mContext.getResources().getString(R.string.gwch));
            holder.labelThree.setText(mContext.getResources().getString(R.string.huiyuankahao));
            holder.nameText.setText(mList.get(position).getName());
        } else {
            holder.labelFour.setVisibility(View.GONE);
            holder.phoneText.setVisibility(View.GONE);

            holder.labelOne.setText(mContext.getResources().getString(R.string.huiyuankahao));
            holder.labelTwo.setText(mContext.getResources().getString(R.string.huiyuanname));
            holder.labelThree.setText(mContext.getResources().getString(R.string.phone2));
            holder.nameText.setText(mList.get(position).getCardPhone());
        }
        // Card code and contact fill the same two views in both modes.
        holder.cardCodeText.setText(mList.get(position).getCardCode());
        holder.cardContactText.setText(mList.get(position).getCardContact());
    }

    @Override
    public CardInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener field is read here, so a holder created before setOnItemClicklistener is
        // called keeps the listener that was set when it was built.
        return new CardInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_cardinfo,parent,false),itemClickListener);
    }

    InterfaceUtils.OnItemClicklistener itemClickListener;

    public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener) {
        this.itemClickListener = listener;
    }

    public class CardInfoViewHolder extends RecyclerView.ViewHolder {
        //卡编码
        TextView cardCodeText;
        //联系方式
        TextView cardContactText;
        //姓名
        TextView nameText;
        //第一条item  标签
        TextView labelOne;
        //第二条item 标签
        TextView labelTwo;
        //第三条item 标签
        TextView labelThree;
        TextView labelFour;

        //第四条手机标签
        TextView phoneText;

        InterfaceUtils.OnItemClicklistener clickListener;

        /**
         * The lookups follow the layout ids, which differ from the field names: nameText is the
         * cardPhone view and cardContactText is the cardName view.
         */
        public CardInfoViewHolder(View itemView, InterfaceUtils.OnItemClicklistener listener) {
            super(itemView);
            this.clickListener = listener;
            cardCodeText = itemView.findViewById(R.id.cardCode);
            cardContactText = itemView.findViewById(R.id.cardName);
            nameText = itemView.findViewById(R.id.cardPhone);
            labelOne = itemView.findViewById(R.id.one);
            labelTwo = itemView.findViewById(R.id.two);
            labelThree = itemView.findViewById(R.id.there);
            labelFour = itemView.findViewById(R.id.four);
            phoneText = itemView.findViewById(R.id.fours);

            // Each click passes the whole row view and getPosition() to the listener captured when
            // this holder was constructed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnClickListener(itemView, getPosition());
                }
            });
        }
    }
}
