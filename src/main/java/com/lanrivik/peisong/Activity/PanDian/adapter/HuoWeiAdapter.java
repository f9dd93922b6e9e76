/*
 * Adapts the shared HuoWeiListAdapter to this app's PanDian beans by supplying each row's texts.
 */
package com.lanrivik.peisong.Activity.PanDian.adapter;

import android.content.Context;

import com.lanrivik.peisong.Activity.PanDian.bean.PanDian;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.adapter.HuoWeiListAdapter;

import java.util.List;

/** Storage-location rows of this package's PanDian beans. */
public class HuoWeiAdapter extends HuoWeiListAdapter<PanDian> {
    public HuoWeiAdapter(Context context, List<PanDian> list) {
        super(context, list);
    }

    @Override
    protected String[] texts(PanDian panDian) {
        // Three texts per row, in the order bh, hwmc, hwlx.
        return new String[]{panDian.getBh(), panDian.getHwmc(), panDian.getHwlx()};
    }
}
