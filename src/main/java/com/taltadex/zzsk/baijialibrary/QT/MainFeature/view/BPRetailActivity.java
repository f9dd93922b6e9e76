/*
 * Shows per-store sales figures for one region from a chosen start date, fetched from the server.
 * initView inflates the layout and finds the views. initDate then saves any region passed in the
 * intent, reads the region back from preferences, builds the date picker and sends the first
 * request. Each response fills the shared items list and installs a new HeadAdapter over it.
 * Pull-to-refresh and a newly picked date both set needReload, so the next response replaces the
 * rows instead of adding to them.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.MyQYMD;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.TypeBean;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BPRetailActivity extends BaseActivity {
    TimeSelector timeSelector;
    MyQYMD prefs;
    InitMySwipRecycle swipeRecycle;
    TextView regionView;
    LinearLayout regionLayout;
    TextView startTimeView;
    boolean pickingStart = false;
    /**
     * Starts as the first day of the year returned by getMainYear(0); only the date picker's
     * handler changes it afterwards.
     */
    String startDate = getMainYear(0) + "-01-01";
    /**
     * Rows shown by the adapter; each adapter keeps this same list object, so it is cleared and
     * refilled in place.
     */
    List<TypeBean> items = new ArrayList<>();
    XRecyclerView recyclerView;
    String zoneId = "";
    String zoneName = "";
    /**
     * True means the next response replaces items; the response handler sets it back to false
     * right after clearing.
     */
    boolean needReload = true;

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // A message equal to this class's name closes the screen; the same name is passed as the
        // before extra when region selection is opened.
        if (msg.equals("BPRetailActivity")) {
            finish();
        }
    }

    @Override
    public void initDate() {
        super.initDate();
        // setValue runs first so a region passed in the intent is saved to preferences before the
        // two reads below pick it up; without those extras the stored region is kept.
        setValue();
        regionView.setText("当前区域［" + prefs.getAddress("QYN") + "]");
        zoneId = prefs.getAddress("QY");
        regionLayout.setOnClickListener(clickListener);
        startTimeView.setOnClickListener(clickListener);
        startTimeView.setText(startDate);
        // The picker must exist before a click on the date view tries to show it.
        setTime();
        // The first request uses the default startDate and relies on needReload starting true.
        doPost();
        swipeRecycle.setOnLoadListener(loadingListener);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_bpretail);
        titltimage(0);
        prefs = new MyQYMD(this);
        TextVisivle("门店销售数据分析");

        regionView = (TextView) findViewById(R.id.teBPQY);
        regionLayout = (LinearLayout) findViewById(R.id.lineaHeadSalesQY);
        startTimeView = (TextView) findViewById(R.id.teSalesStime);
        recyclerView = (XRecyclerView) findViewById(R.id.basexrecycle);
        swipeRecycle = new InitMySwipRecycle(this, recyclerView, false, true);

    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // The reload starts 1500 ms later on a Handler tied to the looper of the thread
            // running onRefresh; refreshComplete is called as soon as doPost returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    needReload = true;
                    doPost();
                    recyclerView.refreshComplete();
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {

        }
    };
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The region row opens store switching; the date text opens the picker, whose handler
            // in setTime reloads the list.
            int id = view.getId();
            if (id == R.id.lineaHeadSalesQY) {
                toActivity(SwitchingStoresActivity.class, "title", "区域选择", "before", "BPRetailActivity");
            } else if (id == R.id.teSalesStime) {
                pickingStart = true;
                timeSelector.setTitle("选择起始时间");
                timeSelector.show();
            }

        }
    };

    private void doPost() {
        // The request body is a JSON object holding the current zoneId and startDate.
        String params = "{\"Zonid\":\"" + zoneId + "\",\"Sdate\":\"" + startDate + "\"}";
        DoPost(Urls.MDXSSJPM_URL, params, new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                Log("门店销售数据分析" + object);
                try {
                    // A reload replaces the rows. Each Msg_info element becomes one row. A missing
                    // key throws JSONException, which stops the loop but keeps the rows already added.
                    if (needReload) {
                        items.clear();
                        needReload = false;
                    }
                    JSONArray values = object.getJSONArray("Msg_info");
                    for (int i = 0; i < values.length(); i++) {
                        TypeBean bean = new TypeBean();
                        JSONObject obj = values.getJSONObject(i);
                        bean.setOrgname(obj.getString("ORGNAME"));
                        bean.setZonename(obj.getString("ZONENAME"));
                        bean.setRhk(obj.getString("RHK"));
                        bean.setYhk(obj.getString("YHK"));
                        bean.setNhk(obj.getString("NHK"));
                        // RFK is stored through setXzhy and LJFK through setLjhy; each other key
                        // goes to the setter with matching letters.
                        bean.setXzhy(obj.getString("RFK"));
                        bean.setLjhy(obj.getString("LJFK"));
                        bean.setRxse(obj.getString("RSJXSE"));
                        bean.setYxse(obj.getString("YSJXSE"));
                        bean.setNxse(obj.getString("NSJXSE"));
                        items.add(bean);
                    }
                    // The count is the size of items, so after an appending response it also
                    // includes earlier rows.
                    BPRetailActivity.this.myBToast("共检索到" + items.size() + "条信息");
                    // The adapter is rebuilt over the current rows, even when there are none.
                    HeadAdapter adapter = new HeadAdapter(BPRetailActivity.this, items);
                    swipeRecycle.setAdapter(adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The adapter is replaced here too, so the list shows whatever rows were added
                    // before the failure.
                    swipeRecycle.setAdapter(new HeadAdapter(BPRetailActivity.this, items));
                }
            }
        });

    }

    /**
     * 初始化时间选择器
     */
    private void setTime() {
        // The picker's latest choice is the getDayTime(0) day at 00:00, and its earliest is the
        // fixed bound below.
        String curr = getDayTime(0) + " 00:00";
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String s) {
                // Drops the last 6 characters, a space and HH:mm, leaving only the date; a
                // 16-character value keeps its first 10.
                String subS = s.substring(0, s.length() - 6);
                startTimeView.setText(subS);
                startDate = subS;
                BPRetailActivity.this.needReload = true;
                BPRetailActivity.this.doPost();
            }
        }, "1900-01-01 00:00", curr);
        // YMD mode lets the user pick only year, month and day.
        timeSelector.setMode(TimeSelector.MODE.YMD);
    }

    private void setValue() {
        regionView.setText(prefs.getAddress("QYN"));

        // Both extras are null when the screen opens without a region; zoneId is read again from
        // preferences in initDate, so this null does not last.
        zoneId = getIntent().getStringExtra("qyid");
        zoneName = getIntent().getStringExtra("qyname");
        // Only a complete id and name pair is saved; a lone id or name leaves preferences
        // unchanged.
        if (zoneId != null && zoneName != null) {
            prefs.setAddess("QYN", zoneName);
            prefs.setAddess("QY", zoneId);
        }

    }



    /**
     * Binds one TypeBean per row and alternates two row layouts by position.
     */
    private static class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<TypeBean> mList;
        private Context mContext;

        public HeadAdapter(Context context, List<TypeBean> list) {
            this.mContext = context;
            // The list is kept by reference, not copied.
            this.mList = list;
        }

        @Override
        public HeadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ITEM_TYPE_IMAGE, ordinal 0, picks item_bj_bp_retails, and every other type gets the
            // white layout; both are wrapped in HeadViewholder.
            if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
                return new HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_bp_retails, parent, false));
            } else {
                return new HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_bp_retails_white, parent, false));
            }

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            ITEM_TYPE type;
            // Even positions get ITEM_TYPE_IMAGE and odd ones ITEM_TYPE_TEXT; for position 3, 3 %
            // 2 is 1, so that row uses the white layout.
            if (position % 2 == 0) {
                type = ITEM_TYPE.ITEM_TYPE_IMAGE;
            } else {
                type = ITEM_TYPE.ITEM_TYPE_TEXT;
            }
            return type.ordinal();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeadViewholder || holder instanceof HeadViewholder2) {
                rexHolder(holder, mList.get(position));
            }
        }

        public void rexHolder(RecyclerView.ViewHolder holder, TypeBean bean) {
            HeadViewholder headViewholder = (HeadViewholder) holder;
            // The title is shown as name[region]; each other text view shows one TypeBean string
            // field as it came from the server.
            headViewholder.titleView.setText(bean.getOrgname() + "[" + bean.getZonename() + "]");
            headViewholder.rhkView.setText(bean.getRhk());
            headViewholder.yhkView.setText(bean.getYhk());
            headViewholder.nhkView.setText(bean.getNhk());
            headViewholder.xzhyView.setText(bean.getXzhy());
            headViewholder.ljhyView.setText(bean.getLjhy());
            headViewholder.rxseView.setText(bean.getRxse());
            headViewholder.yxseView.setText(bean.getYxse());
            headViewholder.nxseView.setText(bean.getNxse());


        }


        public enum ITEM_TYPE {
            ITEM_TYPE_IMAGE,
            ITEM_TYPE_TEXT
        }

        /**
         * Finds the nine text views once per inflated row, so binding a recycled row does not
         * search the layout again.
         */
        public class HeadViewholder extends RecyclerView.ViewHolder {
            TextView titleView, rhkView, yhkView, nhkView, xzhyView, ljhyView, rxseView, yxseView, nxseView;

            public HeadViewholder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.teBPTitle);
                rhkView = (TextView) itemView.findViewById(R.id.teBPrhk);
                yhkView = (TextView) itemView.findViewById(R.id.teBPyhk);
                nhkView = (TextView) itemView.findViewById(R.id.teBPnhk);
                xzhyView = (TextView) itemView.findViewById(R.id.teBPxzhy);
                ljhyView = (TextView) itemView.findViewById(R.id.teBPljhy);

                rxseView = (TextView) itemView.findViewById(R.id.teBPrxse);
                yxseView = (TextView) itemView.findViewById(R.id.teBPyxse);
                nxseView = (TextView) itemView.findViewById(R.id.teBPnxse);
            }
        }

        public class HeadViewholder2 extends RecyclerView.ViewHolder {
            TextView titleView, rhkView, yhkView, nhkView, xzhyView, ljhyView, rxseView, yxseView, nxseView;

            public HeadViewholder2(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.teBPTitle);
                rhkView = (TextView) itemView.findViewById(R.id.teBPrhk);
                yhkView = (TextView) itemView.findViewById(R.id.teBPyhk);
                nhkView = (TextView) itemView.findViewById(R.id.teBPnhk);
                xzhyView = (TextView) itemView.findViewById(R.id.teBPxzhy);
                ljhyView = (TextView) itemView.findViewById(R.id.teBPljhy);

                rxseView = (TextView) itemView.findViewById(R.id.teBPrxse);
                yxseView = (TextView) itemView.findViewById(R.id.teBPyxse);
                nxseView = (TextView) itemView.findViewById(R.id.teBPnxse);
            }
        }
    }
}
