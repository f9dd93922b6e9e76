/*
 * Shows the details of one member card, with that card's purchase records below. initDates reads
 * the CardCode extra and calls doPost. doPost's response fills the name, phone, spend totals, the
 * five tag labels and the level/VIP labels, and stores CARDID; it then calls recCord. recCord
 * posts for that card's purchase records, shows element 0 in the "latest purchase" fields and
 * lists every record through HeadAdapter. Both callbacks write to views bound in initViews, so
 * those views must exist before a response arrives. Separately, onScroll moves two hovering
 * layouts between pairs of containers, using thresholds captured in onWindowFocusChanged.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.HoveringScrollview;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Bean.General;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarinfoDetailsActivity2 extends BaseActivity implements HoveringScrollview.OnScrollListener {
    LinearLayout search01Layout, search02Layout, search03Layout, search04Layout;
    LinearLayout hoveringLayout, hoveringLayout2;
    LinearLayout secondLayout;
    RelativeLayout layout5;
    /**
     * Scroll thresholds read from layout bottoms in onWindowFocusChanged. Until then both are 0,
     * so any scrollY of 0 or more counts as past them.
     */
    private int search01Layout_top, search02Layout_top;
    HoveringScrollview hoveringScrollview;
    private TextView memName = null;
    private TextView memTel = null;
    private TextView consumeNum = null;
    private TextView consumeList = null;
    /**
     * Filled in initViews in this order: issuing shop, issue date, issuer, points, stored balance.
     * doPost writes to indices 0 to 4 by position, so the two orders must match.
     */
    List<TextView> tagViews = new ArrayList<>();
    private TextView imageLevel, imageVip;
    RecyclerView hyRecyclerView;
    private String cardCode = null;
    /**
     * Record list built by recCord. Each HeadAdapter created there holds this same list reference
     * rather than a copy.
     */
    private List<General> ls = null;
    private TextView laTime;
    private TextView laGoods;
    private TextView laJine;
    private TextView laNum;
    private TextView laShop;
    private String cardId = null;
    private String VIP = null;
    private String LEVEL = null;
    /**
     * When true, recCord clears ls before appending, so each response replaces the list instead of
     * extending it.
     */
    boolean firstPage = true;
    /**
     * Sent as the Page field of the record request, alongside a fixed PageNum of 500.
     */
    int pageIndex = 1;

    //第一个作用为初始化等级和VIP
    private void seleImage(String level, String vip) {

        // Switching on a String needs a non-null value, so level and vip must not be null. An
        // empty value hides its label; any other value becomes its text. Nothing here makes a
        // hidden label visible again.
        switch (level) {
            case "":
                imageLevel.setVisibility(View.GONE);
                break;
            default:
                imageLevel.setText(level);
                break;
        }
        switch (vip) {
            case "":
                imageVip.setVisibility(View.GONE);
                break;
            default:
                imageVip.setText(vip);
                break;
        }
    }

    /**
     * Requires cardCode from the intent. When it is null, a toast is shown and no request is made.
     */
    public void doPost() {
        if (cardCode != null) {
            GetUrlValue.DoPost("/card/GetCardDetailsInfoHandler.ashx", "{\"in_entid\":\"" + getEntid() + "\",\"CardCode\":\"" + cardCode + "\"}", new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObject) {
                    try {
                        // Only the first element of Msg_info is read. A missing or empty array
                        // throws JSONException, which the catch turns into a log line and an error
                        // toast.
                        JSONObject object = jsonObject.getJSONArray("Msg_info").getJSONObject(0);
                        memName.setText(object.getString("CONTACT"));
                        memTel.setText("会员电话：" + object.getString("CARDCODE"));
                        consumeNum.setText("消费金额：" + object.getString("AMOUNT"));
                        consumeList.setText("消费频次：" + object.getString("LISTNUM"));
                        // recCord posts this cardId, which is why recCord is called only after
                        // this assignment succeeds.
                        cardId = object.getString("CARDID");
                        VIP = object.getString("CARDLEVNAME");
                        LEVEL = object.getString("DENGJI");
                        tagViews.get(0).setText("发卡门店：" + object.getString("ORGNAME"));
                        tagViews.get(1).setText("发卡时间：" + object.getString("FAKRQ"));
                        tagViews.get(2).setText("发卡人：" + object.getString("STAFFNAME"));
                        tagViews.get(3).setText("积分：" + object.getString("POINT"));
                        tagViews.get(4).setText("预存余额：" + object.getString("BALANCE"));
                        // LEVEL comes from DENGJI and VIP from CARDLEVNAME, passed in that order
                        // to seleImage(level, vip).
                        seleImage(LEVEL, VIP);

                        recCord();
                    } catch (JSONException e) {
                        ShowUtils.Log(e.toString());
                        ShowUtils.myBToast("会员信息获取错误！");
                    }
                }
            });
        } else {
            ShowUtils.myBToast(getResource(R.string.weishibiehuiyuan));
        }
    }

    @Override
    public void initDates() {
        super.initDates();
        // Must be read before doPost, which depends on it being non-null.
        cardCode = getIntent().getStringExtra("CardCode");
        doPost();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout is inflated here, so every findViewById below depends on this call coming
        // first.
        setContentView(R.layout.activity_samples);
        setTitleTextView("会员信息");
        //1.获取控件
        hoveringLayout = (LinearLayout) findViewById(R.id.hoveringLayout);
        hoveringLayout2 = (LinearLayout) findViewById(R.id.hoveringLayout2);

        hoveringScrollview = (HoveringScrollview) findViewById(R.id.hoveringScrollview);
        search01Layout = (LinearLayout) findViewById(R.id.search01);
        search02Layout = (LinearLayout) findViewById(R.id.search02);
        search03Layout = (LinearLayout) findViewById(R.id.search03);
        search04Layout = (LinearLayout) findViewById(R.id.search04);
        layout5 = (RelativeLayout) findViewById(R.id.rlayout);
        secondLayout = (LinearLayout) findViewById(R.id.secondLinear);
        //2.滑动监听
        hoveringScrollview.setOnScrollListener(this);
        //3.初始化
        imageLevel = (TextView) findViewById(R.id.imageLevel);
        imageVip = (TextView) findViewById(R.id.imageVIP);
        consumeNum = (TextView) findViewById(R.id.consumeNum);
        consumeList = (TextView) findViewById(R.id.consumeList);
        memName = (TextView) findViewById(R.id.member_name);
        memTel = (TextView) findViewById(R.id.member_tel);

        tagViews.add((TextView) findViewById(R.id.teHyFKMD));
        tagViews.add((TextView) findViewById(R.id.teHyFKRQ));
        tagViews.add((TextView) findViewById(R.id.teHyFKR));
        tagViews.add((TextView) findViewById(R.id.teHyJF));
        tagViews.add((TextView) findViewById(R.id.teHyYE));

        hyRecyclerView = (RecyclerView) findViewById(R.id.hyRecycle);
        // Created here so recCord's callback has a list to clear and append to.
        ls = new ArrayList<>();

        laTime = (TextView) findViewById(R.id.hyLatelytime);
        laGoods = (TextView) findViewById(R.id.hyLatelyGoods);
        laJine = (TextView) findViewById(R.id.hyLatelyJine);
        laNum = (TextView) findViewById(R.id.hyLatelyNum);
        laShop = (TextView) findViewById(R.id.hyLatelyShop);


    }

    @Override
    public void main_back(View view) {
        finish();
    }

    /**
     * 滑动监听
     */
    @Override
    public void onScroll(int scrollY) {
        // A view can have only one parent at a time, so it is removed from one container before
        // being added to the other. The getParent checks skip the move when the view is already in
        // place. Example: with search01Layout_top = 300, scrollY 350 moves hoveringLayout into
        // search01Layout, and scrolling back to 200 returns it to search02Layout.
        if (scrollY >= search01Layout_top) {
            if (hoveringLayout.getParent() != search01Layout) {
                search02Layout.removeView(hoveringLayout);
                search01Layout.addView(hoveringLayout);
            }
        } else {
            if (hoveringLayout.getParent() != search02Layout) {
                search01Layout.removeView(hoveringLayout);
                search02Layout.addView(hoveringLayout);
            }
        }
        // Same move for hoveringLayout2 between search04Layout and search03Layout, against the
        // second threshold.
        if (scrollY >= search02Layout_top) {
            if (hoveringLayout2.getParent() != search03Layout) {
                search04Layout.removeView(hoveringLayout2);
                search03Layout.addView(hoveringLayout2);
            }
        } else {
            if (hoveringLayout2.getParent() != search04Layout) {
                search03Layout.removeView(hoveringLayout2);
                search04Layout.addView(hoveringLayout2);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Layout bottoms are read only once the window has focus, when layout has taken place.
        // They are re-read on every focus gain, so the thresholds follow later layout changes.
        if (hasFocus) {
            search01Layout_top = layout5.getBottom();
            // The 100 is subtracted from secondLayout's bottom, so hoveringLayout2 switches
            // containers 100 pixels before that bottom edge is reached.
            search02Layout_top = secondLayout.getBottom() - 100;
        }
    }

    //第二个获取最近消费
    public void recCord() {
        // Relies on cardId set by doPost's response. If it is null, only an error toast is shown.
        if (cardId != null) {
            GetUrlValue.DoPost("/card/GetCardOrederDatailsHandler.ashx", "{\"CardId\":\"" + cardId + "\",\"in_entid\":\"" + getEntid() + "\",\"Page\":\"" + pageIndex + "\",\"PageNum\":\"500\"}", new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObject) {
                    try {
                        if (firstPage) {
                            ls.clear();
                        }
                        JSONArray json = jsonObject.getJSONArray("Msg_info");
                        for (int i = 0; i < json.length(); i++) {
                            JSONObject object = json.getJSONObject(i);
                            // Element 0 of Msg_info fills the "latest purchase" fields. Every
                            // element, including element 0, is also added to the list.
                            if (i == 0) {
                                laTime.setText("最近消费时间：" + object.getString("DATES"));
                                laGoods.setText("最近消费金额：" + object.getString("XIAOFJE"));
                                laJine.setText("购买商品：" + object.getString("GOODSNAME"));
                                laNum.setText("购买数量：" + object.getString("NUM"));
                                laShop.setText("消费门店：" + object.getString("ORGNAME"));
                            }
                            General bossbean = new General();
                            bossbean.setName(object.getString("DATES"));
                            // When getQY() equals "jiukelai", the amount is stored as "0", which
                            // makes rexHolder leave the price out of that row.
                            bossbean.setJine(getQY().equals("jiukelai") ? "0" : object.getString("XIAOFJE"));
                            bossbean.setNum(object.getString("NUM"));
                            bossbean.setGoodsname(object.getString("GOODSNAME"));
                            bossbean.setJob(object.getString("ORGNAME"));
                            ls.add(bossbean);
                        }
                        // The layout manager and adapter are attached only when ls has entries. An
                        // empty response leaves the RecyclerView as it was.
                        HeadAdapter adapter = new HeadAdapter(CarinfoDetailsActivity2.this, ls);
                        if (ls.size() > 0) {
                            hyRecyclerView.setLayoutManager(new ScrollFalseLinearlayout(CarinfoDetailsActivity2.this));
                            hyRecyclerView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ShowUtils.Log(e.toString());
                    }
                }
            });
        } else {
            ShowUtils.myBToast("会员信息获取错误！");
        }
    }

    /**
     * Binds purchase records into rows whose background layout alternates by position. Every row's
     * holder is a HeadViewholder.
     */
    private static class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<General> mList;

        public HeadAdapter(Context context, List<General> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            ITEM_TYPE type;
            // Even positions give ITEM_TYPE_IMAGE (ordinal 0) and odd positions give
            // ITEM_TYPE_TEXT (ordinal 1). Example: position 3 is odd, so onCreateViewHolder
            // inflates memberlistview_white.
            if (position % 2 == 0) {
                type = ITEM_TYPE.ITEM_TYPE_IMAGE;
            } else {
                type = ITEM_TYPE.ITEM_TYPE_TEXT;
            }
            return type.ordinal();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Both branches make the same rexHolder call. rexHolder casts to HeadViewholder, which
            // matches what onCreateViewHolder creates.
            if (holder instanceof HeadViewholder) {
                rexHolder(holder, mList.get(position));
            } else if (holder instanceof HeadViewholder2) {
                rexHolder(holder, mList.get(position));
            }
        }

        public class HeadViewholder extends RecyclerView.ViewHolder {
            TextView goodsText, shopText, timeText;

            public HeadViewholder(View itemView) {
                super(itemView);
                goodsText = (TextView) itemView.findViewById(R.id.memfirst);
                shopText = (TextView) itemView.findViewById(R.id.memshop);
                timeText = (TextView) itemView.findViewById(R.id.memthird);
            }
        }

        public class HeadViewholder2 extends RecyclerView.ViewHolder {
            TextView goodsText, shopText, timeText;

            public HeadViewholder2(View itemView) {
                super(itemView);
                goodsText = (TextView) itemView.findViewById(R.id.memfirst);
                shopText = (TextView) itemView.findViewById(R.id.memshop);
                timeText = (TextView) itemView.findViewById(R.id.memthird);
            }
        }

        /**
         * Only the ordinals are used, as the int view types shared by getItemViewType and
         * onCreateViewHolder.
         */
        public enum ITEM_TYPE {
            ITEM_TYPE_IMAGE,
            ITEM_TYPE_TEXT,
        }

        @Override
        public HeadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both branches build a HeadViewholder; only the inflated layout differs.
            if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
                return new HeadViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.memberlistview, parent, false));
            } else {
                return new HeadViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.memberlistview_white, parent, false));
            }
        }

        public void rexHolder(RecyclerView.ViewHolder holder, General bossbean) {
            if (bossbean.getJine().equals("0")) {
                ((HeadViewholder) holder).goodsText.setText(bossbean.getGoodsname() + "*" + bossbean.getNum());
            } else {
                ((HeadViewholder) holder).goodsText.setText(bossbean.getGoodsname() + "*" + bossbean.getNum() + "　　¥" + bossbean.getJine());
            }
            ((HeadViewholder) holder).shopText.setText("门店：" + bossbean.getJob());
            ((HeadViewholder) holder).timeText.setText("时间：" + bossbean.getName());
        }
    }
}
