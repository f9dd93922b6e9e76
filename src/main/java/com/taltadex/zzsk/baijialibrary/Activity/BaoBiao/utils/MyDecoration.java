package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.content.Context;

import com.taltadex.zzsk.baijialibrary.MyUtils.utils.RecycleViewDivider;

/**
 * A thin light-grey line after each row of a RecyclerView: below the row for
 * LinearLayoutManager.VERTICAL, to its right for HORIZONTAL.
 */
public class MyDecoration extends RecycleViewDivider {

    public MyDecoration(Context context, int orientation) {
        super(context, orientation, 1, 0xffdddddd);
    }
}
