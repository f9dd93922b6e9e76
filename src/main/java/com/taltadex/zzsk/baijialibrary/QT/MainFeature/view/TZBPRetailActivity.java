/*
 * Shows a per-store sales table for one region and date range, fetched from a server. initView
 * binds the views, and initDate restores the region, sets up the date picker and pull-to-refresh,
 * then runs one request. doPost sends the region id and the start and end dates as JSON, parses
 * the Msg_info rows into typeList and installs a fresh HeadAdapter. Date picks and pull-to-refresh
 * change startT and endT or reuse them, then call doPost again, so qy, startT and endT are the
 * shared state that every request reads.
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

/**
 * 门店销售数据分析界面
 */
public class TZBPRetailActivity extends BaseActivity {
    TextView teQY;
    InitMySwipRecycle initMySwipRecycle;
    LinearLayout lineaHeadSalesQY;
    XRecyclerView basexrecycle;
    TimeSelector mTimerPicker;
    TextView teBJGLYJZQ;
    TextView teBJGLYJZZ;
    /**
     * Tells the shared picker callback where the picked date goes: true writes the start field,
     * false writes the end field. The click handler sets it before calling show().
     */
    boolean timeflag = false;
    MyQYMD mSharedPrefStore;
    /**
     * Default request start is "-01-01" appended to the year string from getMainYear(0); endT
     * defaults to getDayTime(0). Both are replaced by picker results.
     */
    String startT = getMainYear(0) + "-01-01";
    String endT = getDayTime(0);
    /**
     * Rows of the most recent response. It is cleared at the start of each response and handed by
     * reference to the new adapter.
     */
    List<TypeBean> typeList = new ArrayList<>();
    /**
     * Region id sent as Zonid. initDate overwrites it from preferences after setValue has stored
     * any intent extras there.
     */
    String qy = "";
    String qyn = "";
    boolean isQY = true;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_tzbpretail);
        titltimage(0);
        mSharedPrefStore = new MyQYMD(this);
        TextVisivle("门店销售数据分析（张总）");
        teQY = (TextView) findViewById(R.id.teBPQY);
        lineaHeadSalesQY = (LinearLayout) findViewById(R.id.lineaHeadSalesQY);
        teBJGLYJZQ = (TextView) findViewById(R.id.teSalesStime);
        teBJGLYJZZ = (TextView) findViewById(R.id.teSalesEtime);
        basexrecycle = (XRecyclerView) findViewById(R.id.basexrecycle);
    }

    @Override
    public void initDate() {
        super.initDate();
        // setValue must run before the region text and qy are read back from preferences, because
        // it writes the intent's region into them first.
        setValue();
        initMySwipRecycle = new InitMySwipRecycle(this, basexrecycle, false, true);
        teQY.setText("当前区域［" + mSharedPrefStore.getAddress("QYN") + "]");
        qy = mSharedPrefStore.getAddress("QY");
        lineaHeadSalesQY.setOnClickListener(clickListener);
        teBJGLYJZZ.setOnClickListener(clickListener);
        teBJGLYJZQ.setOnClickListener(clickListener);
        teBJGLYJZQ.setText(startT);
        teBJGLYJZZ.setText(endT);
        // The picker must exist before a date field is tapped, because the click handler calls
        // mTimerPicker directly.
        setTime();
        doPost();
        initMySwipRecycle.setOnLoadListener(loadingListener);
    }

    private void doPost() {
        // The body is built by concatenation, so with qy "A1" it reads
        // {"Zonid":"A1","Sdate":<startT>,"Edate":<endT>}, with each value in quotes.
        DoPost(Urls.MDXSSJPMTZ_URL, "{\"Zonid\":\"" + qy + "\"," +
                "\"Sdate\":\"" + startT + "\"," +
                "\"Edate\":\"" + endT + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                Log("张总" + jsonObject);
                typeList.clear();
                try {
                    // If Msg_info or any row field is missing, a JSONException stops parsing. The
                    // list is then emptied, a new adapter set and an error toast shown.
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TypeBean typeBean = new TypeBean();
                        // Reuses jsonObject for each row, because the outer response is not needed
                        // once Msg_info has been taken from it.
                        jsonObject = jsonArray.getJSONObject(i);
                        typeBean.setOrgname(jsonObject.getString("ORGNAME"));//orgname
                        typeBean.setRhk(jsonObject.getString("RHK"));
                        // Key names and setter names differ: RFK goes to Xzhy, LJFK to Ljhy and
                        // RSJXSE to Xse. rexHolder shows them in that column order.
                        typeBean.setXzhy(jsonObject.getString("RFK"));
                        typeBean.setLjhy(jsonObject.getString("LJFK"));
                        typeBean.setXse(jsonObject.getString("RSJXSE"));
                        typeList.add(typeBean);
                    }
                    myBToast("共检索到" + typeList.size() + "条信息");
                    // A new adapter is set even with zero rows, so an empty result clears the
                    // shown rows.
                    HeadAdapter headAdapter = new HeadAdapter(TZBPRetailActivity.this, typeList);
                    initMySwipRecycle.setAdapter(headAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                    typeList.clear();
                    initMySwipRecycle.setAdapter(new HeadAdapter(TZBPRetailActivity.this, typeList));
                    myBToast("数据解析失败");
                }

            }
        });
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.lineaHeadSalesMD) {
                // Both region and store selection open SwitchingStoresActivity with a title and a
                // "before" extra naming this screen.
                toActivity(SwitchingStoresActivity.class, "title", "店铺选择", "before", "TZBPRetailActivity");
            } else if (id == R.id.teSalesEtime) {
                timeflag = false;
                mTimerPicker.setTitle("选择终止时间");
                mTimerPicker.show();
            } else if (id == R.id.teSalesStime) {
                timeflag = true;
                mTimerPicker.setTitle("选择起始时间");
                mTimerPicker.show();
            } else if (id == R.id.lineaHeadSalesQY) {
                toActivity(SwitchingStoresActivity.class, "title", "区域选择", "before", "TZBPRetailActivity");
            }
        }
    };

    private void setTime() {
        // Dates can be picked from the fixed lower bound up to getDayTime(0) at 00:00.
        mTimerPicker = new TimeSelector(TZBPRetailActivity.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String result) {
                // Drops the last six characters. In the "yyyy-MM-dd HH:mm" form used for the
                // bounds, these are the " HH:mm" tail, so only the date is kept.
                result = result.substring(0, result.length() - 6);
                if (timeflag) {
                    teBJGLYJZQ.setText(result);
                    startT = result;
                } else {
                    endT = result;
                    teBJGLYJZZ.setText(result);
                }
                isQY = true;
                // Each pick immediately sends a new request with the updated range.
                doPost();
            }
        }, "1900-01-01 00:00", getDayTime(0) + " 00:00");
        mTimerPicker.setMode(TimeSelector.MODE.YMD);
    }

    /**
     * Static so it holds no reference to the activity beyond the Context it is given. Rows
     * alternate between two layouts, but both are wrapped in HeadViewholder.
     */
    private static class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<TypeBean> mList;

        public HeadAdapter(Context context, List<TypeBean> list) {
            this.mContext = context;
            this.mList = list;

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Even positions take ITEM_TYPE_IMAGE (ordinal 0) and odd positions take
            // ITEM_TYPE_TEXT (ordinal 1). For example, row 3 gets ordinal 1 and so the
            // item_bj_tz_whiye layout.
            if (position % 2 == 0) {
                return ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal();
            } else {
                return ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
            }
        }

        @Override

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeadViewholder) {
                rexHolder(holder, mList.get(position));
            } else if (holder instanceof HeadViewholder2) {
                rexHolder(holder, mList.get(position));
            }
        }

        @Override
        public HeadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type only chooses the layout: item_bj_tz for even rows and item_bj_tz_whiye
            // for odd rows.
            if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
                return new HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_tz, parent, false));
            } else {
                return new HeadViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_bj_tz_whiye, parent, false));
            }

        }

        /**
         * Casts to HeadViewholder and fills the five columns in this order: org name, Rhk, Xzhy,
         * Ljhy, Xse.
         */
        public void rexHolder(RecyclerView.ViewHolder holder, TypeBean typeBean) {
            HeadViewholder zhekouViewholder = (HeadViewholder) holder;
            zhekouViewholder.teHSTitle.setText(typeBean.getOrgname());
            zhekouViewholder.teHShs.setText(typeBean.getRhk());
            zhekouViewholder.teHScb.setText(typeBean.getXzhy());
            zhekouViewholder.teHSml.setText(typeBean.getLjhy());
            zhekouViewholder.teHSmll.setText(typeBean.getXse());

        }

        //定义ViewHolder ITEM类型
        public enum ITEM_TYPE {
            ITEM_TYPE_IMAGE,
            ITEM_TYPE_TEXT,
        }

        public class HeadViewholder extends RecyclerView.ViewHolder {
            TextView teHSTitle;
            TextView teHShs;
            TextView teHScb;
            TextView teHSml, teHSmll;

            public HeadViewholder(View itemView) {
                super(itemView);
                teHSTitle = (TextView) itemView.findViewById(R.id.teHSTitle);
                teHShs = (TextView) itemView.findViewById(R.id.teHShs);
                teHScb = (TextView) itemView.findViewById(R.id.teHScb);
                teHSml = (TextView) itemView.findViewById(R.id.teHSml);
                teHSmll = (TextView) itemView.findViewById(R.id.teHSmll);
            }
        }

        public class HeadViewholder2 extends RecyclerView.ViewHolder {
            TextView teHSTitle;
            TextView teHShs;
            TextView teHScb;
            TextView teHSml, teHSmll;

            public HeadViewholder2(View itemView) {
                super(itemView);
                teHSTitle = (TextView) itemView.findViewById(R.id.teHSTitle);
                teHShs = (TextView) itemView.findViewById(R.id.teHShs);
                teHScb = (TextView) itemView.findViewById(R.id.teHScb);
                teHSml = (TextView) itemView.findViewById(R.id.teHSml);
                teHSmll = (TextView) itemView.findViewById(R.id.teHSmll);
            }
        }

    }

    /**
     * The region is saved to preferences only when both the "qyid" and "qyname" extras are
     * present. Otherwise the stored region stays as it was, and the later reads in initDate pick
     * it up.
     */
    private void setValue() {
        teQY.setText(mSharedPrefStore.getAddress("QYN"));
        qy= getIntent().getStringExtra("qyid");
        qyn=getIntent().getStringExtra("qyname");
        if (qy!=null&&qyn!=null){
            mSharedPrefStore.setAddess("QYN",qyn);
            mSharedPrefStore.setAddess("QY",qy);
        }
    }

    /**
     * Closes this screen when the message equals the same string passed as the "before" extra to
     * SwitchingStoresActivity.
     */
    @Override
    public void getMsg(String str) {
        super.getMsg(str);
        if (str.equals("TZBPRetailActivity")) {
            finish();
        }
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Waits 1500 ms before requesting again. refreshComplete is called right after doPost
            // returns.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isQY = true;
                    doPost();
                    basexrecycle.refreshComplete();
                }

            }, 1500);            //refresh data here
        }

        @Override
        public void onLoadMore() {
        }

    };

}
