/*
 * Shows a store's goods grouped by how soon their batches expire, using one report request per
 * screen. The server reply is kept in response, and its Msg_info array holds one list per period
 * and sort column. The period tabs and the two column headers only change tabIndex and the
 * direction, then rebuild items from the stored reply without a new request. The shared items list
 * feeds the adapter and the row-click handler, which opens SingleItemDetails for the tapped goods.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.SelectStoreSKZTActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.R2;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EffectiveVarietyActivity extends BaseActivity {

    @BindView(R2.id.teGetStore)
    TextView teGetStore;
    @BindView(R2.id.relativeGetStore)
    RelativeLayout relativeGetStore;
    @BindView(R2.id.teEffecOneMonth)
    TextView teEffecOneMonth;
    @BindView(R2.id.teEffecTheredMonth)
    TextView teEffecTheredMonth;
    @BindView(R2.id.teEffecSixMonth)
    TextView teEffecSixMonth;
    @BindView(R2.id.teEffecOld)
    TextView teEffecOld;
    @BindView(R2.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R2.id.teEffecYXRQ)
    TextView teEffecYXRQ;
    @BindView(R2.id.teEffecKCL)
    TextView teEffecKCL;
    /**
     * showMd decides whether tapping the store bar opens the store picker; both flags are filled
     * by isOtherShop during initViews.
     */
    boolean showMl = false;
    boolean showMd = false;
    /**
     * Org id sent in the report request and passed on to the detail screen; it comes from the
     * intent or from the user's own shop.
     */
    private String ORG_ID;
    private EffectiveVarietyAdapter adapter;
    /**
     * Period label used only in the empty-list toast; it starts at the one-month tab to match the
     * initial highlight.
     */
    private String SELECT_NAME = "近1个月";
    /**
     * Index into Msg_info of the list on screen; 0 and 1 are the one-month tab's expiry and stock
     * lists, matching initState(0).
     */
    int tabIndex = 0;
    int stockTabIndex = 1;
    int expiryTabIndex = 0;

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Closes this screen when a message carrying its own name arrives.
        if(msg.equals("EffectiveVarietyActivity")) finish();
    }

    @Override
    public void initDates() {
        super.initDates();
        // The request is asynchronous, so the list is filled later in the callback; only the
        // one-month highlight is applied here.
        getRecycle();
        initTexColor(teEffecOneMonth, R.drawable.kx_yj_danlan_left);
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_effective_variety);
        ButterKnife.bind(this);
        adapter = new EffectiveVarietyAdapter();
        recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
        recycleviewMy.setAdapter(adapter);

        // Without an "orgname" extra the screen reports on the user's own shop; otherwise it uses
        // the name and id the caller passed.
        String getShopname = null;
        if (getIntent().getStringExtra("orgname") == null) {
            getShopname = MyUserManager.getMyInfo("myshopname");
            ORG_ID = MyUserManager.getMyInfo("myshopid");
        } else {
            getShopname = getIntent().getStringExtra("orgname");
            ORG_ID = getIntent().getStringExtra("orgid");
        }
        teGetStore.setText(getShopname);
        isOtherShop();

        setTitleTextView("效期品种");
    }

    /**
     * Last reply from the server, reused by every tab and header click; it stays null until the
     * first callback runs.
     */
    JSONObject response;

    private void getRecycle() {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        // The body is built as a JSON string holding the enterprise id and ORG_ID; the reply is
        // stored first so later clicks can re-render it.
        getUrlValue.DoPost("/baobiao/spsbxqpz.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"orgid\":\"" + ORG_ID + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject response) {
                EffectiveVarietyActivity.this.response = response;
                rexRecycle(response, true);
            }
        });
    }

    /**
     * Shared by rexRecycle, the adapter and the row-click handler; it is cleared and refilled in
     * place so the adapter always reads the same list.
     */
    List<BaoBiao> items = new ArrayList<>();

    /**
     * sx true keeps the server's order of the chosen list, false reverses it; any JSON error,
     * including a null response, is caught and logged.
     */
    private void rexRecycle(JSONObject response, boolean sx) {
        items.clear();
        try {
            // Picks the inner list for the current tab and column, e.g. tabIndex 5 is the
            // three-to-six-month tab sorted by stock.
            JSONArray array = response.getJSONArray("Msg_info").getJSONArray(tabIndex);
            if (sx) {
                for (int i = 0; i < array.length(); i++) {
                    BaoBiao item = new BaoBiao();
                    JSONObject jsonObject = array.getJSONObject(i);
                    item.setName(jsonObject.getString("GOODSNAME"));
                    item.setPc(jsonObject.getString("BATCHCODE"));
                    item.setTime(jsonObject.getString("VALDATE"));
                    item.setXsl(jsonObject.getString("PLACENUM"));
                    item.setGoodsid(jsonObject.getString("GOODSID"));
                    items.add(item);
                }
            } else {
                // Walking the array backwards reverses the server order: rows A, B, C come out as
                // C, B, A.
                for (int i = array.length() - 1; i >= 0; i--) {
                    BaoBiao item = new BaoBiao();
                    JSONObject jsonObject = array.getJSONObject(i);
                    item.setName(jsonObject.getString("GOODSNAME"));
                    item.setPc(jsonObject.getString("BATCHCODE"));
                    item.setTime(jsonObject.getString("VALDATE"));
                    item.setXsl(jsonObject.getString("PLACENUM"));
                    item.setGoodsid(jsonObject.getString("GOODSID"));
                    items.add(item);
                }
            }
            if (items.size() > 0) {
                adapter.notifyDataSetChanged();
                // The listener looks up items at click time, so it opens the goods shown at that
                // position in the current order.
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View item, int position) {
                        // The detail screen gets the goods id plus the same org id and store name
                        // this screen is showing.
                        startActivity(new Intent(EffectiveVarietyActivity.this, SingleItemDetails.class)
                                .putExtra("id",items.get(position).getGoodsid())
                                .putExtra("orgid",ORG_ID)
                                .putExtra("orgname",teGetStore.getText().toString())
                        );
                    }
                });
            } else {
                // An empty period still notifies the adapter so the rows from the previous period
                // disappear.
                ShowUtils.showToast(SELECT_NAME + "产品暂无数据");
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log(e.toString());
        }

    }

    /**
     * All four tabs are reset first, so only the given one stays highlighted.
     */
    private void initTexColor(TextView textView, int colorId) {
        teEffecOneMonth.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTianlan));
        teEffecOneMonth.setBackgroundResource(R.color.colortouming);
        teEffecTheredMonth.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTianlan));
        teEffecTheredMonth.setBackgroundResource(R.color.colortouming);
        teEffecSixMonth.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTianlan));
        teEffecSixMonth.setBackgroundResource(R.color.colortouming);
        teEffecOld.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTianlan));
        teEffecOld.setBackgroundResource(R.color.colortouming);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        textView.setBackgroundResource(colorId);
    }

    /**
     * Marks the given header as the active sort column by giving it nullcolor and turning both
     * headers grey first.
     */
    private void initTextColor(TextView visible) {
        teEffecYXRQ.setTextColor(getResources().getColor(R.color.huise));
        teEffecKCL.setTextColor(getResources().getColor(R.color.huise));
        visible.setTextColor(getResources().getColor(R.color.nullcolor));
    }

    /**
     * Reads two permission flags once; showMd is checked when the store bar is tapped.
     */
    private void isOtherShop() {
        showMd = PowerUtils.isShow_MD(this);
        showMl = PowerUtils.isShow_ML(this);
    }
    @OnClick({R2.id.teEffecOneMonth, R2.id.teEffecTheredMonth, R2.id.teEffecSixMonth, R2.id.teEffecOld, R2.id.teEffecYXRQ, R2.id.teEffecKCL, R2.id.relativeGetStore})
    public void onViewClicked(View view) {
        int id=view.getId();
        // Each period tab sets its toast label and highlight, then switches to its expiry list: 0,
        // 2, 4 or 6. The outer tabs use left and right drawables, the middle ones a plain color.
        if(id==R.id.teEffecOneMonth){
                SELECT_NAME = "近1个月";
                initTexColor(teEffecOneMonth, R.drawable.kx_yj_danlan_left);
                initState(0);
        }else if (id == R.id.teEffecTheredMonth) {
            SELECT_NAME = "近1-3个月";
            initTexColor(teEffecTheredMonth, R.color.colorTianlan);
            initState(2);
        } else if (id == R.id.teEffecSixMonth) {
            SELECT_NAME = "近3-6个月";
            initTexColor(teEffecSixMonth, R.color.colorTianlan);
            initState(4);
        } else if (id == R.id.teEffecOld) {
            SELECT_NAME = "已过期";
            initTexColor(teEffecOld, R.drawable.kx_yj_danlan_right);
            initState(6);
        } else if (id == R.id.teEffecYXRQ) {
            // The header text holds the current direction: text without ▲ becomes ▲ in server
            // order, and text with ▲ flips to ▼ and reversed order, so taps alternate.
            String lastTime = teEffecYXRQ.getText().toString();
            initTextColor(teEffecYXRQ);
            // Switches to the expiry list of the current period before re-rendering, using the
            // index initState saved.
            tabIndex = expiryTabIndex;
            if (lastTime.indexOf("▲") == -1 && "▲".indexOf(lastTime) == -1) {
                teEffecYXRQ.setText("有效截止日期▲");
                rexRecycle(response, true);
            } else {
                teEffecYXRQ.setText("有效截止日期▼");
                rexRecycle(response, false);
            }
        } else if (id == R.id.teEffecKCL) {
            // Switches to the stock list of the current period, e.g. expiryTabIndex 2 pairs with
            // stockTabIndex 3.
            tabIndex =stockTabIndex ;
            String lastTime = teEffecKCL.getText().toString();
            initTextColor(teEffecKCL);
            if (lastTime.indexOf("▲") == -1 && "▲".indexOf(lastTime) == -1) {
                teEffecKCL.setText("库存量▲");
                rexRecycle(response,  true);
            } else {
                teEffecKCL.setText("库存量▼");
                rexRecycle(response,  false);
            }
        }else if(id==R.id.relativeGetStore){
                // Users without the showMd permission cannot change store; the picker is told
                // which screen opened it.
                if (showMd) {
                    startActivity(new Intent(this, SelectStoreSKZTActivity.class)
                            .putExtra("before", "EffectiveVarietyActivity"));
                }
            }
    }
  // each period tab uses the list at index for the expiry date and the one after it for the stock
  private void initState(int index){
        // For example, the one-to-three-month tab passes 2, so headers later pick list 2 for
        // expiry and list 3 for stock.
        tabIndex=index;
      expiryTabIndex =  tabIndex;
        stockTabIndex =tabIndex+ 1;
        // Always starts a new period in server order, so the header arrow is reset to match.
        rexRecycle(response,  true);
      // This also greys the stock header, so the highlight matches the expiry-date order just
      // shown.
      initTextColor(teEffecYXRQ);
      teEffecYXRQ.setText("有效截止日期▲");
    }
    /**
     * Renders items directly, so its row count always follows the activity's list.
     */
    private class EffectiveVarietyAdapter extends RecyclerView.Adapter<EffectiveVarietyAdapter.EffectiveVarietyViewHolder> {
        InterfaceUtils.OnItemClicklistener itemClickListener;
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(EffectiveVarietyViewHolder holder, int position) {
            BaoBiao baoBiao = items.get(position);
            holder.nameView.setText(baoBiao.getName());
            holder.batchView.setText(baoBiao.getPc());
            holder.dateView.setText(baoBiao.getTime());
            holder.stockView.setText(baoBiao.getXsl());
            // Name and stock colors are set on every bind, so a recycled row never keeps another
            // color.
            holder.nameView.setTextColor(getResources().getColor(R.color.colorTianlan));
            holder.stockView.setTextColor(getResources().getColor(R.color.colorTianlan));
            // The entry animation runs on every bind, including rows scrolled back into view.
            ListViewAnima.startAnim(holder.itemView);
        }

        @Override
        public EffectiveVarietyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EffectiveVarietyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_effictive_variety, parent, false), itemClickListener);
        }

        public class EffectiveVarietyViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView batchView;
            TextView dateView;
            TextView stockView;
            InterfaceUtils.OnItemClicklistener clickListener;

            /**
             * The click listener is the one set on the adapter when this holder was created, and
             * it is called with the holder's current position.
             */
            public EffectiveVarietyViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                clickListener=listener;
                nameView = (TextView) itemView.findViewById(R.id.teItemEffecName);
                batchView = (TextView) itemView.findViewById(R.id.teItemEffecPiHao);
                dateView = (TextView) itemView.findViewById(R.id.teItemEffecYXRQ);
                stockView = (TextView) itemView.findViewById(R.id.teItemEffecKCL);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnClickListener(itemView,getPosition());
                    }
                });
            }
        }

        /**
         * Called after each re-render; holders created later receive the listener through
         * onCreateViewHolder.
         */
        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }
}
