/*
 * Binds a list of HygyxfEntity records to rows inflated from item_hytjx. Each row shows contact,
 * dates, code, product, quantity with unit, amount received, gross profit and last-consumption
 * date. There are no click handlers. Binding errors are caught per row.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.HygyxfEntity;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class HyxfAdapter extends RecyclerView.Adapter<HyxfAdapter.ViewHolder> {

    /**
     * The list is held by reference; edits by the caller need a notify call to be redrawn.
     */
    public List<HygyxfEntity> mList;

    public HyxfAdapter(List<HygyxfEntity> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // An exception on any step below skips the remaining setText calls for this row only.
            HygyxfEntity entity = mList.get(position);
            holder.lxrView.setText(entity.getLxr());
            holder.newDataView.setText(entity.getNewData());
            // The card value gets a literal "CODE:" prefix, so "A1" shows as "CODE:A1".
            holder.cardView.setText("CODE:" + entity.getCard());
            holder.cjView.setText(entity.getCj());
            holder.ggView.setText(entity.getGg());
            // Quantity and unit are concatenated with no separator.
            holder.numView.setText(entity.getNum() + entity.getDw());
            holder.goodsView.setText(entity.getName());
            // These three views carry fixed labels ahead of the values, like the card view above.
            holder.shshView.setText("实收金额:" + entity.getRealAmount());
            holder.hshmlView.setText("含税毛利:" + entity.getMl());
            holder.mcxfrqView.setText("末次消费日期:" + entity.getXfData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout attributes apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hytjx, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView lxrView;
        TextView newDataView;
        TextView cardView;
        TextView payView;
        TextView goodsView;
        TextView ggView;
        TextView cjView;
        TextView numView;

        TextView shshView;
        TextView hshmlView;
        TextView mcxfrqView;

        public ViewHolder(View view) {
            super(view);
            lxrView = view.findViewById(R.id.tv_lxr);
            newDataView = view.findViewById(R.id.tv_new_data);
            cardView = view.findViewById(R.id.tv_card);
            payView = view.findViewById(R.id.tv_pay);
            goodsView = view.findViewById(R.id.tv_goods);
            ggView = view.findViewById(R.id.tv_gg);
            cjView = view.findViewById(R.id.tv_cj);
            numView = view.findViewById(R.id.tv_num);

            shshView = view.findViewById(R.id.tv_shsh);
            hshmlView = view.findViewById(R.id.tv_hshml);
            mcxfrqView = view.findViewById(R.id.tv_mcxfrq);

        }
    }
}
