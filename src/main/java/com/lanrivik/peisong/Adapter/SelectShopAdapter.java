/*
 * Lists shops from BaoBiao beans in a RecyclerView with a radio-style image that reflects each
 * bean's checked flag. Binding a checked row also writes that shop's name and id into the MyUser
 * shared preferences, so the saved selection follows the checked bean as it is bound. Clicks are
 * passed by position to an optional OnItemClickListener, which must be set before rows are bound
 * because the click handler is only attached when a listener already exists.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.R;

import java.util.List;

/**
 *  Description :多门店的RecyclerViewAdapter
 */
public class SelectShopAdapter extends RecyclerView.Adapter {

    public List<BaoBiao> list;
    public Context mContext;

    public SelectShopAdapter(List<BaoBiao> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        MyHolder holder = (MyHolder) holder1;
        BaoBiao bean = list.get(position);
        // The preference write happens during binding, not on click, so the selection changes only
        // when isChecked is updated on the beans and the rows are bound again.
        if (bean.isChecked()){
            holder.image.setBackground(mContext.getResources().getDrawable(R.drawable.breakfast_radiobutton_checked));
            setShareParence(bean.getShopname(),bean.getShopId());
        }else{
            holder.image.setBackground(mContext.getResources().getDrawable(R.drawable.breakfast_radiobutton_unchecked));
        }
        holder.shopNameView.setText(bean.getShopname());
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so it refers to the row as it was when
                    // last bound.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectshop,parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public TextView shopNameView;

        public MyHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivSelect);
            shopNameView = (TextView) itemView.findViewById(R.id.tvCoupon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //保存数据到共享数据
    public void setShareParence(String shopName, String shopId) {
        // Both keys go in one edit and commit writes them synchronously, so name and id are stored
        // together.
        SharedPreferences.Editor editor = mContext.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit();
        editor.putString("myselectshopname",shopName).putString("myselectshopid",shopId).commit();
    }
}
