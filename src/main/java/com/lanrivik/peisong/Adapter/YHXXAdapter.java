/*
 * Shows promotion rows from DingDanAcces beans: a start time after a label, an end time after a
 * dash, the goods name in red and a text from getContact. Rows are inflated from item_yhxx once
 * and then reused through a Myholder kept in the tag.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.R;

import java.util.List;

public class YHXXAdapter extends BaseAdapter {
    private List<DingDanAcces> mList;
    private Context mContext;

    public YHXXAdapter( List<DingDanAcces> list,Context context){
            mList=list;
            mContext=context;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
       return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Myholder holder;

        if(convertView==null) {
            holder=new Myholder();
            convertView= View.inflate(mContext,R.layout.item_yhxx,null);

            holder.startView=(TextView) convertView.findViewById(R.id.teYHXXstart);
            holder.endView=(TextView) convertView.findViewById(R.id.teYHXXend);
            holder.goodsView=(TextView) convertView.findViewById(R.id.teYHXXgoods);
            holder.contentView=(TextView) convertView.findViewById(R.id.teYHXXcontent);

            convertView.setTag(holder);
        }
        else {
            holder=(Myholder) convertView.getTag();
        }

        holder.startView.setText("活动时间　"  +mList.get(position).getStart());
        holder.endView.setText("—"   +mList.get(position).getEnd());
        // Html.fromHtml turns the font tag into a red color span, and the trailing full-width
        // space stays inside that span.
        holder.goodsView.setText(Html.fromHtml("<font color=\"red\">"+ mList.get(position).getGoodsname()+"　</font>"));
        holder.contentView.setText(mList.get(position).getContact());

        return convertView;
    }


    private class Myholder {

        TextView startView,endView,goodsView,contentView;
    }
}
