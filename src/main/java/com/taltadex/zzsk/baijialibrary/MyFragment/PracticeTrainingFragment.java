/*
 * Builds a training page: loadData finds the banner image, swipe layout, grid and recycler view,
 * then hands off to initDate. initDate loads the banner and fills the grid with labels from the
 * praticetrain string array and images from ImageValue.ImagePraticeTrain. It then hooks the grid's
 * item clicks and gives the recycler a TrainAdapter.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.adapter.TrainAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.START.utils.StartOnItemClickUtils;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.ImageValue;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.AddGridView;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.scroll.MyGridView;
import com.squareup.picasso.Picasso;

public class PracticeTrainingFragment extends LazyLoadFragment {

    private ImageView imageView;
    private SwipeRefreshLayout swipeTrain;
    private MyGridView gridviewTrain;
    private XRecyclerView xrecycleTrain;
    InitMySwipRecycle swipeRecycleHelper;

    private void initDate() {

        Picasso.with(AppManager.context).load(R.mipmap.jinqigengxin).into(imageView);
        AddGridView.PutGird(gridviewTrain,
                getResources().getStringArray(R.array.praticetrain),
                ImageValue.ImagePraticeTrain);

        new StartOnItemClickUtils(getActivity()).itemPraticeTrain(gridviewTrain);
        swipeRecycleHelper = new InitMySwipRecycle(AppManager.context, xrecycleTrain, false, false);
        xrecycleTrain.setAdapter(new TrainAdapter());
        // Nested scrolling is turned off, so the list does not dispatch nested scroll events to a
        // scrolling parent.
        xrecycleTrain.setNestedScrollingEnabled(false);

        swipeTrain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull to refresh reloads nothing; the spinner is turned off straight away.
                swipeTrain.setRefreshing(false);
            }

        });
    }

    /**
     * Returns a new fragment on each call, with no arguments set.
     */
    public static PracticeTrainingFragment instance() {
        return new PracticeTrainingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bj_pratice_training;
    }

    @Override
    protected void loadData() {
        // Views are found before initDate because every step there uses these fields.
        imageView = findView(R.id.image);
        swipeTrain = findView(R.id.swipeTrain);
        gridviewTrain = findView(R.id.gridviewTrain);
        xrecycleTrain = findView(R.id.xrecycleTrain);
        initDate();
    }
}
