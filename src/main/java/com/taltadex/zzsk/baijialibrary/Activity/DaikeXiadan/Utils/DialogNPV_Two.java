/*
 * A two-column picker dialog. The left NumberPickerView lists each Shopping item's goods name, and
 * the right one lists the pici values from the sub-list of whichever left entry is selected.
 * initNPV fills both columns from the first item and keeps the list in mList. onValueChange then
 * uses mList to refresh the right column whenever the left picker moves. Confirm dismisses and
 * reports only the left picker's zero-based index, and the other button dismisses and passes 0 to
 * the neutral callback. Views are bound in onCreate, so initNPV and setDissMiss must be called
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

import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * <h1>选择商品</h1>
 */
public class DialogNPV_Two extends Dialog implements
        NumberPickerView.OnScrollListener,
        NumberPickerView.OnValueChangeListener {
    private static final String TAG = "DialogNPV";
    private NumberPickerView mNumberPickerView1;
    private NumberPickerView mNumberPickerView2;
    private TextView title;
    private Button mButtonGetInfo,btnSure;

    InterfaceUtils.GetIntergerValue confirmCallback,neutralCallback;

    /**
     * The last list passed to initNPV. It stays null until then, and while it is null
     * onValueChange skips the right-column rebuild.
     */
    private List<Shopping> mList;

    public DialogNPV_Two(@NonNull final Context context) {
        super(context, R.style.dialog);
    }

    /**
     * This method is return current NumberPickerView content.
     */
    private void getCurrentContent(InterfaceUtils.GetIntergerValue getIntergerValue) {

        if (mNumberPickerView1.getDisplayedValues() != null) {
            // Only the left column's position is reported. With a minimum of 0 and a value of 1,
            // the callback gets 1, the second goods item. The right picker's selection is not read
            // anywhere here.
            getIntergerValue.IntergerValue(mNumberPickerView1.getValue()-mNumberPickerView1.getMinValue());
        }
    }

    public  void initNPV(String tilet, List<Shopping> list){
        try {

            title.setText(tilet);
            String[] content = new String[list.size()];
            // An empty list makes get(0) throw. The catch below logs the exception, and both
            // pickers keep their previous contents.
            String[] content2 = new String[list.get(0).getList().size()];


            for (int i = 0; i < list.size(); i++) {
                content[i] = list.get(i).getGoodsName();
            }
            for (int i = 0; i < list.get(0).getList().size(); i++) {
                // The right column starts from the first item's sub-list; onValueChange rebuilds
                // it when the left picker moves.
                content2[i] = list.get(0).getList().get(i).getPici();
            }
            // Assigned only after both label arrays are built, so a failure partway through leaves
            // the earlier mList in place.
            mList = list;
            mNumberPickerView1.refreshByNewDisplayedValues(content);
            mNumberPickerView2.refreshByNewDisplayedValues(content2);
        }catch (Exception e){
            e.printStackTrace();
            ShowUtils.showLog(e.toString());
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bj_npv_two);

        mNumberPickerView1 = (NumberPickerView) findViewById(R.id.picker_left);
        mNumberPickerView2= (NumberPickerView) findViewById(R.id.picker_right);
        title = (TextView) findViewById(R.id.lognpvTeTitle);
        mNumberPickerView1.setOnScrollListener(this);
        mNumberPickerView1.setWrapSelectorWheel(false);
        mNumberPickerView1.setOnValueChangedListener(this);
        // The right picker gets no listeners, so moving it triggers nothing in this dialog.
        mNumberPickerView2.setWrapSelectorWheel(false);

        mButtonGetInfo = (Button) findViewById(R.id.button_get_info);
        btnSure = (Button) findViewById(R.id.button_get_info_close);

        Display display = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = (int)(display.getWidth() * 0.75);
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
            if (picker == mNumberPickerView1 && mList != null) {
                // newVal minus the minimum gives the index into mList. With a minimum of 0, moving
                // to value 2 loads the third item's sub-list. That sub-list is a raw List, so each
                // element is cast to Shopping to read getPici.
                List sub = mList.get(newVal - picker.getMinValue()).getList();
                String[] content2 = new String[sub.size()];
                for (int i = 0; i < sub.size(); i++) {
                    content2[i] = ((Shopping) sub.get(i)).getPici();
                }
                mNumberPickerView2.refreshByNewDisplayedValues(content2);
            }
        }

    }
    public void setDissMiss(InterfaceUtils.GetIntergerValue confirmCallback,InterfaceUtils.GetIntergerValue neutralCallback){
        this.confirmCallback=confirmCallback;
        this.neutralCallback=neutralCallback;
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                getCurrentContent(DialogNPV_Two.this.confirmCallback);
            }
        });
        mButtonGetInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
                // The neutral callback always receives 0, whatever either picker shows.
                DialogNPV_Two.this.neutralCallback.IntergerValue(0);
            }
        });
    }
}
