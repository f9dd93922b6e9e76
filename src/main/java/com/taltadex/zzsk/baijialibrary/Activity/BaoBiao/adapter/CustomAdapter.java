package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltadex.zzsk.baijialibrary.interfaces.AdapterAddview;
import com.taltadex.zzsk.baijialibrary.interfaces.AdapterDeleview;
import com.taltadex.zzsk.baijialibrary.interfaces.OnBindView;

/**
 * Every row is inflated from the one layout ID, and viewType is ignored. The item count is fixed
 * at construction; addItem and deleItem change listSize by one.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomViewHolder> {
    private int layout;
    private OnBindView bindView;
    private int listSize;
    /**
     * 多类型 通过布局ID设置
     *
     * @param listSize item数量
     * @param layout 布局ID
     * @param bindView 自定义onBindViewHolder回调方法
     */
    public CustomAdapter(int listSize,int layout, OnBindView bindView) {
        this.layout = layout;
        this.bindView = bindView;
        this.listSize = listSize;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets the same bindView, which receives both bind and click callbacks.
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false),bindView);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        bindView.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return listSize;
    }

    /**
     *
     * @param position  添加item位置
     * @param add 添加List列表
     *
     */

    public void addItem(final int position, AdapterAddview add) {
        // The callback runs first, so the backing data is already changed when RecyclerView is
        // told about the insert.
        add.add();
        listSize++;
        notifyItemInserted(position);
    }
    /**
     *
     * @param position  删除item位置
     * @param dele 删除List列表
     *
     */

    public void deleItem(final int position, AdapterDeleview dele) {
        // The data is removed before notifyItemRemoved, in the same order as addItem.
        dele.dele();
        listSize--;
        notifyItemRemoved(position);
    }

}
