/*
 * Generic RecyclerView adapter that uses one layout for every row and leaves filling it to
 * subclasses. Holders come from PerfectViewholder.NewInstance. Each bind stores the row's item in
 * the holder, then calls setData with it.
 */
package com.lanrivik.peisong.Adapter.pefercfadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class PerfectAdapter<T> extends RecyclerView.Adapter<PerfectViewholder> {

    private Context mContext;
    private int mLayoutId;
    private List<T> mDatas;
    private OnItemClickListener onItemClickListener;

    public PerfectAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(PerfectViewholder holder, int position) {
        T data=mDatas.get(position);
        // This is set before setData, so a click handler that reads mItem sees this row's item.
        holder.mItem=data;
        setData(holder,data);
    }

    @Override
    public PerfectViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PerfectViewholder.NewInstance(mContext,null,parent,mLayoutId,onItemClickListener);
    }
    public abstract void setData(PerfectViewholder holder, T t);

    /**
     * Call this before rows are created, because each holder captures the listener at the moment
     * it is made.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
}
