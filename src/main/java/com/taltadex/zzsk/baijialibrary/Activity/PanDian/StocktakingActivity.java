/*
 * Shows a one-column menu of icons and labels whose content and actions depend on the "intent"
 * extra: "hy" gives member registration, "pd" stocktaking and "qd" sign-in. initDates picks the
 * matching init method, which sets the title, fills items from a pair of parallel arrays and
 * builds a StockAdapter with a click handler keyed by row position. The adapter reads the shared
 * items field on every bind, and each row's view holder forwards clicks to the handler with that
 * row's position.
 */
package com.taltadex.zzsk.baijialibrary.Activity.PanDian;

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

import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.AddCardInfoActivity;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.MemberIssuingActivity;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN.ConferenceAttendanceActivity;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN.EmployeeAttendanceActivity;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN.FieldSignActivity;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.bean.PanDian;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

public class StocktakingActivity extends BaseActivity {

    /**
     * Icon and label arrays are paired by index, and each pair becomes one menu row.
     */
    int[] imageIds = {R.mipmap.pandian};
    String[] imageNames = {"在线盘点"};
    int[] huiyuanImageIds = {R.drawable.huiyuanxinxi, R.drawable.huiyuanxinxi};
    String[] huiyuanNames = {"身份证实名注册", "手机注册"};
    int[] signImageIds = {R.drawable.huiyuan, R.drawable.huiyuan, R.drawable.huiyuan};
    String[] signNames = {"员工签到", "会议签到", "外勤签到"};
    List<PanDian> items = new ArrayList<>();
    String intentType;
    StockAdapter stockAdapter;

    /**
     * Bound by ButterKnife.bind in initViews after setContentView; it is null before that, and
     * initDates uses it.
     */
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;

    private void initHY() {
        setTitleTextView("会员注册");
        items = inittList(huiyuanImageIds, huiyuanNames);
        stockAdapter = new StockAdapter();
        stockAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View v, int clickedPosition) {

                // Positions follow the order of huiyuanNames.
                switch (clickedPosition) {
                    case 0:
                        startActivity(new Intent(StocktakingActivity.this, MemberIssuingActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(StocktakingActivity.this, AddCardInfoActivity.class));
                        break;
                }
            }
        });
    }

    private void initPD() {
        setTitleTextView("盘点");
        items = inittList(imageIds, imageNames);
        stockAdapter = new StockAdapter();
        stockAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View v, int clickedPosition) {

                // There is only row 0, and it opens the storage location list.
                switch (clickedPosition) {
                    case 0:
                        startActivity(new Intent(StocktakingActivity.this, HuoWeiPDActivity.class));
                        break;
                }
            }
        });
    }

    private void initQD() {
        setTitleTextView("签到");
        items = inittList(signImageIds, signNames);
        stockAdapter = new StockAdapter();
        stockAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View v, int clickedPosition) {

                switch (clickedPosition) {
                    case 0:
                        startActivity(new Intent(StocktakingActivity.this, EmployeeAttendanceActivity.class));
                        break;
                    case 1:
                        // conference sign-in is only open to one account
                        if (MyUserManager.getMyInfo("myusername").equals("tester")) {
                            startActivity(new Intent(StocktakingActivity.this, ConferenceAttendanceActivity.class));
                        } else {
                            // Other accounts get a toast instead of the screen.
                            Toast("正在开发,敬请期待");
                        }
                        break;
                    case 2:
                        startActivity(new Intent(StocktakingActivity.this, FieldSignActivity.class));
                        break;
                }
            }
        });
    }

    private List<PanDian> inittList(int[] imageIds, String[] imageNames) {
        List<PanDian> stockBeans = new ArrayList<>();
        // The loop runs over the names, so an ids array shorter than its names array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < imageNames.length; i++) {
            PanDian panDian = new PanDian();
            panDian.setImage(imageIds[i]);
            panDian.setImageName(imageNames[i]);
            stockBeans.add(panDian);
        }
        return stockBeans;
    }

    @Override
    public void initDates() {
        super.initDates();
        intentType = getIntent().getStringExtra("intent");
        // A missing extra makes this string switch throw NullPointerException. An unknown value
        // matches no case, which leaves stockAdapter null and items empty, so the list shows
        // nothing.
        switch (intentType) {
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
        recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached once here and reads items on every bind, so replacing items
        // later would need a notify call.
        recycleviewMy.setAdapter(stockAdapter);
        recycleviewMy.addItemDecoration(new DividerItemDecoration(StocktakingActivity.this, DividerItemDecoration.VERTICAL));

    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_stocktaking);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private class StockAdapter extends RecyclerView.Adapter<StockAdapter.StockViewHolder> {
        /**
         * Each init method sets this before the adapter is attached, so every holder created later
         * receives it.
         */
        InterfaceUtils.OnItemClicklistener itemClickListener;

        @Override
        public StockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder gets the listener when it is created, so changing the listener afterward
            // does not reach holders already built.
            return new StockViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_image_text, parent, false), itemClickListener);
        }

        @Override
        public void onBindViewHolder(StockViewHolder holder, int position) {

            holder.imageView.setImageResource(items.get(position).getImage());
            holder.textView.setText(items.get(position).getImageName());

        }

        @Override
        public int getItemCount() {
            // The row count follows items, whichever menu was chosen.
            return items.size();
        }


        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClicklistener) {
            this.itemClickListener = itemClicklistener;
        }

        public class StockViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView textView;
            InterfaceUtils.OnItemClicklistener clickListener;

            public StockViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                clickListener = listener;
                imageView = (ImageView) itemView.findViewById(R.id.imageItemImageText);
                textView = (TextView) itemView.findViewById(R.id.teItemImageText);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the listener captured at construction, not the clickListener field;
                        // getPosition gives the position the click handlers switch on.
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }


        }
    }


}
