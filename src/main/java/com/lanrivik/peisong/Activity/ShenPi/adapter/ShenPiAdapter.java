/*
 * Binds a list of ShenPi approval records to RecyclerView rows. Each row shows the process, task,
 * start time, initiator, urgency level and remark, with label prefixes. The listener set through
 * setOnItemClickListener is handed to each ViewHolder when that holder is created. It must
 * therefore be set before rows are inflated, because holders built earlier keep the listener that
 * was current at their creation.
 */
package com.lanrivik.peisong.Activity.ShenPi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.ShenPi.bean.ShenPi;
import com.lanrivik.peisong.Adapter.BiaoAdapter;
import com.lanrivik.peisong.R;

import java.util.List;

public class ShenPiAdapter extends RecyclerView.Adapter<ShenPiAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list show up in getItemCount and
     * in later bindings.
     */
    private List<ShenPi> list;

    /**
     * Read only in onCreateViewHolder; replacing it later does not reach holders that already
     * exist.
     */
    BiaoAdapter.OnItemClickListener itemClickListener;

    public ShenPiAdapter(List<ShenPi> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shenpi_adapter, parent, false);
        // 将创建的View注册点击事件
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShenPi shenPi = list.get(position);
        // Concatenation turns a null getter result into the text null after the label.
        holder.spLcText.setText("审批流程:" + shenPi.getSpLc());
        holder.spRwText.setText("审批任务:" + shenPi.getSpRw());
        holder.fqTimeText.setText(shenPi.getFqTime());
        holder.fqPepleText.setText("发起人:" + shenPi.getFqPeple());
        holder.spLevelText.setText("催审等级:"+shenPi.getSpLevel());
        holder.reMarkText.setText("备注:"+shenPi.getReMark());
        // A null spLevel hides the urgency line. VISIBLE is set explicitly because a recycled
        // holder may still be hidden from its previous item.
        if(shenPi.getSpLevel() == null){
            holder.spLevelText.setVisibility(View.GONE);
        } else {
            holder.spLevelText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView spLcText,spRwText,fqTimeText,fqPepleText,spLevelText,reMarkText;
        BiaoAdapter.OnItemClickListener itemClickListener;

        public ViewHolder(View itemView, BiaoAdapter.OnItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            spLcText = (TextView) itemView.findViewById(R.id.teShenpiLc);
            spRwText = (TextView) itemView.findViewById(R.id.teShenpiRw);
            fqTimeText = (TextView) itemView.findViewById(R.id.teShenpiTime);
            spLevelText = (TextView) itemView.findViewById(R.id.shenpiLevel);
            reMarkText = (TextView) itemView.findViewById(R.id.teShenpiRemark);
            fqPepleText = (TextView) itemView.findViewById(R.id.teShenpiContent);

            // The listener captured in this holder is called when the row is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(itemView, getPosition()-1);
                }
            });
        }
    }

    public void setOnItemClickListener(BiaoAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
