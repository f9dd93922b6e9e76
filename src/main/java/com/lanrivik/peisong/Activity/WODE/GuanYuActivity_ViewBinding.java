/*
 * Binds GuanYuActivity's annotated fields to views found under a root view, and routes clicks on
 * the website and hotline rows to onViewClicked. unbind reverses this by clearing the fields and
 * both listeners, and it can run only once per binding.
 */
package com.lanrivik.peisong.Activity.WODE;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class GuanYuActivity_ViewBinding implements Unbinder
{
    private GuanYuActivity target;

    private View view2131297754;
    private View view2131297756;

    @UiThread
    public GuanYuActivity_ViewBinding(GuanYuActivity target)
    {
        // Uses the decor view as the root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuanYuActivity_ViewBinding(final GuanYuActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or has a different type, and names
        // the field in the message.
        target.imageGYWMLOGO = Utils.findRequiredViewAsType(source, R.id.imageGYWM_LOGO, "field 'imageGYWMLOGO'", ImageView.class);
        target.teGYWMWEB = Utils.findRequiredViewAsType(source, R.id.teGYWM_WEB, "field 'teGYWMWEB'", TextView.class);
        view = Utils.findRequiredView(source, R.id.teGYWM_GW, "field 'teGYWMGW' and method 'onViewClicked'");
        target.teGYWMGW = Utils.castView(view, R.id.teGYWM_GW, "field 'teGYWMGW'", RelativeLayout.class);
        // The row is kept so that unbind can remove its click listener later.
        view2131297754 = view;
        // The debouncing listener filters rapid repeat clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.teGYWMPHONE = Utils.findRequiredViewAsType(source, R.id.teGYWM_PHONE, "field 'teGYWMPHONE'", TextView.class);
        view = Utils.findRequiredView(source, R.id.teGYWM_RX, "field 'teGYWMRX' and method 'onViewClicked'");
        target.teGYWMRX = Utils.castView(view, R.id.teGYWM_RX, "field 'teGYWMRX'", RelativeLayout.class);
        view2131297756 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.teGYWMBB = Utils.findRequiredViewAsType(source, R.id.teGYWM_BB, "field 'teGYWMBB'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A second unbind finds target already null and throws.
        GuanYuActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageGYWMLOGO = null;
        target.teGYWMWEB = null;
        target.teGYWMGW = null;
        target.teGYWMPHONE = null;
        target.teGYWMRX = null;
        target.teGYWMBB = null;

        // Removing the listeners stops the row views from holding references to the activity.
        view2131297754.setOnClickListener(null);
        view2131297754 = null;
        view2131297756.setOnClickListener(null);
        view2131297756 = null;
    }
}
