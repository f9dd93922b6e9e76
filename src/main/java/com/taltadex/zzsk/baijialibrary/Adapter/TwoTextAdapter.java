/*
 * Lists DingDanAcces goods lines as a title and quantity pair. peisong_bj_content_item is inflated
 * only when no recycled row is passed in. Its two TextViews are cached in a Myholder kept in the
 * view tag, so later calls only reset the text. The list is read directly by position, so its size
 * must match what the ListView was last told.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class TwoTextAdapter extends BaseAdapter {
    private List<DingDanAcces> mList;
    private Context context;
    public TwoTextAdapter(List<DingDanAcces> mList, Context context){
        this.mList = mList;
        this.context = context;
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
        if (convertView == null){
            holder = new Myholder();
            convertView = View.inflate(context, R.layout.peisong_bj_content_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.psxq_title);
            holder.content = (TextView) convertView.findViewById(R.id.psxq_content);
            convertView.setTag(holder);
        }else {
            holder = (Myholder) convertView.getTag();
        }
        holder.title.setText(mList.get(position).getGoodsname());
        // The quantity is concatenated after "x", so a num of 3 shows as "x3".
        holder.content.setText("x"+mList.get(position).getNum());
        return convertView;
    }

    class Myholder{
        TextView title;
        TextView content;
    }

}
