/*
 * Connects ShenPiActivity's annotated fields and its onViewClicked handler to views under a root
 * view, and undoes both in unbind. The constructor looks up each required id, casts it into the
 * target field and, for the four clickable ids, installs a debouncing listener that forwards to
 * onViewClicked; those views are kept so unbind can detach them. Binding has to happen after the
 * layout is set, or the required lookups fail.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class ShenPiActivity_ViewBinding implements Unbinder {
    private ShenPiActivity target;

    private View view2131493018;//btnChannelStart
    private View view2131493017;//btnChannelEnd
    private View view2131494614;//teShenPiSelect
    private View view2131493043;//btnShenPiSelect

    @UiThread
    public ShenPiActivity_ViewBinding(ShenPiActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShenPiActivity_ViewBinding(final ShenPiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.btnChannelStart, "field 'btnChannelStart' and method 'onViewClicked'");
        target.btnChannelStart = Utils.castView(view, R.id.btnChannelStart, "field 'btnChannelStart'", Button.class);
        view2131493018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChannelEnd, "field 'btnChannelEnd' and method 'onViewClicked'");
        target.btnChannelEnd = Utils.castView(view, R.id.btnChannelEnd, "field 'btnChannelEnd'", Button.class);
        view2131493017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teShenPiSelect, "field 'teShenPiSelect' and method 'onViewClicked'");
        target.teShenPiSelect = Utils.castView(view, R.id.teShenPiSelect, "field 'teShenPiSelect'", TextView.class);
        view2131494614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // edSwitch only needs its field filled, so it gets no click listener.
        target.edSwitch = Utils.findRequiredViewAsType(source, R.id.edSwitch, "field 'edSwitch'", EditText.class);
        // btnShenPiSelect has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btnShenPiSelect, "method 'onViewClicked'");
        view2131493043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShenPiActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnChannelStart = null;
        target.btnChannelEnd = null;
        target.teShenPiSelect = null;
        target.edSwitch = null;
        // Listeners are removed so the views no longer call into the activity after unbinding.
        view2131493018.setOnClickListener(null);
        view2131493018 = null;
        view2131493017.setOnClickListener(null);
        view2131493017 = null;
        view2131494614.setOnClickListener(null);
        view2131494614 = null;
        view2131493043.setOnClickListener(null);
        view2131493043 = null;
    }
}
