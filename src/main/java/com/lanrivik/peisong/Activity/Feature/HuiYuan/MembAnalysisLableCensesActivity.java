/*
 * Lists members and opens a member's card details on tap. The intent's isMy flag picks the mode.
 * In search mode, getHyBq_Hz is posted with the keyword in var, and memberClick refreshes the
 * request from the search box. In list mode, the search bar is hidden and getHy_Fx_ZhuYe is posted
 * with the twoTag and thereTag extras plus page. Both responses go through rexJson, which replaces
 * listData and hands the shared adapter to the swipe helper. initView must run before
 * initRefreshAndLoad, because the helper needs mRecyclerView and DoPost needs urlHelper and the
 * extras.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.HuiYuanBean;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MembAnalysisLableCensesActivity extends BaseActivity implements TextWatcher {

    private XRecyclerView mRecyclerView;
    private RecyclerViewAdapter adapter;
    private List<HuiYuanBean> listData;
    private String TwoTag;
    private String ThereTagId;
    /**
     * Chooses both the request in DoPost and the shape rexJson expects: a flat Msg_info array when
     * true, Msg_info's first nested array when false.
     */
    private boolean isMycard = false;
    /**
     * Search keyword sent by the search-mode request. It starts empty and is set only in
     * memberClick.
     */
    private String var = "";
    private EditText ET_HYFX_select;
    private RelativeLayout relaMemberSelect;
    /**
     * Page number sent with the list-mode request.
     */
    private int page = 1;
    GetUrlValue urlHelper;
    InitMySwipRecycle swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memb_analysis_lable_censes);
        initView();
        initRefreshAndLoad();
    }

    private void initRefreshAndLoad() {
        try {

            // Built around mRecyclerView, so initView must have found it first. If anything here
            // throws, the exception is printed and no request is posted.
            swipeHelper = new InitMySwipRecycle(this, mRecyclerView, false, false);
            DoPost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void DoPost() {
        if (isMycard) {
            urlHelper.getHyBq_Hz("会员检索", var, "", "", new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObject) {
                    rexJson(jsonObject);
                }
            });
        } else {
            // The search bar is hidden only in list mode.
            relaMemberSelect.setVisibility(View.GONE);
            urlHelper.getHy_Fx_ZhuYe("会员列表", TwoTag, ThereTagId, null, page, new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObject) {
                    rexJson(jsonObject);
                }
            });
        }
    }

    private void initView() {
        relaMemberSelect = (RelativeLayout) findViewById(R.id.relaMemberSelect);
        mRecyclerView = (XRecyclerView) findViewById(R.id.swipeRecyclerView);
        ET_HYFX_select = (EditText) findViewById(R.id.ET_HYFX_select);
        ET_HYFX_select.addTextChangedListener(this);

        urlHelper = new GetUrlValue(this);
        listData = new ArrayList<>();
        // The adapter keeps this same listData reference, so rexJson's edits to listData show
        // after notifyDataSetChanged.
        adapter = new RecyclerViewAdapter(listData);
        setTitleTextView(getIntent().getStringExtra("title"));
        TwoTag = getIntent().getStringExtra("twoTag");
        ThereTagId = getIntent().getStringExtra("thereTag");
        // Defaults to false, which means list mode, when the extra is absent.
        isMycard = getIntent().getBooleanExtra("isMy", false);
    }

    private void rexJson(JSONObject jsonObject) {
        try {
            // The list is cleared before parsing, so each response replaces the previous one. If
            // parsing fails partway, the rows parsed before the failure remain, and the catch
            // still refreshes the adapter.
            listData.clear();
            ShowUtils.Log("会员列表" + jsonObject);
            JSONArray ja = null;
            if (isMycard) {
                ja = jsonObject.getJSONArray("Msg_info");
            } else {
                ja = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
            }
            for (int i = 0; i < ja.length(); i++) {
                HuiYuanBean huiYuanBean = new HuiYuanBean();
                JSONObject object = ja.getJSONObject(i);
                huiYuanBean.setName(object.getString("CONTACT"));
                // Maps GENDER "F" to 女 (female), "M" to 男 (male), and any other value to 未知
                // (unknown). Example: "X" gives 未知.
                huiYuanBean.setSex((object.getString("GENDER").equals("F") ? "女" : object.getString("GENDER").equals("M") ? "男" : "未知"));
                huiYuanBean.setCardCode(object.getString("CARDCODE"));
                huiYuanBean.setDizhi(object.getString("ADDRESS"));
                huiYuanBean.setYouxiang(object.getString("POSTCODE"));
                huiYuanBean.setHuiyuancode(object.getString("CONTACTCODE"));
                huiYuanBean.setShouji(object.getString("MOBILE"));
                huiYuanBean.setId(object.getString("CONTACTID"));
                listData.add(huiYuanBean);
            }
            // The same adapter is passed to the swipe helper on every response, then refreshed.
            swipeHelper.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.Log(e.toString());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Toasts the current text on every edit. The search only reaches a request through
        // memberClick, which copies the EditText into the field var.
        ShowUtils.Toast(""+s);
        String var = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private List<HuiYuanBean> dataList;

        public RecyclerViewAdapter(List<HuiYuanBean> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final HuiYuanBean item = dataList.get(position);
            holder.nameText.setText("会员姓名：" + item.getName());
            holder.sexText.setText("性别：" + item.getSex());
            holder.codeText.setText("会员编号：" + item.getHuiyuancode());
            holder.postcodeText.setText("邮箱：" + item.getYouxiang());
            holder.phoneText.setText("手机：" + item.getShouji());
            holder.addressText.setText("地址：" + item.getDizhi());
            // A new listener is set on each bind, so a recycled row opens the member it is
            // currently showing.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens CarinfoDetailsActivity2, which reads this CardCode extra in its
                    // initDates.
                    startActivity(new Intent(MembAnalysisLableCensesActivity.this, CarinfoDetailsActivity2.class).putExtra("CardCode", item.getCardCode()));
                }
            });
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(MembAnalysisLableCensesActivity.this).inflate(R.layout.huiyuananalysecontent, parent, false));
        }
    }

    //会员信息
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView sexText;
        TextView codeText;
        TextView postcodeText;
        TextView phoneText;
        TextView addressText;
        LinearLayout itemLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.huiyuan_name);
            sexText = (TextView) itemView.findViewById(R.id.huiyuan_sex);
            codeText = (TextView) itemView.findViewById(R.id.huiyuan_code);
            postcodeText = (TextView) itemView.findViewById(R.id.youzheng_code);
            phoneText = (TextView) itemView.findViewById(R.id.huiyuan_phone);
            addressText = (TextView) itemView.findViewById(R.id.huiyuan_place);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_huiyuan);
        }
    }

    /**
     * Copies the search box into var and posts again. In list mode DoPost does not send var, so
     * the typed text has no effect there.
     */
    public void memberClick(View view) {
        var = ET_HYFX_select.getText().toString();
        DoPost();
    }
}
