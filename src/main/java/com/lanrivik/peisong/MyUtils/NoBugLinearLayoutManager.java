package com.lanrivik.peisong.MyUtils;

import android.content.Context;

import com.taltadex.zzsk.baijialibrary.View.WrapContentLinearLayoutManager;

/**
 * The same guarded LinearLayoutManager under the name the report screens use.
 */
public class NoBugLinearLayoutManager extends WrapContentLinearLayoutManager {

    public NoBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
