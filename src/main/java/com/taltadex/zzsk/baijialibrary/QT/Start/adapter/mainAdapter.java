/*
 * Feeds a list of mainbean entries to a RecyclerView. Each row is inflated from
 * item_bj_mainrecycle and bound to the entry at its position, with the name as text and the image
 * location as a drawable resource id. Each row also gets whatever click listener is held when it
 * is created.
 */
package com.taltadex.zzsk.baijialibrary.QT.Start.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.QT.Start.bean.mainbean;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class mainAdapter extends RecyclerView.Adapter<MyViewHolder> {

    private Context mContext = null;
    private LayoutInflater mInflate = null;
    private List<mainbean> mData = null;
    //声明定义的监听
    private InterfaceUtils.OnItemClicklistener mItemClickListener;

    public mainAdapter(Context mContext, LayoutInflater mInflate, List<mainbean> mData) {
        this.mContext = mContext;
        this.mInflate = mInflate;
        this.mData = mData;
    }

    /**
     * Only holders created after this call get the listener, because onCreateViewHolder passes the
     * current value. Set it before the list is first laid out.
     */
    public void OnItemClickListeber(InterfaceUtils.OnItemClicklistener listeber) {
        this.mItemClickListener = listeber;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemText.setText(mData.get(position).getImageName());
        holder.itemImage.setImageResource(mData.get(position).getImageLocation());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false with the parent uses the parent's layout params without attaching, leaving
        // attachment to RecyclerView.
        View view = mInflate.inflate(R.layout.item_bj_mainrecycle, parent, false);
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener);
        return holder;
    }
}
