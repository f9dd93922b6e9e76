/*
 * Shows a menu of icon-and-label entries chosen by the intent extra intent: hy builds member
 * registration entries, pd the stocktake entry, and qd the sign-in entries. initViews binds the
 * RecyclerView, and initDates needs that binding to have happened already. initDates then picks
 * the set, turns the paired image and label arrays into PanDian items, and installs a StockAdapter
 * whose click listener maps the tapped position to the screen to open. The adapter reads the
 * activity's items field, so it shows whichever list the chosen init method stored.
 */
package com.lanrivik.peisong.Activity.PanDian;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.AddCardInfoActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.MemberIssuingActivity;
import com.lanrivik.peisong.Activity.MAINPOPU.SIGN.ConferenceAttendanceActivity;
import com.lanrivik.peisong.Activity.MAINPOPU.SIGN.EmployeeAttendanceActivity;
import com.lanrivik.peisong.Activity.MAINPOPU.SIGN.SignActivity;
import com.lanrivik.peisong.Activity.PanDian.bean.PanDian;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.InterfaceUtils;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

public class StocktakingActivity extends BaseActivity{
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    StockAdapter adapter;
    /**
     * Each image array is paired by index with the label array below it and must be at least as
     * long.
     */
    int[] pdImageIds = {R.mipmap.pandian};
    String[] pdLabels = {"在线盘点"};
    int[] hyImageIds = {R.drawable.huiyuanxinxi,R.drawable.huiyuanxinxi};
    String[] hyLabels = {"身份证实名注册","手机注册"};
    int[] qdImageIds = {R.drawable.huiyuan,R.drawable.huiyuan,R.drawable.huiyuan};
    String[] qdLabels = {"员工签到","会议签到","外勤签到"};
    List<PanDian> items=new ArrayList<>();
    String intentType;
    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_stocktaking);
        // The layout must be set before ButterKnife.bind, which looks up recycleview_my in it.
        ButterKnife.bind(this);

    }
    /**
     * Entry 0 opens MemberIssuingActivity and entry 1 opens AddCardInfoActivity; other positions
     * do nothing.
     */
    private void initHY(){
        setTitleTextView("会员注册");
        items=inittList(hyImageIds,hyLabels);
        adapter=new StockAdapter();
        adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View v, int pos) {
                switch (pos){
                    case 0:
                        startActivity(new Intent(StocktakingActivity.this,MemberIssuingActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(StocktakingActivity.this,AddCardInfoActivity.class));
                        break;
                }
            }
        });
    }
    private void initPD(){
        setTitleTextView("盘点");
        items=inittList(pdImageIds,pdLabels);
        adapter=new StockAdapter();
        adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View v, int pos) {
                // Only entry 0 exists here, and it leads to the storage-location picker.
                if (pos==0){
                    startActivity(new Intent(StocktakingActivity.this,HuoWeiPDActivity.class));
                }
            }
        });
    }
    private void initQD(){
        setTitleTextView("签到");
        items=inittList(qdImageIds,qdLabels);
        adapter=new StockAdapter();
        adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View v, int pos) {
                // Positions 0 to 2 follow the order of qdLabels.
                switch (pos){
                    case 0:
                        startActivity(new Intent(StocktakingActivity.this,EmployeeAttendanceActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(StocktakingActivity.this,ConferenceAttendanceActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(StocktakingActivity.this,SignActivity.class));
                        break;
                }
            }
        });
    }
    /**
     * Builds one PanDian per label, so the label count drives the loop. For hy, both arrays give
     * two items. An image array shorter than the labels would throw
     * ArrayIndexOutOfBoundsException.
     */
    private List<PanDian> inittList(int[] a,String[] b){
        List<PanDian> panDianList=new ArrayList<>();
        for (int i=0;i<b.length;i++){
            PanDian panDian=new PanDian();
            panDian.setImage(a[i]);
            panDian.setImageName(b[i]);
            panDianList.add(panDian);
        }
        return panDianList;
    }
    @Override
    public void initDates() {
        super.initDates();
        intentType=getIntent().getStringExtra("intent");
        // intentType must be non-null, since switching on a null String throws
        // NullPointerException. An unmatched value leaves adapter null and items empty, so the
        // list shows nothing.
        switch (intentType){
            case "hy":
                initHY();
                break;
            case "pd":
                initPD();
                break;
            case "qd":
                initQD();
                break;
        }

        // recycleviewMy must already have been bound by initViews at this point.
        recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
        recycleviewMy.setAdapter(adapter);
        recycleviewMy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }
    /**
     * Non-static inner class, so it reads the activity's current items list on every bind and
     * count.
     */
    private class StockAdapter extends RecyclerView.Adapter<StockAdapter.StockViewHolder>{
        InterfaceUtils.OnItemClicklistener itemClickListener;
        @Override
        public StockViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_text,viewGroup,false);
            // The listener is handed to each holder when the holder is created, so it must be set
            // before the RecyclerView first lays out; the init methods set it before setAdapter
            // runs.
            return new StockViewHolder(view,itemClickListener);
        }

        @Override
        public void onBindViewHolder(final StockViewHolder holder, final int i) {
            // The icon is applied as the view's background, not as its image content.
            holder.imageView.setBackgroundResource(items.get(i).getImage());
            holder.textView.setText(items.get(i).getImageName());
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClicklistener){
            this.itemClickListener=itemClicklistener;
        }
        @Override
        public int getItemCount() {
            return items.size();
        }

        public class StockViewHolder extends RecyclerView.ViewHolder{
            ImageView imageView;
            TextView textView;
            InterfaceUtils.OnItemClicklistener itemClickListener;
            public StockViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.itemClickListener=listener;
                imageView=(ImageView)itemView.findViewById(R.id.imageItemImageText);
                textView=(TextView)itemView.findViewById(R.id.teItemImageText);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition gives the holder's current position, which the menu
                        // listeners switch on.
                        itemClickListener.OnClickListener(itemView,getPosition());
                    }
                });
            }

        }
    }
}
