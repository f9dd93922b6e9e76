/*
 * Callbacks that create a CustomViewHolder from a view, bind it to a position, and report item
 * clicks with their position.
 */
package com.taltadex.zzsk.baijialibrary.interfaces;

import android.view.View;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.CustomViewHolder;

public interface OnBindView {

    void CustomViewHolder(CustomViewHolder mholder, View mview);

    void onBindViewHolder(CustomViewHolder mholder, int pos);

    void OnItemClicklistener(View view, int pos);
}
