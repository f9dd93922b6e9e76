/*
 * Lists the detail lines behind a ranking entry in a ListView, one DingDanAcces per row, with the
 * goods name and quantity, amount, commission and time. A row is inflated only when no recycled
 * convertView is passed in, and the Myholder saved as the view tag carries the four TextViews for
 * reuse.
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

public class RankDatileAdapter extends BaseAdapter {

    private List<DingDanAcces> mList;
    private Context mContext;

    public RankDatileAdapter(List<DingDanAcces> mList, Context mContext) {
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

        Myholder holder;

        if (convertView == null) {
            holder = new Myholder();

            convertView = View.inflate(mContext, R.layout.item_bj_rankddetile, null);
            holder.goodsName = (TextView) convertView.findViewById(R.id.teRDshangpin);
            holder.price = (TextView) convertView.findViewById(R.id.teRDprice);
            holder.commission = (TextView) convertView.findViewById(R.id.teRDtc);
            holder.time = (TextView) convertView.findViewById(R.id.teRDtime);
            convertView.setTag(holder);
        } else {
            holder = (Myholder) convertView.getTag();
        }

        // The name and the getNum value are joined with a full-width asterisk, so a name with "3"
        // reads name＊3. String concatenation turns a null field into the text "null".
        holder.goodsName.setText(mList.get(position).getGoodsname() + "＊" + mList.get(position).getNum());
        holder.price.setText("金额：" + mList.get(position).getPrice());
        holder.commission.setText("提成：" + mList.get(position).getTc());
        holder.time.setText(mList.get(position).getTime());

        return convertView;
    }


    /**
     * Holds a row's four TextViews. It is attached with setTag so getView can cast it back when
     * the view is recycled.
     */
    public class Myholder {

        TextView goodsName, price, commission, time;

    }

}
