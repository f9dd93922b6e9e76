/*
 * RecyclerView adapter that binds each ShenPi's title and value into an item_bj_shenpi_xq row.
 * ViewHolder caches the two TextViews once per inflated row, and onBindViewHolder only sets their
 * text.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ShenPi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.ShenPi;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * Rows of an approval's bill details: each field's label (title) beside its value, which may run
 * over several lines.
 */
public class ShenPiXQAdapter extends RecyclerView.Adapter<ShenPiXQAdapter.ViewHolder> {
    /**
     * Kept by reference, so the caller changes this list and then notifies the adapter.
     */
    private List<ShenPi> list;
    private Context context;

    public ShenPiXQAdapter(List<ShenPi> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the RecyclerView's layout params without attaching
        // the row, which the RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bj_shenpi_xq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShenPi shenPi = list.get(position);
        holder.titleText.setText(shenPi.getTitle());
        // A null title or value shows as empty text.
        holder.valueText.setText(shenPi.getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, valueText;

        ViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.teShenPiXQTitle);
            valueText = (TextView) itemView.findViewById(R.id.teShenPiXQValue);
        }
    }
}
