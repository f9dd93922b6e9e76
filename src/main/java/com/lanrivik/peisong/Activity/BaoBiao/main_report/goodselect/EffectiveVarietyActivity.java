/*
 * Lists a store's goods by expiry, using one response that is fetched once and re-rendered
 * locally. initViews picks the store from the intent or the user's own shop and sets the role
 * flags. initDates posts the request, and the response is kept in data. Four period tabs select an
 * even sub-array index of Msg_info for expiry ordering, and the next index holds stock ordering.
 * Each header tap picks one of these sub-arrays and flips between server order and reversed order,
 * using the ▲ in its own text as the state. Tapping a row opens SingleItemDetails with that row's
 * GOODSID.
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

public class EffectiveVarietyActivity extends BaseActivity {

    /**
     * Its text ends in ▲ or ▼, and onViewClicked reads that arrow as the current order state.
     */
    @BindView(R.id.teEffecKCL)
    TextView teEffecKCL;
    @BindView(R.id.teEffecYXRQ)
    TextView teEffecYXRQ;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.teEffecOneMonth)
    TextView teEffecOneMonth;
    @BindView(R.id.teEffecTheredMonth)
    TextView teEffecTheredMonth;
    @BindView(R.id.teEffecSixMonth)
    TextView teEffecSixMonth;
    @BindView(R.id.teEffecOld)
    TextView teEffecOld;
    @BindView(R.id.teGetStore)
    TextView teGetStore;
    @BindView(R.id.relativeGetStore)
    RelativeLayout relativeGetStore;

    //判断是否是主管角色
    boolean isSupervisor = false;
    //能否选择店家
    boolean canSelectStore = false;

    //记录当前选择的时间
    int selectedIndex = 0;
    //库存量的下标
    int stockIndex = 1;
    //有效截止日期的下标
    int expiryIndex = 0;

    //数据
    List<BaoBiao> items = new ArrayList<>();
    //门店id
    private String ORG_ID;



    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_effective_variety);
        ButterKnife.bind(this);
        //设置门店名称
        if (getIntent().getStringExtra("orgname") == null){
            // Without an "orgname" extra, the user's own shop name and "myshopid" are used as the
            // store.
            teGetStore.setText(getMyInfo("myshopname"));
            ORG_ID = getMyInfo("myshopid");

        }else {
            teGetStore.setText(getIntent().getStringExtra("orgname"));
            ORG_ID = getIntent().getStringExtra("orgid");
        }


        // Only canSelectStore is read in this file. It decides whether the store row opens the
        // picker.
        isOtherShop();
        setTitleTextView("效期品种");
    }

    @Override
    public void initDates() {
        super.initDates();
        // Until the response arrives data is null, and any tab or header tap passes that null to
        // rexRecycle. The resulting exception is caught there and the list stays empty.
        getRecycle();
        //默认为1月
        initTexColor(teEffecOneMonth,R.drawable.kx_yj_danlan_left);

    }

    //接收数据
    JSONObject data;
    private void getRecycle() {
        GetUrlValue.DoPost("/baobiao/spsbxqpz.ashx", "{\"entid\":\"" + getEntid() + "\",\"orgid\":\"" + ORG_ID + "\"}",
                new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject s) {
                // The whole response is kept, so tab and header taps can re-render without a new
                // request.
                data = s;
                rexRecycle(s,true);
            }
        });
    }

    //展示数据
    private void rexRecycle(JSONObject jsonObject, boolean isSorted) {
        // Clearing and notifying first means a failed parse leaves an empty list, never stale
        // rows.
        items.clear();
        if (recycleviewMy.getAdapter() != null)
            recycleviewMy.getAdapter().notifyDataSetChanged();
        try {
            // selectedIndex picks the sub-array. Example: the second tab calls initState(2), so
            // sub-array 2 gives expiry order and sub-array 3 gives stock order.
            JSONArray array = jsonObject.getJSONArray("Msg_info").getJSONArray(selectedIndex);
            // No sorting happens here: true keeps the server's order and false walks the array
            // backwards. Example: rows A, B, C are shown as C, B, A.
            if (isSorted){
                for (int i = 0; i < array.length(); i++) {
                    BaoBiao baoBiao = new BaoBiao();
                    JSONObject object = array.getJSONObject(i);
                    baoBiao.setName(object.getString("GOODSNAME"));
                    baoBiao.setPc(object.getString("BATCHCODE"));
                    baoBiao.setTime(object.getString("VALDATE"));
                    baoBiao.setXsl(object.getString("PLACENUM"));
                    baoBiao.setGoodsid(object.getString("GOODSID"));
                    items.add(baoBiao);
                }
            }else {
                for (int i = array.length()-1; i >= 0; i--) {
                    BaoBiao baoBiao = new BaoBiao();
                    JSONObject object = array.getJSONObject(i);
                    baoBiao.setName(object.getString("GOODSNAME"));
                    baoBiao.setPc(object.getString("BATCHCODE"));
                    baoBiao.setTime(object.getString("VALDATE"));
                    baoBiao.setXsl(object.getString("PLACENUM"));
                    baoBiao.setGoodsid(object.getString("GOODSID"));
                    items.add(baoBiao);
                }
            }


            // A new adapter is attached only when there are rows. With none, the old adapter stays
            // attached and shows zero rows because items was cleared.
            if (items.size() > 0){
                EffectiveVarietyAdapter adapter = new EffectiveVarietyAdapter();
                recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
                recycleviewMy.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // The adapter hands this listener to each holder in onCreateViewHolder, so holders
                // made before this call would keep a null listener.
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int position) {
                        // The position indexes items, which is already in display order, so a
                        // reversed list still opens the row that was tapped.
                        startActivity(new Intent(EffectiveVarietyActivity.this,SingleItemDetails.class).putExtra("id",items.get(position).getGoodsid()));
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        }

    }


    //按企业区分权限
    private void isOtherShop() {
        switch (getQY()){
            case "jiukelai":
                String positions = getMyInfo("positions");
                if (positions.indexOf("总监") != -1){
                    isSupervisor = true;
                }else
                    isSupervisor = false;

                // Exact match on 店长 or 店员 blocks store selection, and every other positions text
                // allows it. Here 合伙人 gets no special case.
                if (positions.equals("店长") || positions.equals("店员"))
                    canSelectStore = false;
                else
                    canSelectStore = true;
                break;
            case "bct":
                if (getMyInfo("myshopname").equals("配送中心"))
                    canSelectStore = true;
                else
                    canSelectStore = false;
                break;
            case "jinhui":
                if (getMyInfo("ZBRY").equals("0")) {
                    isSupervisor = false;
                    canSelectStore = false;
                } else{
                    isSupervisor = true;
                    canSelectStore = true;
                }
                break;
        }

    }

    @OnClick({R.id.teEffecOneMonth, R.id.teEffecTheredMonth, R.id.teEffecSixMonth, R.id.teEffecOld, R.id.teEffecYXRQ, R.id.teEffecKCL, R.id.relativeGetStore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teEffecKCL:
                // The stock header follows the current period through stockIndex, which is always
                // expiryIndex + 1.
                selectedIndex = stockIndex;
                String kcl = teEffecKCL.getText().toString();
                initTextColor(teEffecKCL);
                // The second test is false only when the text is "▲" itself or part of it.
                // Example: "库存量▲" takes the else branch, shows the reversed order and becomes ▼. A
                // later tap then finds no ▲ and returns to server order.
                if (kcl.indexOf("▲") == -1 && "▲".indexOf(kcl) == -1){
                    teEffecKCL.setText("库存量▲");
                    rexRecycle(data, true);
                }else {
                    rexRecycle(data, false);
                    teEffecKCL.setText("库存量▼");
                }
                break;
            case R.id.teEffecYXRQ:
                String yxrq = teEffecYXRQ.getText().toString();
                initTextColor(teEffecYXRQ);
                // The header text is read before selectedIndex changes. Only the arrow in the text
                // decides the order.
                selectedIndex = expiryIndex;
                if (yxrq.indexOf("▲") == -1 && "▲".indexOf(yxrq) == -1){
                    teEffecYXRQ.setText("有效截止日期▲");
                    rexRecycle(data, true);
                }else {
                    rexRecycle(data, false);
                    teEffecYXRQ.setText("有效截止日期▼");
                }
                break;
            case R.id.teEffecOneMonth:
                // The tabs pass 0, 2, 4 and 6 because each period owns two adjacent sub-arrays:
                // expiry at the even index and stock at the odd index after it.
                initTexColor(teEffecOneMonth,R.drawable.kx_yj_danlan_left);
                initState(0);
                break;
            case R.id.teEffecTheredMonth:
                // The middle tabs take a plain color background, and the outer tabs take left and
                // right shaped drawables.
                initTexColor(teEffecTheredMonth,R.color.colorTianlan);
                initState(2);
                break;
            case R.id.teEffecSixMonth:
                initTexColor(teEffecSixMonth,R.color.colorTianlan);
                initState(4);
                break;
            case R.id.teEffecOld:
                initTexColor(teEffecOld,R.drawable.kx_yj_danlan_right);
                initState(6);
                break;
            case R.id.relativeGetStore:
                //选择门店
                if (canSelectStore)
                    startActivity(new Intent(this,SelectStoreSKZTActivity.class).putExtra("before","EffectiveVarietyActivity"));
                break;
        }
    }

    private void initState(int index){
        // Example: initState(4) sets expiry to 4 and stock to 5, then shows sub-array 4 in server
        // order. Only the expiry header is reset to ▲, so the stock header keeps whatever arrow it
        // had.
        selectedIndex = index;
        expiryIndex = selectedIndex;
        stockIndex = selectedIndex + 1;
        rexRecycle(data,true);
        initTextColor(teEffecYXRQ);
        teEffecYXRQ.setText("有效截止日期▲");

    }

    /**
     * Greys both headers, then highlights the given one. The given view is one of those two, so
     * the highlight must come last or it would be greyed again.
     */
    private void initTextColor(TextView textView){
        teEffecYXRQ.setTextColor(getResources().getColor(R.color.huise));
        teEffecKCL.setTextColor(getResources().getColor(R.color.huise));
        textView.setTextColor(getResources().getColor(R.color.nullcolor));
    }

    private void initTexColor(TextView textView,int colorId) {
        // Same pattern for the four tabs: all are reset to unselected, and then the chosen tab
        // gets white text and the given background.
        teEffecOneMonth.setTextColor(getResources().getColor(R.color.colorTianlan));
        teEffecOneMonth.setBackgroundResource(R.color.colortouming);
        teEffecTheredMonth.setTextColor(getResources().getColor(R.color.colorTianlan));
        teEffecTheredMonth.setBackgroundResource(R.color.colortouming);
        teEffecSixMonth.setTextColor(getResources().getColor(R.color.colorTianlan));
        teEffecSixMonth.setBackgroundResource(R.color.colortouming);
        teEffecOld.setTextColor(getResources().getColor(R.color.colorTianlan));
        teEffecOld.setBackgroundResource(R.color.colortouming);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(colorId);
    }



    //接收消息
    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // A broadcast message equal to this class's simple name closes the screen.
        if (msg.equals("EffectiveVarietyActivity")){
            finish();
        }
    }


    /**
     * 效期品种适配器
     */
    private class EffectiveVarietyAdapter extends RecyclerView.Adapter<EffectiveVarietyAdapter.EffectiveVarietyViewHolder> {
        /**
         * Stays null until setOnItemClicklistener is called. Each holder captures it at creation.
         */
        InterfaceUtils.OnItemClicklistener itemClickListener;
        @Override
        public EffectiveVarietyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EffectiveVarietyViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effictive_variety, parent, false),itemClickListener);
        }

        @Override
        public void onBindViewHolder(EffectiveVarietyViewHolder holder, int position) {
            // Reads the activity's shared items list, so clearing items and notifying empties the
            // list on screen.
            BaoBiao baoBiao = items.get(position);
            holder.nameView.setText(baoBiao.getName());
            holder.batchView.setText(baoBiao.getPc());
            holder.expiryView.setText(baoBiao.getTime());
            holder.stockView.setText(baoBiao.getXsl());
            holder.nameView.setTextColor(getResources().getColor(R.color.colorTianlan));
            holder.stockView.setTextColor(getResources().getColor(R.color.colorTianlan));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClicklistener) {
            this.itemClickListener = itemClicklistener;
        }
        public class EffectiveVarietyViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView batchView;
            TextView expiryView;
            TextView stockView;
            InterfaceUtils.OnItemClicklistener clickListener;

            public EffectiveVarietyViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                clickListener = listener;
                nameView = (TextView) itemView.findViewById(R.id.teItemEffecName);
                batchView = (TextView) itemView.findViewById(R.id.teItemEffecPiHao);
                expiryView = (TextView) itemView.findViewById(R.id.teItemEffecYXRQ);
                stockView = (TextView) itemView.findViewById(R.id.teItemEffecKCL);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getPosition is read at click time, so it follows any change in position
                        // since binding.
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
    }
}
