/*
 * Shows BaoBiao items as rows of name, value and shop name, with an animation started on each
 * bind. Clicks go to an InterfaceUtils.OnItemClicklistener. The adapter passes its listener to
 * each holder when the holder is created, so setOnItem has to be called before rows are built.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class ProductInfoLinearAdapter extends RecyclerView.Adapter<ProductInfoLinearAdapter.ProductLinearViewHolder> {
    List<BaoBiao> items;
    /**
     * Read only in onCreateViewHolder; holders keep the value they received then.
     */
    InterfaceUtils.OnItemClicklistener itemClickListener;

    public ProductInfoLinearAdapter(List<BaoBiao> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ProductLinearViewHolder holder, int position) {
        BaoBiao baoBiao = items.get(position);
        holder.nameView.setText(baoBiao.getName());
        holder.contextView.setText(baoBiao.getValue());
        holder.foreView.setText(baoBiao.getShopname());
        // Runs on every bind, so rows animate again each time they scroll back into view.
        ListViewAnima.startAnim(holder.itemView);
    }

    @Override
    public ProductLinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed over here. If it is still null, holders made now keep null and
        // throw when clicked.
        return new ProductLinearViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_productinfo_linear,parent,false),itemClickListener);
    }
    public class ProductLinearViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView contextView;
        TextView foreView;
        InterfaceUtils.OnItemClicklistener itemClickListener;

        public ProductLinearViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            nameView = (TextView) itemView.findViewById(R.id.teProductLinearName);
            contextView = (TextView) itemView.findViewById(R.id.teProductLinearContext);
            foreView = (TextView) itemView.findViewById(R.id.teProductLinearFore);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported position is one less than the adapter position: the first row
                    // reports -1, the third reports 1.
                    itemClickListener.OnClickListener(itemView,getAdapterPosition()-1);
                }
            });
        }
    }
    /**
     * Changing this after rows exist does not update holders already created, which keep the
     * earlier listener.
     */
    public void setOnItem(InterfaceUtils.OnItemClicklistener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

}
