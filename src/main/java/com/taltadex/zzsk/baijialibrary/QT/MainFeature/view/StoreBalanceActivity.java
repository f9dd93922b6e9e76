/*
 * Shows per-store balance rows (store name with region, cash and fee figures) for a chosen region,
 * store and date range, fetched with one POST to Urls.StoreBalance_URL. initView binds the views.
 * initDate then restores region and store from MyQYMD, after setValue has saved any selection
 * passed back by SwitchingStoresActivity, wires the clicks and sends the first request. Each
 * response is cached in lastResponse, and its Msg_info holds two arrays; showCash picks index 1 or
 * 0, so switching tabs re-renders from the cache without a new request. Date picks and
 * pull-to-refresh send a new request built from the current fields.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
 * 门店账面余额
 */
public class StoreBalanceActivity extends BaseActivity {
    TextView cashTab,balanceTab,qyNameText,storeNameText;
    RelativeLayout storeLayout,regionLayout;
    TextView startTimeView,endTimeView;
    /**
     * True while the picker is choosing the start date; the shared TimeSelector handler reads it
     * to decide which field the picked date updates.
     */
    boolean pickingStart = false;
    TimeSelector timeSelector;
    /**
     * The default range runs from the value of getMainYear(0) with "-01-01" appended, to
     * getDayTime(0). Both go out as Sdate and Edate and are shown in the date views.
     */
    String startDate=getMainYear(0)+"-01-01",endDate=getDayTime(0);
    /**
     * Rows shown by StoreBalanceAdapter, which reads this list directly; resArray replaces its
     * contents.
     */
    List<TypeBean> items =new ArrayList<>();
    /**
     * Sent as Zonid and Orgid. initDate fills them from MyQYMD, not from the intent extras.
     */
    String zoneId="",orgId="",zoneName="",orgName="";
    MyQYMD addressHelper;
    XRecyclerView recyclerView;
    InitMySwipRecycle recycleHelper;
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Waits 1500 ms on the main thread, then resends the current query and ends the
            // refresh indicator.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doPost();
                    recyclerView.refreshComplete();
                }
            }, 1500);
        }
        @Override
        public void onLoadMore() {
        }
    };
    /**
     * Whole last response, kept so swltchText can show the other Msg_info array without a new
     * request; null until the first response arrives.
     */
    JSONObject lastResponse;
    /**
     * True selects Msg_info index 1 and false selects index 0. The tab handlers set it before
     * calling swltchText, so a fallback doPost picks the same array.
     */
    boolean showCash=false;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_store_balance);
        titltimage(0);
        addressHelper = new MyQYMD(this);
        TextVisivle("门店账面余额");
        balanceTab= (TextView) findViewById(R.id.teSBYE);
        cashTab= (TextView) findViewById(R.id.teSBHK);

        qyNameText = (TextView) findViewById(R.id.teHSQY);
        storeNameText = (TextView) findViewById(R.id.teHSMD);
        storeLayout = (RelativeLayout) findViewById(R.id.lineaHeadSalesMD);
        regionLayout = (RelativeLayout) findViewById(R.id.lineaHeadSalesQY);
        startTimeView = (TextView) findViewById(R.id.teSalesStime);
        endTimeView = (TextView) findViewById(R.id.teSalesEtime);
        recyclerView = (XRecyclerView) findViewById(R.id.basexrecycle);

    }

    @Override
    public void initDate() {
        super.initDate();
        setValue();

        setTextBtn(balanceTab);

        // Must exist before doPost below, because resArray hands its adapter to recycleHelper.
        recycleHelper=new InitMySwipRecycle(this,recyclerView,false,true);
        // Labels and ids are read back from MyQYMD after setValue, so a selection passed in the
        // intent reaches the screen only through what setValue stored.
        storeNameText.setText("当前店铺［"+addressHelper.getAddress("MDN")+"]");
        qyNameText.setText("当前区域［"+addressHelper.getAddress("QYN")+"]");
        zoneId = addressHelper.getAddress("QY");
        orgId = addressHelper.getAddress("MD");
        storeLayout.setOnClickListener(clickListener);
        regionLayout.setOnClickListener(clickListener);
        endTimeView.setOnClickListener(clickListener);
        startTimeView.setOnClickListener(clickListener);
        cashTab.setOnClickListener(clickListener);
        balanceTab.setOnClickListener(clickListener);
        startTimeView.setText(startDate);
        endTimeView.setText(endDate);
        // Builds the date picker once; the date views' click handler shows it.
        setTime();
        doPost();
        recycleHelper.setOnLoadListener(loadingListener);
    }

    //读取传入的区域和门店，并保存
    private void setValue(){
        qyNameText.setText(addressHelper.getAddress("QYN"));
        storeNameText.setText(addressHelper.getAddress("MDN"));
        // Extras are null when the screen starts without a selection. Each pair is saved only if
        // both name and id are present, e.g. qyid without qyname leaves the stored region
        // unchanged.
        zoneId = getIntent().getStringExtra("qyid");
        zoneName = getIntent().getStringExtra("qyname");
        orgId = getIntent().getStringExtra("orgid");
        orgName = getIntent().getStringExtra("orgname");
        if (zoneId != null && zoneName != null){
            addressHelper.setAddess("QYN",zoneName);
            addressHelper.setAddess("QY",zoneId);
        }
        if (orgId != null && orgName != null){
            addressHelper.setAddess("MDN",orgName);
            addressHelper.setAddess("MD",orgId);
        }
    }
    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Opens the selector with the title that makes it list stores or regions. This class's
            // name goes out as "before", so the chosen row is sent back to StoreBalanceActivity.
            if (id == R.id.lineaHeadSalesMD) {
                toActivity(SwitchingStoresActivity.class, "title", "店铺选择", "before", "StoreBalanceActivity");
            } else if (id == R.id.lineaHeadSalesQY) {
                toActivity(SwitchingStoresActivity.class, "title", "区域选择", "before", "StoreBalanceActivity");
            } else if (id == R.id.teSalesStime) {
                pickingStart = true;
                timeSelector.setTitle("选择起始时间");
                timeSelector.show();
            } else if (id == R.id.teSalesEtime) {
                pickingStart = false;
                timeSelector.setTitle("选择终止时间");
                timeSelector.show();
            } else if (id == R.id.teSBHK) {
                setTextBtn(cashTab);
                showCash=true;
                swltchText(1);
            } else if (id == R.id.teSBYE) {
                showCash=false;
                setTextBtn(balanceTab);
                swltchText(0);
            }
        }
    };
    private void doPost() {
        // The body carries ids and dates as strings. The response must hold Msg_info as an array
        // of at least two arrays; if the needed one is missing, the caught JSONException leaves
        // the list unchanged.
        DoPost(Urls.StoreBalance_URL, "{\"Orgid\":\"" + orgId + "\",\"Zonid\":\"" + zoneId + "\",\"Sdate\":\"" + startDate + "\",\"Edate\":\"" + endDate + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                lastResponse=jsonObject;
                try {
                    if (showCash){
                        resArray( jsonObject.getJSONArray("Msg_info").getJSONArray(1));
                    }else {
                        resArray( jsonObject.getJSONArray("Msg_info").getJSONArray(0));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void setTime() {
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Drops the last six characters, turning a "yyyy-MM-dd HH:mm" result into
                // "yyyy-MM-dd", the same layout as the bounds given below.
                String newTime = time.substring(0, time.length() - 6);
                if (pickingStart) {
                    startTimeView.setText(newTime);
                    startDate = newTime;
                } else {
                    endDate = newTime;
                    endTimeView.setText(newTime);
                }
                // Any date change sends a new request at once with the updated range.
                doPost();

            }
        }, "1900-01-01 00:00", getDayTime(0) + " 00:00");
        timeSelector.setMode(TimeSelector.MODE.YMD);
    }
    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // This name is the "before" value sent to SwitchingStoresActivity. That activity calls
        // sendMsg with it before starting a new StoreBalanceActivity with the chosen row, and this
        // instance closes on that message.
        if(msg.equals("StoreBalanceActivity")){
            StoreBalanceActivity.this.finish();
        }
    }
    /**
     * Rebuilds the shared items list from scratch. A row missing one of the four keys throws and
     * leaves the list as it was. A new adapter is attached every time.
     */
    public void resArray(JSONArray jsonArray) throws JSONException{
        List<TypeBean> rows=new ArrayList<>();
        for (int i=0;i<jsonArray.length();i++){
            TypeBean typeBean=new TypeBean();
            JSONObject jsonObject=jsonArray.getJSONObject(i);
            typeBean.setOrgname(jsonObject.getString("ORGNAME"));
            typeBean.setZonename(jsonObject.getString("ZONENAME"));
            typeBean.setXianjin(jsonObject.getString("XIANJIN"));
            typeBean.setFeiyong(jsonObject.getString("FEIYONG"));
            rows.add(typeBean);
        }
        items.clear();
        items.addAll(rows);
        // The toast reports the new row count, e.g. a three-element array gives 3.
        myBToast("共检索到"+items.size()+"条信息");
        StoreBalanceAdapter adapter=new StoreBalanceAdapter();
        recycleHelper.setAdapter(adapter);
    }

    public void setBackground(TextView textView){
        textView.setBackgroundColor(getResources().getColor(R.color.colortouming));
        textView.setTextColor(getResources().getColor(R.color.huise));

    }
    public void setTextBtn(TextView textView){

        // Both tabs are reset to the plain look before the passed one is highlighted, so only that
        // tab stays highlighted.
        setBackground(balanceTab);
        setBackground(cashTab);
        textView.setBackground(getResources().getDrawable(R.drawable.bk_shixin_blue));
        textView.setTextColor(getResources().getColor(R.color.white));
    }
    private class StoreBalanceAdapter extends RecyclerView.Adapter<StoreBalanceAdapter.StoreBalanceViewHolder> {
        @Override
        public int getItemCount() {
            // Reads the outer items list, so the count follows the latest resArray call.
            return items.size();
        }
        @Override
        public void onBindViewHolder(StoreBalanceViewHolder holder, int position) {
            TypeBean typeBean=items.get(position);
            // The title line shows the store name followed by its region in brackets.
            holder.titleView.setText(typeBean.getOrgname()+"["+typeBean.getZonename()+"]");
            holder.cashView.setText(typeBean.getXianjin());
            holder.feeView.setText(typeBean.getFeiyong());
        }

        @Override
        public StoreBalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StoreBalanceViewHolder(LayoutInflater.from(StoreBalanceActivity.this).inflate(R.layout.item_bj_storebalance, null));
        }

        public class StoreBalanceViewHolder extends RecyclerView.ViewHolder {
            TextView titleView,cashView,feeView;
            public StoreBalanceViewHolder(View itemView) {
                super(itemView);
                titleView= (TextView) itemView.findViewById(R.id.itemSBtitle);
                cashView= (TextView) itemView.findViewById(R.id.itemSBxj);
                feeView= (TextView) itemView.findViewById(R.id.itemSBfy);
            }

        }
    }
    /**
     * fd is the Msg_info index to show: 0 or 1 from the tab handlers. With no cached response it
     * sends a request instead, and that callback uses showCash rather than fd.
     */
    public void swltchText(int fd){
        try {
            if (lastResponse!=null){
                resArray( lastResponse.getJSONArray("Msg_info").getJSONArray(fd));
            }else {
                doPost();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
