/*
 * Shows training entries in a pull-to-refresh list and opens a details screen for the tapped
 * entry. initViews inflates the layout, binds the list and wraps it in InitMySwipRecycle.
 * initDates relies on that wrapper: it installs the loading listener, triggers a refresh and fills
 * trainList with ten sample entries. After a 1.5 second delay, the refresh callback builds a
 * TrainAdapter over trainList and attaches the click handler. That handler passes the entry's
 * title and id to TrainingDetailsActivity.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Train;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;

import jp.shts.android.library.TriangleLabelView;

public class TrainingActivity extends BaseActivity {

    @BindView(R.id.xrecycle)
    XRecyclerView xrecycletrain;
    /**
     * Shared by the adapter and the click handler, so index i is both the row shown and the entry
     * whose extras are sent.
     */
    private ArrayList<Train> trainList=new ArrayList<>();
    private InitMySwipRecycle initMySwipRecycle;
    XRecyclerView.LoadingListener loadingListener=new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Because the work is posted with a 1500 ms delay, the adapter is built after
            // initDates has returned, and by then its loop has filled trainList.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TrainAdapter adapter=new TrainAdapter();
                    initMySwipRecycle.setAdapter(adapter);
                    xrecycletrain.refreshComplete();
                    // The listener must be in place before the list creates its rows, because each
                    // Holder copies it when it is constructed.
                    adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View view, int positions) {
                            // positions arrives already shifted by the Holder, so it indexes
                            // trainList directly. The "type" extra later picks the PDF or the
                            // video branch of the details screen.
                            startActivity(new Intent(AppManager.context, TrainingDetailsActivity.class)
                                    .putExtra("title",trainList.get(positions).getOrderTitle())
                                    .putExtra("type",trainList.get(positions).getOrderId())
                            );
                        }
                    });
                }
            },1500);
        }
        @Override
        public void onLoadMore() {
            // There is nothing more to fetch, so a load-more request immediately marks the list as
            // finished.
            xrecycletrain.setNoMore(true);
        }
    };

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_training);
        setTitleTextView("企业培训");
        // Must follow setContentView, since binding looks up R.id.xrecycle in the inflated layout.
        ButterKnife.bind(this);
        // Needs xrecycletrain already bound, so this must come after ButterKnife.bind.
        initMySwipRecycle=new InitMySwipRecycle(this,xrecycletrain,true,true);
    }

    @Override
    public void initDates() {
        super.initDates();
        initMySwipRecycle.setOnLoadListener(loadingListener);
        xrecycletrain.refresh();
        // Even indexes get id "001" and odd ones "002", so rows 0, 2, 4, 6, 8 open the PDF view
        // and rows 1, 3, 5, 7, 9 open the video.
        for (int i=0;i<10;i++){
            Train train;
            if (i%2==0){
                 train=new Train();
                 train.setOrderTitle("PDF文件");
                 train.setOrderId("001");
            }else {
                 train=new Train();
                 train.setOrderTitle("视频文件");
                 train.setOrderId("002");
            }
            trainList.add(train);
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * A non-static inner class, so it reads the enclosing activity's trainList directly and holds
     * no copy of it.
     */
    public class TrainAdapter extends RecyclerView.Adapter<TrainAdapter.Holder>{

        InterfaceUtils.OnItemClicklistener itemClickListener;
        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClickListener){
            this.itemClickListener=itemClickListener;
        }
        @Override
        public int getItemCount() {
            // Reads the live list size at each call, so entries added to trainList count once the
            // list is redrawn.
            return trainList.size();
        }

        @Override
        public void onBindViewHolder(Holder holder, final int i) {
            holder.teTitle.setText(trainList.get(i).getOrderTitle());
            // Runs on every bind, including rebinds while scrolling, so a recycled row animates
            // again each time it reappears.
            ListViewAnima.startAnim(holder.itemView );
        }

        @Override
        public TrainAdapter.Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false so the row gets the parent's layout params, while RecyclerView
            // does the actual attaching.
            View view= LayoutInflater.from(AppManager.context).inflate(R.layout.item_bj_training,viewGroup,false);
    		// The adapter's current listener is copied into the holder here, so a listener set
    		// later reaches only holders created afterwards.
    		return new Holder(view,itemClickListener);
        }

        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.teTitle)	TextView teTitle;
            @BindView(R.id.teSjnum)	TextView teSjnum;
            @BindView(R.id.teAddress)	TextView teAddress;
            @BindView(R.id.tePartinum)	TextView tePartinum;
            @BindView(R.id.tePartitime)	TextView tePartitime;
            @BindView(R.id.teMDSN1)	TriangleLabelView teMDSN1;
            InterfaceUtils.OnItemClicklistener itemClickListener;
            public Holder(View itemView,InterfaceUtils.OnItemClicklistener  itemClickListener) {
                super(itemView);
                ButterKnife.bind(this,itemView );
                this.itemClickListener=itemClickListener;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The -1 turns the holder's position into a trainList index; for example,
                        // a holder at position 3 reports index 2.
                        itemClickListener.OnClickListener(view,getPosition()-1);
                    }
                });
            }
        }
    }
}
