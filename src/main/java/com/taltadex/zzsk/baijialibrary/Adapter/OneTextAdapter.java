/*
 * Lists TextAcces items in a RecyclerView, one line of CORDNAME text each, and reports row clicks
 * through a BiaoAdapter.OnItemClickListener. The listener is copied into each holder when the
 * holder is created. setOnItemClickListener must therefore run before rows are first laid out for
 * those rows to carry it.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class OneTextAdapter extends RecyclerView.Adapter<OneTextAdapter.OnetextViewHolder> {
    List<TextAcces>items;
   BiaoAdapter.OnItemClickListener  itemClickListener;

    public OneTextAdapter(List<TextAcces>items){
        this.items=items;
    }
    @Override
    public OnetextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_onetext,parent,false);
        return new OnetextViewHolder(view,itemClickListener);
    }

    /**
     * Holders created before this call keep the listener they were given.
     */
    public void setOnItemClickListener(BiaoAdapter.OnItemClickListener itemClickListener)
    {
        this.itemClickListener=itemClickListener;
    }

    @Override
    public void onBindViewHolder(OnetextViewHolder holder, int position) {
        // Clearing the background on each bind removes any background a recycled row was given
        // earlier.
        holder.text.setBackground(null);
        holder.text.setText(items.get(position).getCORDNAME());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public  class OnetextViewHolder extends RecyclerView.ViewHolder{
        TextView text;
        BiaoAdapter.OnItemClickListener  listener;
        public OnetextViewHolder(final View itemView, final BiaoAdapter.OnItemClickListener listener) {
            super(itemView);
            this.listener=listener;
            text= (TextView) itemView.findViewById(R.id.teOneTextView);
            // A click reports the holder's position at click time, not its position at creation.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(itemView,getPosition());

                }
            });
        }
    }
}
