/*
 * Shows promotion entries from the server in a pull-to-refresh list, narrowed by a search box,
 * with a detail popup on tap for the "bct" company. onCreate builds the views and calls Dopost,
 * which caches the reply in lastResponse and hands its rows to rexArray. rexArray rebuilds list
 * and sets a new Adapter. The search watcher reruns rexArray on the cached reply without a network
 * call, and pull-to-refresh fetches again after 1.5 s. status starts at 0 and becomes 1 on the
 * first search or refresh, from then on making rexArray clear list before refilling it.
 */
package com.lanrivik.peisong.Activity.Feature;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.Activity.BaoBiao.utils.BottomPopuWindowUtils;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouHuiXXActivity extends BaseActivity {

    InitMySwipRecycle swipRecycle;
    private XRecyclerView puviewHeadSale = null;
    /**
     * While this is 0, rexArray appends without clearing. The first load relies on list starting
     * empty.
     */
    private int status = 0;
    /**
     * Shared by rexArray, which fills it, and by Adapter, which reads it by position.
     */
    private List<DingDanAcces> list=null;
    EditText searchBox;
    BottomPopuWindowUtils detailPopup;
    /**
     * 缓存上一次 返回的JSON数据
     */
    JSONObject lastResponse;
    /**
     * 订单号
     */
    private String BILL_SN;
    /**
     * 企业id
     */
    private String ENT_ID;
    /**
     * 活动ID
     */
    private String PROM_ID;

    //下拉刷新
    XRecyclerView.LoadingListener refreshListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // The fetch waits 1500 ms. refreshComplete runs once the request is issued, and
            // rexArray calls it again when rows arrive.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    status = 1;
                    Dopost();
                    puviewHeadSale.refreshComplete();
                }
            }, 1500);
        }

        // Load-more does nothing, so every row comes from the single Dopost reply.
        @Override
        public void onLoadMore() {
        }
    };
    /**
     * Starts empty. Since goodsname.indexOf("") is 0, every row passes the filter until something
     * is typed.
     */
    String searchText="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_hui_xx);
        // Called from onCreate, which is already on the UI thread, so this runs right away in
        // order: views, then listeners, then the first fetch.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
                initDate();
                Dopost();
            }
        });

    }

    private void initDate() {
        titltimage(0);
        TextVisivle(getResource(R.string.youhuixinxi));
        // The watcher is attached only after initView has found searchBox.
        searchBox.addTextChangedListener(searchWatcher);
        detailPopup=new BottomPopuWindowUtils(this);
    }


    //给searchBox添加内容监听器
    TextWatcher searchWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filtering happens on each keystroke. If no reply has arrived yet, the text is only
            // stored and gets applied when Dopost's reply comes in.
            searchText = s.toString();

            if (lastResponse != null) {
                try {
                    status = 1;
                    JSONArray JsonList = lastResponse.getJSONArray("Msg_info");
                    // The row array is the first element of Msg_info, which is itself an array.
                    JSONArray jsonArray = JsonList.getJSONArray(0);
                    rexArray(jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void initView() {
        list=new ArrayList<>();
        searchBox=(EditText)findViewById(R.id.edSwitch);
        puviewHeadSale = (XRecyclerView) findViewById(R.id.puviewHeadSale);
        swipRecycle = new InitMySwipRecycle(this, puviewHeadSale, false, true);
        swipRecycle.setOnLoadListener(refreshListener);
    }


    public void Dopost()
    {
        GetUrlValue.DoPost("/cx/GetCxDtHandler.ashx", new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                // The reply is cached before parsing, so later searches reuse it even if this
                // parse throws.
                lastResponse = object;
                try {
                    JSONArray JsonList = object.getJSONArray("Msg_info");
                    JSONArray jsonArray = JsonList.getJSONArray(0);
                    rexArray(jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void rexArray(JSONArray jsonArray) throws JSONException {
        if(status == 1){
            list.clear();
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject temp = jsonArray.getJSONObject(i);
            DingDanAcces itembean = new DingDanAcces();
            String goodsname = temp.getString("GOODSNAME");
            // A row is kept when either string contains the other. Search "奶" keeps "牛奶", and
            // search "牛奶饮料" also keeps "牛奶" because the search text contains it.
            if (searchText.indexOf(goodsname) != -1 || goodsname.indexOf(searchText) != -1) {
                itembean.setStart(temp.getString("STARTDATE"));
                itembean.setEnd(temp.getString("ENDDATE"));
                itembean.setGoodsname(temp.getString("GOODSNAME"));
                itembean.setContact(temp.getString("PROMCON"));
                // PROMID and BILLSN are read only for "bct", the only company whose clicks open
                // details.
                if (getQY().equals("bct")) {
                    itembean.setPROMID(temp.getString("PROMID"));
                    itembean.setBillSN(temp.getString("BILLSN"));
                }
                list.add(itembean);
            }
        }

        // A new Adapter is set each time. The click listener is attached only when rows exist,
        // because with no rows there is nothing to click.
        if (list.size() > 0) {
            Adapter adapter = new Adapter();
            swipRecycle.setAdapter(adapter);
            puviewHeadSale.refreshComplete();
            adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                @Override
                public void OnClickListener(View view, int position) {
                    if (getQY().equals("bct")) {
                        ENT_ID=getMyInfo("entid");
                        // position is already shifted for the refresh header by the ViewHolder, so
                        // it indexes list directly.
                        BILL_SN= list.get(position).getBillSN();
                        PROM_ID= list.get(position).getPROMID();
                        ShowDetails();
                    }
                }
            });
        } else {
            swipRecycle.setAdapter(new Adapter());
        }
    }

    private void ShowDetails() {
        String httpUrl = "/cx/PromotionalDetailsHandler.ashx";
        // The three ids stored by the click handler are placed into the JSON body as they are.
        String httpArg = "{\"in_entid\":\"" + ENT_ID + "\",\"in_billsn\":\"" + BILL_SN + "\",\"in_promid\":\"" + PROM_ID + "\"}";
        GetUrlValue.DoPost(httpUrl, httpArg , new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    JSONArray JsonList = object.getJSONArray("Msg_info");
                    // Details come from the first object of Msg_info's second element, while the
                    // list rows use the first element.
                    JSONObject JO = JsonList.getJSONArray(1).getJSONObject(0);

                    String gname = "<font color='#136E9A'><big><big>" + JO.getString("GOODSNAME") + "</big></big></font>";
                    String ThanQty = "<font color='#136E9A'><big><big>" + JO.getString("THANNUM") + "</big></big></font>";
                    String Unit = "<font color='#136E9A'><big>" + JO.getString("UNIT") + "</big></font>";
                    String Unit1 = "<font color='#f39825'><big>" + JO.getString("UNIT1") + "</big></font>";
                    String FreeQty = "<font color='#f39825'><big><big>" + JO.getString("FREENUM") + "</big></big></font>";
                    String FreeGoost = "<font color='#f39825'><big><big>" + JO.getString("FREENAME") + "</big></big></font>";
                    // This builds one HTML sentence: buy goods (spec/unit) threshold-quantity
                    // unit, get free item (spec/unit1) free-quantity unit1, then the store label.
                    // Bought values use one colour and gift values another.
                    detailPopup.setValue("活动简介", Html.fromHtml("　　购买" + gname + "(" + JO.getString("GOODSSPEC") + "/" + JO.getString("UNIT") + ")" + ThanQty + Unit + "赠送" + FreeGoost + "(" + JO.getString("FREESPEC") + "/" + JO.getString("UNIT1") + ")" + FreeQty + Unit1 + "<br>活动门店:"), 3, true);
                    detailPopup.showAtLocation((View) findViewById(R.id.LinearYouHuiXX), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                    ShowUtils.Log(Log.getStackTraceString(e));
                }
            }
        });
    }

    @Override
    public void main_back(View v) {
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }
    //RecyclerView的适配器
    private class Adapter extends RecyclerView.Adapter<Adapter.YouHuiViewHolder> {

        public Adapter() {

        }

        @Override
        public YouHuiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new YouHuiViewHolder(
                    LayoutInflater.from(YouHuiXXActivity.this).inflate(R.layout.item_yhxx, null),
                    itemClickListener);

        }

        @Override
        public void onBindViewHolder(YouHuiViewHolder holder, int position) {
            // Rows read list live, and getItemCount is list.size(), so rexArray clearing and
            // refilling list stays consistent with the new adapter it sets.
            holder.startText.setText("活动时间　" +  list.get(position).getStart());
            holder.endText.setText("—" + list.get(position).getEnd());
            holder.goodsText.setText(Html.fromHtml("<font color=\"red\">" + list.get(position).getGoodsname() + "　</font>"));
            holder.contactText.setText( list.get(position).getContact());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
//点击监听
        InterfaceUtils.OnItemClicklistener itemClickListener;

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClicklistener) {
            this.itemClickListener = itemClicklistener;
        }
//ViewHolder存储控件的内容
        public class YouHuiViewHolder extends RecyclerView.ViewHolder {
            TextView startText, endText, goodsText, contactText;
            InterfaceUtils.OnItemClicklistener clickListener;
            /**
             * The listener is captured when the holder is created, so each row reports to the
             * listener the adapter held at that moment.
             */
            public YouHuiViewHolder(View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                clickListener = listener;
                startText = (TextView) itemView.findViewById(R.id.teYHXXstart);
                endText = (TextView) itemView.findViewById(R.id.teYHXXend);
                goodsText = (TextView) itemView.findViewById(R.id.teYHXXgoods);
                contactText = (TextView) itemView.findViewById(R.id.teYHXXcontent);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list's refresh header comes first: row 1 is list item 0.
                        listener.OnClickListener(YouHuiViewHolder.this.itemView, getPosition() - 1);
                    }
                });
            }
        }
    }


}
