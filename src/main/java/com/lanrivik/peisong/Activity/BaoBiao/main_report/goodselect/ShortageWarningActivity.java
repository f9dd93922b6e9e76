/*
 * Shows a shortage-warning list of goods for one store. initViews takes the store name and id
 * either from intent extras or from the user's own shop, and decides from getQY and stored user
 * info whether the store picker opens. It then posts the id to a report endpoint and keeps the
 * reply in responseJson. rexRecycle rebuilds goodsList from one inner array of "Msg_info", chosen
 * by sortMode and read forward or reversed, and installs a fresh adapter. The two header texts
 * change sortMode and flip direction by their arrow glyph, re-reading the stored reply without a
 * new request, and tapping a row opens SingleItemDetails with that row's goods id.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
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

import com.lanrivik.peisong.Activity.BaoBiao.main_report.SelectStoreSKZTActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShortageWarningActivity extends BaseActivity {

    @BindView(R.id.teGetStore)
    TextView teGetStore;
    @BindView(R.id.relativeGetStore)
    RelativeLayout relativeGetStore;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.teShortageXSL)
    TextView teShortageXSL;
    @BindView(R.id.teShortageKCL)
    TextView teShortageKCL;
    /**
     * Filled by rexRecycle, read directly by the adapter, and indexed by row position in the item
     * click handler to find the goods id.
     */
    List<BaoBiao> goodsList = new ArrayList<>();
    /**
     * Set once in initViews and sent as the only field of the request body.
     */
    private String ORG_ID;
    /**
     * Index into the outer "Msg_info" array; the sales header sets 0 and the stock header sets 1.
     */
    int sortMode = 0;//默认销售量排序
    boolean isSupervisor = false;
    /**
     * Last server reply, kept so header clicks can re-sort without another request; null until the
     * first reply arrives.
     */
    JSONObject responseJson;
    /**
     * Gates the store picker; stays false unless isOtherShop matches one of its three cases.
     */
    boolean canSelectStore = false;

    @Override
    public void initDates() {
        super.initDates();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, because binding looks views up in the
        // window's decor view.
        setContentView(R.layout.activity_shortage_warning);
        ButterKnife.bind(this);
        setTitleTextView("缺货预警");
        String organId;
        // With no "orgname" extra the user's own shop is shown; otherwise both name and id come
        // from the extras.
        if (getIntent().getStringExtra("orgname")==null) {
            teGetStore.setText(getMyInfo("myshopname"));
            organId = getMyInfo("myshopid");
        }else {
            teGetStore.setText(getIntent().getStringExtra("orgname"));
            organId = getIntent().getStringExtra("orgid");
        }
        ORG_ID = organId;
        isOtherShop();

        getRecycle();
    }

    private void getRecycle() {
        // Built by string concatenation, so an ORG_ID of 12 gives {"orgid":"12"}.
        String postValue = "{\"orgid\":\"" + ORG_ID + "\"}";
        GetUrlValue.DoPost("/baobiao/spsbqhyj.ashx", postValue, new LoadJson() {
            @Override
            public void loadJson(JSONObject respond) {
                responseJson = respond;
                // The first display always uses forward order.
                rexRecycle(responseJson, true);
            }
        });
    }

    /**
     * Greys both headers, then gives the clicked one nullcolor, which marks the active sort
     * column.
     */
    private void initTextColor(TextView canNotClick) {
        teShortageXSL.setTextColor(getResources().getColor(R.color.huise));
        teShortageKCL.setTextColor(getResources().getColor(R.color.huise));
        canNotClick.setTextColor(getResources().getColor(R.color.nullcolor));
    }

    private void isOtherShop() {
        // Values not listed here leave both flags false, so tapping the store row does nothing.
        switch (getQY()){
            case "jinhui":
                // A ZBRY value of "0" means not a supervisor; any other value makes the user a
                // supervisor who may pick stores.
                isSupervisor = getMyInfo("ZBRY").equals("0") ? false : true;
                canSelectStore = isSupervisor;
                break;
            case "bct":
                // Only a user whose shop name equals 配送中心 may pick stores.
                canSelectStore = getMyInfo("myshopname").equals("配送中心");
                break;
            case "jiukelai":
                String myPosition = getMyInfo("positions");
                isSupervisor = myPosition.contains("总监");
                // Any position other than exactly 店长 or 店员 may pick stores, whether or not it
                // contains 总监.
                canSelectStore = !myPosition.equals("店长") && !myPosition.equals("店员");
                break;
        }
    }

    /**
     * isZheng true keeps the server's order and builds a spec line; false walks the array from
     * last to first and shows "(空)" instead. NUM goes to time and PLACENUM to xsl, which the
     * adapter shows in the number and stock columns.
     */
    private void rexRecycle(JSONObject responseData, boolean isZheng) {
        // Cleared before parsing; if parsing throws, the catch only logs and the adapter is not
        // refreshed.
        goodsList.clear();
        try {
            // "Msg_info" holds several arrays; with sortMode 1 this reads Msg_info[1].
            JSONArray sourseJson = responseData.getJSONArray("Msg_info").getJSONArray(sortMode);
            if (isZheng) {
                for (int i = 0; i < sourseJson.length(); i++) {
                    BaoBiao baoBiao = new BaoBiao();
                    JSONObject jsonObject = sourseJson.getJSONObject(i);
                    baoBiao.setName(jsonObject.getString("GOODSNAME"));
                    // Spec "500g", unit "瓶" and place "A" give "500g/瓶" on one line and "/A" on
                    // the next.
                    baoBiao.setPc(jsonObject.getString("GOODSSPEC") + "/" + jsonObject.getString("UNIT") + "\n/" + jsonObject.getString("PLACE"));
                    baoBiao.setTime(jsonObject.getString("NUM"));
                    baoBiao.setXsl(jsonObject.getString("PLACENUM"));
                    baoBiao.setGoodsid(jsonObject.getString("GOODSID"));
                    goodsList.add(baoBiao);
                }
            } else {
                // For three items this visits indices 2, 1, 0, the reverse of the server's order.
                for (int i = sourseJson.length() - 1; i >= 0; i--) {
                    BaoBiao baoBiao = new BaoBiao();
                    JSONObject jsonObject = sourseJson.getJSONObject(i);
                    baoBiao.setName(jsonObject.getString("GOODSNAME"));
                    baoBiao.setPc("(空)");
                    baoBiao.setTime(jsonObject.getString("NUM"));
                    baoBiao.setXsl(jsonObject.getString("PLACENUM"));
                    baoBiao.setGoodsid(jsonObject.getString("GOODSID"));
                    goodsList.add(baoBiao);
                }
            }

            if (goodsList.size() > 0) {
                // A new adapter and layout manager are installed on every rebuild.
                ShortageWarningAdapter adapter = new ShortageWarningAdapter();
                recycleviewMy.setLayoutManager(new LinearLayoutManager(ShortageWarningActivity.this));
                recycleviewMy.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Each holder copies itemClickListener when it is created, so this must be set
                // before the next layout pass creates holders.
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int data) {
                        Intent intent = new Intent(ShortageWarningActivity.this, SingleItemDetails.class);
                        intent.putExtra("id",goodsList.get(data).getGoodsid());
                        startActivity(intent);
                    }
                });
            } else if (recycleviewMy.getAdapter() != null) {
                recycleviewMy.getAdapter().notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        }
    }

    @OnClick({R.id.relativeGetStore, R.id.teShortageXSL, R.id.teShortageKCL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeGetStore:
                // The "before" extra carries the same string that getMsg checks.
                if (canSelectStore) {
                    startActivity(new Intent(this,
                            SelectStoreSKZTActivity.class).putExtra("before", "ShortageWarningActivity"));
                }
                break;
            case R.id.teShortageXSL:
                sortMode = 0;
                String canClickText1 = teShortageXSL.getText().toString();
                initTextColor(teShortageXSL);
                // Text holding ▲ (or text that is empty or just "▲") switches to reversed order
                // and ▼; any other text, such as the first "销售量" or "销售量▼", switches to forward
                // order and ▲.
                if (canClickText1.indexOf("▲") != -1 || ("▲").indexOf(canClickText1) != -1) {
                    rexRecycle(responseJson, false);
                    teShortageXSL.setText("销售量▼");
                } else {
                    teShortageXSL.setText("销售量▲");
                    rexRecycle(responseJson, true);
                }
                break;
            case R.id.teShortageKCL:
                sortMode = 1;
                String canClickText2 = teShortageKCL.getText().toString();
                initTextColor(teShortageKCL);
                // Same toggle as for sales, but reading Msg_info[1].
                if (canClickText2.indexOf("▲") != -1 || ("▲").indexOf(canClickText2) != -1) {
                    rexRecycle(responseJson, false);
                    teShortageKCL.setText("库存量▼");
                } else {
                    teShortageKCL.setText("库存量▲");
                    rexRecycle(responseJson, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inner class, so it reads the activity's goodsList without copying it.
     */
    private class ShortageWarningAdapter extends RecyclerView.Adapter<ShortageWarningAdapter.ShortageWarningViewHolder> {

        InterfaceUtils.OnItemClicklistener itemClickListener;

        @Override
        public ShortageWarningAdapter.ShortageWarningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes the listener current at creation time into the holder.
            return new ShortageWarningViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortage_warning, parent, false), itemClickListener);
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onBindViewHolder(final ShortageWarningAdapter.ShortageWarningViewHolder holder, int position) {
            BaoBiao baoBiao = goodsList.get(position);
            holder.nameText.setText(baoBiao.getName());
            holder.specText.setText(baoBiao.getPc());
            holder.numText.setText(baoBiao.getTime());
            holder.stockText.setText(baoBiao.getXsl());
            // Name and stock get colorTianlan again on every bind.
            holder.nameText.setTextColor(getResources().getColor(R.color.colorTianlan));
            holder.stockText.setTextColor(getResources().getColor(R.color.colorTianlan));
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

        public class ShortageWarningViewHolder extends RecyclerView.ViewHolder {

            TextView nameText, specText, numText, stockText;
            InterfaceUtils.OnItemClicklistener clickListener;

            public ShortageWarningViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.clickListener = listener;
                nameText = itemView.findViewById(R.id.teItemShortageName);
                specText = itemView.findViewById(R.id.teItemShortageGG);
                numText = itemView.findViewById(R.id.teItemShortageXXL);
                stockText = itemView.findViewById(R.id.teItemShortageKCL);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition gives the row's adapter position, which the activity uses as
                        // an index into goodsList.
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
    }

    @Override
    public void getMsg(String string_msg) {
        super.getMsg(string_msg);
        // Finishes when the message matches the tag sent as the "before" extra to the store
        // picker.
        if (string_msg.equals("ShortageWarningActivity")){
            finish();
        }
    }
}
