/*
 * Builds a message dialog in a chain: a caller starts with init, stores text, icon, image, button
 * and listener settings through the setters, then shows the dialog. The settings reach the views
 * only in onCreate, through initView, initData and initEvent in that order, so anything set after
 * the dialog is first created has no visible effect. The confirm button can first read a number
 * from an input box into BUY_NUM, then calls the yes listeners and dismisses. The close icon calls
 * the no listener and dismisses. Both close paths and the dismiss listener call lighton on
 * MWindowManager, and the show listener calls lightoff.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.MWindowManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.PicassoUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;

public class ShowMessageDialog extends Dialog {
    private String btnsureStr;
    /**
     * Resource-id fields use -1 to mean not set, and initData checks each one against -1 before
     * applying it.
     */
    private int btnsureImage = -1;
    private int btnteColor = -1;
    private String messageStr;
    private String titleStr;
    private String subtitleStr;
    private int titleIcon = -1;
    private int subtitleIcon = -1;
    private int contentImage = -1;
    private TextView tvTitle, tvSubTitle, tvContent;
    private ImageView ivClose, ivImage;
    private TextView tvSure;
    private OnYesOnclickListener onYesOnclickListener;
    private OnImageClickListener onImageClickListener;
    private OnContentClickListener onContentClickListener;
    private OnNoOnclickListener onNoOnclickListener;
    private OnSendOnclickListener onSendOnclickListener;
    private OnYesStringOnclickListener onYesStringOnclickListener;
    private FrameLayout flAll;
    private EditText etNum;
    /**
     * When true, initData makes the input box visible and the confirm click parses its text into
     * BUY_NUM.
     */
    private boolean isShowEdtext = false;
    /**
     * Holds the quantity parsed from the input box on confirm; it stays 0 until a parse succeeds
     * with input shown.
     */
    public int BUY_NUM = 0;
    /**
     * Layout resource id, where 0 makes onCreate use the default dialog_showmessage layout.
     */
    private int layoutView = 0;
    private RelativeLayout rlInput;

    public interface OnYesOnclickListener {
        void onYesClick();
    }

    public interface OnImageClickListener {
        void onImage();
    }

    public interface OnYesStringOnclickListener {
        void onYesClick(String editString);
    }

    public interface OnSendOnclickListener {
        void onSendClick(Button btnSend);
    }

    public interface OnContentClickListener {
        void onContent();
    }

    public interface OnNoOnclickListener {
        void onNoClick();
    }

    public ShowMessageDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public ShowMessageDialog(Context context, int layoutId) {
        super(context, R.style.MyDialog);
        this.layoutView = layoutId;
    }

    /**
     * Static factory equal to the one-argument constructor, so a chain can start as
     * init(context).setTitle(...).
     */
    public static ShowMessageDialog init(Context context) {
        return new ShowMessageDialog(context);
    }

    public static ShowMessageDialog init(Context context, int layoutId) {
        return new ShowMessageDialog(context, layoutId);
    }

    /**
     * Copies the stored settings onto the views found by initView, so it must run after initView.
     * Title, subtitle and button views are used without null checks, so a layout passed by id
     * needs tvTitle, tvSubtitle and tvSure, while the content, image and input views may be
     * absent.
     */
    private void initData() {
        if (isShowEdtext&&etNum!= null ) {
           etNum.setVisibility(View.VISIBLE);

        }
        // 内容区域最高为屏幕的一半
        if (contentImage == -1) {
            // Only when there is no content image: on each layout pass, a frame taller than half
            // the screen is clamped. For example, a display 1920 pixels high gives hh = 960, so a
            // 1200-pixel frame gets new params of full width and 960 high, while a 700-pixel frame
            // is left alone.
            flAll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right,
                                           int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Screen size comes from the activity held in AppManager.activity, not from
                    // this dialog's own context.
                    Display d = AppManager.activity.getWindowManager().getDefaultDisplay();
                    int height = flAll.getHeight();
                    int hh = d.getHeight() / 2;
                    if (height > hh) {
                        flAll.setLayoutParams(new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, hh));
                    }
                }
            });
        }
        // 标题
        if (titleStr == null && titleIcon == -1) {
            tvTitle.setVisibility(View.GONE);
        } else {
            if (titleStr != null) {
                tvTitle.setText(titleStr);
            }
            if (titleIcon != -1) {
                Drawable drawableLeft = AppManager.activity.getResources()
                        .getDrawable(titleIcon);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                        null, null, null);
            }
        }
        // 副标题
        if (subtitleStr == null && subtitleIcon == -1) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            if (subtitleStr != null) {
                tvSubTitle.setText(subtitleStr);
            }
            if (subtitleIcon != -1) {
                Drawable drawableLeft = AppManager.activity.getResources()
                        .getDrawable(subtitleIcon);
                tvSubTitle.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                        null, null, null);
            }
        }
        // 内容
        if (messageStr != null && tvContent != null) {
            tvContent.setText(messageStr);
        } else {
            if (tvContent != null) {
                tvContent.setVisibility(View.GONE);
            }
        }
        // The content image is loaded apart from the text, so a dialog can show both.
        if (contentImage != -1) {
            if (ivImage != null) {


                PicassoUtils.setImage(contentImage, ivImage);

            }
        }
        // 按钮
        if (btnsureStr != null) {
            tvSure.setText(btnsureStr);
            if (btnteColor != -1) {
                tvSure.setTextColor(AppManager.activity.getResources().getColor(btnteColor));
            }
            if (btnsureImage != -1) {
                tvSure.setBackgroundResource(btnsureImage);
            }
        } else {
            tvSure.setVisibility(View.GONE);
        }

    }

    /**
     * Listeners are wired once here from the fields set before onCreate. The image and content
     * click handlers are attached only if their listener already exists at that point.
     */
    private void initEvent() {
        // 点击事件
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoOnclickListener != null) {
                    onNoOnclickListener.onNoClick();
                }
                // dismiss also fires the dismiss listener set in onCreate, which calls lighton
                // again.
                dismiss();
                MWindowManager.init(AppManager.activity).lighton();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any parse failure, such as empty text, "12a" or a value beyond int range, shows
                // a toast and returns, so the dialog stays open and no listener is called. An
                // entry of "3" sets BUY_NUM to 3.
                try {
                    if (isShowEdtext) {


                        BUY_NUM = Integer.parseInt(etNum.getText().toString());


                    }
                } catch (Exception e) {
                    ShowUtils.showToast("数量错误");
                    return;
                }


                // BUY_NUM is already updated when the yes listeners run; the string listener gets
                // the text as entered.
                if (onYesOnclickListener != null) {
                    // When both are set, the plain yes listener runs before the string listener.
                    onYesOnclickListener.onYesClick();
                }
                if (onYesStringOnclickListener != null) {
                    onYesStringOnclickListener.onYesClick(etNum.getText().toString());
                }
                dismiss();
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
        if (onImageClickListener != null) {
            ivImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onImageClickListener.onImage();
                }
            });
        }
        if (onContentClickListener != null) {
            tvContent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onContentClickListener.onContent();
                }
            });
        }

    }

    /**
     * Looks up every view by id; any id missing from the chosen layout leaves its field null.
     */
    private void initView() {

        etNum = (EditText) findViewById(R.id.etNum);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubTitle = (TextView) findViewById(R.id.tvSubtitle);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        tvSure = (TextView) findViewById(R.id.tvSure);
        flAll = (FrameLayout) findViewById(R.id.flAll);
        tvContent = (TextView) findViewById(R.id.tvContent);
        ivImage = (ImageView) findViewById(R.id.ivImage);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id from the two-argument constructor replaces the default layout.
        if (layoutView != 0) {
            setContentView(layoutView);
        } else {
            setContentView(R.layout.dialog_showmessage);
        }
        setCanceledOnTouchOutside(false);// 点击不取消


        // The order matters, because initData and initEvent use the views that initView looks up.
        initView();
        initData();
        initEvent();

        // 显示时调暗背景，关闭时恢复
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MWindowManager.init(AppManager.activity).lighton();
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                MWindowManager.init(AppManager.activity).lightoff();
            }
        });

    }

    // set方法区域----------------start
    public ShowMessageDialog setBtnBackGround(int btnsureImage) {
        // Background drawable for the confirm button, applied only when button text is also set.
        this.btnsureImage = btnsureImage;
        return this;
    }

    public ShowMessageDialog setBtnStr(String btnsureStr) {
        this.btnsureStr = btnsureStr;
        return this;
    }

    /**
     * Colour resource id for the button text, resolved through the resources of
     * AppManager.activity.
     */
    public ShowMessageDialog setBtnteColor(int btnteColor) {
        this.btnteColor = btnteColor;
        return this;
    }

    /**
     * An int message is an image resource for the content image, loaded through PicassoUtils.
     * Setting it also turns off the half-screen height cap.
     */
    public ShowMessageDialog setMessage(int contentImage) {
        this.contentImage = contentImage;
        return this;
    }

    public ShowMessageDialog setMessage(String messageStr) {
        this.messageStr = messageStr;
        return this;
    }

    public ShowMessageDialog setMessage(String messageStr, int contentImage) {
        this.messageStr = messageStr;
        this.contentImage = contentImage;
        return this;
    }

    public ShowMessageDialog setNoOnclickListener(
            OnNoOnclickListener onNoOnclickListener) {
        // Called when the close icon is tapped, before the dialog dismisses.
        this.onNoOnclickListener = onNoOnclickListener;
        return this;
    }

    public ShowMessageDialog setOnContentClickListener(
            OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
        return this;
    }

    public ShowMessageDialog setOnImageClickListener(
            OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    public ShowMessageDialog setOnSendOnclickListener(
            OnSendOnclickListener onSendOnclickListener) {
        this.onSendOnclickListener = onSendOnclickListener;
        return this;
    }

    public ShowMessageDialog setSubTitle(int subtitleIcon) {
        this.subtitleIcon = subtitleIcon;
        return this;
    }

    public ShowMessageDialog setSubTitle(String subtitleStr) {
        this.subtitleStr = subtitleStr;
        return this;
    }

    public ShowMessageDialog setSubTitle(String subtitleStr, int subtitleIcon) {
        this.subtitleStr = subtitleStr;
        this.subtitleIcon = subtitleIcon;
        return this;
    }

    public ShowMessageDialog setTitle(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public ShowMessageDialog setTitle(String titleStr, int titleIcon) {
        this.titleStr = titleStr;
        this.titleIcon = titleIcon;
        return this;
    }

    public ShowMessageDialog setYesOnclickListener(
            OnYesOnclickListener onYesOnclickListener) {
        // Called with no argument on confirm, after any input parse has succeeded.
        this.onYesOnclickListener = onYesOnclickListener;
        return this;
    }

    public ShowMessageDialog setYesStringClickListener(
            OnYesStringOnclickListener onYesStringOnclickListener) {
        // Receives the raw input text on confirm, after the plain yes listener has run.
        this.onYesStringOnclickListener = onYesStringOnclickListener;
        return this;
    }

    /**
     * Must be called before the dialog is first shown, because initData reads this flag once in
     * onCreate.
     */
    public ShowMessageDialog showInput(boolean isShowEdtext) {
        this.isShowEdtext = isShowEdtext;
        return this;

    }


    // / set方法区域---------end
}
