/*
 * A single-column picker dialog. initNPV fills the NumberPickerView with each Shopping item's
 * PROMNAME and sets the title, and setDissMiss wires the two buttons. The confirm button dismisses
 * the dialog and passes the selected zero-based index to the confirm callback. The other button
 * dismisses and passes 0 to the neutral callback. The view fields are only assigned in onCreate,
 * so initNPV and setDissMiss must run after the dialog has been created. Scroll and value changes
 * are only logged.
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
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

public class DialogNPV extends Dialog implements
        NumberPickerView.OnScrollListener,
        NumberPickerView.OnValueChangeListener {
    private static final String TAG = "DialogNPV";
    private NumberPickerView mNumberPickerView;
    private TextView title;
    private Button mButtonGetInfo,btnSure;

    /**
     * Set by setDissMiss and read by the button listeners at click time.
     */
    InterfaceUtils.GetIntergerValue confirmCallback,neutralCallback;

    public DialogNPV(@NonNull final Context context) {
        super(context, R.style.dialog);
    }

    /**
     * This method is return current NumberPickerView content.
     */
    private void getCurrentContent(InterfaceUtils.GetIntergerValue getIntergerValue) {

        if (mNumberPickerView.getDisplayedValues() != null) {
            // Subtracting the picker's minimum turns its value into a position in the displayed
            // list, so a minimum of 0 and a value of 3 gives 3. When no displayed values are set,
            // the callback is not called at all.
            getIntergerValue.IntergerValue(mNumberPickerView.getValue()-mNumberPickerView.getMinValue());
        }
    }

    public  void initNPV(String tilet, List<Shopping> list){
        title.setText(tilet);
        String[] content = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            content[i] = list.get(i).getPROMNAME();
        }
        mNumberPickerView.refreshByNewDisplayedValues(content);

    }
    /**
     * Same as the two-argument form, but also relabels the neutral button with the given text.
     */
    public  void initNPV(String tilet, List<Shopping> list,String mtxtPosityo){
        title.setText(tilet);
        mButtonGetInfo.setText(mtxtPosityo);
        String[] content = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            content[i] = list.get(i).getPROMNAME();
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
        // With wrapping off, scrolling stops at the first and last entries instead of cycling
        // round.
        mNumberPickerView.setWrapSelectorWheel(false);
        mNumberPickerView.setOnValueChangedListener(this);

        mButtonGetInfo = (Button) findViewById(R.id.button_get_info);
        btnSure = (Button) findViewById(R.id.button_get_info_close);
        Display display = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog is 75 percent of the display width, for example 810 px on a 1080 px display,
        // and its height follows the content.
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
    public void setDissMiss(InterfaceUtils.GetIntergerValue confirmCallback,InterfaceUtils.GetIntergerValue neutralCallback){
        this.confirmCallback=confirmCallback;
        this.neutralCallback=neutralCallback;
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                getCurrentContent(DialogNPV.this.confirmCallback);
            }
        });
        mButtonGetInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
                // The neutral callback always receives 0, whatever the picker shows.
                // neutralCallback must be non-null by the time this button is pressed.
                DialogNPV.this.neutralCallback.IntergerValue(0);
            }
        });
    }
}
