/*
 * Connects a ShortageWarningActivity's fields to views in its layout and sends clicks on three of
 * those views to target.onViewClicked. The constructor looks each view up by id through
 * ButterKnife's Utils and stores it in the activity. Lookups marked required fail if the layout
 * lacks the id. unbind reverses this: it nulls the activity's fields, detaches the listeners and
 * may run only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class ShortageWarningActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bindings are live; unbind sets it to null, which is how a second unbind is
	 * detected.
	 */
	private ShortageWarningActivity target;
	/**
	 * Kept apart from the activity's fields so unbind can still detach the listener after those
	 * fields are nulled.
	 */
	private View relativeGetStoreView;
	private View teShortageXSLView;
	private View teShortageKCLView;

	@UiThread
	public ShortageWarningActivity_ViewBinding(ShortageWarningActivity target) {
		// Uses the window's decor view as the search root, so ids anywhere in the activity's
		// window are found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShortageWarningActivity_ViewBinding(final ShortageWarningActivity target, View source) {
		this.target = target;

		View view;
		target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
		view = Utils.findRequiredView(source, R.id.relativeGetStore, "field 'relativeGetStore' and method 'onViewClicked'");
		target.relativeGetStore = Utils.castView(view, R.id.relativeGetStore, "field 'relativeGetStore'", RelativeLayout.class);
		relativeGetStoreView = view;
		// ButterKnife's debouncing listener drops further clicks until the current one has been
		// handled, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.teShortageXSL, "field 'teShortageXSL' and method 'onViewClicked'");
		target.teShortageXSL = Utils.castView(view, R.id.teShortageXSL, "field 'teShortageXSL'", TextView.class);
		teShortageXSLView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.teShortageKCL, "field 'teShortageKCL' and method 'onViewClicked'");
		target.teShortageKCL = Utils.castView(view, R.id.teShortageKCL, "field 'teShortageKCL'", TextView.class);
		teShortageKCLView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShortageWarningActivity target = this.target;
		// A second unbind throws IllegalStateException instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.teGetStore = null;
		target.relativeGetStore = null;
		target.recycleviewMy = null;
		target.teShortageXSL = null;
		target.teShortageKCL = null;
		target.swipeRefreshLayout = null;

		// The saved view references are used here because the activity's matching fields were
		// already cleared above.
		relativeGetStoreView.setOnClickListener(null);
		relativeGetStoreView = null;
		teShortageXSLView.setOnClickListener(null);
		teShortageXSLView = null;
		teShortageKCLView.setOnClickListener(null);
		teShortageKCLView = null;
	}
}
