/*
 * Shows one goods item at one warehouse location for stock counting and sends the counted quantity
 * to the counting endpoint. onCreate reads the user's mode settings and the intent extras, then
 * getPiHao loads the item. rexArray fills the header and then shows either a list of batch rows or
 * a single quantity form, depending on whether batch counting is on. Counts go out through doPost,
 * which marks the row locally, reloads through getPiHao, and closes the screen when sent with the
 * finishing state. pdlist is shared by the adapter, the row click listener, isPiHao and doPost,
 * while loadJson keeps the last full reply so searches can filter it.
 */
package com.taltadex.zzsk.baijialibrary.Activity.PanDian;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.adapter.PDByPiHaoAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.bean.PanDian;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HWPDMXActivity extends BaseActivity {


    private TextView main_title;
    private Button main_back;
    private Button sure;
    private TextView goodsname;
    private TextView goodsguige;
    private TextView cj;
    private TextView bzdw;
    private TextView whcode;
    private TextView whmc;
    private TextView zmsl;
    private TextView tm;
    private EditText spsl;
    private EditText sousuoContent;
    private NoScrollListview pd_pihao;
    /**
     * Rows the batch list shows. The adapter holds this same list, so rexArray and isPiHao change
     * it in place, and doPost indexes into it by the clicked position.
     */
    private List<PanDian> pdlist = new ArrayList<PanDian>();
    /**
     * Scratch list rebuilt on each row click from the other rows still uncounted. Only its
     * emptiness is read.
     */
    private List<PanDian> pdlist1 = new ArrayList<PanDian>();
    private List<PanDian> sousuopdlist = new ArrayList<PanDian>();
    private PDByPiHaoAdapter adapter;
    private ImageView sousuo;
    /**
     * Last full reply from getPiHao. Searches filter this reply instead of fetching again, and
     * hasHiddenUncounted scans it.
     */
    private JSONObject loadJson;
    /**
     * in_type for loads, chosen by mode in initData. phpdsure holds the matching in_type for
     * submits.
     */
    private String phpdxq;
    private TextView addpihao;
    /**
     * True when the user's phpd setting is "Y". It selects the batch list over the single quantity
     * form.
     */
    private Boolean pdpihao;
    private String PDLX;
    /**
     * Taken from the pdnum setting. It is passed to the adapter, and in non-batch mode it decides
     * whether the book quantity row is shown.
     */
    private boolean ISNUM;
    private LinearLayout linearHWPDMXToll;
    private LinearLayout feiphao;
    /**
     * Sent as in_states by getPiHao. No code here reassigns it, so loads send it empty.
     */
    private String states = "";
    /**
     * Kept empty in both modes. It goes into every load, and into the PanDian built for a
     * non-batch submit.
     */
    private String batchcode = "";
    private String producedate = "";
    private String valdate = "";
    private String phpdsure;
    private int num;
    /**
     * Read from the intent. The click listener and doPost use their own position parameters
     * instead of this field.
     */
    private int position;
    private String goodid;
    private String goods;
    private String whidid;
    /**
     * Book quantity of the non-batch row, sent as in_booknum when that form is submitted.
     */
    private String pd_zmsl;
    private String st_zmsl;
    private LinearLayout ll_pd_zmsl;
    /* 当前搜索关键字 */
    private String pdkey = "";

    /**
     * Rebuilds pdlist1 with the other rows not yet marked with the state that doPost sets after a
     * successful submit. If none is left, none is hidden by a search and the clicked row is
     * unmarked, this submit is sent with the state that makes doPost close the screen; otherwise it
     * is sent with the ordinary counted state.
     */
    PDByPiHaoAdapter.OnMyClick onMyClickListener = new PDByPiHaoAdapter.OnMyClick() {
        @Override
        public void OnMyClicked(int position, String ac_num, String placenum) {
            // pdlist1 lives across clicks, so it must be emptied before each scan.
            pdlist1.clear();
            for(int j =0;j<pdlist.size();j++) {
                if(j != position && !pdlist.get(j).getStates().equals("\u76d8")) {
                    pdlist1.add(pdlist.get(j));
                }
            }
            // Example: pdlist has three rows, rows 0 and 2 are already marked, and row 1 is
            // clicked. pdlist1 ends up empty, row 1 is unmarked, and no search hides an uncounted
            // row, so this submit carries the finishing state.
            if (pdlist1.isEmpty() && !pdlist.get(position).getStates().equals("\u76d8") && !hasHiddenUncounted()) {
                doPost(placenum, ac_num, pdlist.get(position), "\u5b8c", "", position);
            } else {
                doPost(placenum, ac_num, pdlist.get(position), "\u76d8", "", position);
            }
        }
    };

    /**
     * Tells whether the current search hides a row that still has to be counted, so the finishing
     * state is not sent while such rows remain. An empty key hides nothing. Rows with the state
     * that rexArray leaves out are ignored here too.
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
                // Same two-way containment test as rexArray, so "shown" here means exactly what
                // the list displays.
                boolean shown = pdkey.indexOf(code) != -1 || code.indexOf(pdkey) != -1;
                String st = row.getString("STATES");
                if (!shown && !st.equals("\u7a7a") && !st.equals("\u76d8")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error answers true, which makes the click send the ordinary state and keeps
            // the screen open.
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, which changes the visibility of views it finds.
        // initData must run before getPiHao, because it sets phpdxq, PDLX, whidid and goodid.
        setContentView(R.layout.activity_bj_hwpdmx);
        initView();
        initData();
        getPiHao(phpdxq, PDLX, whidid, goodid);
    }

    private void initData() {
        //是否启用批号盘点
        if (MyUserManager.getMyInfo("phpd").equals("Y")) {
            pdpihao = true;
        } else {
            pdpihao = false;
        }
        //判断盘点类型
        PDLX = MyUserManager.getMyInfo("pdlx");
        //判断盘点数量是否启用
        if (MyUserManager.getMyInfo("pdnum").equals("Y")) {
            ISNUM = true;
        } else {
            ISNUM = false;
        }
        // Batch mode works from the list and the add-batch button, so the single quantity form and
        // its confirm button are hidden.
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
            phpdxq = "\u6279\u53f7\u76d8\u70b9\u8be6\u60c5";
            phpdsure = "\u6279\u53f7\u76d8\u70b9\u786e\u5b9a";
        } else {
            linearHWPDMXToll.setVisibility(View.GONE);
            phpdxq = "\u975e\u6279\u53f7\u76d8\u70b9\u8be6\u60c5";
            phpdsure = "\u975e\u6279\u53f7\u76d8\u70b9\u786e\u5b9a";
            // With no batches, these blank fields go into every load and into the PanDian
            // submitted from the single form.
            batchcode="";
            producedate="";
            valdate="";

        }


        // goodsid and whid identify the item and location sent in every request.
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        num = intent.getIntExtra("num", 0);
        goodid = intent.getStringExtra("goodsid");
        whidid = intent.getStringExtra("whid");
    }

    /**
     * Asks for a batch text in a dialog. Non-empty text goes to isPiHao, empty text only shows a
     * toast, and cancel does nothing.
     */
    private void addPiHao() {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bj_pandian, null);
        new AlertDialog.Builder(this)
                .setTitle("\u6dfb\u52a0\u6279\u53f7")
                .setView(dialogView)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field is looked up when the button is pressed, so it reads what was
                        // typed.
                        TextView dialogPihao = (TextView) dialogView.findViewById(R.id.dialog_pandian_pihao);
                        if (!dialogPihao.getText().toString().equals("")) {
                            isPiHao(dialogPihao.getText().toString());
                        } else {
                            Toast("\u6279\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                        }

                    }
                })
                .setNegativeButton("\u53d6\u6d88", null)
                .create()
                .show();
    }

    private void isPiHao(String pihao) {
        // The entered batch text goes out as in_spjs. Every returned row is appended to pdlist
        // without clearing it, as not yet counted.
        new GetUrlValue(AppManager.context).DoPost("/PanDian/GET_PANDIAN_HUOWEI.ashx", URLEncoder.encode("{\"in_type\":\"\u6dfb\u52a0\u6279\u53f7\",\"in_pdlx\":\"" + PDLX + "\",\"in_entid\":\"" + MyUserManager.getMyInfo("entid") + "\"," +
                "\"in_orgid\":\"" + MyUserManager.getMyInfo("myshopid") + "\",\"in_whid\":\"" + whidid + "\",\"in_spjs\":" + JSONObject.quote(pihao) + ",\"in_goodsid\":\"" + goodid + "\",\"in_staffid\":\"" + MyUserManager.myuserId() + "\"," +
                "\"in_booknum\":\"\",\"in_actualnum\":\"\",\"in_batchcode\":\"\",\"in_producedate\":\"" + producedate + "\",\"in_valdate\":\"" + valdate + "\",\"in_states\":\"\",\"page\":\"\",\"pagenum\":\"\",\"in_id\":\"\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    Log("\u6dfb\u52a0\u6279\u53f7" + jsonObject);
                    // A Msg_code of "0" means success. Any other code is shown to the user and the
                    // list is left unchanged.
                    if (jsonObject.getString("Msg_code").equals("0")) {
                        JSONArray array = jsonObject.getJSONArray("Msg_info");
                        if (array.length() <= 0) {
                            Toast("\u65e0\u6b64\u6279\u53f7");
                        } else {
                            for (int i = 0; i < array.length(); i++) {

                                JSONObject object = array.getJSONObject(i);
                                PanDian panDian = new PanDian();
                                panDian.setBatchcode(object.getString("BATCHCODE"));
                                panDian.setProducedate(object.getString("PRODUCEDATE"));
                                panDian.setValdate(object.getString("VALDATE"));
                                panDian.setPlacenum(object.getString("PLACENUM"));
                                panDian.setLocatid(object.getString("LOCATID"));
                                panDian.setAngleid(object.getString("ANGLEID"));
                                panDian.setActualnum("");
                                panDian.setStates("");
                                pdlist.add(panDian);
                            }
                            // The adapter from the last rexArray is reused. One is created here
                            // only if no load has built it yet.
                            if (adapter == null) {
                                adapter = new PDByPiHaoAdapter(HWPDMXActivity.this, pdlist, onMyClickListener, ISNUM);
                                pd_pihao.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        myBToast("\u9519\u8bef\u4ee3\u7801\uff1a" + jsonObject.getString("Msg_code"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the first page, with up to 20 rows. Each reply replaces loadJson and redraws with an
     * empty search, so the list shows every row again even though the search box keeps its text.
     */
    private void getPiHao(String in_type, String pdlx, String whid, String goodsid) {
        new GetUrlValue(AppManager.context).DoPost("/PanDian/GET_PANDIAN_HUOWEI.ashx", URLEncoder.encode("{\"in_type\":\"" + in_type + "\",\"in_pdlx\":\"" + pdlx + "\",\"in_entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"in_orgid\":\"" + MyUserManager.getMyInfo("myshopid") + "\"," +
                "\"in_whid\":\"" + whid + "\",\"in_spjs\":\"\",\"in_goodsid\":\"" + goodsid + "\",\"in_staffid\":\"\",\"in_booknum\":\"\",\"in_actualnum\":\"\"," +
                "\"in_batchcode\":\"" + batchcode + "\",\"in_producedate\":\"" + producedate + "\",\"in_valdate\":\"" + valdate + "\",\"in_states\":\"" + states + "\",\"page\":\"1\",\"pagenum\":\"20\",\"in_id\":\"\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                loadJson = jsonObject;
                rexArray(jsonObject, "");
                //搜索
                sousuo = (ImageView) findViewById(R.id.iv_suosou);
                // The listener is set again on each reply, and it reads loadJson at click time, so
                // it always filters the latest reply.
                sousuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rexArray(loadJson, sousuoContent.getText().toString());
                        SoftKeyboardUtils.closeJianPan(sousuoContent);
                    }
                });

            }
        });
    }

    private void initView() {
        linearHWPDMXToll = (LinearLayout) findViewById(R.id.linearHWPDMXToll);
        main_back = ((Button) findViewById(R.id.main_back));
        main_title = ((TextView) findViewById(R.id.teMainTitle));
        main_title.setText("\u76d8\u70b9\u660e\u7ec6");
        ll_pd_zmsl = (LinearLayout) findViewById(R.id.ll_pd_zmsl);
        feiphao = (LinearLayout) findViewById(R.id.pd_feipihao);
        sure = (Button) findViewById(R.id.btn_pd_pdsure);
        sure.setOnClickListener(this);

        goodsname = (TextView) findViewById(R.id.tv_pdmx_goodsmc);//商品名称
        goodsguige = (TextView) findViewById(R.id.tv_pdmx_goodsspec);//商品规格
        cj = (TextView) findViewById(R.id.tv_pdmx_cj);//产家
        bzdw = (TextView) findViewById(R.id.tv_pdmx_bzdw);//包装单位
        whcode = (TextView) findViewById(R.id.tv_pdmx_hwbm);//货位编码
        whmc = (TextView) findViewById(R.id.tv_pdmx_hwmc);//货位名称
        zmsl = (TextView) findViewById(R.id.tv_pdmx_zmsl);//账面数量
        tm = (TextView) findViewById(R.id.tv_pdmx_tm);//商品条码
        spsl = (EditText) findViewById(R.id.tv_pdmx_spsl);//商品数量
        sousuoContent = (EditText) findViewById(R.id.et_pd_suosoucontent);
        pd_pihao = ((NoScrollListview) findViewById(R.id.lv_pd_pihao));


    }

    /**
     * Redraws the screen from a reply, keeping only the batch rows whose code matches serch.
     */
    private void rexArray(JSONObject jsonObject, String serch) {
        Log("tpl" + jsonObject);
        try {
            JSONArray array = jsonObject.getJSONArray("Msg_info");
            //初始赋值

            JSONObject object = array.getJSONObject(0);
            // The header comes from the first row. An empty Msg_info throws here, the catch at the
            // end swallows it, and the screen stays as it was.
            goodsname.setText(object.getString("GOODSNAME") + "(" + object.getString("GOODSCODE") + ")");
            goodsguige.setText("--\u89c4\u683c\uff1a" + object.getString("GOODSSPEC"));
            tm.setText(object.getString("BARCODE"));
            cj.setText(object.getString("PLACE"));
            bzdw.setText(object.getString("UNIT"));
            whcode.setText(object.getString("WHCODE"));
            whmc.setText(object.getString("WHNAME"));

            //批号盘点
            if (pdpihao) {
                sure.setVisibility(View.GONE);
                feiphao.setVisibility(View.GONE);


                // The key is saved before filtering, so hasHiddenUncounted later judges with the
                // same key.
                pdkey = serch;
                pdlist.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    PanDian panDian1 = new PanDian();
                    // A row shows when either string contains the other. Example: search "A12"
                    // shows "A123" and "A1". An empty search shows every row, since any string
                    // contains "". Rows with the excluded state stay out whatever the search.
                    if ((serch.indexOf(json.getString("BATCHCODE")) != -1 || json.getString("BATCHCODE").indexOf(serch) != -1) && !json.getString("STATES").equals("\u7a7a")) {
                        panDian1.setPlacenum(json.getString("PLACENUM"));
                        panDian1.setActualnum(json.getString("ACTUALNUM"));
                        panDian1.setBatchcode(json.getString("BATCHCODE"));
                        panDian1.setProducedate(json.getString("PRODUCEDATE"));
                        panDian1.setValdate(json.getString("VALDATE"));
                        panDian1.setStates(json.getString("STATES"));
                        panDian1.setLocatid(json.getString("LOCATID"));
                        panDian1.setAngleid(json.getString("ANGLEID"));
                                pdlist.add(panDian1);
                    }
                }
                // pdlist was cleared and refilled above, so rows added through isPiHao last only
                // until the next reply is drawn.
                adapter = new PDByPiHaoAdapter(this, pdlist, onMyClickListener, ISNUM);
                pd_pihao.setAdapter(adapter);
            } else {
                //非批号盘点
                final JSONObject feipihaopd = array.getJSONObject(1);
                // A row already in the counted state prefills the field with its earlier actual
                // count.
                if (feipihaopd.getString("STATES").equals("\u76d8")) {
                    spsl.setText(feipihaopd.getString("ACTUALNUM"));
                }
                final String id = feipihaopd.getString("ID");
                if (!ISNUM) {//账面数量不启用
                    ll_pd_zmsl.setVisibility(View.GONE);
                } else {//启用账面数量
                    zmsl.setText(feipihaopd.getString("PLACENUM"));
                }
                pd_zmsl = feipihaopd.getString("PLACENUM");
                // Replaces the activity listener that initView set. A submit from the single form
                // always uses the finishing state and position 1. pdlist stays empty in this mode,
                // so doPost's bounds check skips the local mark.
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String actualNum = spsl.getText().toString();

                        if (actualNum.equals("")) {
                            myBToast("\u8bf7\u586b\u5199\u5b9e\u76d8\u6570\u91cf");
                        } else {
                            PanDian dian = new PanDian(batchcode, producedate, valdate);
                            doPost(pd_zmsl, actualNum, dian, "\u5b8c", id, 1);

                        }


                    }
                });

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one count. An empty actual quantity only shows a toast and sends nothing. The reply
     * must contain at least one Msg_info row; otherwise the JSONException is caught, and there is
     * no toast, no local mark and no reload.
     */
    private void doPost(String placenum, String actualNum, PanDian dian, final String states, String id, final int position) {
        if (actualNum.equals("")) {
            myBToast("\u8f93\u5165\u76d8\u70b9\u6570\u91cf");
        } else {
            new GetUrlValue(AppManager.context).DoPost("/PanDian/GET_PANDIAN_HUOWEI.ashx", URLEncoder.encode("{\"in_type\":\"" + phpdsure + "\",\"in_pdlx\":\"" + PDLX + "\",\"in_entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"in_orgid\":\"" + MyUserManager.getMyInfo("myshopid") + "\"," +
                    "\"in_whid\":\"" + whidid + "\",\"in_spjs\":\"\",\"in_goodsid\":\"" + goodid + "\",\"in_staffid\":\"" + MyUserManager.myuserId() + "\",\"in_booknum\":\"" + placenum + "\"," +
                    "\"in_actualnum\":\"" + actualNum + "\",\"in_batchcode\":\"" + dian.getBatchcode() + "\",\"in_producedate\":\"" + dian.getProducedate() + "\"," +
                    "\"in_valdate\":\"" + dian.getValdate() + "\",\"in_states\":\"" + states + "\",\"page\":\"\",\"pagenum\":\"\",\"in_angleid\":\"" + dian.getAngleid() + "\",\"in_locatid\":\"" + dian.getLocatid() + "\",\"in_id\":\"" + id + "\"}"), new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObject) {
                    try {
                        JSONArray array = jsonObject.getJSONArray("Msg_info");
                        JSONObject object = array.getJSONObject(0);

                        // finish() ends the activity only after this callback returns, so the
                        // toast, mark and reload below still run.
                        if (states.equals("\u5b8c")) {
                            finish();
                        }
                        Toast("\u63d0\u4ea4\u6210\u529f");
                        // Marks the row locally so the next count in onMyClickListener sees it
                        // before the reload returns; a count without batches has no row here.
                        if (position < pdlist.size()) {
                            pdlist.get(position).setStates("\u76d8");
                        }
                        getPiHao(phpdxq, PDLX, whidid, goodid);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // The superclass handles the clicks it knows about. The confirm button in non-batch mode
        // no longer reaches this method once rexArray has replaced its listener.
        super.onClick(v);
        if (v.getId() == R.id.iv_suosou) {
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
