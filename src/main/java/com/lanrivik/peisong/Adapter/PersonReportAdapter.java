/*
 * Shows per-shop sales figures in a RecyclerView, one BaoBiao per row, with the shop name, the
 * sales figure and, depending on the user's role, the margin. The role comes from the "positions"
 * entry of the "MyUser" preferences and is read again on every bind through getzw.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.R;

import java.util.List;

public class PersonReportAdapter extends RecyclerView.Adapter<PersonReportAdapter.ViewHolder> {
    private Context mContext;
    private List<BaoBiao> mList;

    public PersonReportAdapter(Context mContext, List<BaoBiao> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.teSS.setText("销售额：" + mList.get(position).getSsLv());
        holder.name.setText(mList.get(position).getShopname());
        // For the roles 店员, 店长 and 督导 the margin line is hidden. Any other value, including the
        // empty default when no role is saved, shows the margin.
        switch (getzw()) {
            case "店员":
            case "店长":
            case "督导":
                holder.teMl.setVisibility(View.GONE);
                break;
            default:
                holder.teMl.setText("毛利：" + mList.get(position).getMlLv());
                break;
        }
        holder.itemView.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_personreport, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Returns an empty string when no position has been saved, and the switch then treats it like
     * any role that may see the margin.
     */
    public String getzw() {
        SharedPreferences mPerferences = mContext.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        return mPerferences.getString("positions", "");
    }

    /**
     * Static, so it holds no reference to the adapter; its views are looked up once per holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView teMl;
        public TextView teSS;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tePersonName);
            teMl = (TextView) itemView.findViewById(R.id.tePersonMl);
            teSS = (TextView) itemView.findViewById(R.id.tePersonSS);
        }
    }
}
