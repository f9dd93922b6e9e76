/*
 * Shows a field sign-in screen with a list of sign-in records and a row that opens the sign-in
 * form. onCreate sets the layout, then initView looks up the views, shows the sign-in row and
 * routes its clicks to onClick. After that, initDate fills signList with five identical SIGN
 * records and binds them to the RecyclerView through WQQDAdapter. initView must run first, because
 * initDate uses mRvPostLister.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.bean.SIGN;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件描述：外勤签到界面
 */


public class FieldSignActivity extends BaseActivity {


    private EditText et_wqju_sousuo;
    private Button btn_wqju_sousuo;
    private RecyclerView mRvPostLister;
    private WQQDAdapter mNineImageAdapter;
    private List<SIGN> signList = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    private LinearLayout qiandao;


    /**
     * Each record gets its own ArrayList filled from these six URLs, so changing one record's
     * image list leaves the others alone.
     */
    private String[] IMG_URL_LIST = new String[]{
            "http://img.example/36f0523ee1888a57.jpg",
            "http://img.example/07915a0154ac4a64.jpg",
            "http://img.example/9ec4bc44bfaf07ed.jpg",
            "http://img.example/fa85037f97e8191f.jpg",
            "http://img.example/de13315600ba1cff.jpg",
            "http://img.example/15c5c50e941ba6b0.jpg"
    };

    private void initDate() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvPostLister.setLayoutManager(layoutManager);
        // Clearing first means a repeated call rebuilds the list instead of appending five more
        // records.
        signList.clear();
        for (int i = 0; i < 5; i++) {
            List<String> mImgUrlList = new ArrayList<>();
            mImgUrlList.addAll(Arrays.asList(IMG_URL_LIST));
            SIGN sign = new SIGN();
            sign.setmImgUrlList(mImgUrlList);
            sign.setZhangHao("店员版演示账号");
            sign.setGongZuoShiChang("2小时");
            sign.setStartTime("2017-10-18 3:00");
            sign.setOverTime("2017-10-18 5:00");
            sign.setJiHua("工作计划：公司培训");
            sign.setXiaoJie("工作小结：培训结束");
            sign.setStartPlace("商都世贸中心");
            sign.setOverPlace("商都世贸中心");
            signList.add(sign);
        }

        mNineImageAdapter = new WQQDAdapter(this, signList,0);


        mRvPostLister.setAdapter(mNineImageAdapter);

        layoutManager.scrollToPositionWithOffset(5, 0);

        // 布局完成后读取条目高度
        mRvPostLister.post(new Runnable() {
            // Posting to the RecyclerView queues this until after the pending layout pass, so the
            // item views have been measured.
            @Override
            public void run() {
                // findViewByPosition returns null when position 1 is not laid out, hence the null
                // check.
                View childAt = layoutManager.findViewByPosition(1);
                if (childAt != null) {
                    System.out.println(childAt.getMeasuredHeight());
                }

            }
        });


    }


    private void initView() {
        setTitleTextView("外勤签到");
        qiandao = (LinearLayout) findViewById(R.id.ll_qiandao);
        qiandao.setVisibility(View.VISIBLE);
        // Clicks go to this activity's onClick, which switches on the view id.
        qiandao.setOnClickListener(this);
        et_wqju_sousuo = (EditText) findViewById(R.id.et_wqju_sousuo);
        btn_wqju_sousuo = (Button) findViewById(R.id.btn_wqju_sousuo);
        mRvPostLister = (RecyclerView) findViewById(R.id.rv_post_list);

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own ids first; this switch then adds only the sign-in row.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.ll_qiandao:
                Intent intent=new Intent(this,SignContentActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_sign);
        // initView must come before initDate, which needs mRvPostLister to be looked up already.
        initView();
        initDate();
    }


}
