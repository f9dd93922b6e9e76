/*
 * Shows a list of Security anti-counterfeit codes in a RecyclerView, one single-text row per code,
 * numbered from the list length downward.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.Security;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * 防伪码适配器
 */

public class RecycleFwmAdapter extends RecyclerView.Adapter<RecycleFwmAdapter.ViewHolder> {

    private Context mContext;
    private List<Security> mList;

    public RecycleFwmAdapter(Context context, List<Security> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The numbering counts down from the list size. With 5 codes, position 0 shows 防伪码5 and
        // position 4 shows 防伪码1, so the first list element carries the highest number.
        holder.codeText.setText("防伪码" + (mList.size() - position) + ":" + mList.get(position).getFwmCode());
        //将position保存为条目的标签
        holder.itemView.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bj_onetext, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The only view in a row, found by the teOneTextView id of the shared one-text layout.
         */
        TextView codeText;

        public ViewHolder(View itemView) {
            super(itemView);
            codeText = (TextView) itemView.findViewById(R.id.teOneTextView);
        }
    }
}
