package com.lanrivik.peisong.View.DropView;

import android.content.Context;

import com.lanrivik.peisong.Bean.BaoBiao;

import java.util.List;

/**
 * The drop-down menu rows for this package's BaoBiao items, one per shop name.
 */
public class GirdDropDownAdapter extends com.taltadex.zzsk.baijialibrary.View.DropView.GirdDropDownAdapter {

    public GirdDropDownAdapter(Context context, List<BaoBiao> list) {
        super(context, list);
    }

    @Override
    protected String getText(Object item) {
        return ((BaoBiao) item).getShopname();
    }
}
