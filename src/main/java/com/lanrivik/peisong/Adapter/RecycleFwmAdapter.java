/*
 * Feeds a RecyclerView with one text row per Security element, showing its fwm code after a
 * numbered label. onCreateViewHolder inflates item_onetext and the ViewHolder looks up its
 * TextView once, so onBindViewHolder only sets the text and tags the item view with its position.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.Security;
import com.lanrivik.peisong.R;

import java.util.List;

/**
 *  Description :防伪码的RecycleViewAdapter
 */
public class RecycleFwmAdapter extends RecyclerView.Adapter<RecycleFwmAdapter.ViewHolder>  {

    private Context mContext;
    private List<Security> mList;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView fwmCodeView;
        public ViewHolder(View itemView) {
            super(itemView);
            fwmCodeView = (TextView)itemView.findViewById(R.id.teOneTextView);
        }
    }

    public RecycleFwmAdapter(Context context,List<Security> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Labels count down from the list size, so with 3 codes the rows at positions 0, 1 and 2
        // are numbered 3, 2 and 1.
        holder.fwmCodeView.setText("防伪码"+(mList.size()-position)+":"+mList.get(position).getFwmCode());
        holder.itemView.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onetext,parent,false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
}
