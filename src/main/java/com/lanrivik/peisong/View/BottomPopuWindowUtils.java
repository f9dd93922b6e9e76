/*
 * Builds a bottom-anchored popup from a layout, fills the screen width and three quarters of its
 * height, and dims the activity until the popup is dismissed. Callers chain setLayout or a
 * constructor, then executeMethod, then setShow with an anchor view id. All three steps use
 * AppManager.activity, so it must be set first. The ExecuteMethod callback gets the inflated view
 * before the popup is shown. A tap on teJs runs its Click and then closes the popup.
 */
package com.lanrivik.peisong.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.MWindowManager;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.manager.StyleManager;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;

public class BottomPopuWindowUtils extends PopupWindow {
    /**
     * Zero, the default for the no-argument constructor, selects the default layout in
     * executeMethod.
     */
    private int layoutId;
    private View mView;

    public BottomPopuWindowUtils() {
    }

    public BottomPopuWindowUtils(int layoutId) {
        this.layoutId = layoutId;
    }

    public static BottomPopuWindowUtils setLayout(int layoutId) {
        return new BottomPopuWindowUtils(layoutId);
    }

    /**
     * The layout inflated is layoutId, or popu_botttom when none was given, and it must contain a
     * teJs view or the lookup below throws.
     */
    public BottomPopuWindowUtils executeMethod(final ExecuteMethod executeMethod) {
        LayoutInflater inflater = (LayoutInflater) AppManager.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(layoutId != 0 ? layoutId : R.layout.popu_botttom, null);
        WindowManager windowManager = (WindowManager) AppManager.activity.getSystemService(Context.WINDOW_SERVICE);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Multiplies before dividing in integer math, so a 1920 px display gives 1920 * 3 / 4 =
        // 1440 px.
        setHeight(windowManager.getDefaultDisplay().getHeight() * 3 / 4);
        setFocusable(true);
        setAnimationStyle(StyleManager.init(0).getStyle());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dimming starts here, when the popup is built, not when it is shown; the dismiss listener
        // below undoes it.
        MWindowManager.init(AppManager.activity).lightoff();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
        // Runs before the teJs listener is attached, so the callback can fill in the views of the
        // inflated layout.
        executeMethod.Sucess(mView);
        TextView teJs = (TextView) mView.findViewById(R.id.teJs);
        teJs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeMethod.Click();
                // Dismissing after Click also fires the dismiss listener, which restores the
                // window brightness.
                dismiss();
            }
        });
        return this;
    }

    public void setShow(int id) {
        try {
            // Looks up the anchor in the current activity and places the popup at the bottom
            // centre with no offset.
            showAtLocation((View) AppManager.activity.findViewById(id), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            // On any failure the popup is not shown, and a toast appears before the activity
            // finishes.
            e.printStackTrace();
            ShowUtils.Toast("发生意外");
            AppManager.activity.finish();
        }
    }
}
