/*
 * Shows a pull-to-refresh, load-more list of members fetched from one of two requests, chosen by
 * the "isMy" intent extra. When it is set, a keyword search runs for the current user; otherwise a
 * tag-filtered member list is requested using the twoTag and thereTag extras. The refresh and
 * load-more callbacks set state and page and call DoPost, whose responses go to rexJson. rexJson
 * parses rows into listData, which the adapter shares; it clears the list on refresh and advances
 * the page or stops paging on load-more. memberClick restarts the search with the typed keyword,
 * and tapping a row opens MembershipDetailsActivity with that member's fields.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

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
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.HuiYuanBean;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MembAnalysisLableCensesActivity extends BaseActivity implements TextWatcher {

    private EditText ET_HYFX_select;
    GetUrlValue urlClient;
    /**
     * Changes only in memberClick; the TextWatcher callbacks in this class do not update it.
     */
    private String var = ""; //搜索的关键字
    private RelativeLayout relaMemberSelect;//会员检索的条件
    private XRecyclerView mRecyclerView;
    private RecyclerViewAdapter adapter;
    private List<HuiYuanBean> listData;
    InitMySwipRecycle swipeHelper;
    /**
     * Both come from intent extras in initView and are sent only by the tag-list request.
     */
    private String TwoTag, ThereTagId;  //作为传值时用的二级标签和三级标签
    private boolean isMycard = false;  //由我的名片进来还是由其他页面进来的标记
    private int state = 0; //加载状态 0为刷新 1为加载
    private int page = 1;

    /**
     * Both branches route their response to rexJson. The tag-list branch hides the search
     * conditions because that request does not use the keyword.
     */
    private void DoPost() {
        if (isMycard) {
            urlClient.getHyBq_Hz("会员检索", var, "", "", MyUserManager.myuserId(), page, new LoadJson() {
                @Override
                public void loadJson(JSONObject json) {
                    rexJson(json);
                }
            });
        } else {
            relaMemberSelect.setVisibility(View.GONE);
            urlClient.getHy_Fx_ZhuYe("会员列表", TwoTag, ThereTagId, "0", page, new LoadJson() {
                @Override
                public void loadJson(JSONObject json) {
                    rexJson(json);
                }
            });
        }
    }

    /**
     * Refresh resets state and page to the first page. The first load-more moves page from 1 to 2;
     * after that, rexJson advances page only when a full page has arrived. refresh() starts the
     * first load.
     */
    private void initRefreshAndLoad() {
        try {
            swipeHelper = new InitMySwipRecycle(this, mRecyclerView, true, true);
            swipeHelper.setOnLoadListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    state = 0;
                    page = 1;
                    DoPost();
                    mRecyclerView.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    state = 1;
                    if (page == 1)
                        page = 2;
                    mRecyclerView.loadMoreComplete();
                    DoPost();
                }
            });
            mRecyclerView.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before initRefreshAndLoad in onCreate, because the refresh callbacks use urlClient, the
     * adapter and the extras set here.
     */
    private void initView() {
        relaMemberSelect = (RelativeLayout) findViewById(R.id.relaMemberSelect);
        mRecyclerView = (XRecyclerView) findViewById(R.id.swipeRecyclerView);
        ET_HYFX_select = (EditText) findViewById(R.id.ET_HYFX_select);
        ET_HYFX_select.addTextChangedListener(this);
        urlClient = new GetUrlValue(this);
        listData = new ArrayList<>();
        adapter = new RecyclerViewAdapter(listData);
        setTitleTextView(getIntent().getStringExtra("title"));
        TwoTag = getIntent().getStringExtra("twoTag");
        ThereTagId = getIntent().getStringExtra("thereTag");
        isMycard = getIntent().getBooleanExtra("isMy", false);
    }

    /**
     * 解析数据
     */
    private void rexJson(JSONObject json) {
        try {
            if (state == 0) {
                listData.clear();
            }
            //适配数据 两个不同的地方传来的数据层级差了一层
            JSONArray jsonArray;
            if (isMycard) {
                jsonArray = json.getJSONArray("Msg_info");
            } else {
                jsonArray = json.getJSONArray("Msg_info").getJSONArray(0);
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                HuiYuanBean bean = new HuiYuanBean();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                bean.setName(jsonObject.getString("CONTACT"));
                // Maps "F" to 女 and "M" to 男, and any other value to 未知.
                bean.setSex(jsonObject.getString("GENDER").equals("F") ? "女" : jsonObject.getString("GENDER").equals("M") ? "男" : "未知");

                // The member code is read from CONTACTCODE only inside the address branch; in the
                // else branch it stays empty.
                String chuancode = "";
                if (jsonObject.getString("ADDRESS") != null) {
                    bean.setDizhi(jsonObject.getString("ADDRESS"));
                    bean.setYouxiang(jsonObject.getString("POSTCODE"));

                    chuancode = jsonObject.getString("CONTACTCODE");
                } else {
                    bean.setDizhi("");
                    bean.setYouxiang("");
                }
                bean.setHuiyuancode(chuancode);
                bean.setShouji(jsonObject.getString("MOBILE"));
                bean.setId(jsonObject.getString("CONTACTID"));
                listData.add(bean);
            }
            // A refresh attaches the adapter. A load-more advances page only when the list holds
            // at least page*50 rows, and otherwise turns paging off. For example, at page 2, 100
            // rows moves page to 3, while 87 rows sets no-more.
            if (state == 0) {
                swipeHelper.setAdapter(adapter);
            } else {
                if (listData.size() >= page * 50) {
                    page++;
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Log(e.toString());
            // The adapter is still notified on failure, so the view matches listData even if it
            // was cleared and only partly refilled.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the typed keyword as a fresh search from page 1, and clears the no-more flag so that
     * load-more works again.
     */
    public void memberClick(View view) {
        var = ET_HYFX_select.getText().toString();
        state = 0;
        page = 1;
        mRecyclerView.setNoMore(false);
        DoPost();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_memb_analysis_lable_censes);
        initView();
        initRefreshAndLoad();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * @param s 编辑框的字符串
     * @apiNote 编辑框内容的改变事件
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Holds the six text fields of a member row, plus the row layout that receives the click
     * listener.
     */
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
            // Declared final so the click listener below can capture the row's bean.
            final HuiYuanBean item = dataList.get(position);
            holder.nameText.setText("会员姓名：" + item.getName());
            holder.sexText.setText("性别：" + item.getSex());
            holder.codeText.setText("会员编号：" + item.getHuiyuancode());
            holder.postcodeText.setText("邮箱：" + item.getYouxiang());
            holder.phoneText.setText("手机：" + item.getShouji());
            holder.addressText.setText("地址：" + item.getDizhi());

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current mode as "ismy" along with the member's id, name, address,
                    // postcode field and phone.
                    startActivity(new Intent(MembAnalysisLableCensesActivity.this, MembershipDetailsActivity.class).
                            putExtra("hy_id", item.getId()).putExtra("ismy", isMycard).putExtra("name", item.getName()).putExtra("address", item.getDizhi()).putExtra("emails", item.getYouxiang()).putExtra("phone", item.getShouji()));
                }
            });
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            // Inflates with the activity as context and attachToRoot false, which leaves it to the
            // RecyclerView to add the row to its parent.
            MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(MembAnalysisLableCensesActivity.this).inflate(R.layout.huiyuananalysecontent_bj, parent, false));
            return viewHolder;
        }
    }
}
