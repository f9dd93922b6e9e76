/*
 * Shows a second training list screen from the fragment_bj_train_neixun_2 layout, doing all its
 * setup in one pass when the base class calls loadData. It finds the views, registers this
 * fragment as the btnFlSchool click handler, and gives the recycler a TrainAdapter. Tapping the
 * row opens a LinePopuwindow filled from ValueTestManager.getTextAcces(), and picking an item
 * toasts its position and closes the popup.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.adapter.TrainAdapter;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.ValueTestManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.LinePopuwindow;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.OnItemClickListener;

public class ExaminationFragment_2 extends LazyLoadFragment implements View.OnClickListener{
    private XRecyclerView xrecycleTrain;
    private LinearLayout btnFlSchool;
    private EditText editText;
    private InitMySwipRecycle initMySwipRecycle;
    public static ExaminationFragment_2 instance(){
        return new ExaminationFragment_2();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bj_train_neixun_2;
    }

    @Override
    protected void loadData() {
        xrecycleTrain = (XRecyclerView) findView(R.id.basexrecycle);
        btnFlSchool = (LinearLayout) findView(R.id.btnFlSchool);
        editText = (EditText) findView(R.id.edtextTrain);
        // The listener is attached before the recycler is set up, but the handler only reads
        // btnFlSchool, which was already found.
        btnFlSchool.setOnClickListener(this);
        // The helper is stored but not used again here; both flags are passed as false.
        initMySwipRecycle = new InitMySwipRecycle(AppManager.context, xrecycleTrain, false, false);
        xrecycleTrain.setAdapter(new TrainAdapter());
        xrecycleTrain.setNestedScrollingEnabled(false);
    }

    /***快捷点击***/
    @Override
    public void onClick(final View v) {
        // Only btnFlSchool is registered with this listener, so any other id does nothing.
        if (v.getId() == R.id.btnFlSchool) {
            final LinePopuwindow exampopu = new LinePopuwindow();
            // The anonymous listener keeps a reference to exampopu so it can dismiss the popup
            // that reported the choice.
            exampopu.show(ValueTestManager.getTextAcces(), btnFlSchool, new OnItemClickListener() {
                @Override
                public void onClick(View v, int postion) {
                    ShowUtils.showToast("" + postion);
                    exampopu.dismiss();
                }
            });
        }
    }
}
