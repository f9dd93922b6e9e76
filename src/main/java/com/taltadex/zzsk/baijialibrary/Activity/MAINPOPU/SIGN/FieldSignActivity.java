/*
 * Shows a paged list of sign records fetched through GetUrlValue.SIGN_OUT in an XRecyclerView via
 * OutSignAdapter, plus a header entry whose label is chosen from a stored per-user flag for the
 * current web date. onCreate builds the views, creating the adapter in initLoadRefresh, and then
 * loads page 1. The shared fields state and page drive paging: state 0 replaces the list and state
 * 1 appends to it. Tapping ll_qiandao opens SignContentActivity with the current label, and coming
 * back through onRestart rereads the label and reloads from page 1.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.bean.SIGN;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.GetShareParenceValue;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.WebTimeYtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外勤签到
 */


public class FieldSignActivity extends BaseActivity {
    private XRecyclerView mRvPostLister;
    /**
     * The adapter is built on this same list, so clearing or adding here shows up after
     * notifyDataSetChanged.
     */
    private List<SIGN> signList = new ArrayList<>();
    private EditText et_wqju_sousuo;
    private Button btn_wqju_sousuo;
    OutSignAdapter adapter;
    InitMySwipRecycle swipeRecycle;
    private LinearLayout qiandao;
    WebTimeYtils webTime;
    private TextView teSign;
    /**
     * Shown on teSign and sent as the "sign" extra; it keeps this default until the web-time
     * callback sets it.
     */
    private String signType = "签到";
    /**
     * Read by initDate both before the request (whether to clear) and in the callback (whether to
     * apply paging).
     */
    private int state = 0;//0默认   1加载
    /**
     * Page number passed to the next SIGN_OUT request; the load callback advances it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_field_sign);
        initView();
        // initView must run first because initDate calls adapter.notifyDataSetChanged, and the
        // adapter is created inside initView.
        initDate();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The label is rechecked on return, and state and page are reset so the list is rebuilt
        // from page 1.
        initISsign();
        state = 0;
        page = 1;
        initDate();
    }

    /**
     * Appends the value only when it is non-empty. getString throws JSONException if the key is
     * absent, which ends the whole parse loop in initDate's catch.
     */
    private void addImageUrl(JSONObject jsonObject, String jsonKey, List<String> imageUrlList) throws JSONException {
        if (!jsonObject.getString(jsonKey).equals(""))
        {
            imageUrlList.add(jsonObject.getString(jsonKey));
        }
    }

    private void initDate() {
        // With state 0 the old records are cleared before the request, so the response replaces
        // the list rather than appending to it.
        if (state == 0) {
            signList.clear();
            adapter.notifyDataSetChanged();
        }
        // The response is handled in the LoadJson callback, where each element of Msg_info becomes
        // one SIGN appended to signList.
        new GetUrlValue(this).SIGN_OUT("签到记录", page, "0.0", "0.0", "", 0, "", "", "0", null, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray=jsonObject.getJSONArray("Msg_info");
                    for (int i=0;i<jsonArray.length();i++){
                        SIGN sign=new SIGN();
                        JSONObject signObject=jsonArray.getJSONObject(i);
                        sign.setZhangHao(signObject.getString("STAFFNAME"));//账号
                        sign.setGongZuoShiChang(signObject.getString("GZTIME"));//工作时长
                        sign.setStartTime(signObject.getString("SIGNINTIME"));// start 开始
                        sign.setOverTime(signObject.getString("SIGNOUTTIME"));//over 结束
                        sign.setJiHua(signObject.getString("SIGNINCONTENT"));//计划 start上次的计划
                        sign.setXiaoJie(signObject.getString("SIGNOUTCONTENT"));//小结 over
                        sign.setStartPlace(signObject.getString("SIGNINDZ"));//开始地点
                        sign.setOverPlace(signObject.getString("SIGNOUTDZ"));//结束地点

                        // Collects up to six URLs in a fixed order, three sign-in keys then three
                        // sign-out keys, skipping empty values; a record with only SIGNINURL and
                        // SIGNOUTURL set yields a two-item list.
                        ArrayList<String> imageUrlList = new ArrayList<String>();
                        addImageUrl(signObject, "SIGNINURL", imageUrlList);
                        addImageUrl(signObject, "SIGNINURL2", imageUrlList);
                        addImageUrl(signObject, "SIGNINURL3", imageUrlList);
                        addImageUrl(signObject, "SIGNOUTURL", imageUrlList);
                        addImageUrl(signObject, "SIGNOUTURL2", imageUrlList);
                        addImageUrl(signObject, "SIGNOUTURL3", imageUrlList);
                        sign.setmImgUrlList(imageUrlList);
                        signList.add(sign);
                    }
                        // When loading more, signList holds every record so far, so a full page
                        // means size >= page*20; for example, on page 2, 40 records advance page
                        // to 3, while 35 set setNoMore.
                        if (signList.size() > 0) {
                            if (state == 0) {
                                // On a fresh load, the layout manager and adapter are reattached
                                // each time.
                                mRvPostLister.setLayoutManager(new LinearLayoutManager(FieldSignActivity.this));
                                mRvPostLister.setAdapter(adapter);
                            } else {
                                if (signList.size() >= page * 20) {
                                    page++;
                                } else {
                                    mRvPostLister.setNoMore(true);
                                }
                            }
                        }
                    // Runs in both modes, and also when no records arrived.
                    adapter.notifyDataSetChanged();
                    adapter.setOnClick(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View view, int position) {
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        });
    }


    private void initISsign() {
        // A new WebTimeYtils is made on each call, and the registered callback receives the time
        // string used as part of the lookup key.
        webTime=new WebTimeYtils();
                webTime.getWebTime(WebTimeYtils.WEEK_MONTH_DATE);
        webTime.getValues(new WebTimeYtils.WebTimeInterface() {
            @Override
            public void getTime(String resget) {
                // The stored flag is keyed by the current user id and the returned time string;
                // when it is true the label switches to the second wording.
                boolean isOutsign=GetShareParenceValue.getOUTSIGNValue(FieldSignActivity.this,MyUserManager.myuserId(),resget);
                if (isOutsign){
                    signType="签退";
                }else {
                    signType="签到";
                }
                teSign.setText(signType);
            }
        });




    }

    private void initLoadRefresh() {
        adapter = new OutSignAdapter(signList,FieldSignActivity.this);

        swipeRecycle = new InitMySwipRecycle(FieldSignActivity.this, mRvPostLister, true, true);
        swipeRecycle.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                state = 0;
                page = 1;
                initDate();
                // Called right after initDate returns, not from inside the load callback.
                mRvPostLister.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                state = 1;
                // The first load-more after a fresh list jumps from page 1 to 2 because page 1 is
                // already shown; later load-mores use the page the callback advanced.
                if (page == 1) {
                    page = 2;
                }
                mRvPostLister.loadMoreComplete();
                initDate();
            }
        });
    }

    private void initView() {
        setTitleTextView("外勤签到");
        teSign= (TextView) findViewById(R.id.teSanSign);

        qiandao = (LinearLayout) findViewById(R.id.ll_qiandao);
        qiandao.setVisibility(View.VISIBLE);
        // The activity itself handles the click, and onClick below routes it by view id.
        qiandao.setOnClickListener(this);

        et_wqju_sousuo = (EditText) findViewById(R.id.et_wqju_sousuo);
        btn_wqju_sousuo = (Button) findViewById(R.id.btn_wqju_sousuo);
        // 下拉刷新
        mRvPostLister = (XRecyclerView)findViewById(R.id.rv_post_list);
        initISsign();
        initLoadRefresh();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only ll_qiandao is handled here; other ids are left to the BaseActivity handler called
        // above.
        if (v.getId() == R.id.ll_qiandao) {
            startActivity(new Intent(FieldSignActivity.this,SignContentActivity.class).putExtra("sign",signType));
        }
    }
}
