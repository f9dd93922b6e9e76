/*
 * Inflates item_bj_shopcar for three rows and binds no data to them, so each row shows the layout
 * exactly as inflated.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltadex.zzsk.baijialibrary.R;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.Viewholder>{




    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_shopcar,parent,false));
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        public Viewholder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is a constant and does not come from any list, so it alone decides how many
        // rows appear.
        return 3;
    }
}
