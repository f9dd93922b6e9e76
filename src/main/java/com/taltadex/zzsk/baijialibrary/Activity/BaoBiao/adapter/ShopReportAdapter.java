/*
 * Binds ReportBean rows to item_bj_shopreport views and animates each row as it is bound. Each row
 * shows the bean's SN three times, three sales-volume figures and the shop name. A row that fails
 * to bind logs the exception and keeps the rest of the list drawing.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class ShopReportAdapter extends RecyclerView.Adapter<ShopReportAdapter.ViewHolder> {

    public List<ReportBean> mList;

    public ShopReportAdapter(List<ReportBean> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list throws here, because the count is not guarded.
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // The same SN value is written to all three SN views.
            holder.sn1View.setText(mList.get(position).getSN());
            holder.sn2View.setText(mList.get(position).getSN());
            holder.sn3View.setText(mList.get(position).getSN());
            // The figures are placed in reverse order: C goes to the first contact view, B to the
            // second and A to the third.
            holder.contact1View.setText(mList.get(position).getSalesvolumeC());
            holder.contact2View.setText(mList.get(position).getSalesvolumeB());
            holder.contact3View.setText(mList.get(position).getSalesvolumeA());
            holder.shopNameView.setText(mList.get(position).getShopName());
            // Called on every bind, so a row animates each time it is rebound.
            ListViewAnima.startAnim(holder.itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the XML root are dropped and RecyclerView
        // supplies default layout parameters for the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bj_shopreport, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView sn1View;
        TextView sn2View;
        TextView sn3View;
        TextView contact1View;
        TextView contact2View;
        TextView contact3View;
        TextView shopNameView;//门店

        public ViewHolder(View view) {
            super(view);
            sn1View = (TextView) view.findViewById(R.id.teMDSN1);
            sn2View = (TextView) view.findViewById(R.id.teMDSN2);
            sn3View = (TextView) view.findViewById(R.id.teMDSN3);
            contact1View = (TextView) view.findViewById(R.id.teMDContect1);
            contact2View = (TextView) view.findViewById(R.id.teMDContect2);
            contact3View = (TextView) view.findViewById(R.id.teMDContect3);
            shopNameView = (TextView) view.findViewById(R.id.teMDShopName);
        }
    }
}
