/*
 * Binds a list of BaoBiao report rows into a RecyclerView, one row per shop, showing the shop
 * name, a sales figure and, depending on the user's stored position, a gross-margin figure. The
 * position is read from the "MyUser" shared preferences on every bind, so a change saved there
 * shows the next time rows are bound.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * 利润上报（级别）
 */

public class PersonReportAdapter extends RecyclerView.Adapter<PersonReportAdapter.ViewHolder>{

    private List<BaoBiao> mList;
    private Context mContext;

    public PersonReportAdapter(Context context, List<BaoBiao> list){
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    //我的职务
    public String getzw(){
        // Reads the "positions" key and returns an empty string when nothing was saved;
        // onBindViewHolder treats an empty string like any role other than "店员".
        SharedPreferences share = mContext.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        String roles = share.getString("positions", "");
        return roles;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.teSS.setText("销售额："+mList.get(position).getSsLv());
        holder.name.setText(mList.get(position).getShopname());
        //不是店员，或者是店长、督导时显示毛利
        if (!getzw().equals("店员") || getzw().equals("店长") || getzw().equals("督导")){
            // Runs whenever the stored position differs from "店员", including the empty default.
            // For "店员" this view is not written at all in this method.
            holder.teMl.setText("毛利："+mList.get(position).getMlLv());
        }
        // Stores the adapter position on the row view so any code holding that view can recover
        // the row index with getTag.
        holder.itemView.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bj_personreport, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView name, teSS, teMl;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tePersonName);
            teMl = (TextView) itemView.findViewById(R.id.tePersonMl);
            teSS = (TextView) itemView.findViewById(R.id.tePersonSS);
        }
    }

}
