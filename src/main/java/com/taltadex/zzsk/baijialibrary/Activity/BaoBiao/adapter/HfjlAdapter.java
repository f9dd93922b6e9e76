/*
 * Fills rows of the hfjladapter layout from HfjlBean items through the PerfectAdapter base, which
 * supplies the holder and calls setData for each item.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter;

import android.content.Context;

import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.taltadex.zzsk.baijialibrary.Bean.HfjlBean;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class HfjlAdapter extends PerfectAdapter{

    public HfjlAdapter(Context context, List datas) {
        super(context, R.layout.hfjladapter, datas);
    }

    @Override
    public void setData(PerfectViewholder holder, Object data) {
        // Every item in the list given to the constructor must be an HfjlBean, or this cast
        // throws.
        HfjlBean bean = (HfjlBean) data;
        // Date and time share one view, joined by an ideographic (full-width) space.
        holder.setText(R.id.hfjldates,bean.getDates()+"　"+bean.getOntime());
        holder.setText(R.id.hfjlstaffname,bean.getStaffname());
        holder.setText(R.id.hfjlcontact,bean.getContact());
        holder.setText(R.id.hfjlgoodscode,bean.getGoodscode());
        holder.setText(R.id.hfjlgoodsname,bean.getGoodsname());
    }
}
