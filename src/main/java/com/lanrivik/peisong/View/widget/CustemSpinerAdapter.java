/*
 * Binds the shared abstract spinner adapter to CustemObject items, handing the context straight to
 * its constructor.
 */
package com.lanrivik.peisong.View.widget;

import android.content.Context;

import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;

public class CustemSpinerAdapter extends AbstractSpinerAdapter<CustemObject> {
	public CustemSpinerAdapter(Context context) {
		super(context);
	}
}
