/*
 * Binds a list of General records to ListView rows of the memberlistview layout, one row per
 * record, with the position used as the item id. getView reuses rows through a Holder kept in the
 * view's tag, so only new rows are inflated and looked up, and each bind just rewrites the three
 * texts.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Bean.General;

import java.util.List;

public class memListView extends BaseAdapter {

    private Context context;
    private List<General> lsInfo;

    public memListView(Context context, List<General> lsInfo) {
        this.context = context;
        this.lsInfo = lsInfo;
    }

    @Override
    public int getCount() {
        return lsInfo.size();
    }

    @Override
    public Object getItem(int i) {
        return lsInfo.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to BaseAdapter, which reports a single view type, so every recycled row has the
        // same layout.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = View.inflate(context,R.layout.memberlistview,null);
            holder.itemLayout = view.findViewById(R.id.memlistview);
            holder.goodsText = view.findViewById(R.id.memfirst);
            holder.shopText = view.findViewById(R.id.memshop);
            holder.timeText = view.findViewById(R.id.memthird);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.goodsText.setText(lsInfo.get(i).getGoodsname()+"*"+lsInfo.get(i).getNum()+"　　¥"+lsInfo.get(i).getJine());
        holder.shopText.setText("门店："+lsInfo.get(i).getJob());
        holder.timeText.setText("时间："+lsInfo.get(i).getName());
        return view;
    }

    class Holder {
        RelativeLayout itemLayout;
        TextView goodsText;
        TextView shopText;
        TextView timeText;
    }
}
