/*
 * Lists current promotions with a local search box and pull-to-refresh, and opens a popup with a
 * promotion's summary and detail lines when a row is tapped. Dopost fetches the whole promotion
 * list and keeps the reply in cachedResult; rexArray filters its Msg_info rows by keyword into
 * list and rebinds a fresh Adapter. Typing refilters cachedResult without a network call, while a
 * refresh fetches again. A tap stores the row's ids in fields that ShowDetails sends in a second
 * request, whose two result sets fill mList for the popup.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.YouHuiPopuWindowUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//优惠信息
public class YouHuiXXActivity extends BaseActivity {
    private XRecyclerView puviewHeadSale = null;
    /**
     * Starts at 0 and becomes 1 on a refresh or keystroke; nothing shown sets it back. rexArray
     * clears list before refilling only when it is 1.
     */
    private int status = 0;
    private List<DingDanAcces> list = null;
    InitMySwipRecycle swipeRecycle;
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // The reload starts after a 1500 ms delay. refreshComplete runs as soon as the request
            // is sent, not when its reply arrives, and rexArray calls it again once rows are
            // shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    status = 1;
                    Dopost();
                    puviewHeadSale.refreshComplete();
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {

        }
    };
    private TextView tvTs;
    EditText searchEdit;
    /**
     * Empty until the user types; an empty keyword matches every row in rexArray, since any name
     * contains the empty string.
     */
    String keyword = "";
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            keyword = s.toString();
            // Before the first reply arrives there is nothing to filter, so keystrokes only update
            // keyword.
            if(cachedResult == null) return;
            try {
                // Setting status to 1 makes rexArray clear list, so each keystroke rebuilds the
                // filtered rows instead of appending to the previous result.
                status = 1;
                JSONArray arr = cachedResult.getJSONArray("Msg_info");
            rexArray(arr);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initDate() {
        titltimage(0);
        TextVisivle(getResource(R.string.youhuixinxi));
        searchEdit.addTextChangedListener(searchWatcher);
        // The popup is created once and reused for every detail request.
        popupWindow=new YouHuiPopuWindowUtils(YouHuiXXActivity.this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }
    private void initView() {
        list = new ArrayList<>();
        searchEdit = (EditText)findViewById(R.id.edSwitch);
        puviewHeadSale = (XRecyclerView) findViewById(R.id.xrecycleYHXX);
        tvTs=(TextView)findViewById(R.id.tvTs);
        // The loading listener and, later, every adapter are handed to InitMySwipRecycle rather
        // than set on the XRecyclerView directly.
        swipeRecycle = new InitMySwipRecycle(YouHuiXXActivity.this, puviewHeadSale, false, true);
        swipeRecycle.setOnLoadListener(loadingListener);
    }

    public void Dopost() {
        new GetUrlValue(YouHuiXXActivity.this).getCX(new LoadJson() {
            @Override
            public void loadJson(JSONObject t) {
                // The full reply is cached before filtering, so later searches can refilter it
                // without a new request.
                cachedResult = t;
                try {

                    JSONArray arr = t.getJSONArray("Msg_info");
                    rexArray(arr);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        });

    }
    /**
     * Holds the last full list reply; it stays null until Dopost's first callback.
     */
    JSONObject cachedResult;
        public void rexArray(JSONArray arr) throws JSONException{
            // On the first load status is still 0, so list is not cleared here; it starts empty
            // from initView.
            if (status == 1){
                list.clear();
            }
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                DingDanAcces purifyvalue = new DingDanAcces();
                String goodsName = obj.getString("GOODSNAME");
                // A row matches if either string contains the other: keyword "AB" matches goods
                // name "ABC", and keyword "ABC" also matches goods name "B".
                boolean contains = keyword.contains(goodsName) || goodsName.contains(keyword);
                if(!contains)continue;
                purifyvalue.setStart(obj.getString("STARTDATE"));
                purifyvalue.setEnd(obj.getString("ENDDATE"));
                purifyvalue.setGoodsname(obj.getString("GOODSNAME"));
                purifyvalue.setContact(obj.getString("PROMCON"));
                purifyvalue.setPROMID(obj.getString("PROMID"));
                // TYPE is optional and defaults to an empty string; the other five keys are
                // required, and a missing one throws out of rexArray before any adapter change.
                purifyvalue.setType(obj.has("TYPE")?obj.getString("TYPE"):"");
                list.add(purifyvalue);
            }
            if (list.size()>0) {
                puviewHeadSale.setVisibility(View.VISIBLE);
                tvTs.setVisibility(View.GONE);
                // A new Adapter over the shared list is set on every call, and the click listener
                // is attached to it right after.
                Adapter adapter = new Adapter();
                swipeRecycle.setAdapter(adapter);
                puviewHeadSale.refreshComplete();
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int positon) {
                        ENT_ID = MyUserManager.getMyInfo("entid");
                        // The position reported by the holder is one more than the list index, so
                        // one is subtracted. All three fields must be set first, because
                        // ShowDetails reads them.
                        TYPE =list.get(positon-1).getType();
                        PROM_ID = list.get(positon-1).getPROMID();
                        ShowDetails();
                    }
                });
            } else {
                // With no matches, an empty adapter replaces the old one so stale rows disappear;
                // tvTs and the list visibility are left as they were.
                swipeRecycle.setAdapter(new Adapter());
            }
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    YouHuiPopuWindowUtils popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_you_hui_xx);
        // onCreate already runs on the UI thread, so the runnable executes at once. The order
        // matters: initDate attaches the watcher to searchEdit found in initView, and Dopost's
        // reply needs swipeRecycle and tvTs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
                initDate();
                Dopost();
            }
        });

    }

    private class Adapter  extends RecyclerView.Adapter<Adapter.YouHuiViewHolder>{
        InterfaceUtils.OnItemClicklistener itemClickListener;
        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener onItemClicklistener) {
            this.itemClickListener = onItemClicklistener;
        }
        public class YouHuiViewHolder extends RecyclerView.ViewHolder{
            InterfaceUtils.OnItemClicklistener clickListener;
            TextView startText,endText,goodsText,contentText;
            /**
             * The listener is captured when the holder is created, so a listener set on the
             * adapter later does not reach holders that already exist.
             */
            public YouHuiViewHolder(View itemView,InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                clickListener = listener;
                startText = (TextView)itemView.findViewById(R.id.teYHXXstart);
                endText = (TextView)itemView.findViewById(R.id.teYHXXend);
                goodsText = (TextView)itemView.findViewById(R.id.teYHXXgoods);
                contentText = (TextView)itemView.findViewById(R.id.teYHXXcontent);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnClickListener(YouHuiViewHolder.this.itemView,getPosition());
                    }
                });
            }
        }
        @Override
        public YouHuiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new YouHuiViewHolder(LayoutInflater.from(YouHuiXXActivity.this).inflate(R.layout.item_bj_yhxx, null), itemClickListener);
        }

        @Override
        public void onBindViewHolder(YouHuiViewHolder holder, int position) {
            holder.startText.setText("活动时间\u3000"+list.get(position).getStart());
            holder.endText.setText("\u2014"+list.get(position).getEnd());
            holder.goodsText.setText(Html.fromHtml("<font color=\"red\">"+list.get(position).getGoodsname()+"\u3000</font>"));
            holder.contentText.setText(list.get(position).getContact());
            ListViewAnima.startAnim(holder.itemView);
        }
        @Override
        public int getItemCount() {
            return list.size();
        }

    }
    /**
     * Set by the row click just before ShowDetails, which reads them to build the request body.
     */
    private String ENT_ID;
    private String PROM_ID="";
    private String TYPE="";

    /**
     * Rebuilt on each detail reply and handed to the popup.
     */
    private List<TextAcces>  mList=new ArrayList<>();
    // 显示活动汇总、明细，弹出框
    private void ShowDetails() {
        new GetUrlValue(AppManager.context).DoPost("/cx/PromotionalDetailsHandler.ashx", "{\"in_entid\":\"" + ENT_ID + "\",\"type\":\"" + TYPE + "\",\"in_promid\":\"" + PROM_ID + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject t) {
                try {
                    mList.clear();
                    // Msg_info must hold two arrays, the first with the summary lines and the
                    // second with the detail lines; with fewer than two, the call throws and no
                    // popup is shown.
                    JSONArray set = t.getJSONArray("Msg_info");
                    JSONArray arr=set.getJSONArray(0);
                    JSONArray arr1=set.getJSONArray(1);
                    for (int i=0;i<arr.length();i++){
                        JSONObject   obj1= arr.getJSONObject(i);
                        TextAcces acces=new TextAcces();
                        // Only the first entry of each section carries a heading, so the popup
                        // shows one title above each group; a | in SJ becomes a line break.
                        String title=i==0?"汇总":"";
                        acces.setTitle(title);
                        acces.setContent(obj1.getString("SJ").replace("|","\n"));
                        mList.add(acces);

                    }
                    for (int i=0;i<arr1.length();i++){
                        JSONObject   obj1= arr1.getJSONObject(i);
                        TextAcces acces=new TextAcces();
                        String title=i==0?"明细":"";
                        acces.setTitle(title);
                        acces.setContent(obj1.getString("SJ").replace("|","\n"));
                        mList.add(acces);
                    }
                    popupWindow.setValue("活动简介",3,true,mList);
                    // The popup is anchored at the bottom centre of the page's root layout.
                    popupWindow.showAtLocation((View) findViewById(R.id.LinearYouHuiXX), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
