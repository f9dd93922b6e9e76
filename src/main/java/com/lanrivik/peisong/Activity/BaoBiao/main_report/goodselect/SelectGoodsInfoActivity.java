/*
 * Lets the user search goods by typed text or by a scanned code and lists the matches; tapping a
 * row opens SingleItemDetails with that row's goods id. initViews sets the layout and binds the
 * views, and initDates reads an optional scan result and, if one is present, searches at once.
 * initDates uses edInclud, so it relies on initViews having run first. Each search in getRecycle
 * posts the current Var as a JSON body and fills the shared goodsList from the response's Msg_info
 * array. The inner SelectAdapter reads that list directly for its count and rows.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.MyUtils.CameraIsOpen;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectGoodsInfoActivity extends BaseActivity {
    @BindView(R.id.teSelectGoodsInfoSaoMa)
    TextView teSelectGoodsInfoSaoMa;
    @BindView(R.id.teSelectGoodsInfoSousuo)
    TextView teSelectGoodsInfoSousuo;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    /**
     * Search text sent as the Var member of the request body. It stays empty until a scan result
     * or the search button sets it.
     */
    private String Var = "";
    /**
     * Shared by getRecycle, which refills it, and SelectAdapter, which reads it by position. It is
     * cleared rather than replaced, so an adapter already attached keeps seeing the current rows.
     */
    List<BaoBiao> goodsList = new ArrayList<>();
    @BindView(R.id.edInclud)
    EditText edInclud;
    private String saomaResult;
    private boolean dividerAdded = false;

    /**
     * 查询具体商品信息
     */
    private void getRecycle() {
        // Clearing the list and notifying the attached adapter before the request empties the
        // screen at once, so old rows are never indexed against a list that no longer holds them.
        goodsList.clear();
        if (recycleviewMy.getAdapter() != null) {
            recycleviewMy.getAdapter().notifyDataSetChanged();
        }
        // JSONObject.quote turns the text into a JSON string literal with quotes and backslashes
        // escaped, so the body stays valid JSON. For example, typed text a"b gives {"Var":"a\"b"}
        // before the whole body is URL-encoded.
        String param = URLEncoder.encode("{\"Var\":" + JSONObject.quote(Var) + "}");
        GetUrlValue.DoPost("/baobiao/INQUIRY_GOODS.ashx", param, new LoadJson() {

            @Override
            public void loadJson(JSONObject jsonObject2) {
                JSONArray jsonArray;
                try {
                    // A response with no Msg_info array, or a row missing any of the seven keys
                    // read below, throws JSONException. Rows added before that point stay in
                    // goodsList, and nothing after the loop runs.
                    jsonArray = jsonObject2.getJSONArray("Msg_info");
                    ShowUtils.myBToast("查询到" + jsonArray.length() + "条信息");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        BaoBiao baoBiao = new BaoBiao();

                        baoBiao.setGoodsname(jsonObject.getString("GOODSNAME"));
                        baoBiao.setGoodsid(jsonObject.getString("GOODSID"));
                        baoBiao.setGoodscode(jsonObject.getString("GOODSCODE"));
                        baoBiao.setBarcode(jsonObject.getString("BARCODE"));
                        // The GOODSSPEC key is stored as the goodsspace property, which the
                        // adapter shows as the spec before the unit.
                        baoBiao.setGoodsspace(jsonObject.getString("GOODSSPEC"));
                        baoBiao.setPlace(jsonObject.getString("PLACE"));
                        baoBiao.setUnit(jsonObject.getString("UNIT"));
                        goodsList.add(baoBiao);
                    }

                    // A new adapter is made for every response, and each one reads the same
                    // goodsList.
                    SelectAdapter selectAdapter = new SelectAdapter();
                    // A response with no rows attaches nothing. The RecyclerView keeps any adapter
                    // from an earlier search, which was told of the emptied goodsList on clearing.
                    if (goodsList.size() > 0) {
                        recycleviewMy.setLayoutManager(new LinearLayoutManager(SelectGoodsInfoActivity.this));
                        // The flag lives across searches; without it, every non-empty result would
                        // add another divider decoration to the same RecyclerView.
                        if (!dividerAdded) {
                            recycleviewMy.addItemDecoration(new DividerItemDecoration(SelectGoodsInfoActivity.this, DividerItemDecoration.VERTICAL));
                            dividerAdded = true;
                        }
                        recycleviewMy.setAdapter(selectAdapter);
                    }
                    selectAdapter.notifyDataSetChanged();
                    // The listener reaches each row through onCreateViewHolder, which passes
                    // whatever listener this adapter holds at that moment to the new holder.
                    selectAdapter.setOnItem(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View v, int position) {
                            // position indexes goodsList, and the selected goods id is passed on
                            // as the id extra.
                            startActivity(new Intent(SelectGoodsInfoActivity.this, SingleItemDetails.class)
                                    .putExtra("id", goodsList.get(position).getGoodsid()));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initDates() {
        super.initDates();

        // When the starting intent carries a result extra, its text becomes the search term and
        // the query runs without waiting for a tap.
        saomaResult = getIntent().getStringExtra("result");
        if (saomaResult != null) {
            Var = saomaResult;
            getRecycle();
        }
        edInclud.setHint("商品编码／品名／厂商");
    }

    @Override
    public void initViews() {
        super.initViews();
        // setContentView must come before ButterKnife.bind, because bind looks up the annotated
        // views in the content set here.
        setContentView(R.layout.activity_select_goods_info);
        ButterKnife.bind(this);
        initZTL();

    }

    @OnClick({R.id.teSelectGoodsInfoBack, R.id.teSelectGoodsInfoSousuo, R.id.teSelectGoodsInfoSaoMa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teSelectGoodsInfoBack:
                finish();
                break;
            case R.id.teSelectGoodsInfoSousuo:
                // The typed text replaces Var. An empty field still sends a search, with an empty
                // Var.
                Var = edInclud.getText().toString();
                getRecycle();
                break;
            case R.id.teSelectGoodsInfoSaoMa:
                // The scanner screen is started only from the camera helper's callback, and the
                // intent extra tells it which screen opened it.
                CameraIsOpen.OpenCamera(SelectGoodsInfoActivity.this, new com.lanrivik.peisong.MyUtils.InterfaceUtils.OnActivity() {
                    @Override
                    public void toActivity() {
                        startActivity(new Intent(SelectGoodsInfoActivity.this, Sao1SaoActivity.class)
                                .putExtra("intent", "SelectGoodsInfoActivity")

                        );
                    }
                });
                break;
        }
    }

    /**
     * Adapter over the activity's goodsList. It holds no copy, so its count and rows follow every
     * change that getRecycle makes.
     */
    private class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.SelectViewHolder> {
        InterfaceUtils.OnItemClicklistener itemClickListener;

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

        @Override
        public void onBindViewHolder(SelectViewHolder holder, int position) {
            BaoBiao baoBiao = goodsList.get(position);
            // Each row reads name(code), then --spec/unit, then --place. For example, name Milk,
            // code 01, spec 250ml, unit box and place X give Milk(01), --250ml/box and --X.
            holder.nameView.setText(baoBiao.getGoodsname() + "(" + baoBiao.getGoodscode() + ")");
            holder.spaceView.setText("--" + baoBiao.getGoodsspace() + "/" + baoBiao.getUnit());
            holder.placeView.setText("--" + baoBiao.getPlace());

        }

        @Override
        public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_gooods_info, parent, false);
            return new SelectViewHolder(view, itemClickListener);
        }

        public void setOnItem(InterfaceUtils.OnItemClicklistener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public class SelectViewHolder extends RecyclerView.ViewHolder {
            InterfaceUtils.OnItemClicklistener itemClickListener;
            TextView nameView;
            TextView spaceView;
            TextView placeView;

            public SelectViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener itemClickListener) {
                super(itemView);

                this.itemClickListener = itemClickListener;
                nameView = (TextView) itemView.findViewById(R.id.teSelectGoodsInfoName);
                spaceView = (TextView) itemView.findViewById(R.id.teSelectGoodsInfoSpace);
                placeView = (TextView) itemView.findViewById(R.id.teSelectGoodsInfoPlay);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The holder's current position is passed along with the row view, and the
                        // activity's listener uses it to index goodsList.
                        itemClickListener.OnClickListener(itemView, SelectViewHolder.this.getPosition());
                    }
                });
            }
        }
    }
}
