/*
 * Holds one list row's text and image views and passes a tap anywhere on the row to the given
 * listener with the row's position; with a null listener, taps are ignored.
 */
package com.taltadex.zzsk.baijialibrary.QT.Start.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;

class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView itemText;
    ImageView itemImage;
    private InterfaceUtils.OnItemClicklistener clicklistener = null;

    public MyViewHolder(View itemView, InterfaceUtils.OnItemClicklistener listener) {
        super(itemView);
        clicklistener = listener;
        itemText = (TextView) itemView.findViewById(R.id.teItem_main);
        itemImage = (ImageView) itemView.findViewById(R.id.iVItem_main);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clicklistener != null) {
            clicklistener.OnClickListener(v, getPosition());
        }
    }
}
