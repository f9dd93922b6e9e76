/*
 * Feeds Shopping goods to a ListView as item_bj_selectgoods rows, each showing a 1-based serial
 * number, the goods space as stock, and the org name. Recycled row views keep their Myholder in
 * the view tag, so child lookups happen only on the first inflate. ListViewAnima runs on every row
 * handed back to the list.
 */
package com.taltadex.zzsk.baijialibrary.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<Shopping> mList;

    public GoodsAdapter(List<Shopping> mList,Context mContext){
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
        // The id is simply the position, so it does not follow an item when the list is reordered.
        return i;
    }

    private class Myholder{
        TextView snText,stockText,orgText;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Myholder myholder = null;
        // A new view is inflated only when there is nothing to recycle. A reused view gets its
        // holder back from the tag set here.
        if(view == null){
            myholder = new Myholder();
            view = View.inflate(mContext, R.layout.item_bj_selectgoods,null);
            myholder.snText = (TextView) view.findViewById(R.id.teItemSelectGoodsSN);
            myholder.stockText = (TextView) view.findViewById(R.id.teSeKucun);
            myholder.orgText = (TextView) view.findViewById(R.id.teSeORG);
            view.setTag(myholder);
        }else{
            myholder = (Myholder) view.getTag();
        }
        // Appending an empty string makes a String, so setText takes the text overload rather than
        // the resource-id one. Position 0 shows "1".
        myholder.snText.setText((i+1) + "");
        myholder.stockText.setText("库存　" + mList.get(i).getGoodsSpace());
        myholder.orgText.setText(mList.get(i).getORGNAME());
        // This runs on every getView call, including for recycled views while scrolling.
        ListViewAnima.startAnim(view);
        return view;
    }
}
