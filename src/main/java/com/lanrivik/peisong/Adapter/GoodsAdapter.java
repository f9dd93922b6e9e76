/*
 * Feeds a list of Shopping items to a list-style view, one row per item showing its stock figure
 * and organisation name. getView inflates item_selectgoods only when no recycled view is passed
 * in. It keeps the two TextViews in a Myholder stored as the view's tag and sets both texts again
 * on every call.
 */
package com.lanrivik.peisong.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrivik.peisong.Bean.Shopping;
import com.lanrivik.peisong.R;

import java.util.List;

/**
 * 商品选款
 */
public class GoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<Shopping> mList;

    public GoodsAdapter(List<Shopping> mList, Context mContext){
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Myholder myholder;
        if (view == null) {
            myholder = new Myholder();
            view = View.inflate(mContext, R.layout.item_selectgoods, null);
            myholder.goodsSpaceText = view.findViewById(R.id.teSeKucun);
            myholder.orgNameText = view.findViewById(R.id.teSeORG);

            view.setTag(myholder);
        }else {
            myholder = (Myholder)view.getTag();
        }

        myholder.goodsSpaceText.setText(mList.get(i).getGoodsSpace());
        myholder.orgNameText.setText(mList.get(i).getORGNAME());

        return view;
    }

    private class Myholder {
        //库存
        TextView goodsSpaceText;
        //组织名
        TextView orgNameText;
    }
}
