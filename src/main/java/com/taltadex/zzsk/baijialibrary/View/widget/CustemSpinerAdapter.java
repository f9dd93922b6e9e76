/*
 * Spinner adapter fixed to CustemObject items, passing the context to its base class.
 */
package com.taltadex.zzsk.baijialibrary.View.widget;

import android.content.Context;

public class CustemSpinerAdapter extends AbstractSpinerAdapter<CustemObject>{

    public CustemSpinerAdapter(Context context) {
        super(context);
    }
}
