/*
 * Shows BaoBiao records in a RecyclerView, one row per record with its name, value and shop name.
 * The adapter reads the list it was given on every count and bind. Each row holder forwards taps
 * on its whole item view to the click listener set through setOnItem.
 */
package com.lanrivik.peisong.Activity.BaoBiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.List;

public class ProductInfoLinearAdapter extends RecyclerView.Adapter<ProductInfoLinearAdapter.ProductLinearViewHolder> {

    List<BaoBiao> biaoList;

    InterfaceUtils.OnItemClicklistener onItemClickListener;

    public ProductInfoLinearAdapter(List<BaoBiao> biaoList) {
        // Keeps the caller's list itself, so changes to it appear once the adapter is notified.
        this.biaoList = biaoList;
    }

    @Override
    public int getItemCount() {
        return biaoList.size();
    }

    @Override
    public void onBindViewHolder(ProductLinearViewHolder holder, int position) {
        BaoBiao addr = biaoList.get(position);
        // Every text is set on each bind because holders are recycled across positions.
        holder.nameText.setText(addr.getName());
        holder.valueText.setText(addr.getValue());
        holder.shopnameText.setText(addr.getShopname());
    }

    @Override
    public ProductLinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed over when a holder is created, so setOnItem must be called before
        // rows are built; holders made earlier keep the listener they were given.
        ProductLinearViewHolder linearViewHolder = new ProductLinearViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_productinfo_linear,
                        parent,
                        false),
                onItemClickListener);
        return linearViewHolder;
    }

    public void setOnItem(InterfaceUtils.OnItemClicklistener onItem) {
        this.onItemClickListener = onItem;
    }

    public class ProductLinearViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, valueText, shopnameText;

        InterfaceUtils.OnItemClicklistener listener;

        public ProductLinearViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
            super(itemView);
            this.listener = listener;
            nameText = (TextView) itemView.findViewById(R.id.teProductLinearName);
            valueText = (TextView) itemView.findViewById(R.id.teProductLinearContext);
            shopnameText = (TextView) itemView.findViewById(R.id.teProductLinearFore);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the tapped row view and its position to the listener.
                    listener.OnClickListener(itemView, getPosition());
                }
            });
        }
    }


}
