/*
 * Shows and submits a stock count for one goods item at one storage location, in one of two modes
 * chosen by the "pihaopandian" preference. onCreate reads the mode and the goods and location ids
 * from the intent, then getPiHao loads the details. rexArray fills the header from the first
 * returned row. It then either lists the batch rows (batch mode) or fills a single count form from
 * the second row. Each count goes through doPost, which on success marks the row counted and
 * reloads, or closes the activity when the count was sent as "完". The last reply is kept in
 * loadJson, so searches and hasHiddenUncounted work without another request.
 */
package com.lanrivik.peisong.Activity.PanDian;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Activity.PanDian.adapter.PDByPiHaoAdapter;
import com.lanrivik.peisong.Activity.PanDian.bean.PanDian;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HWPDMXActivity extends BaseActivity {
    private Button main_back;
    private TextView main_title;
    private LinearLayout ll_pd_zmsl;
    private LinearLayout linearHWPDMXToll, feiphao;
    /* 货位ID */
    private String whidid;

    /**
     * Rows shown in batch mode. rexArray rebuilds it from the stored reply, isPiHao appends to it,
     * and doPost marks entries "盘" after a successful submit.
     */
    private List<PanDian> pdlist = new ArrayList<>();
    /**
     * Scratch list refilled on every item click; only its emptiness is used.
     */
    private List<PanDian> pdlist1 = new ArrayList<>();
    private List<PanDian> sousuopdlist = new ArrayList<>();
    private Button sure;
    private TextView zmsl;
    private TextView tm;
    private TextView cj;
    private TextView zjm;
    private TextView bzdw;
    /* 库位ID */
    private TextView whid;
    private TextView whcode;
    private TextView whmc;

    private EditText spsl;
    private NoScrollListview pd_pihao;
    private EditText sousuoContent;
    private ImageView sousuo;
    private TextView goodsname, goodsid, goodsguige;
    private String goods;
    private PDByPiHaoAdapter adapter;
    private SharedPreferences sp1;
    private TextView addpihao;


    private int position, num;
    /**
     * batchcode, producedate, valdate and states are sent by getPiHao as they are. In non-batch
     * mode initData clears the first three, and the submit button passes them to doPost.
     */
    private String producedate = "", valdate = "", pd_zmsl, batchcode = "", states = "", st_zmsl, goodid;
    /* 当前搜索关键字 */
    private String pdkey = "";
    /**
     * Read once in initData. It decides the request type strings and which views rexArray uses.
     */
    private Boolean pdpihao;
    /**
     * Sent as in_pdlx. It is empty in batch mode and "附加" or "覆盖" in non-batch mode, depending on
     * the "nofjfg" preference.
     */
    private String pdstyle;
    /**
     * Last detail reply from getPiHao. Searches and hasHiddenUncounted filter this copy instead of
     * querying again.
     */
    private JSONObject loadJson;
    /**
     * in_type values for the detail query and for the count submit, chosen by mode in initData.
     */
    private String phpdxq, phpdsure;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hwpdmx);
        // initData reads the intent extras that getPiHao needs, so it has to run before the first
        // load.
        initView();
        initData();
        getPiHao(phpdxq, pdstyle, whidid, goodid);
    }

    private void initView() {
        linearHWPDMXToll = (LinearLayout) findViewById(R.id.linearHWPDMXToll);
        main_back = (Button) findViewById(R.id.main_back);
        main_title = (TextView) findViewById(R.id.teMainTitle);
        main_title.setText("盘点明细");
        ll_pd_zmsl = (LinearLayout) findViewById(R.id.ll_pd_zmsl);
        feiphao = (LinearLayout) findViewById(R.id.pd_feipihao);
        sure = (Button) findViewById(R.id.btn_pd_pdsure);
        // The activity itself is the first listener. In non-batch mode rexArray replaces it with
        // the submit listener once the details have loaded.
        sure.setOnClickListener(this);

        goodsname = (TextView) findViewById(R.id.tv_pdmx_goodsmc);
        goodsid = (TextView) findViewById(R.id.tv_pdmx_goodsid);
        goodsguige = (TextView) findViewById(R.id.tv_pdmx_goodsspec);
        cj = (TextView) findViewById(R.id.tv_pdmx_cj);
        bzdw = (TextView) findViewById(R.id.tv_pdmx_bzdw);
        zjm = (TextView) findViewById(R.id.tv_pdmx_zjm);
        whid = (TextView) findViewById(R.id.tv_pdmx_hwid);
        whcode = (TextView) findViewById(R.id.tv_pdmx_hwbm);
        whmc = (TextView) findViewById(R.id.tv_pdmx_hwmc);
        zmsl = (TextView) findViewById(R.id.tv_pdmx_zmsl);
        tm = (TextView) findViewById(R.id.tv_pdmx_tm);
        spsl = (EditText) findViewById(R.id.tv_pdmx_spsl);
        sousuoContent = (EditText) findViewById(R.id.et_pd_suosoucontent);
        pd_pihao = (NoScrollListview) findViewById(R.id.lv_pd_pihao);

        // Holds the "pihaopandian", "nofjfg" and "zmsl" switches, each defaulting to true when
        // absent.
        sp1 = getSharedPreferences("Manage", MODE_PRIVATE);

    }

    private void initData() {

        // 是否启用批号盘点
        pdpihao = sp1.getBoolean("pihaopandian", true);
        // Batch mode hides the single-count form and submit button and offers adding a batch.
        // Non-batch mode hides the batch toolbar and clears the batch fields, so the submit sends
        // them empty.
        if (pdpihao) {
            addpihao = (TextView) findViewById(R.id.addpihao);
            addpihao.setVisibility(View.VISIBLE);
            addpihao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    addPiHao();
                }
            });
            sure.setVisibility(View.GONE);
            feiphao.setVisibility(View.GONE);
            phpdxq = "批号盘点详情";
            phpdsure = "批号盘点确定";
            pdstyle = "";
        } else {
            linearHWPDMXToll.setVisibility(View.GONE);
            phpdxq = "非批号盘点详情";
            phpdsure = "非批号盘点确定";
            pdstyle = sp1.getBoolean("nofjfg", true) ? "附加" : "覆盖";
            batchcode = "";
            producedate = "";
            valdate = "";
        }

        position = getIntent().getIntExtra("position", 0);
        num = getIntent().getIntExtra("num", 0);
        goodid = getIntent().getStringExtra("goodsid");
        whidid = getIntent().getStringExtra("whid");
    }

    PDByPiHaoAdapter.OnMyClick itemClickListener = new PDByPiHaoAdapter.OnMyClick() {
        @Override
        public void OnMyClicked(int positiona, String summary, String realStorage) {

            // pdlist1 collects the other entries not yet marked "盘". When none is left, none is
            // hidden by a search and the clicked one is unmarked, this submission is the last
            // one, so it is sent as "完" instead of "盘".
            pdlist1.clear();
            for (int j = 0; j < pdlist.size(); j++) {
                if (j != positiona && !pdlist.get(j).getStates().equals("盘")) {
                    pdlist1.add(pdlist.get(j));
                }
            }
            if (pdlist1.isEmpty() && !pdlist.get(positiona).getStates().equals("盘") && !hasHiddenUncounted()) {
                //提交盘点单
                doPost(realStorage, summary, pdlist.get(positiona).getBatchcode(), pdlist.get(positiona).getProducedate(), pdlist.get(positiona).getValdate(), "完", "", positiona);
            } else {
                doPost(realStorage, summary, pdlist.get(positiona).getBatchcode(), pdlist.get(positiona).getProducedate(), pdlist.get(positiona).getValdate(), "盘", "", positiona);
            }
        }

    };

    /**
     * Tells whether rows filtered out by the current search still need counting. With no search,
     * every row is on screen and the answer is false. Otherwise each row of the stored reply
     * counts as hidden when neither its BATCHCODE nor the key contains the other. A hidden row
     * whose status is neither "空" nor "盘" makes the result true. A JSON error also returns true,
     * so the click is sent as "盘" rather than closing the count with "完".
     */
    private boolean hasHiddenUncounted() {
        if (pdkey.equals("")) {
            return false;
        }
        try {
            JSONArray all = loadJson.getJSONArray("Msg_info");
            for (int j = 0; j < all.length(); j++) {
                JSONObject row = all.getJSONObject(j);
                String code = row.getString("BATCHCODE");
                boolean shown = pdkey.indexOf(code) != -1 || code.indexOf(pdkey) != -1;
                String st = row.getString("STATES");
                if (!shown && !st.equals("空") && !st.equals("盘")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    private void doPost(final String placenum, String actualnum, String batchcode, String producedate, String valdate, String states, String id, final int positiona) {
        // An empty count is rejected before any request is sent.
        if (actualnum.equals("")) {
            ShowUtils.myBToast("请输入查询条件");
            return;
        }
        // The JSON body is built by string concatenation and then URL-encoded as a whole; every
        // field is sent, with unused ones left empty.
        GetUrlValue.DoPost("/PanDian/GET_PANDIAN_HUOWEI.ashx", URLEncoder.encode("{\"in_type\":\"" + phpdsure +
                        "\",\"in_pdlx\":\"" + pdstyle +//pdstyle
                        "\",\"in_entid\":\"" + getMyInfo("entid") +
                        "\",\"in_orgid\":\"" + getMyInfo("myshopid") +
                        "\",\"in_whid\":\"" + whidid +
                        "\",\"in_spjs\":\"" + "" +
                        "\",\"in_goodsid\":\"" + goodid +
                        "\",\"in_staffid\":\"" + myuserId() +
                        "\",\"in_booknum\":\"" + placenum +
                        "\",\"in_actualnum\":\"" + actualnum +
                        "\",\"in_batchcode\":\"" + batchcode +
                        "\",\"in_producedate\":\"" + producedate +
                        "\",\"in_valdate\":\"" + valdate +
                        "\",\"in_states\":\"" + states +
                        "\",\"page\":\"" + "" +
                        "\",\"pagenum\":\"" + "" +
                        "\",\"in_id\":\"" + id +
                        "\"}"), new LoadJson() {
                    @Override
                    public void loadJson(JSONObject loadJson) {
                        try {
                            ShowUtils.Log("提交" + loadJson);
                            // Success needs both Msg_code "0" and TS "成功" in the first Msg_info
                            // entry. Any other TS value is ignored without a message.
                            if (loadJson.getString("Msg_code").equals("0")) {
                                if (loadJson.getJSONArray("Msg_info").getJSONObject(0).getString("TS").equals("成功")) {
                                    if (states.equals("完")) {
                                        // finish() only schedules the close. The row is still
                                        // marked and a reload is still requested afterwards.
                                        finish();
                                    }
                                    // Non-batch submits pass position 1 while pdlist may be empty.
                                    // The bound check skips marking in that case instead of
                                    // throwing.
                                    if (positiona < pdlist.size()) {
                                        pdlist.get(positiona).setStates("盘");
                                    }
                                    // The reload rebuilds the list from the server's states, which
                                    // replaces the local "盘" mark.
                                    getPiHao(phpdxq, pdstyle, whidid, goodid);
                                }
                            } else {
                                ShowUtils.myBToast("错误代码：" + loadJson.getString("Msg_code"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    private void getPiHao(String in_type, final String pdstyle, String in_whid, String goodid) {

        // Asks for page 1 with 20 rows, and sends the activity's batch fields and states as
        // filters.
        GetUrlValue.DoPost("/PanDian/GET_PANDIAN_HUOWEI.ashx", URLEncoder.encode("{\"in_type\":\"" + in_type +
                        "\",\"in_pdlx\":\"" + pdstyle +//pdstyle
                        "\",\"in_entid\":\"" + getMyInfo("entid") +
                        "\",\"in_orgid\":\"" + getMyInfo("myshopid") +
                        "\",\"in_whid\":\"" + in_whid +
                        "\",\"in_spjs\":\"" + "" +
                        "\",\"in_goodsid\":\"" + goodid +
                        "\",\"in_staffid\":\"" + "" +
                        "\",\"in_booknum\":\"" + "" +
                        "\",\"in_actualnum\":\"" + "" +
                        "\",\"in_batchcode\":\"" + batchcode +
                        "\",\"in_producedate\":\"" + producedate +
                        "\",\"in_valdate\":\"" + valdate +
                        "\",\"in_states\":\"" + states +
                        "\",\"page\":\"" + "1" +
                        "\",\"pagenum\":\"" + "20" +
                        "\",\"in_id\":\"" + "" +
                        "\"}"), new LoadJson() {
                    @Override
                    public void loadJson(JSONObject ljson) {

                        loadJson = ljson;
                        // An empty key matches every batch code, because indexOf("") is 0, so the
                        // first display after a load is unfiltered.
                        rexArray(ljson, "");
                        sousuo = (ImageView) findViewById(R.id.iv_suosou);
                        // The listener is set again on every load. It reads loadJson when clicked,
                        // so a search always filters the newest reply.
                        sousuo.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                rexArray(loadJson, sousuoContent.getText().toString());
                                closeJianPan(sousuoContent);
                            }
                        });
                    }
                });

    }

    private void addPiHao() {
        // The layout is inflated without a parent and becomes the dialog's content, so the batch
        // field can be read from it when confirm is clicked.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pandian, null);
        android.app.AlertDialog pihao = new android.app.AlertDialog.Builder(this)
                .setTitle("添加批号").setView(inflate).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TextView etPihao = (TextView) inflate.findViewById(R.id.dialog_pandian_pihao);
                        // Both buttons close the dialog. A non-empty entry is sent to isPiHao; an
                        // empty one only shows a toast.
                        if (!etPihao.getText().toString().equals("")) {
                            isPiHao(etPihao.getText().toString());
                        } else {
                            ShowUtils.Toast("批号不能为空");

                        }

                    }
                }).setNegativeButton("取消", null).create();
        pihao.show();
    }

    /**
     * Each returned row is appended to pdlist with book quantity and dates, not yet counted. This
     * relies on the adapter that rexArray creates after the first load. An empty Msg_info means
     * the batch number is unknown.
     */
    private void isPiHao(String spjs) {
        GetUrlValue.DoPost("/PanDian/GET_PANDIAN_HUOWEI.ashx", URLEncoder.encode("{\"in_type\":\"" + "添加批号" +
                        "\",\"in_pdlx\":\"" + pdstyle +//pdstyle
                        "\",\"in_entid\":\"" + getMyInfo("entid") +
                        "\",\"in_orgid\":\"" + getMyInfo("myshopid") +
                        "\",\"in_whid\":\"" + whidid +
                        "\",\"in_spjs\":" + JSONObject.quote(spjs) +
                        ",\"in_goodsid\":\"" + goodid +
                        "\",\"in_staffid\":\"" + myuserId() +
                        "\",\"in_booknum\":\"" + "" +
                        "\",\"in_actualnum\":\"" + "" +
                        "\",\"in_batchcode\":\"" + "" +
                        "\",\"in_producedate\":\"" + producedate +
                        "\",\"in_valdate\":\"" + valdate +
                        "\",\"in_states\":\"" + "" +
                        "\",\"page\":\"" + "" +
                        "\",\"pagenum\":\"" + "" +
                        "\",\"in_id\":\"" + "" +
                        "\"}"), new LoadJson() {
                    @Override
                    public void loadJson(JSONObject loadJson) {
                        try {
                            if (loadJson.getString("Msg_code").equals("0")) {
                                JSONArray msginfo = loadJson.getJSONArray("Msg_info");
                                if (msginfo.length() <= 0) {
                                    ShowUtils.Toast("无此批号");
                                } else {
                                    for (int i = 0; i < msginfo.length(); i++) {
                                        JSONObject jsonObject = msginfo.getJSONObject(i);
                                        PanDian panDian = new PanDian();
                                        panDian.setBatchcode(jsonObject.getString("BATCHCODE"));
                                        panDian.setProducedate(jsonObject.getString("PRODUCEDATE"));
                                        panDian.setValdate(jsonObject.getString("VALDATE"));
                                        panDian.setPlacenum(jsonObject.getString("PLACENUM"));//账目
                                        // An empty status counts as not yet counted, so an added
                                        // row blocks the "完" submit until it is counted.
                                        panDian.setStates("");
                                        pdlist.add(panDian);
                                    }
                                    // Creates the adapter when the first detail load has not built
                                    // one yet, so an added row can still be shown.
                                    if (adapter == null) {
                                        adapter = new PDByPiHaoAdapter(HWPDMXActivity.this, pdlist, itemClickListener, sp1.getBoolean("zmsl", true));
                                        pd_pihao.setAdapter(adapter);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                ShowUtils.myBToast("错误代码：" + loadJson.getString("Msg_code"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 输入参数，主要是根据关键字解析
     *
     * @param o2
     */
    private void rexArray(JSONObject o2, String keAndcode) {
        try {
            JSONArray jsonArray = o2.getJSONArray("Msg_info");
            // The first row supplies the goods and location header in both modes.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            goodsname.setText(jsonObject.getString("GOODSNAME") + "(" + jsonObject.getString("GOODSCODE") + ")");
            goodsid.setText("--ID：" + jsonObject.getString("GOODSID"));
            goodsguige.setText("--规格：" + jsonObject.getString("GOODSSPEC"));
            tm.setText(jsonObject.getString("BARCODE"));
            cj.setText(jsonObject.getString("PLACE"));
            bzdw.setText(jsonObject.getString("UNIT"));
            zjm.setText(jsonObject.getString("LOGOGRAM"));

            whid.setText(jsonObject.getString("WHID"));
            whcode.setText(jsonObject.getString("WHCODE"));
            whmc.setText(jsonObject.getString("WHNAME"));
            // 批号盘点
            if (pdpihao) {
                sure.setVisibility(View.GONE);
                feiphao.setVisibility(View.GONE);
                pdkey = keAndcode;
                pdlist.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    PanDian panDian = new PanDian();
                    // Matches in both directions. Key "A12" shows batch "A123" because the batch
                    // contains the key, and key "A1234" also shows "A123" because the key contains
                    // the batch.
                    if (keAndcode.indexOf(jsonObject1.getString("BATCHCODE")) != -1
                            || jsonObject1.getString("BATCHCODE").indexOf(keAndcode) != -1) {
                        // Rows marked "空" are never listed, matching their exclusion in
                        // hasHiddenUncounted.
                        if (!jsonObject1.getString("STATES").equals("空")) {
                            panDian.setPlacenum(jsonObject1.getString("PLACENUM"));
                            panDian.setActualnum(jsonObject1.getString("ACTUALNUM"));
                            panDian.setBatchcode(jsonObject1.getString("BATCHCODE"));
                            panDian.setProducedate(jsonObject1.getString("PRODUCEDATE"));
                            panDian.setValdate(jsonObject1.getString("VALDATE"));
                            panDian.setStates(jsonObject1.getString("STATES"));
                            pdlist.add(panDian);
                        }
                    }
                }

                // A new adapter is built on each call, so the list reflects the "zmsl" preference
                // as it is at that moment.
                adapter = new PDByPiHaoAdapter(this, pdlist, itemClickListener, sp1.getBoolean("zmsl", true));

                pd_pihao.setAdapter(adapter);
            } else {
                // Non-batch mode reads the second row. With a single row, getJSONObject throws and
                // the catch ends the method after the header is filled, leaving the form empty.
                JSONObject jsonObject1 = jsonArray.getJSONObject(1);
                if (jsonObject1.getString("STATES").equals("盘")) {
                    // An earlier count is shown only when the row is already marked "盘".
                    spsl.setText(jsonObject1.getString("ACTUALNUM"));
                }
                /*获取ID*/
                final String id = jsonObject1.getString("ID");
                // With "zmsl" off, the booked quantity is hidden but still kept in pd_zmsl and
                // sent with the submit.
                if (!sp1.getBoolean("zmsl", true)) {
                    ll_pd_zmsl.setVisibility(View.GONE);
                } else {
                    zmsl.setText(jsonObject1.getString("PLACENUM"));
                }
                pd_zmsl = jsonObject1.getString("PLACENUM");
                /*点击确定提交*/
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String summary = spsl.getText().toString();
                        if (summary.equals("")) {
                            ShowUtils.myBToast("请填写实盘数量");
                        } else {
                            // Non-batch mode has one count, so each submit is sent as "完" with the
                            // row ID and closes the activity on success.
                            doPost(pd_zmsl, summary, batchcode, producedate, valdate, "完", id, 1);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
