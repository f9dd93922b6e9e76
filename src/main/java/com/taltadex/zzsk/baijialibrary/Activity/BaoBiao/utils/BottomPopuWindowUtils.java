/*
 * A bottom popup that shows a title, one value and a colored marker image. The constructor
 * inflates the layout once, keeps references to its views, and sets the window to full width,
 * content height, focusable, animated and on a translucent dark background. The setValue overloads
 * then rewrite those views before or while the popup is shown.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.R;

public class BottomPopuWindowUtils extends PopupWindow {
    private View mView;
    private TextView textView;
    Activity activity;
    ImageView imageView;
    private TextView textView_f;
    private TextView textView_t;

    public BottomPopuWindowUtils(final Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's width and height come from the setWidth and
        // setHeight calls below rather than from a container.
        mView = inflater.inflate(R.layout.popu_bj_single_details, null);
        textView = (TextView) mView.findViewById(R.id.itemTeBottomPopuTitle);
        textView_f = (TextView) mView.findViewById(R.id.itemTeBottomPopuContent_false);
        textView_t = (TextView) mView.findViewById(R.id.itemTeBottomPopuContent_true);
        imageView = (ImageView) mView.findViewById(R.id.imageBottomPOpu);

        /*设置PopupWindow的View*/
        this.setContentView(mView);
        /*设置PopupWindow弹出窗体的宽*/
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        /*设置PopupWindow弹出窗体的高*/
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        /*设置PopupWindow弹出窗体可点击*/
        this.setFocusable(true);
        /*设置PopupWindow弹出窗体动画效果*/
        this.setAnimationStyle(R.style.Animation);
        /*实例化一个ColorDrawable颜色为半透明*/
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        /*设置PopupWindow弹出窗体的背景*/
        this.setBackgroundDrawable(dw);
    }

    /**
     * Changes only the title; the value views and marker image keep their earlier state.
     */
    public void setValue(String title) {
        textView.setText(title);
    }

    public void setValue(String title, CharSequence value, int color, boolean lastLine) {
        textView.setText(title);
        // Two separate text views hold the value, and only one is visible at a time, chosen by
        // lastLine. The other is set to GONE so it takes no space.
        if (lastLine) {
            textView_t.setVisibility(View.VISIBLE);
            textView_f.setVisibility(View.GONE);
            textView_t.setText(value);
        } else {
            textView_t.setVisibility(View.GONE);
            textView_f.setVisibility(View.VISIBLE);
            textView_f.setText(value);
        }
        // Color codes 0 to 3 pick the marker color resource. Any other code leaves the image from
        // the previous call unchanged.
        switch (color) {
            case 0:
                imageView.setImageResource(R.color.colorTianlan);
                break;
            case 1:
                imageView.setImageResource(R.color.green);
                break;
            case 2:
                imageView.setImageResource(R.color.danhuangse);
                break;
            case 3:
                imageView.setImageResource(R.color.nullcolor);
                break;
        }
    }

}
