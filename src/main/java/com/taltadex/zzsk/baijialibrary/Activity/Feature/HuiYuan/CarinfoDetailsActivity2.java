/*
 * Shows one member card's details and consumption history, with two category bars that pin as the
 * page scrolls. initDates reads the card code from the intent and doPost fetches the card info,
 * filling the header, level and VIP tags and five detail fields. It then calls recCord, which uses
 * the returned card id to fetch consumption records: the first record fills the "latest
 * consumption" fields and all records are listed through HeadAdapter. Both response callbacks
 * write into views that initViews binds. Separately, onWindowFocusChanged records two scroll
 * thresholds and onScroll moves each bar between its two containers as scrollY crosses them.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.HoveringScrollview;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HoveringScrollview.OnScrollListener so that hoveringScrollview reports each scroll
 * offset to onScroll.
 */
public class CarinfoDetailsActivity2 extends BaseActivity implements HoveringScrollview.OnScrollListener {

    private HoveringScrollview hoveringScrollview;//自定义的 ScrollView

    LinearLayout hoveringLayout;//悬浮分类栏所在的LinearLayout
    LinearLayout search01Layout;//分类栏正常状态下所在的View 1
    LinearLayout search02Layout;//分类栏正常状态下所在的View 2

    LinearLayout hoveringLayout2;//悬浮分类栏所在的LinearLayout
    LinearLayout search03Layout;//分类栏正常状态下所在的View 1
    LinearLayout search04Layout;//分类栏正常状态下所在的View 2

    /**
     * The bottom edge of rootRelative becomes searchLayoutTop, and the bottom edge of secondLinear
     * becomes the source of searchLayoutTop2.
     */
    RelativeLayout rootRelative;
    LinearLayout secondLinear;
    private int searchLayoutTop;//用于记录分类栏的位置
    private int searchLayoutTop2;//用于记录分类栏的位置
    private TextView memName=null;
    private TextView memTel=null;
    private TextView consumeNum=null;
    private TextView consumeList=null;
    /**
     * The order of this list matters: doPost fills it by index (0 store, 1 issue date, 2 issuer, 3
     * points, 4 balance), so initViews must add the views in that same order.
     */
    List<TextView> infoViews = new ArrayList<>();
    private TextView imageVip=null;
    private TextView laTime, laGoods, laJine, laNum, laShop;
    private TextView imageLevel=null;
    private String cardCode=null;
    private String VIP,LEVEL;
    /**
     * When isFirstPage is true, recCord clears consumeRecords before appending, so a response
     * replaces the list rather than extending it; page is sent as the Page field of the records
     * request.
     */
    boolean isFirstPage = true;
    int page = 1;

    /**
     * Shows the level and VIP text, or hides the view when the text is empty. Both arguments come
     * from trimmed getString results in doPost, so they are non-null, and whitespace-only values
     * become empty and hide their views.
     */
    private void seleImage(String Level,String VIP) {
        if (!Level.equals("")) {
            imageLevel.setText(Level);
        } else {
            imageLevel.setVisibility(View.GONE);
        }

        if (!VIP.equals("")) {
            imageVip.setText(VIP);
        } else {
            imageVip.setVisibility(View.GONE);
        }
    }

    /**
     * The list is created in initViews and filled by recCord, and each HeadAdapter built in
     * recCord reads from this same list.
     */
    private List<General> consumeRecords = null;
    /**
     * Set only by a successful doPost response; recCord refuses to request records while it is
     * null.
     */
    private String cardId=null;
    /**
     * Fetches the card info when cardCode is set, and otherwise only shows a toast. Only the first
     * element of Msg_info is read. A missing key throws JSONException partway through, so fields
     * already set keep their new text, the rest stay unchanged, recCord is not called, and an
     * error toast appears. For example, if DENGJI is absent, the name, phone and amounts are
     * updated but the detail fields and records are not.
     */
    public void doPost() {
        if (cardCode != null) {
            new GetUrlValue(AppManager.context).DoPost("/card/GetCardDetailsInfoHandler.ashx", "{\"CardCode\":\"" + cardCode + "\",\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\"}",  new LoadJson() {
                @Override
                public void loadJson(JSONObject json) {
                        try {
                            JSONObject jsonObject = json.getJSONArray("Msg_info").getJSONObject(0);
                            memName.setText(jsonObject.getString("CONTACT"));
                            memTel.setText("会员电话：" + jsonObject.getString("CARDCODE"));
                            consumeNum.setText("消费金额：" + jsonObject.getString("AMOUNT"));
                            consumeList.setText("消费频次：" + jsonObject.getString("LISTNUM"));
                            cardId=jsonObject.getString("CARDID");
                            VIP=jsonObject.getString("CARDLEVNAME").trim();
                            LEVEL=jsonObject.getString("DENGJI").trim();
                            //详细信息
                            infoViews.get(0).setText("发卡门店：" + jsonObject.getString("ORGNAME"));
                            infoViews.get(1).setText("发卡时间：" + jsonObject.getString("FAKRQ"));
                            infoViews.get(2).setText("发卡人：" + jsonObject.getString("STAFFNAME"));
                            infoViews.get(3).setText("积分：" + jsonObject.getString("POINT"));
                            infoViews.get(4).setText("预存余额：" + jsonObject.getString("BALANCE"));
                            // The records request is chained here because it needs the cardId
                            // assigned a few lines above.
                            seleImage(LEVEL,VIP);
                            recCord();
                        } catch (JSONException e) {
                            Log(e.toString());
                            myBToast("会员信息获取错误！");
                            }
                        }
                    });
        }else{
            myBToast(getResource(R.string.weishibiehuiyuan));
        }

    }

    @Override
    public void initDates() {
        super.initDates();
        //从其他页面跳转过来的
        cardCode = getIntent().getStringExtra("CardCode");
        doPost();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be inflated before any of the findViewById calls below can return views.
        setContentView(R.layout.activity_bj_samples);
        setTitleTextView("会员信息");
        hoveringLayout = (LinearLayout) findViewById(R.id.hoveringLayout);
        hoveringLayout2 = (LinearLayout) findViewById(R.id.hoveringLayout2);
        hoveringScrollview = (HoveringScrollview) findViewById(R.id.hoveringScrollview);
        search01Layout = (LinearLayout) findViewById(R.id.search01);
        search02Layout = (LinearLayout) findViewById(R.id.search02);
        search03Layout = (LinearLayout) findViewById(R.id.search03);
        search04Layout = (LinearLayout) findViewById(R.id.search04);
        rootRelative = (RelativeLayout) findViewById(R.id.rlayout);
        secondLinear=(LinearLayout)findViewById(R.id.secondLinear);
        hoveringScrollview.setOnScrollListener(this);
        imageLevel = (TextView) findViewById(R.id.imageLevel);
        imageVip = (TextView) findViewById(R.id.imageVIP);
        consumeNum=(TextView)findViewById(R.id.consumeNum);
        consumeList=(TextView)findViewById(R.id.consumeList);
        memName=(TextView)findViewById(R.id.member_name);
        memTel=(TextView)findViewById(R.id.member_tel);
        //详细信息
        infoViews.add((TextView) findViewById(R.id.teHyFKMD));
        infoViews.add((TextView) findViewById(R.id.teHyFKRQ));
        infoViews.add((TextView) findViewById(R.id.teHyFKR));
        infoViews.add((TextView) findViewById(R.id.teHyJF));
        infoViews.add((TextView) findViewById(R.id.teHyYE));
        //消费记录
        recordRecycler=(RecyclerView)findViewById(R.id.hyRecycle);
        // Created here so the list exists before any records response can arrive.
        consumeRecords=new ArrayList<>();


        //最近消费信息
        laTime=(TextView)findViewById(R.id.hyLatelytime);
        laGoods=(TextView)findViewById(R.id.hyLatelyGoods);
        laJine=(TextView)findViewById(R.id.hyLatelyJine);
        laNum=(TextView)findViewById(R.id.hyLatelyNum);
        laShop=(TextView)findViewById(R.id.hyLatelyShop);

    }

    @Override
    public void main_back(View view) {
        finish();
    }

    RecyclerView recordRecycler;

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onScroll(int scrollY) {
        //分类栏开始的位置等于总高度-控件主题高度  在显示之前，如果没有添加view ,这个地方获取不到高度
        if (scrollY >= searchLayoutTop) {
            // The parent check keeps the bar from being moved again on every scroll event. The bar
            // is removed from its old container before addView, because adding a view that still
            // has a parent throws IllegalStateException.
            if (hoveringLayout.getParent() != search01Layout) {//没添加就添加
                search02Layout.removeView(hoveringLayout);
                search01Layout.addView(hoveringLayout);
            }
        } else {
            if (hoveringLayout.getParent() != search02Layout) {//没添加就添加
                search01Layout.removeView(hoveringLayout);
                search02Layout.addView(hoveringLayout);
            }
        }

        // Same switching for the second bar, between search03Layout and search04Layout, using its
        // own threshold.
        if (scrollY >= searchLayoutTop2) {
            if (hoveringLayout2.getParent() != search03Layout) {//没添加就添加
                search04Layout.removeView(hoveringLayout2);
                search03Layout.addView(hoveringLayout2);
            }
        } else {
            if (hoveringLayout2.getParent() != search04Layout) {//没添加就添加
                search03Layout.removeView(hoveringLayout2);
                search04Layout.addView(hoveringLayout2);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //计算分类栏的需要的距离
        if (hasFocus) {
            searchLayoutTop = rootRelative.getBottom();
            // Because 110 is subtracted, the second bar switches 110 pixels of scroll before
            // scrollY reaches secondLinear's bottom edge.
            searchLayoutTop2=secondLinear.getBottom()-110;
        }
    }


    /**
     * Requests consumption records for cardId, sending the current page and a PageNum of 500. Each
     * record becomes a General, with DATES stored as name, XIAOFJE as jine and ORGNAME as job, and
     * the record at index 0 also fills the five "latest" fields. If a key is missing, records
     * parsed before the failure stay in consumeRecords but no adapter is attached.
     */
    public void recCord() {
        if (cardId != null) {
            new GetUrlValue(AppManager.context).DoPost("/card/GetCardOrederDatailsHandler.ashx", "{\"CardId\":\"" + cardId + "\",\"Page\":\"" + page + "\",\"PageNum\":\"500\",\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\"}", new LoadJson() {
                @Override
                public void loadJson(JSONObject json) {
                    Log("消费信息"+json);
                        try {
                            if (isFirstPage) {
                                consumeRecords .clear();
                            }
                            JSONArray jsonArray = json.getJSONArray("Msg_info");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (i == 0) {
                                    laTime.setText("最近消费时间：" + jsonObject.getString("DATES"));
                                    laGoods.setText("最近消费金额：" + jsonObject.getString("XIAOFJE"));
                                    laJine.setText("购买商品："+jsonObject.getString("GOODSNAME"));
                                    laNum.setText("购买数量："+jsonObject.getString("NUM"));
                                    laShop.setText("消费门店："+jsonObject.getString("ORGNAME"));
                                }
                                General general = new General();
                                general.setName(jsonObject.getString("DATES"));
                                general.setJine(jsonObject.getString("XIAOFJE"));
                                general.setNum(jsonObject.getString("NUM"));
                                general.setGoodsname(jsonObject.getString("GOODSNAME"));
                                general.setJob(jsonObject.getString("ORGNAME"));
                                consumeRecords.add(general);
                            }
                            // A fresh adapter is built on every response. The layout manager and
                            // adapter are attached only when at least one record exists, so an
                            // empty response leaves the RecyclerView as it was.
                            HeadAdapter adapter = new HeadAdapter(CarinfoDetailsActivity2.this, consumeRecords);
                            if (consumeRecords.size() > 0) {
                                recordRecycler.setLayoutManager(new ScrollFalseLinearlayout(CarinfoDetailsActivity2.this));
                                recordRecycler.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log(e.toString());
                        }
                    }
                });
        }else{
            myBToast("会员信息获取错误！");
        }
    }

    /**
     * Lists consumption records, alternating between two row layouts by position parity.
     */
    private static class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public HeadAdapter(Context context, List<General> list) {
            mContext = context;
            mList = list;
        }

        private Context mContext;
        private List<General> mList;

        public enum ITEM_TYPE {
            ITEM_TYPE_IMAGE,
            ITEM_TYPE_TEXT
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {

            // Even positions map to ITEM_TYPE_IMAGE (ordinal 0) and odd positions to
            // ITEM_TYPE_TEXT (ordinal 1). For example, position 3 gets TEXT and therefore the
            // memberlistview_bj_white layout.
            ITEM_TYPE type = position % 2 == 0 ? ITEM_TYPE.ITEM_TYPE_IMAGE : ITEM_TYPE.ITEM_TYPE_TEXT;
            return type.ordinal();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // onCreateViewHolder returns a HeadViewholder for both view types, so every row
            // reaches rexHolder.
            if (holder instanceof HeadViewholder || holder instanceof HeadViewholder2) {
                rexHolder(holder, mList.get(position));

            }
        }

        @Override
        public HeadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
                return new HeadViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.memberlistview_bj, parent, false));
            } else {
                return new HeadViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.memberlistview_bj_white, parent, false));
            }
        }

        public class HeadViewholder extends RecyclerView.ViewHolder {

            TextView timeText;
            TextView shopText;
            TextView goodsText;

            public HeadViewholder(View itemView) {
                super(itemView);
                goodsText = (TextView) itemView.findViewById(R.id.memfirst);
                shopText = (TextView) itemView.findViewById(R.id.memshop);
                timeText = (TextView) itemView.findViewById(R.id.memthird);
            }
        }

        public class HeadViewholder2 extends RecyclerView.ViewHolder {

            TextView timeText;
            TextView shopText;
            TextView goodsText;

            public HeadViewholder2(View itemView) {
                super(itemView);
                goodsText = (TextView) itemView.findViewById(R.id.memfirst);
                shopText = (TextView) itemView.findViewById(R.id.memshop);
                timeText = (TextView) itemView.findViewById(R.id.memthird);
            }
        }


        public void rexHolder(RecyclerView.ViewHolder holder, General general) {
            HeadViewholder headViewholder = (HeadViewholder) holder;
            headViewholder.goodsText.setText(general.getGoodsname()+"*"+general.getNum()+"　　¥" + general.getJine());
            headViewholder.shopText.setText("门店：" +  general.getJob());
            headViewholder.timeText.setText("时间：" +  general.getName());
        }
    }
}
