/*
 * Builds a ranked list from DingDanAcces entries, where each row shows the contact name, a value
 * line and a rank number. The State string given to the constructor picks the value line: delivery
 * quantity for "1" and sales figures for "0". For "0", the "logoImage" entry of the "IP"
 * preferences then picks between a sales-amount label and a commission label. The rank number's
 * colour and size depend on whether it is 1, 2, 3 or anything else.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.R;

import java.util.List;

public class RankAdapter extends BaseAdapter {
    private List<DingDanAcces> mList;
    private Context mContext;
    private String State;
    /**
     * When true, the sales-amount label is prefixed with the shop name on its own line.
     */
    private boolean abname;

    public RankAdapter(List<DingDanAcces> mList, Context mContext, String State, boolean abname) {
        this.mList = mList;
        this.mContext = mContext;
        this.State = State;
        this.abname = abname;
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

    public class Holder {
        TextView nameText;
        TextView priceText;
        TextView snText;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = View.inflate(mContext, R.layout.item_rank, null);
            holder.nameText = (TextView) view.findViewById(R.id.teRankName);
            holder.priceText = (TextView) view.findViewById(R.id.teRankPrice);
            holder.snText = (TextView) view.findViewById(R.id.teRankSn);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.nameText.setText(mList.get(position).getContact());
        String name = "";
        // The assignment builds the prefix passed to setInfo: with abname true it is the shop name
        // plus a newline, otherwise the empty string.
        setInfo(holder, position, name = abname ? mList.get(position).getSHopName() + "\n" : name + "");
        String sn= mList.get(position).getNum();
        holder.snText.setText(sn);
        // Ranks are compared as strings, so only exactly "1", "2" or "3" get the special styles.
        // Sizes are pixel values from the text_size dimens; for example, rank "2" uses yin and
        // text_size_41.
        if (sn.equals("1")) {
            holder.snText.setTextColor(mContext.getResources().getColor(R.color.jin));
            holder.snText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_45));
        } else if (sn.equals("2")) {
            holder.snText.setTextColor(mContext.getResources().getColor(R.color.yin));
            holder.snText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_41));
        } else if (sn.equals("3")) {
            holder.snText.setTextColor(mContext.getResources().getColor(R.color.tong));
            holder.snText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_37));
        } else {
            holder.snText.setTextColor(mContext.getResources().getColor(R.color.huise));
            holder.snText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_33));
        }

        return view;
    }

    /**
     * Any State other than "1" or "0" leaves priceText as it was.
     */
    public void setInfo(Holder holder, int position, String n) {
        if (State.equals("1")) {
            holder.priceText.setText( "配送数量：" + "\n" + mList.get(position).getPrice());
        } else if (State.equals("0")) {
            // n is used only in this branch; for "jinhui" and any other value the commission label
            // is shown without the shop prefix. getQY reads preferences on each call, so this can
            // happen up to twice per row.
            if (getQY().equals("jiukelai")) {
                holder.priceText.setText(n + "销售额：" + "\n¥" +mList.get(position).getPrice());
            } else if (getQY().equals("jinhui")) {
                holder.priceText.setText("销售提成：" + "\n¥" +mList.get(position).getPrice());
            } else {
                holder.priceText.setText("销售提成：" + "\n¥" +mList.get(position).getPrice());
            }
        }
    }

    public String getQY() {
        SharedPreferences mPerferences = mContext.getSharedPreferences("IP", Context.MODE_PRIVATE);
        return mPerferences.getString("logoImage", "");
    }
}
