/*
 * A single-column picker dialog that shows the getPh value of each TypeBean, using the same layout
 * as the plain picker dialog. The neutral button is relabeled "关闭" in onCreate. There are two
 * setDissMiss overloads: with one callback the neutral button only dismisses, and with two it
 * dismisses and passes 0 to the second callback. Confirm always dismisses and passes the selected
 * zero-based index. The view fields are assigned in onCreate, so initNPV and setDissMiss must come
 * after creation.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.TypeBean;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class DialogNPV_there extends Dialog implements
        NumberPickerView.OnScrollListener,
        NumberPickerView.OnValueChangeListener {
    private static final String TAG = "DialogNPV";
    private NumberPickerView mNumberPickerView;
    private TextView title;
    private Button mButtonGetInfo,btnSure;

    InterfaceUtils.GetIntergerValue confirmCallback,neutralCallback;

    public DialogNPV_there(@NonNull final Context context) {
        super(context, R.style.dialog);
    }

    /**
     * This method is return current NumberPickerView content.
     */
    private void getCurrentContent(InterfaceUtils.GetIntergerValue getIntergerValue) {

        if (mNumberPickerView.getDisplayedValues() != null) {
            // The value minus the picker's minimum is the position in the list, so minimum 0 and
            // value 4 reports 4. Nothing is reported when the picker has no displayed values.
            getIntergerValue.IntergerValue(mNumberPickerView.getValue()-mNumberPickerView.getMinValue());
        }
    }

    public  void initNPV(String tilet, List<TypeBean> list){
        title.setText(tilet);
        String[] content = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Labels are built one per TypeBean in list order, so the index reported on confirm
            // maps straight back into the same list.
            content[i] = list.get(i).getPh();
        }
        mNumberPickerView.refreshByNewDisplayedValues(content);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bj_npv);
        mNumberPickerView = (NumberPickerView) findViewById(R.id.picker_one);
        title = (TextView) findViewById(R.id.lognpvTeTitle);
        mNumberPickerView.setOnScrollListener(this);
        mNumberPickerView.setWrapSelectorWheel(false);
        mNumberPickerView.setOnValueChangedListener(this);

        mButtonGetInfo = (Button) findViewById(R.id.button_get_info);
        // Because the label is set here rather than in initNPV, every instance starts with it.
        mButtonGetInfo.setText("关闭");
        btnSure = (Button) findViewById(R.id.button_get_info_close);
        Display display = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = (int)(display.getWidth() * 0.75); // 宽度为屏幕宽度的0.75
        getWindow().setAttributes(lp);



    }

    @Override
    public void onScrollStateChange(NumberPickerView view, int scrollState) {
        Log.e(TAG, "onScrollStateChange : " + scrollState);

    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        if (picker.getDisplayedValues() != null) {
            Log.e(TAG, "onValueChange");
        }

    }
    /**
     * With this overload the neutral button only closes the dialog and reports nothing, and
     * neutralCallback keeps whatever value it had.
     */
    public void setDissMiss(InterfaceUtils.GetIntergerValue confirmCallback){
        this.confirmCallback=confirmCallback;
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                getCurrentContent(DialogNPV_there.this.confirmCallback);
            }
        });
        mButtonGetInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
    }
    /**
     * Calling either overload again replaces the click listeners on both buttons, so the last call
     * decides the behavior.
     */
    public void setDissMiss(InterfaceUtils.GetIntergerValue confirmCallback,InterfaceUtils.GetIntergerValue neutralCallback){
        this.confirmCallback=confirmCallback;
        this.neutralCallback=neutralCallback;
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                getCurrentContent(DialogNPV_there.this.confirmCallback);
            }
        });
        mButtonGetInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
                // The neutral callback always receives 0, regardless of the picker's position.
                DialogNPV_there.this.neutralCallback.IntergerValue(0);
            }
        });
    }
}
