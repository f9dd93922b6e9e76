/*
 * Training screen whose view fields are marked for ButterKnife and filled by
 * FragmentPX_ViewBinding. loadData runs initDate and then initClick. initDate loads a banner image
 * with Picasso, fills the grid from the train string array and ImageValue.ImageTrain, and wires
 * grid item clicks through StartOnItemClickUtils. It also sets a TrainAdapter on the recycler.
 * initClick attaches the handlers to the two text views.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.ExamResultsActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.adapter.TrainAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.START.utils.StartOnItemClickUtils;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.ImageValue;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.AddGridView;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.View.scroll.MyGridView;
import com.squareup.picasso.Picasso;

public class FragmentPX extends LazyLoadFragment {

    /**
     * These ids come from the imported com.lanrivik.peisong R, while the resources loaded in
     * initDate use the library's own R, written out in full.
     */
    @BindView(R.id.gridviewTrain)
    MyGridView gridviewTrain;

    @BindView(R.id.teTrainR)
    TextView teRight;
    @BindView(R.id.teTrainE)
    TextView teError;
    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.xrecycleTrain)
    XRecyclerView xrecycleTrain;
    @BindView(R.id.swipeTrain)
    SwipeRefreshLayout swipeTrain;

    /**
     * Created in initDate over xrecycleTrain with both boolean options false.
     */
    InitMySwipRecycle recycleHelper;

    private void initClick() {
        teError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        // Opens ExamResultsActivity and then calls ActivityAnima(0).
        teRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {startActivity(new Intent(AppManager.context, ExamResultsActivity.class));
                ActivityAnima(0);}
        });
    }
    private void initDate() {
        Picasso.with(AppManager.context).load(com.taltadex.zzsk.baijialibrary.R.mipmap.jinqigengxin).into(imageView);
        AddGridView.PutGird(gridviewTrain, getResources().getStringArray(com.taltadex.zzsk.baijialibrary.R.array.train), ImageValue.ImageTrain);
        new StartOnItemClickUtils(getActivity()).itemTrain(gridviewTrain);
        recycleHelper = new InitMySwipRecycle(AppManager.context, xrecycleTrain, false, false);
        xrecycleTrain.setAdapter(new TrainAdapter());xrecycleTrain.setNestedScrollingEnabled(false);
        // Pull-to-refresh loads nothing. It only ends the refresh animation straight away.
        swipeTrain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {swipeTrain.setRefreshing(false);}
        });

    }
    public static FragmentPX instance() {
        return new FragmentPX();
    }
    @Override
    protected int getLayoutId() {
        return com.taltadex.zzsk.baijialibrary.R.layout.fragment_bj_train;
    }
    @Override
    protected void loadData() {
        // Both methods use the bound view fields, so they must be set by the time this runs.
        initDate();initClick();
    }
}
