package com.taltadex.zzsk.baijialibrary.Activity.ShenPi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.ShenPi;
import com.taltadex.zzsk.baijialibrary.Adapter.BiaoAdapter;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * Rows of approval records: flow, task, start time, initiator, urgency level and remark.
 * A row tap reports the holder's position as the RecyclerView sees it, so inside an XRecyclerView
 * it counts the refresh header and the caller subtracts one.
 */
public class ShenPiAdapter extends RecyclerView.Adapter<ShenPiAdapter.ViewHolder> {
    private List<ShenPi> list;
    private Context context;
    private BiaoAdapter.OnItemClickListener itemClickListener;

    public ShenPiAdapter(List<ShenPi> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shenpi_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShenPi shenPi = list.get(position);
        holder.spLcText.setText("审批流程:" + shenPi.getSpLc());
        holder.spRwText.setText("审批任务:" + shenPi.getSpRw());
        holder.fqTimeText.setText(shenPi.getFqTime());
        holder.fqPepleText.setText("发起人:" + shenPi.getFqPeple());
        holder.reMarkText.setText("备注:" + shenPi.getReMark());
        // A record without a level hides that line rather than showing "null".
        if (shenPi.getSpLevel() == null) {
            holder.spLevelText.setVisibility(View.GONE);
        } else {
            holder.spLevelText.setVisibility(View.VISIBLE);
            holder.spLevelText.setText("催审等级:" + shenPi.getSpLevel());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * May be called after rows exist: a tap reads the listener current at that moment.
     */
    public void setOnItemClickListener(BiaoAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView spLcText, spRwText, fqTimeText, fqPepleText, spLevelText, reMarkText;

        ViewHolder(final View itemView) {
            super(itemView);
            spLcText = (TextView) itemView.findViewById(R.id.teShenpiLc);
            spRwText = (TextView) itemView.findViewById(R.id.teShenpiRw);
            fqTimeText = (TextView) itemView.findViewById(R.id.teShenpiTime);
            fqPepleText = (TextView) itemView.findViewById(R.id.teShenpiContent);
            spLevelText = (TextView) itemView.findViewById(R.id.shenpiLevel);
            reMarkText = (TextView) itemView.findViewById(R.id.teShenpiRemark);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(itemView, getPosition());
                    }
                }
            });
        }
    }
}
