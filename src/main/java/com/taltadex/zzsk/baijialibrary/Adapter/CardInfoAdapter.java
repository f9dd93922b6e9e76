/*
 * Binds Shopping records into item_bj_cardinfo rows in one of two modes, chosen by the constructor
 * flag. When the flag is true, the phone row is shown, the labels come from cjsj, gwch and
 * huiyuankahao, cardPhoneText holds the name, and the points text is hidden. When it is false, the
 * phone row is hidden, the labels come from huiyuankahao, huiyuanname and phone2, cardPhoneText
 * holds the card phone, and the points text is filled. Clicks go from each holder to the
 * InterfaceUtils listener, which the holder captures when it is created.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class CardInfoAdapter extends RecyclerView.Adapter<CardInfoAdapter.CardInfoViewHolder>{
    private Context mContext;
    private List<Shopping> mList;
    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch in onBindViewHolder.
     */
    private boolean aActivity;

    /**
     * Each holder copies this value when it is created, so setting it later does not reach holders
     * that already exist.
     */
    InterfaceUtils.OnItemClicklistener itemClickListener;

    public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener){
        this.itemClickListener = listener;
    }

    public CardInfoAdapter(List<Shopping> list,Context context,boolean b){
        this.mList = list;
        this.mContext = context;
        this.aActivity = b;
    }

    @Override
    public CardInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener must be set before the RecyclerView creates holders, because a null here is
        // captured and then dereferenced when a row is clicked.
        return new CardInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_cardinfo,parent,false),itemClickListener);
    }

    @Override
    public void onBindViewHolder(CardInfoViewHolder holder, int position) {
        // The points text is hidden in one branch and not made visible in the other. This is safe
        // only because one adapter always takes the same branch.
        if(aActivity){
            holder.phoneLabel.setVisibility(View.VISIBLE);
            holder.phoneValue.setVisibility(View.VISIBLE);
            holder.phoneValue.setText(mList.get(position).getCardPhone());
            holder.timeLabel.setText(mContext.getResources().getString(R.string.cjsj));
            holder.cartLabel.setText(mContext.getResources().getString(R.string.gwch));
            holder.cardNoLabel.setText(mContext.getResources().getString(R.string.huiyuankahao));
            holder.cardPhoneText.setText(mList.get(position).getName());
            holder.pointsText.setVisibility(View.GONE);
        }else {
            holder.phoneLabel.setVisibility(View.GONE);
            holder.phoneValue.setVisibility(View.GONE);
            holder.timeLabel.setText(mContext.getResources().getString(R.string.huiyuankahao));
            holder.cartLabel.setText(mContext.getResources().getString(R.string.huiyuanname));
            holder.cardNoLabel.setText(mContext.getResources().getString(R.string.phone2));
            holder.cardPhoneText.setText(mList.get(position).getCardPhone());
            // Appending an empty string turns the point value into text.
            holder.pointsText.setText("积分：" + mList.get(position).getPoint()+ "");
        }
        // Card code and contact are filled the same way in both modes.
        holder.cardCodeText.setText(mList.get(position).getCardCode());
        holder.cardContactText.setText(mList.get(position).getCardContact());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class CardInfoViewHolder extends RecyclerView.ViewHolder{
        TextView pointsText,cardCodeText,cardContactText,cardPhoneText,cardNoLabel,
                cartLabel,timeLabel,phoneLabel,phoneValue;
        InterfaceUtils.OnItemClicklistener clickListener;
        public CardInfoViewHolder(final View itemView,final InterfaceUtils.OnItemClicklistener listener) {
            super(itemView);
            clickListener = listener;
            pointsText = (TextView) itemView.findViewById(R.id.teCardInfoJF);
            cardCodeText = (TextView) itemView.findViewById(R.id.cardCode);
            cardContactText = (TextView) itemView.findViewById(R.id.cardName);
            cardPhoneText = (TextView) itemView.findViewById(R.id.cardPhone);
            timeLabel = (TextView) itemView.findViewById(R.id.one);
            cartLabel = (TextView) itemView.findViewById(R.id.two);
            cardNoLabel = (TextView) itemView.findViewById(R.id.there);
            phoneLabel = (TextView) itemView.findViewById(R.id.four);
            phoneValue = (TextView) itemView.findViewById(R.id.fours);
            // One click handler per holder. It reports the holder's position at the time of the
            // click, not at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnClickListener(itemView,getPosition());
                }
            });
        }
    }
}
