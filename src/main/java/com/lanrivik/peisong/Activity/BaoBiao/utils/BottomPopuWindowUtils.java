/*
 * Shows a bottom popup with a title, one value line in either of two text views, and a colour
 * swatch image, dimming the owning activity while it is up. The four-argument setValue lowers the
 * window alpha to 0.7, and the dismiss listener set in the constructor puts it back to 1, so that
 * overload belongs just before the popup is shown. The title-only setValue leaves the dimming as
 * it is.
 */
package com.lanrivik.peisong.Activity.BaoBiao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrivik.peisong.R;

/**
 * 底部弹出窗口
 */

public class BottomPopuWindowUtils extends PopupWindow {
    private View mView;
    private TextView textView;
    private TextView textView_f;
    private TextView textView_t;
    ImageView imageView;
    /**
     * Kept so setValue and the dismiss listener can reach the activity window whose alpha they
     * change.
     */
    Activity activity;

    public BottomPopuWindowUtils(Activity context) {
        super(context);
        this.activity = context;
        // Inflated with a null parent, so the layout root's own size params are not applied; width
        // and height come from the setters below.
        mView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popu_single_details, null);

        textView = (TextView) mView.findViewById(R.id.itemTeBottomPopuTitle);
        textView_f = (TextView) mView.findViewById(R.id.itemTeBottomPopuContent_false);
        textView_t = (TextView) mView.findViewById(R.id.itemTeBottomPopuContent_true);
        imageView = (ImageView) mView.findViewById(R.id.imageBottomPOpu);

        // 设置PopupWindow的View
        this.setContentView(mView);
        // 设置PopupWindow弹窗的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹窗的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹窗可获取焦点（如果该PopupWindow弹窗有输入框且想要获得输入法的正常响应，则本方法的参数需要设置为true）
        this.setFocusable(true);
        // 设置PopupWindow的动画(新建的style动画)
        this.setAnimationStyle(R.style.Animation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 点击外部可关闭popupWindow
        this.setOutsideTouchable(true);

        // 弹窗关闭时恢复背景亮度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, outside touches included, and restores full opacity
                // even when only the title-only setValue was used.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

    }

    // 只设置标题
    public void setValue(String title){
        textView.setText(title);
    }

    // title 标题, value 值, imageSrc 颜色资源序号（0-3）, strong 为 true 时用 textView_t 显示值
    public void setValue(String title, CharSequence value,int imageSrc, boolean strong){
        textView.setText(title);

        // 设置弹出背景变暗
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        TextView tv ;
        // Exactly one of the two value views is visible after each call, so switching strong
        // between calls leaves no earlier value on screen.
        if(strong){
            textView_f.setVisibility(View.GONE);
            textView_t.setVisibility(View.VISIBLE);
            tv = textView_t;
        }else {
            textView_f.setVisibility(View.VISIBLE);
            textView_t.setVisibility(View.GONE);
            tv = textView_f;
        }
        tv.setText(value);

        // Values outside 0 to 3 keep the image from the previous call.
        switch (imageSrc){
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
            default:
                break;
        }
    }
}
