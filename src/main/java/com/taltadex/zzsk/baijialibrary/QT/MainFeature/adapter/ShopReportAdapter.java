/*
 * Binds one item_bj_shopreport row per ReportBean, showing a shop name, the bean's SN in three
 * RotateTextView cells and three sales volume values. The list is kept in the public field mList
 * and read on every count and bind, and rows have no click handling.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.RotateTextView;

import java.util.List;

/**
 * 门店报表列表适配器
 */

public class ShopReportAdapter extends RecyclerView.Adapter<ShopReportAdapter.ViewHolder> {

    /**
     * Public and shared with the caller; editing or reassigning it changes what getItemCount and
     * onBindViewHolder see on their next call.
     */
    public List<ReportBean> mList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView shopNameView;
        RotateTextView sn1View;
        RotateTextView sn2View;
        RotateTextView sn3View;
        TextView contact1View;
        TextView contact2View;
        TextView contact3View;


        public ViewHolder(View itemView) {
            super(itemView);
            shopNameView = (TextView) itemView.findViewById(R.id.teMDShopName);
            sn1View = (RotateTextView) itemView.findViewById(R.id.teMDSN1);
            sn2View = (RotateTextView) itemView.findViewById(R.id.teMDSN2);
            sn3View = (RotateTextView) itemView.findViewById(R.id.teMDSN3);
            contact1View = (TextView) itemView.findViewById(R.id.teMDContect1);
            contact2View = (TextView) itemView.findViewById(R.id.teMDContect2);
            contact3View = (TextView) itemView.findViewById(R.id.teMDContect3);
        }
    }

    public ShopReportAdapter(List<ReportBean> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All three SN cells show the same getSN value.
        holder.sn1View.setText(mList.get(position).getSN());
        holder.sn2View.setText(mList.get(position).getSN());
        holder.sn3View.setText(mList.get(position).getSN());

        // The columns run in reverse letter order: contact1 shows salesVolumeC, contact2 shows B
        // and contact3 shows A.
        holder.contact1View.setText(mList.get(position).getSalesvolumeC());
        holder.contact2View.setText(mList.get(position).getSalesvolumeB());
        holder.contact3View.setText(mList.get(position).getSalesvolumeA());
        holder.shopNameView.setText(mList.get(position).getShopName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_shopreport, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }
}
