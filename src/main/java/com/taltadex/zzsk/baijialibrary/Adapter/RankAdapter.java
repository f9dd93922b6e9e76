/*
 * Fills a ListView ranking with DingDanAcces rows, each showing a contact name, a value line and a
 * rank number. The State string chooses the value line: "1" shows a delivery quantity, and "0"
 * shows a sales or commission amount picked by the region key saved under "logoImage" in the "IP"
 * preferences. abname decides whether the shop name goes in front of the sales line. The rank text
 * also sets the number's colour and size, with "1" to "3" styled apart from the rest. Row views
 * are reused through a Holder kept as the view tag.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class RankAdapter extends BaseAdapter {
    private List<DingDanAcces> mList;
    private Context mContext;
    /**
     * Compared as a string in setInfo. Values other than "0" or "1" leave the price view unwritten
     * by this adapter.
     */
    private String State;
    private boolean abname;//是否显示店铺名

    public RankAdapter(List<DingDanAcces> mList, Context mContext, String state, boolean abname) {
        this.mList = mList;
        this.mContext = mContext;
        State = state;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // On a row's first use, inflate it and cache its three TextViews in a Holder tag, so later
        // calls with a recycled convertView skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_bj_rank, null);
            holder.name = (TextView) convertView.findViewById(R.id.teRankName);
            holder.price = (TextView) convertView.findViewById(R.id.teRankPrice);
            holder.sn = (TextView) convertView.findViewById(R.id.teRankSn);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.name.setText(mList.get(position).getContact());
        //是否显示店铺
        String shopName = "";
        if (abname) {
            // The trailing newline puts the shop name on its own line above the value label. Only
            // the "jiukelai" branch of setInfo uses it.
            shopName = mList.get(position).getSHopName() + "\n";
        }

        setInfo(holder,position,shopName);

        // The rank comes back as text and serves both as the displayed number and as the style
        // selector below, so it must be non-null for equals.
        String s = mList.get(position).getNum();

        holder.sn.setText(s);

        // Every branch sets both colour and size, so a recycled row that last showed a top-three
        // rank is fully restyled instead of keeping the old look.
        if (s.equals("1")) {//第一名
            //设置字体颜色
            holder.sn.setTextColor(mContext.getResources().getColor(R.color.jin));
            holder.sn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.text_size_45));

        } else if (s.equals("2")) {//第二名
            //设置字体颜色
            holder.sn.setTextColor(mContext.getResources().getColor(R.color.yin));
            holder.sn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.text_size_41));

        } else if (s.equals("3")) {//第三名
            //设置字体颜色
            holder.sn.setTextColor(mContext.getResources().getColor(R.color.tong));
            holder.sn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.text_size_37));

        } else {
            holder.sn.setTextColor(mContext.getResources().getColor(R.color.huise));
            holder.sn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.text_size_33));

        }

        return convertView;
    }

    //設置字符串
    public void setInfo(Holder holder,int position,String shopName){
        // Example: State "0", region "jiukelai", abname true and price 120 give the shop name, a
        // newline, then 销售额： and ¥120 on the next line. Any other region, including an empty one,
        // shows the commission label without the shop name.
        if (State.equals("1")) {
            //配送數量
            holder.price.setText("配送数量：\n" + mList.get(position).getPrice());
        } else if (State.equals("0")) {
            //判断是哪个区域
            if (getQY().equals("jiukelai")){
                //销售额
                holder.price.setText(shopName+"销售额：\n¥" + mList.get(position).getPrice());
            }else if (getQY().equals("jinhui")){
                //销售提成
                holder.price.setText("销售提成：\n¥" + mList.get(position).getPrice());
            }else {
                //销售提成
                holder.price.setText("销售提成：\n¥" + mList.get(position).getPrice());
            }
        }
    }

    //获取本地区域logoImage
    public String getQY(){
        // Reads preferences on every call, so setInfo may read them twice per row. It returns an
        // empty string when the key is unset.
        String mURL;
        SharedPreferences mIP = mContext.getSharedPreferences("IP", Context.MODE_PRIVATE);
        mURL = mIP.getString("logoImage", "");
        return mURL;
    }

    /**
     * Caches one row's views. getView creates it once per inflated view and reads it back from the
     * tag afterwards.
     */
    public class Holder {

        TextView name, price, sn;

    }

}
