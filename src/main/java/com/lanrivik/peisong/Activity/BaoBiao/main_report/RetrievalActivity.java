/*
 * Lets the user search report rows by one field and hand a picked row back to the screen that
 * opened it. onCreate reads the "name" extra into type and the "activity" extra into activity.
 * initTypePost uses them to choose the JSON field to match (key) and the GetUrlValue request to
 * send. The response is cached in baseObject and passed to rexJson, which rebuilds the shared list
 * and refreshes the adapter. Each text change in edSearch runs rexJson again on the cached
 * response without a new request, and tapping a row returns it through setResult and closes the
 * screen.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.pefercfadapter.OnItemClickListener;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.manager.ResultCodeManager;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检索报表
 */
public class RetrievalActivity extends BaseActivity {

    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    /**
     * Built by initAdapter over the list instance itself, so rexJson only needs to mutate list and
     * call notifyDataSetChanged.
     */
    private PerfectAdapter adapter;
    /**
     * The rows currently shown. rexJson clears and refills this same instance and never replaces
     * it, because the adapter keeps a reference to it.
     */
    private List<ReportBean> list;
    /**
     * type is the "name" extra and also the screen title, activity is the "activity" extra, and
     * key is the response field that the keyword is matched against, set in initTypePost.
     */
    private String type, activity, key;
    /**
     * Starts empty, and indexOf("") is 0 for any string, so before any typing every row of the
     * response is kept.
     */
    private String keyword = "";
    /**
     * The last response received; rexJson re-filters it on each keystroke, so typing sends no new
     * request.
     */
    private JSONObject baseObject;

    private void initAdapter() {
        // Each row shows the bean's name, which rexJson sets to type, beside the matched field
        // value. The "机构：" line appears only when a shop name was stored.
        adapter = new PerfectAdapter(AppManager.activity, R.layout.item_retrieval, list) {
            @Override
            public void setData(PerfectViewholder holder, Object item) {
                ReportBean bean = (ReportBean) item;
                holder.setText(R.id.teName, bean.getName());
                holder.setText(R.id.teValue, bean.getValue());
                if (bean.getShopName() != null) {
                    holder.getView(R.id.teContent).setVisibility(View.VISIBLE);
                    holder.setText(R.id.teContent, "机构：" + bean.getShopName());
                } else {
                    holder.getView(R.id.teContent).setVisibility(View.GONE);
                }
            }
        };
        recycleviewMy.setLayoutManager(new LinearLayoutManager(AppManager.activity));
        recycleviewMy.addItemDecoration(new DividerItemDecoration(RetrievalActivity.this, DividerItemDecoration.VERTICAL));
        recycleviewMy.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // The row is read from list by position rather than from the item argument; both
                // come from the same list.
                ReportBean bean = list.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("name", bean.getValue());
                // The result code depends on the activity/type pair: 督导 gives Code_1, 机构 gives
                // Code_2, 店长 gives Code_3 and 办卡人 gives Code_4. "name" always carries the matched
                // value.
                switch (activity) {
                    case "branch":
                        switch (type) {
                            case "督导":
                                setResult(ResultCodeManager.Code_1, intent.putExtras(bundle));
                                break;
                            case "机构":
                                setResult(ResultCodeManager.Code_2, intent.putExtras(bundle));
                                break;
                        }
                        break;
                    case "card":
                        switch (type) {
                            case "督导":
                                bundle.putString("shopname", bean.getShopName());
                                bundle.putString("id", bean.getGOODSID());
                                setResult(ResultCodeManager.Code_1, intent.putExtras(bundle));
                                break;
                            case "店长":
                                bundle.putString("shopname", bean.getShopName());
                                bundle.putString("id", bean.getGOODSID());
                                setResult(ResultCodeManager.Code_3, intent.putExtras(bundle));
                                break;
                            // For this type "id" is the row's STAFFID, which rexJson stores as
                            // content; in every other branch that puts an id it is the ORGID held
                            // as GOODSID.
                            case "办卡人":
                                bundle.putString("id", bean.getContent());
                                setResult(ResultCodeManager.Code_4, intent.putExtras(bundle));
                                break;
                            case "机构":
                                bundle.putString("id", bean.getGOODSID());
                                setResult(ResultCodeManager.Code_2, intent.putExtras(bundle));
                                break;
                        }
                        break;
                }
                // Runs whether or not a branch set a result, so a pair that no case matches closes
                // the screen without calling setResult.
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
    }

    /**
     * Sends the branch request with the label string as its first argument and dudao in the fifth
     * slot, leaving the other slots empty; the callback caches the JSON and filters it.
     */
    private void initDuDao(String url, String dudao) {
        GetUrlValue.JKL_BRANCH(url, "", "", "", dudao, "", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                baseObject = json;
                rexJson();
            }
        });
    }

    /**
     * Same flow as initDuDao but uses the card-report request, with shop and dudao in the fourth
     * and fifth slots.
     */
    private void initBanKa(String url, String dudao, String shop) {
        GetUrlValue.JKL_CARDREPORT(url, "", "", shop, dudao, "", "", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                baseObject = json;
                rexJson();
            }
        });
    }

    /**
     * Every case sets key before its request goes out, so rexJson already knows which field to
     * match when the callback arrives. Only the 办卡人 case passes the "shop" extra.
     */
    private void initTypePost() {
        switch (activity) {
            case "branch":
                switch (type) {
                    case "督导":
                        key = "DUDAO";
                        initDuDao("督导检索", getIntent().getStringExtra("dudao"));
                        break;
                    case "机构":
                        key = "ORGNAME";
                        initDuDao("机构检索", getIntent().getStringExtra("dudao"));
                        break;
                }
                break;
            case "card":
                switch (type) {
                    case "督导":
                        // For card reports the 督导 search matches on the URL field, and it is sent
                        // without the dudao extra.
                        key = "URL";
                        initBanKa("督导检索", "", "");
                        break;
                    case "机构":
                        key = "ORGNAME";
                        initBanKa("机构检索", getIntent().getStringExtra("dudao"), "");
                        break;
                    case "店长":
                        key = "CONTACT";
                        initBanKa("店长检索", getIntent().getStringExtra("dudao"), "");
                        break;
                    case "办卡人":
                        key = "STAFFNAME";
                        initBanKa("办卡人检索", getIntent().getStringExtra("dudao"), getIntent().getStringExtra("shop"));
                        break;
                }
                break;
        }
    }

    /**
     * Rows come from the first inner array of Msg_info. A row is kept when its key field contains
     * keyword anywhere; for example keyword "B" keeps "ABC" (indexOf 1) and drops "ACD" (-1).
     */
    private void rexJson() {
        try {
            // Cleared before parsing, so a response that fails to parse leaves an empty list
            // rather than the previous filter's rows.
            list.clear();
            JSONArray jsonArray = baseObject.getJSONArray("Msg_info");
            JSONArray array = jsonArray.getJSONArray(0);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String name = item.getString(key);
                if (name.indexOf(keyword) != -1) {
                    ReportBean bean = new ReportBean();
                    bean.setName(type);
                    // ORGID, ORGNAME and STAFFID are copied only when present, since getString
                    // throws on a missing field and would abort the whole loop.
                    if (item.has("ORGID"))
                        bean.setGOODSID(item.getString("ORGID"));
                    // When the search key is ORGNAME the org name is already the row's value, so
                    // it is not stored as the shop name and the "机构：" line stays hidden.
                    if (!key.equals("ORGNAME")) {
                        if (item.has("ORGNAME"))
                            bean.setShopName(item.getString("ORGNAME"));
                    }
                    if (item.has("STAFFID"))
                        bean.setContent(item.getString("STAFFID"));
                    bean.setValue(name);
                    list.add(bean);
                }
            }
            // An empty result still notifies, so rows from the previous filter disappear. The
            // list's length changes with the filter, so every notice is a full one.
            if (list.size() == 0) {
                ShowUtils.Toast("暂无数据");
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // This also covers text typed before the response arrives: baseObject is still null,
            // so the call throws, gets caught here, and the already-cleared list is shown empty.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieval);
        ButterKnife.bind(this);
        // Must exist before initAdapter, which hands this instance to the adapter.
        list = new ArrayList<>();
        type = getIntent().getStringExtra("name");
        activity = getIntent().getStringExtra("activity");
        setTitleTextView(type);
        initAdapter();
        // Comes after initAdapter because the request callback calls rexJson, and rexJson uses the
        // adapter.
        initTypePost();

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit replaces the keyword with the whole field text and re-filters the
                // cached response at once.
                keyword = s.toString();
                rexJson();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.imageClose)
    public void onViewClicked() {
        // Setting empty text fires onTextChanged, which resets keyword to "" and so brings back
        // every row.
        edSearch.setText("");
    }
}
