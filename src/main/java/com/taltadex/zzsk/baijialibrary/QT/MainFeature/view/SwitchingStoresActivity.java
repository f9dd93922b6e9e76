/*
 * Lists regions or stores for the user to choose from and sends the choice back to the activity
 * that opened it. The "title" extra decides which endpoint doPost calls and which JSON keys
 * getArray reads; each server row is also written to the local shopandqy table. Typing in the
 * search box makes take rebuild jsonData from that table, and getArray then filters it with
 * isInput set, matching on names. Tapping a row calls sendMsg with the "before" extra and starts
 * the matching activity with the row's name and id. The keys used for name and id depend on the
 * caller and the title.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.MyQYMD;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.ShopAndQy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺切换
 */
public class SwitchingStoresActivity extends BaseActivity{
    EditText searchEdit;
    RecyclerView listView;
    MyQYMD addressHelper;
    /**
     * pageTitle is the "title" extra and drives both the request and the keys parsed;
     * beforeActivity names the caller and picks where a tap goes.
     */
    String pageTitle,beforeActivity="";
    StringBuffer jsonBuffer;
    /**
     * Cached list in the same Msg_info shape, but with Name, Address and ID keys; take rebuilds it
     * on each keystroke.
     */
    JSONObject jsonData;
    /**
     * Region id from MyQYMD, sent as Zonid in the store request.
     */
    String zoneIdValue="";
    /**
     * Current search text; getArray matches names against it.
     */
    private String inPut="";
    /**
     * False while parsing a server response, which uses title-specific keys. True while filtering
     * the cached rows, which use Name and ID.
     */
    public boolean isInput=false;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_switching_stores);
        titltimage(0);
        searchEdit= (EditText) findViewById(R.id.edSwitch);
        listView= (RecyclerView) findViewById(R.id.rvSwitch);
        addressHelper=new MyQYMD(this);
    }

    @Override
    public void initDate() {
        super.initDate();
        // Read before doPost, which puts it in the store request.
        zoneIdValue = addressHelper.getAddress("QY");
        pageTitle=getIntent().getStringExtra("title");
        beforeActivity=getIntent().getStringExtra("before");
        TextVisivle(pageTitle);
        searchEdit.addTextChangedListener(searchWatcher);
        doPost();
    }
    TextWatcher searchWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each keystroke rebuilds jsonData from the table and then filters it. take must run
            // first, or getArray filters the previous cache.
            isInput=true;
            inPut=s.toString();
            take();
            getArray(jsonData);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }

    public void doPost(){
        String doUrl="";
        String doDetals = "";
        // Only these two titles send a request; any other title leaves the list empty.
        switch (pageTitle) {
            case "区域选择":
                doUrl = Urls.getZon_URL;
                doDetals = "{\"Zonid\":\"\"}";
                DoPost(doUrl, doDetals, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        Log("区域选择"+jsonObject);
                        // The table goes through deleteSQL before getArray inserts this response's
                        // rows. isInput is cleared so the server's keys are read.
                        deleteSQL(new ShopAndQy(SwitchingStoresActivity.this), "shopandqy");
                        isInput=false;
                        getArray(jsonObject);

                    }
                });
                break;
            case "店铺选择":
                doUrl = Urls.GetOrg_URL;
                // The region id is placed in the JSON text as is; an empty zoneIdValue sends an
                // empty Zonid.
                doDetals = "{\"Zonid\":\"" + zoneIdValue + "\"}";
                DoPost(doUrl, doDetals, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        Log("店铺选择"+jsonObject);
                        deleteSQL(new ShopAndQy(SwitchingStoresActivity.this), "shopandqy");
                        isInput=false;
                        getArray(jsonObject);

                    }
                });
                break;
        }
    }
    /**
     * Scratch fields for the row that take is currently writing out.
     */
    private String Address,ID,Name;
    public void getArray(JSONObject jsonObject){
        // The adapter holds this same list, so clearing and refilling it changes what the adapter
        // shows.
        reportList.clear();
        try {
            JSONArray jsonArray= jsonObject.getJSONArray("Msg_info");
            ReportBean reportBean=new ReportBean();
            // A first row named "不限" with an empty id is added before any parsing. Index 0 is
            // always this entry, and picking it sends an empty id to the caller.
            reportBean.setStoreName("不限");
            reportBean.setGOODSID("");
            reportList.add(reportBean);
            if (isInput){
                for (int i=0;i<jsonArray.length();i++){
                    ReportBean reportBean1=new ReportBean();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String strName=jsonObject1.getString("Name");
                    // A row matches if either string contains the other. Input "ABC" keeps the
                    // name "AB", input "B" keeps "AB", and empty input keeps every row because
                    // indexOf("") is 0.
                    if (inPut.indexOf(strName)!=-1||strName.indexOf(inPut)!=-1){
                        reportBean1.setStoreName(strName);
                        reportBean1.setGOODSID(jsonObject1.getString("ID"));
                        reportList.add(reportBean1);
                    }
                }
            }else {
                // The default branch reads ZONENAME and ZONEID, so it serves "区域选择" and any title
                // other than "店铺选择".
                switch (pageTitle) {
                    default:
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ReportBean reportBean1 = new ReportBean();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            reportBean1.setStoreName(jsonObject1.getString("ZONENAME"));
                            reportBean1.setGOODSID(jsonObject1.getString("ZONEID"));
                            reportList.add(reportBean1);
                            // Each listed row is also inserted into shopandqy with a fixed address
                            // text; take later reads these rows back for filtering.
                            setsql(jsonObject1.getString("ZONENAME"), "暂无地址信息", jsonObject1.getString("ZONEID"));
                        }
                        break;
                    case "店铺选择":
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ReportBean reportBean1 = new ReportBean();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            reportBean1.setStoreName(jsonObject1.getString("ORGNAME"));
                            reportBean1.setGOODSID(jsonObject1.getString("ORGID"));
                            reportList.add(reportBean1);
                            setsql(jsonObject1.getString("ORGNAME"), "暂无地址信息", jsonObject1.getString("ORGID"));
                        }
                        break;
                }
            }
            if (reportList.size()>0){
                SwitchingAdapter adapter=new SwitchingAdapter(reportList);
                // A new layout manager and a new adapter are set on every call, including each
                // keystroke.
                listView.setLayoutManager(new LinearLayoutManager(this));
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Each ViewHolder copies the listener when it is created, so the listener has to
                // be set before the rows are laid out.
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View v, int position) {
                        ReportBean reportBean = reportList.get(position);
                        // StoreBalanceActivity's getMsg finishes that activity when it receives
                        // its own name, so the fresh instance started below replaces it.
                        sendMsg(beforeActivity);
                        switch (beforeActivity) {
                            case "GoodsDetailsActivity":
                                getthisClass(GoodsDetailsActivity.class, reportBean, "orgname", "orgid");
                                finish();
                                break;
                            case "RegionalExpressActivity":
                                getthisClass(RegionalExpressActivity.class, reportBean, "qyname", "qyid");
                                finish();
                                break;
                            case "HeadSalesActivity":
                                // For callers that accept both kinds, the title picks the keys:
                                // store rows go out as orgname/orgid, region rows as qyname/qyid.
                                if (pageTitle.equals("店铺选择")) {
                                    getthisClass(HeadSalesActivity.class, reportBean, "orgname", "orgid");
                                    finish();
                                } else {
                                    getthisClass(HeadSalesActivity.class, reportBean, "qyname", "qyid");
                                    finish();
                                }

                                break;
                            case "BPRetailActivity":
                                getthisClass(BPRetailActivity.class, reportBean, "qyname", "qyid");
                                finish();
                                break;
                            case "TZBPRetailActivity":
                                getthisClass(TZBPRetailActivity.class, reportBean, "qyname", "qyid");
                                finish();
                                break;
                            case "StoreBalanceActivity":
                                if (pageTitle.equals("店铺选择")) {
                                    getthisClass(StoreBalanceActivity.class, reportBean, "orgname", "orgid");
                                    finish();
                                } else {
                                    getthisClass(StoreBalanceActivity.class, reportBean, "qyname", "qyid");
                                    finish();
                                }
                                break;
                            case "OutboundInquiryActivity":
                                if (pageTitle.equals("店铺选择")) {
                                    getthisClass(OutboundInquiryActivity.class, reportBean, "orgname", "orgid");
                                    finish();
                                } else {
                                    getthisClass(OutboundInquiryActivity.class, reportBean, "qyname", "qyid");
                                    finish();
                                }

                                break;
                            // An unlisted caller gets no result; this screen just closes.
                            default:
                                finish();
                        }

                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }
    public void getthisClass(Class zclass, ReportBean reportBean, String str1, String str2) {
        // Passes the row's name under str1 and its id under str2, e.g. "qyname"/"qyid" for a
        // region.
        toActivity(zclass, str1, reportBean.getStoreName(), str2, reportBean.getGOODSID());

    }

    public void setsql(String str,String str2,String str3){
        ContentValues values=new ContentValues();
        values.put("NAME", str);
        values.put("ADDRESS",str2);
        values.put("ID",str3);
        // ADDRESS receives whatever getArray passes, which there is always the fixed placeholder
        // text.
        insert(new ShopAndQy(this),"shopandqy",values);
        closeJianPan(searchEdit);
    }
    public void take(){
        try {
            // Rebuilds {"Msg_info":[...]} text from every table row. It uses Name, Address and ID
            // keys so getArray's filter branch can read it.
            jsonBuffer=new StringBuffer("{\"Msg_info\":[");
            SQLiteDatabase db=new ShopAndQy(this).getReadableDatabase();
            Cursor cursor=db.query("shopandqy",null,null,null,null,null,null);
            // i counts the rows still to write. With two rows, the first gets a trailing comma (i
            // becomes 1) and the second closes the array (i becomes 0).
            int i=cursor.getCount();
            // 空表时直接闭合数组
            if (i == 0) {
                jsonBuffer.append("]}");
            }
            while (cursor.moveToNext()) {
                i--;
                Name=cursor.getString(cursor.getColumnIndex("NAME"));
                Address=cursor.getString(cursor.getColumnIndex("ADDRESS"));
                ID=cursor.getString(cursor.getColumnIndex("ID"));
                jsonBuffer.append("{\"Name\":\"" + Name + "\"" + ",\"Address\":\"" + Address + "\",\"ID\":\"" + ID + "\"}");
                if (i != 0) {
                    jsonBuffer.append(",");
                } else {
                    jsonBuffer.append("]}");
                }
            }
            // A parse failure is caught before this assignment, so jsonData keeps its previous
            // value.
            jsonData=new JSONObject(String.valueOf(jsonBuffer));
            cursor.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Rows shown in the list, with the "不限" entry first; item clicks index into it by adapter
     * position.
     */
    List<ReportBean> reportList=new ArrayList<>();
    private class SwitchingAdapter extends RecyclerView.Adapter<SwitchingAdapter.ViewHolder>{
        List<ReportBean> dataList;
        public SwitchingAdapter(List<ReportBean> list){
            // Keeps the passed list itself, so later changes that getArray makes to reportList
            // show up here.
            dataList=list;
        }
        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ReportBean reportBean=dataList.get(position);
            holder.titleView.setText(reportBean.getStoreName());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_switching,null);
            return new ViewHolder(view,itemClickListener);
        }
        private InterfaceUtils.OnItemClicklistener itemClickListener;
        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener){
            this.itemClickListener=listener;
        }
        public class ViewHolder extends RecyclerView.ViewHolder{
            InterfaceUtils.OnItemClicklistener itemClickListener;
            TextView titleView;
            TextView addressView;

            public ViewHolder(View itemView,InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.itemClickListener=listener;
                titleView= (TextView) itemView.findViewById(R.id.teSwtchname);
                addressView= (TextView)itemView.findViewById(R.id.teSwitchaddress);
                itemView.setOnClickListener(clickListener);
            }
            View.OnClickListener clickListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder's current adapter position, which is the index into
                    // reportList.
                    itemClickListener.OnClickListener(v, getPosition());

                }
            };
        }

    }

}
