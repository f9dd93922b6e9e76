/*
 * Shows a list of ReportBean sales rows in a RecyclerView, one item_bj_sallgoods row per bean, and
 * passes row taps to a listener. The caller gives the list to the constructor and sets the
 * listener with setOnItemClicklistener. onCreateViewHolder hands each new holder the listener
 * current at that moment, so a listener set after rows exist does not reach those holders.
 * onBindViewHolder copies the bean's text fields into the holder's seven TextViews.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class SellGoodsAdapter extends RecyclerView.Adapter<SellGoodsAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; item count and binding read it directly, so changes made by
     * the caller show once the adapter is notified.
     */
    List<ReportBean> reports;
    InterfaceUtils.OnItemClicklistener itemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView saleAmountView;
        TextView saleNumView;
        TextView stockNumView;
        TextView goodsNameView;
        TextView productionAddressView;
        TextView specView;
        TextView serialNumView;
        /**
         * Copy of the adapter's listener taken when this holder is built; it is null if none had
         * been set by then.
         */
        InterfaceUtils.OnItemClicklistener itemClickListener;

        public ViewHolder(View itemView, InterfaceUtils.OnItemClicklistener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            goodsNameView = (TextView) itemView.findViewById(R.id.teSallGoodsName);
            stockNumView = (TextView) itemView.findViewById(R.id.teSallKCnum);
            saleNumView = (TextView) itemView.findViewById(R.id.teSallXSnum);
            saleAmountView = (TextView) itemView.findViewById(R.id.teSallXSjine);
            productionAddressView = (TextView) itemView.findViewById(R.id.teSallSCCJ);
            specView = (TextView) itemView.findViewById(R.id.teSallGG);
            serialNumView = (TextView) itemView.findViewById(R.id.teSallSN);
            itemView.setOnClickListener(clickListener);
        }

        /**
         * Field initialisers run right after super() and before the rest of the constructor body,
         * so this is already non-null when the constructor attaches it to itemView.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's current position, which callers can use as an index into the
                // adapter's list.
                itemClickListener.OnClickListener(v, getPosition());
            }
        };
    }

    public SellGoodsAdapter(List<ReportBean> reports) {
        this.reports = reports;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportBean bean = reports.get(position);
        // Name and code are joined as name[code]; e.g. name Pen and code 100 give Pen[100], and a
        // null field prints as the text null.
        holder.goodsNameView.setText(bean.getGOODSNAME()+"["+bean.getGOODSCODE()+"]");
        // Stock shows placeNum and sales quantity baseNum through the upper-case getters, not
        // kcNum or xsNum.
        holder.stockNumView.setText(bean.getPLACENUM());
        holder.saleNumView.setText(bean.getBASENUM());
        holder.saleAmountView.setText(bean.getPAIDINAMT());
        // A fixed label is prefixed to the manufacturer and spec values.
        holder.productionAddressView.setText("生产地址："+bean.getMANUFACTURER());
        holder.specView.setText("商品规格："+bean.getGOODSSPEC());
        holder.serialNumView.setText(bean.getSN());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_sallgoods, null);
        ViewHolder viewHolder = new ViewHolder(itemView, itemClickListener);
        return viewHolder;
    }

    public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
