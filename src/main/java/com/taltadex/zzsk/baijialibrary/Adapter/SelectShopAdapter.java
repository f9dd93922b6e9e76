/*
 * Renders a shop picker where each BaoBiao row shows a checked or unchecked radio image and the
 * shop name. Binding a checked row also writes that shop's name and id into the "MyUser"
 * preferences, so the saved choice follows whichever checked row was bound last. Taps are handed
 * to an OnItemClickListener, which is attached only if it is already set when a row is bound.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * 选择店铺
 */

public class SelectShopAdapter extends RecyclerView.Adapter {

    public List<BaoBiao> list;
    public Context mContext;

    public SelectShopAdapter(List<BaoBiao> list, Context applicationContext) {
        this.list = list;
        this.mContext = applicationContext;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        MyHolder holder = (MyHolder) viewHolder;
        BaoBiao bean = list.get(position);
        // The checked state lives on the bean, and this adapter never changes it. To move the
        // selection, a caller must update isChecked and refresh the list.
        if (bean.isChecked()) {//判断bool为true则将图片改为选中状态
            holder.image.setBackground(mContext.getResources().getDrawable(R.drawable.breakfast_radiobutton_checked));
            //保存选择的店铺
            setShareParence(bean.getShopname(),bean.getShopId());
        } else {
            holder.image.setBackground(mContext.getResources().getDrawable(R.drawable.breakfast_radiobutton_unchecked));
        }


        holder.tv1.setText(bean.getShopname());
        // Rows bound before setOnItemClickListener is called get no click handler until they are
        // bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View views) {
                    // Reports the position captured when the row was bound.
                    onItemClickListener.onItemClick(views, position);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bj_selectshop, parent, false);
        return new MyHolder(view);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView tv1;

        public MyHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivSelect);
            tv1 = (TextView) itemView.findViewById(R.id.tvCoupon);

        }
    }

    private SelectShopAdapter.OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(SelectShopAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //设置选择店铺
    public void setShareParence(String shopname,String id){
        // commit writes synchronously. Because it is called from the bind path for checked rows,
        // it runs again every time such a row is rebound.
        SharedPreferences Myuser = mContext.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        Myuser.edit().putString("myselectshopname",shopname).putString("myselectshopid",id).commit();
    }
}
