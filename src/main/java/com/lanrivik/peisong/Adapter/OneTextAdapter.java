/*
 * Shows a RecyclerView of single-line text items, each the getCORDNAME value of a TextAcces entry,
 * and forwards row taps to a BiaoAdapter.OnItemClickListener. The listener is handed to each
 * holder when the holder is created, so setOnItemClickListener must be called before the
 * RecyclerView builds its holders; holders made earlier keep the listener that was set at that
 * time.
 */
package com.lanrivik.peisong.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.TextAcces;
import com.lanrivik.peisong.R;

import java.util.List;

public class OneTextAdapter extends RecyclerView.Adapter<OneTextAdapter.OnetextViewHolder> {

    List<TextAcces> items;
    BiaoAdapter.OnItemClickListener itemClickListener;

    public OneTextAdapter(List<TextAcces> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(OnetextViewHolder holder, final int position) {
        // Clears any background left on the recycled row's text before the new text is set.
        holder.textView.setBackground(null);
        holder.textView.setText(items.get(position).getCORDNAME());

    }

    @Override
    public OnetextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定自定义item布局
        return new OnetextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onetext, parent, false), itemClickListener);
    }

    public void setOnItemClickListener(BiaoAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class OnetextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        BiaoAdapter.OnItemClickListener clickListener;

        public OnetextViewHolder(final View itemView, final BiaoAdapter.OnItemClickListener listener) {
            super(itemView);
            this.clickListener = listener;
            textView = (TextView) itemView.findViewById(R.id.teOneTextView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the holder is built.
                    listener.onItemClick(itemView, getPosition());
                }
            });
        }
    }

}
