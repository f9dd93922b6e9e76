/*
 * Shows the purchase records of one member card as a pull-to-refresh list, fetched 30 records per
 * page; the card id comes from the cardid intent extra. recCord posts the card id and the current
 * page, then either replaces the shared list ls (isRefresh true) or extends it, and updates the
 * adapter. The refresh and load-more callbacks set page and isRefresh before calling recCord, so
 * those two fields decide what each response does. initView must run before initDate because
 * recCord reads cardId and ls.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardcodeRecordActivity extends BaseActivity{
    //列表
    private XRecyclerView purInfo = null;
    //数据
    private List<General> ls = null;
    //适配器
    HeadAdapter adapter;
    //获得会员id
    String cardId;
    //刷新监听
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After the 1500 ms delay, the list resets to the first page in replace mode;
                    // the refresh indicator stops right after the request is issued.
                    page = 1;
                    isRefresh = true;
                    recCord();
                    purInfo.refreshComplete();
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh = false;
                    // The first load-more jumps straight to page 2; later pages advance in
                    // recCord's callback, and only after a full page arrives.
                    if(page == 1){
                        page = 2;
                    }
                    purInfo.loadMoreComplete();
                    recCord();
                }
            }, 1500);
        }
    };
    //刷新
    InitMySwipRecycle recycleHelper;
    //刷新标记
    boolean isRefresh = true;
    //页数
    int page = 1;

    private void initDate() {
        recCord();
        // The helper wraps purInfo and receives the adapter once a non-empty refresh response
        // arrives; the listener is attached here, after the first request has been issued.
        recycleHelper = new InitMySwipRecycle(this, purInfo, true, true);
        recycleHelper.setOnLoadListener(loadingListener);
    }

    private void initView(){
        titltimage(0);
        TextVisivle("消费记录");
        purInfo = (XRecyclerView)findViewById(R.id.listPurchaseInfo);
        ls = new ArrayList<>();
        // A missing extra leaves cardId null, and recCord then only shows an error toast.
        cardId = getIntent().getStringExtra("cardid");
    }

    @Override
    public void main_back(View view) {
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_cardcode_record);

        initView();
        initDate();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void recCord(){
        if(cardId != null){
            GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
            // The body is built by string concatenation; for card id "A" on page 2 it is
            // {"CardId":"A","Page":"2","PageNum":"30"}. The fixed page size 30 must match the page
            // * 30 check below.
            getUrlValue.DoPost("/card/GetCardOrederDatailsHandler.ashx","{\"CardId\":\""+cardId+"\",\"Page\":\""+page+"\",\"PageNum\":\""+30+"\"}" ,new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObject) {
                    try {
                        // A refresh replaces the list, so old rows are dropped before the new page
                        // is parsed.
                        if(isRefresh){
                            ls.clear();
                        }
                        JSONArray info = jsonObject.getJSONArray("Msg_info");
                        // A missing key throws JSONException part-way through; rows added before
                        // it stay in ls and the toast is shown.
                        for(int i = 0; i < info.length(); i++){
                            JSONObject object = info.getJSONObject(i);
                            General general = new General();
                            general.setName(object.getString("DATES"));
                            general.setJine(object.getString("XIAOFJE"));
                            general.setNum(object.getString("NUM"));
                            general.setGoodsname(object.getString("GOODSNAME"));
                            general.setJob(object.getString("ORGNAME"));
                            ls.add(general);
                        }
                        // A non-empty refresh builds a fresh adapter over ls. An empty one only
                        // notifies any existing adapter, so the cleared list shows as empty.
                        if(isRefresh){
                            if(ls.size() > 0){
                                adapter = new HeadAdapter(CardcodeRecordActivity.this, ls);
                                recycleHelper.setAdapter(adapter);
                            }else if(adapter != null)
                                adapter.notifyDataSetChanged();
                        }else{
                            //加载更多时
                            if(ls.size() >= page * 30){
                                // The page advances only when the list holds a full 30 rows for
                                // every page so far. For example, on page 2, 60 rows move to page
                                // 3, while 45 rows mark the list as finished.
                                page ++;
                            }else{
                                purInfo.setNoMore(true);
                                //当前数据加载完成
                            }
                            // In load-more mode adapter must already exist from an earlier
                            // non-empty refresh.
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        myBToast("数据格式不正确，解析失败");
                    }
                }
            });
        }else{
            myBToast("会员信息获取错误！");
        }
    }


    /**
     * 适配器
     */
    private static class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        /**
         * Holds the list passed in; the activity passes ls itself, not a copy.
         */
        private List<General> mList;
        private Context mContext;
        public HeadAdapter(Context context, List<General> lists){
            mContext = context;
            mList = lists;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
        @Override
        public int getItemViewType(int position) {
            //交替显示背景颜色
            return (position % 2 == 0 ? ITEM_TYPE.ITEM_TYPE_IMAGE : ITEM_TYPE.ITEM_TYPE_TEXT).ordinal();
        }
        //列表项类型
        public enum ITEM_TYPE {
            ITEM_TYPE_IMAGE,
            ITEM_TYPE_TEXT
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeadViewholder) {
                rexHolder(holder, mList.get(position));
            }
            else if (holder instanceof HeadViewholder2) {
                rexHolder(holder, mList.get(position));
            }
        }



        @Override
        public HeadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Both layouts are wrapped in a HeadViewholder, so each layout must contain the three
            // ids that class looks up.
            if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
                     return new HeadViewholder(LayoutInflater.from(mContext)
                        .inflate(R.layout.memberlistview_bj, parent, false));

            } else {
                     return new HeadViewholder(LayoutInflater.from(mContext)
                        .inflate(R.layout.memberlistview_bj_white, parent, false));
            }

        }
        //绑定数据到holder
        public void rexHolder(RecyclerView.ViewHolder holder, General general) {
            // The cast relies on the holder being a HeadViewholder, which is what
            // onCreateViewHolder returns for both view types.
            HeadViewholder headViewholder = (HeadViewholder) holder;
            // For example, goods "Tea", num "2" and amount "9.5" show as Tea*2, then two
            // full-width spaces, then ¥9.5.
            headViewholder.goodsView.setText(general.getGoodsname() + "*" + general.getNum() + "　　¥" + general.getJine());
            headViewholder.shopView.setText("门店：" + general.getJob());
            headViewholder.timeView.setText("时间：" + general.getName());
        }
        /**
         * viewholder
         */
        public class HeadViewholder extends RecyclerView.ViewHolder {
            //商品 + 数量 + 金额
            TextView goodsView;
            //门店
            TextView shopView;
            //时间
            TextView timeView;
            public HeadViewholder(View itemView) {
                super(itemView);
                goodsView = (TextView) itemView.findViewById(R.id.memfirst);
                shopView = (TextView) itemView.findViewById(R.id.memshop);
                timeView = (TextView) itemView.findViewById(R.id.memthird);
            }
        }

        public class HeadViewholder2 extends RecyclerView.ViewHolder {
            //商品 + 数量 + 金额
            TextView goodsView;
            //门店
            TextView shopView;
            //时间
            TextView timeView;
            public HeadViewholder2(View itemView) {
                super(itemView);
                goodsView = (TextView) itemView.findViewById(R.id.memfirst);
                shopView = (TextView) itemView.findViewById(R.id.memshop);
                timeView = (TextView) itemView.findViewById(R.id.memthird);
            }
        }

    }


}
