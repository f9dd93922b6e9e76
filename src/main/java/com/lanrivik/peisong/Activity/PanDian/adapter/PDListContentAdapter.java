/*
 * Binds PanDian goods rows into a RecyclerView, filling seven text fields from each bean and
 * choosing a status image from its bs value. Tapping a row's frame reports the bound position to
 * the OnItemClickListener given at construction. The adapter holds the list by reference and reads
 * it on every bind and count.
 */
package com.lanrivik.peisong.Activity.PanDian.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.PanDian.bean.PanDian;
import com.lanrivik.peisong.R;

import java.util.List;

public class PDListContentAdapter extends RecyclerView.Adapter<PDListContentAdapter.PDListContentHolder> {
    /**
     * Used only to fetch the status drawables.
     */
    private Context context;
    private List<PanDian> list;
    private OnItemClickListener listener;

    public PDListContentAdapter(Context context, List<PanDian> list, OnItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PDListContentAdapter.PDListContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        return new PDListContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdxq_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final PDListContentHolder holder, final int position) {
        holder.tvGoodsId.setText(list.get(position).getGoodsid());
        holder.tvBh.setText(list.get(position).getGoodscode());
        holder.tvMc.setText(list.get(position).getGoodsname());
        holder.tvCj.setText(list.get(position).getPlace());
        holder.tvHwid.setText(list.get(position).getHwid());
        holder.tvHwmc.setText(list.get(position).getHwmc());
        holder.tvTm.setText(list.get(position).getBarcode());
        // Three-way choice: "否" gives nopd, "盘" gives pding, and any other non-null value,
        // including an empty string, falls through to overpd. A null bs throws here because equals
        // is called on it.
        if (list.get(position).getBs().equals("否")) {
            holder.imgPdStatus.setBackground(context.getResources().getDrawable(R.drawable.nopd));
        } else if (list.get(position).getBs().equals("盘")) {
            holder.imgPdStatus.setBackground(context.getResources().getDrawable(R.drawable.pding));
        } else {
            holder.imgPdStatus.setBackground(context.getResources().getDrawable(R.drawable.overpd));
        }
        // A new listener is set on every bind, replacing the recycled view's old one; it reports
        // the position captured when this row was bound, not one re-read at tap time.
        holder.llPdAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so changes to it reach the RecyclerView only after the
        // caller notifies the adapter.
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets text and backgrounds.
     */
    public class PDListContentHolder extends RecyclerView.ViewHolder {
        TextView tvGoodsId;
        TextView tvBh;
        TextView tvMc;
        TextView tvCj;
        TextView tvHwid;
        TextView tvHwmc;
        TextView tvTm;
        ImageView imgPdStatus;
        FrameLayout llPdAdapter;

        public PDListContentHolder(View itemView) {
            super(itemView);
            tvGoodsId = (TextView) itemView.findViewById(R.id.tv_PDXQ_GOODSID);
            tvBh = (TextView) itemView.findViewById(R.id.tv_PDXQ_BH);
            tvMc = (TextView) itemView.findViewById(R.id.tv_PDXQ_MC);
            tvCj = (TextView) itemView.findViewById(R.id.tv_PDXQ_CJ);
            tvHwid = (TextView) itemView.findViewById(R.id.tv_PDXQ_HWID);
            tvHwmc = (TextView) itemView.findViewById(R.id.tv_PDXQ_HWMC);
            tvTm = (TextView) itemView.findViewById(R.id.tv_PDXQ_TM);
            imgPdStatus = (ImageView) itemView.findViewById(R.id.img_pdstatus);
            llPdAdapter = (FrameLayout) itemView.findViewById(R.id.ll_pdadapter);
        }
    }

    /**
     * Called with the tapped row's position as it was bound.
     */
    public interface OnItemClickListener {
        void onClicked(int position);
    }
}
