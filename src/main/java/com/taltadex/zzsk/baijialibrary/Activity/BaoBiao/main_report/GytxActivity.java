/*
 * Shows purchase-reminder rows (contact, phone, card, goods, dates) for a store and a date range,
 * and lets the user call a row's phone number. onCreate binds the views, sets the default dates,
 * attaches the adapter and runs a first query. refreshData posts the store, dates and user to the
 * server, then parses the reply into mList. It switches msvData between content and empty. Picking
 * dates only changes the fields; the Search button or a newly chosen store runs the query again.
 * mPhone carries the number from the row click to callPhone.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.GytxAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.GytxEntity;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.TimeManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.OnSureLisener;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimeDilaogUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean.DateType;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购药提醒
 */
public class GytxActivity extends BaseActivity {

    /**
     * Tapping this label opens the date-range picker. The label shows the current start and end
     * dates.
     */
    @BindView(R.id.tv_royalty_time)
    TextView tvRoyaltyTime;//查询日期
    @BindView(R.id.tv_shop)
    TextView tvShop;//选择门店

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.msv_data)
    MultiStateView msvData;//状态显示
    @BindView(R.id.addpihao)
    TextView addpihao;//搜索

    /**
     * Request code for SelectStoreActivity, checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 18;
    /**
     * Empty until a store is chosen, so the first query sends an empty Orgid.
     */
    private String mOrgId = "";//门店id

    /**
     * Shared with the adapter, so it is refilled in place and never replaced.
     */
    private ArrayList<GytxEntity> mList = new ArrayList<>();
    private GytxAdapter mAdapter;//数据适配器

    private String mStartTime;//查询开始时间
    private String mEndTime;//查询结束时间

    /**
     * Set by the row's phone click and read later by callPhone, possibly after the permission
     * round trip.
     */
    private String mPhone = "";//待拨打的电话号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gytx);
        ButterKnife.bind(this);
        setTitleTextView("购药提醒");
        // initData writes to bound views, so it must run after ButterKnife.bind.
        initData();
        mAdapter = new GytxAdapter(mList);
        mAdapter.setPhoneClickListener(new GytxAdapter.OnPhoneClickListener() {
                                           @Override
                                           public void phoneClick(String phone) {
                                               mPhone = phone;
                                               Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhone));
                                               // Request code 10 is the same code onActivityResult
                                               // checks before calling callPhone. If the helper
                                               // returns true, the call starts at once.
                                               if (PermissionUtil.getCallPhonePermissions(GytxActivity.this, 10)) {
                                                   callPhone();
                                               }

                                           }
                                       }


        );
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(mAdapter);
        rvData.setNestedScrollingEnabled(false);
        refreshData();
    }

    @SuppressLint("MissingPermission")
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + mPhone);
        intent.setData(data);
        startActivity(intent);
    }

    //初始化
    private void initData() {

        // Start and end begin as the same TimeUtils.getDayTime(0) value, so the first query covers
        // a single date.
        mStartTime = mEndTime = TimeUtils.getDayTime(0);
        tvRoyaltyTime.setText("开始时间:" + mStartTime + "　结束时间:" + mEndTime);
        addpihao.setVisibility(View.VISIBLE);
        addpihao.setText("搜索");
    }

    //刷新数据
    private void refreshData() {
        // The JSON body is built by string concatenation. Sdate and Edate hold whatever the picker
        // last set, formatted as yyyy-MM-dd.
        GetUrlValue.init("/baobiao/gytxQuery.ashx",
                "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"Orgid\":\"" + mOrgId + "\",\"Sdate\":\""
                        + mStartTime + "\",\"Edate\":\"" + mEndTime + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\"}"
        ).loadJson(new LoadJsonAndError() {
            @Override
            public void loadJson(JSONObject obj) {
                try {
                    // The list is cleared first, so each refresh replaces the previous rows
                    // instead of adding to them.
                    mList.clear();
                    JSONArray msgInfo = obj.getJSONArray("Msg_info");
                    // The rows are the first element of Msg_info, which is itself an array of row
                    // objects.
                    JSONArray msgInfo_0 = msgInfo.getJSONArray(0);
                    // Every key is required. A missing key throws a JSONException, which the catch
                    // logs before notifying the adapter of the partly refilled list; msvData is
                    // left as it was.
                    for (int i = 0; i < msgInfo_0.length(); i++) {
                        JSONObject jsonObject = msgInfo_0.getJSONObject(i);
                        GytxEntity gytxEntity = new GytxEntity();
                        gytxEntity.setLxr(jsonObject.getString("CONTACT"));
                        gytxEntity.setPhone(jsonObject.getString("MOBILE"));
                        gytxEntity.setCard(jsonObject.getString("CARDCODE"));
                        gytxEntity.setPay(jsonObject.getString("JSFS"));
                        gytxEntity.setName(jsonObject.getString("GOODSNAME"));
                        gytxEntity.setCj(jsonObject.getString("MANUFACTURER"));
                        gytxEntity.setGg(jsonObject.getString("GOODSSPEC"));
                        gytxEntity.setNum(jsonObject.getString("NUM"));
                        gytxEntity.setYyts(jsonObject.getString("KF_YYTS"));
                        gytxEntity.setYjts(jsonObject.getString("YJTS"));
                        gytxEntity.setDate(jsonObject.getString("最后用药日期"));
                        mList.add(gytxEntity);
                    }
                    // Any rows switch to content and refresh the adapter. Zero rows show the
                    // "暂无数据" empty state instead.
                    if (mList.size() > 0) {
                        msvData.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        mAdapter.notifyDataSetChanged();

                    } else {
                        msvData.setImageAndButton(R.drawable.novalue, "暂无数据");
                        msvData.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowUtils.showLog(e.toString());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void Error(String err) {
                // The server's error text is shown in the empty state. mList keeps whatever it
                // held before.
                msvData.setImageAndButton(R.drawable.novalue, err);
                msvData.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, as when the picker closes without a result, keeps the previous store and
        // skips the query. resultCode is not checked for this request.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                mOrgId = data.getStringExtra("id");
                tvShop.setText(data.getStringExtra("name"));
                refreshData();
            }
        }
        // Code 10 pairs with the permission request in the phone click, so a granted result places
        // the pending call.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            callPhone();
        }
    }

    /**
     * The binding routes clicks on all three views here, and the view id picks the action.
     */
    @OnClick({R.id.tv_royalty_time, R.id.tv_shop, R.id.addpihao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_royalty_time: {
                // Only the end callback updates the label. The start date appears once the end
                // date is picked. Both dates are also copied into TimeManager's static fields.
                TimeDilaogUtils.showDatePickDialog(
                        "开始时间/结束时间",
                        DateType.TYPE_YMD,
                        true,
                        new OnSureLisener() {
                            @Override
                            public void onStartSure(Date date) {
                                mStartTime = new SimpleDateFormat(
                                        "yyyy-MM-dd", Locale.getDefault()
                                ).format(date);
                                TimeManager.startTime = mStartTime;
                            }

                            @Override
                            public void onEndSure(Date date) {
                                mEndTime = new SimpleDateFormat(
                                        "yyyy-MM-dd", Locale.getDefault()
                                ).format(date);
                                TimeManager.endTime = mEndTime;
                                tvRoyaltyTime.setText("开始时间:" + mStartTime + "　结束时间:" + mEndTime);
                            }
                        });
            }
            break;
            case R.id.tv_shop: {
                // The chosen store comes back through onActivityResult with REQUEST_CODE.
                startActivityForResult(new Intent(this, SelectStoreActivity.class), REQUEST_CODE);
            }
            break;
            case R.id.addpihao: {
                // This is the only way to re-query after changing dates.
                refreshData();
            }
            break;
            default:
        }
    }
}
