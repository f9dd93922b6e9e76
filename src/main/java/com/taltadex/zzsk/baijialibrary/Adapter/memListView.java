/*
 * Shows General records as three-line rows: goods, count and amount on the first line, then a
 * store line and a time line. memberlistview_bj is inflated for new rows only, and its views are
 * cached in a Holder on the view tag. Every bind rebuilds all three strings from the item at that
 * position.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.R;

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
    public Object getItem(int position) {
        return lsInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Defers to BaseAdapter, so all rows share a single view type and any recycled row fits any
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if(convertView==null){
            holder = new Holder();
            convertView = View.inflate(context, R.layout.memberlistview_bj,null);
            holder.container = (RelativeLayout)convertView.findViewById(R.id.memlistview);
            holder.firstLine = (TextView)convertView.findViewById(R.id.memfirst);
            holder.shop = (TextView)convertView.findViewById(R.id.memshop);
            holder.time = (TextView)convertView.findViewById(R.id.memthird);
            convertView.setTag(holder);
        }else {
            holder = (Holder)convertView.getTag();
        }
        holder.firstLine.setText(lsInfo.get(position).getGoodsname()+"*"+lsInfo.get(position).getNum()+"　　"+"\u00A5"+lsInfo.get(position).getJine());
        // The store label is filled from getJob.
        holder.shop.setText("门店："+lsInfo.get(position).getJob());
        // The time label is filled from getName.
        holder.time.setText("时间："+lsInfo.get(position).getName());

        return convertView;
    }

    class Holder{
        TextView firstLine,shop,time;
        RelativeLayout container;
    }
}
