/*
 * Renders DingDanAcces records as promotion rows: a start time, an end time, a goods name in red,
 * and a text line. item_bj_yhxx is inflated only for new rows, and its four TextViews are cached
 * in a Myholder on the view tag. Each call rebinds all four fields from the item at that position.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class YHXXAdapter extends BaseAdapter {
    private List<DingDanAcces> mList;
    private Context mContext;

    public YHXXAdapter(List<DingDanAcces> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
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
        Myholder holder = null;
        if (convertView == null) {
            holder = new Myholder();
            convertView = View.inflate(mContext, R.layout.item_bj_yhxx, null);
            holder.startTime = (TextView) convertView.findViewById(R.id.teYHXXstart);
            holder.endTime = (TextView) convertView.findViewById(R.id.teYHXXend);
            holder.goodsName = (TextView) convertView.findViewById(R.id.teYHXXgoods);
            holder.content = (TextView) convertView.findViewById(R.id.teYHXXcontent);
            convertView.setTag(holder);
        } else {
            holder = (Myholder) convertView.getTag();
        }
        // The fixed label and a full-width space come before the start value.
        holder.startTime.setText("活动时间　" + mList.get(position).getStart());
        // A leading dash makes the end value read as the second half of a start–end range next to
        // the start view.
        holder.endTime.setText("—" + mList.get(position).getEnd());
        // Html.fromHtml turns the font tag into a red span; the goods name is placed inside the
        // tag as it is, with a trailing full-width space also inside the span.
        holder.goodsName.setText(Html.fromHtml("<font color=\"red\">" + mList.get(position).getGoodsname() + "　</font>"));
        // The content view is filled from getContact, not from a separate content field.
        holder.content.setText(mList.get(position).getContact());
        return convertView;
    }

    private class Myholder {
        TextView startTime;
        TextView endTime;
        TextView goodsName;
        TextView content;
    }
}
