/*
 * Shows an employee attendance screen that loads the employee's shifts and sign-in settings from a
 * server and lets the user sign in, sign out, or submit a leave or other note. initDates starts
 * the device location lookup, fetches network time, and posts the TYPE_1 request. rexTYPE_1 then
 * fills signList and attaches EmployeeAdapter, whose row button click fetches the current time and
 * posts TYPE_3 or TYPE_4. rexTYPE_3 updates the tapped row and adds the finished shift's span to
 * the running workHours total. The two bottom tabs toggle a sliding input panel whose submit
 * button posts TYPE_5 or TYPE_6 with the typed remark.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.bean.SIGN;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.GetLocationUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.WebTimeYtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Chinese TYPE_ strings double as the request type sent to YG_SIGN and as the keys that
 * postSignValue's callback switches on.
 */
public class EmployeeAttendanceActivity extends BaseActivity {
    private static final String TYPE_1 = "获取签到信息";
    private static final String TYPE_2 = "更新签到位置";
    private static final String TYPE_3 = "上班签到";
    private static final String TYPE_4 = "下班签到";
    private static final String TYPE_5 = "请假";
    private static final String TYPE_6 = "其他";
    /**
     * Set by initAnimation from the panel's current visibility, so it decides whether the slide-in
     * animation has to run.
     */
    boolean layoutShown = false;
    /**
     * Running total of worked time; it is passed to TimeAdd and redrawn in teEmployeeGZTime after
     * every completed shift.
     */
    String workHours = "0时0分";
    @BindView(com.lanrivik.peisong.R.id.teEmployee_QDLocation_XG)
    Button teEmployeeQDLocationXG;
    @BindView(com.lanrivik.peisong.R.id.teEmployee_OnLocation_SX)
    Button teEmployeeOnLocationSX;
    @BindView(com.lanrivik.peisong.R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(com.lanrivik.peisong.R.id.teBotomQJ)
    TextView teBotomQJ;
    @BindView(com.lanrivik.peisong.R.id.teBotomQT)
    TextView teBotomQT;
    @BindView(com.lanrivik.peisong.R.id.teEmployee_GZTime)
    TextView teEmployeeGZTime;
    @BindView(com.lanrivik.peisong.R.id.edPopuSign)
    EditText edPopuSign;
    @BindView(com.lanrivik.peisong.R.id.btnPopuSign)
    Button btnPopuSign;
    @BindView(com.lanrivik.peisong.R.id.linearBottomSubmit)
    LinearLayout linearLayout;
    @BindView(com.lanrivik.peisong.R.id.teEmployee_OnLocation)
    TextView teEmployeeOnLocation;
    EmployeeAdapter adapter;
    @BindView(com.lanrivik.peisong.R.id.teEmployee_QDLocation)
    TextView teEmployeeQDLocation;
    /**
     * Configured sign-in point and range, read from the first TYPE_1 record; initJuLi measures
     * against QDlat/QDlng.
     */
    private float QDlat;
    private float QDlng;
    private float QDfw;
    /**
     * Current position, written by the location callback and sent with every postSignValue
     * request.
     */
    private float LNG;
    private float LAT;
    private Animation myAnimation_Translate;
    @BindView(com.lanrivik.peisong.R.id.teEmployee_OnTime)
    TextView teEmployeeOnTime;
    /**
     * LOACATION, SHIFTID, QDTIME and REMARK are held as fields because postSignValue reads them
     * when it builds each request; each is set just before the request that needs it.
     */
    private String LOACATION = "";
    private String SHIFTID = "";
    private String QDTIME = "";
    private String REMARK = "";
    /**
     * Views of the row last tapped; rexTYPE_3 updates them when the server answers, so they must
     * be set before TYPE_3 or TYPE_4 is posted.
     */
    private TextView clickView;
    private TextView qdView;

    /**
     * Shift rows in server order; the row position is the index used by signInTimes,
     * countedPositions and clickPosition.
     */
    private List<SIGN> signList = new ArrayList<>();
    /**
     * Sign-in times earned in this session, keyed by row position, so a later sign-out can compute
     * its span without the list being reloaded.
     */
    private Map<Integer, String> signInTimes = new HashMap<>();
    /**
     * Positions whose completed span has already been added to workHours during binding.
     */
    private Set<Integer> countedPositions = new HashSet<>();
    GetLocationUtils locationUtils;
    private int clickPosition = 0;
    WebTimeYtils webTime;
    private TextView qtView;
    /**
     * Latest hour-minute network time from initTextView.
     */
    String lastWebTime = "";

    @Override
    public void initDates() {
        super.initDates();
        try {
            locationUtils = new GetLocationUtils(this);
            initTextView();
            initAddress();
            postSignValue(TYPE_1);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_employee_attendance);

        setTitleTextView("员工签到");
        ButterKnife.bind(this);


    }

    @OnClick({com.lanrivik.peisong.R.id.teEmployee_OnLocation_SX, com.lanrivik.peisong.R.id.teEmployee_QDLocation_XG, com.lanrivik.peisong.R.id.teBotomQJ, com.lanrivik.peisong.R.id.teBotomQT})
    public void onViewClicked(View view) {

        TextView clickView = null;
        int id = view.getId();
        if (id == com.taltadex.zzsk.baijialibrary.R.id.teEmployee_QDLocation_XG) {
            return;
        }
        if (id == com.taltadex.zzsk.baijialibrary.R.id.teEmployee_OnLocation_SX) {
            initAddress();
        } else if (id == com.taltadex.zzsk.baijialibrary.R.id.teBotomQJ) {
            clickView = teBotomQJ;
            initAnimation(clickView, "请输入请假原因和请假时间...");
        } else if (id == com.taltadex.zzsk.baijialibrary.R.id.teBotomQT) {
            clickView = teBotomQT;
            initAnimation(clickView, "请输入休息日，忘签或其他情况备注");
        }

    }

    /**
     * Draws the initial work time, then asks for the date-style time; the hour-minute request is
     * made inside the first callback so both requests run one after the other on the same webTime
     * instance.
     */
    private void initTextView() {
        webTime = new WebTimeYtils();
        teEmployeeGZTime.setText(Html.fromHtml("工作时长:　<font color='#028dd2'><big><big><big>" + workHours + "</big></big></big></font>"));
        webTime.getWebTime(WebTimeYtils.WEEK_MONTH_DATE);

        webTime.getValues(new WebTimeYtils.WebTimeInterface() {
            @Override
            public void getTime(String webTime) {
                teEmployeeOnTime.setText(webTime);

                EmployeeAttendanceActivity.this.webTime.getWebTime(WebTimeYtils.HOUR_FEN);
                EmployeeAttendanceActivity.this.webTime.getValues(new WebTimeYtils.WebTimeInterface() {
                    @Override
                    public void getTime(String webTime) {
                        lastWebTime = webTime;
                    }
                });

            }
        });
    }


    /**
     * Toggles the two bottom tabs: a tab still in the grey huise text color is unselected. Both
     * tabs are reset to grey, and if the clicked one was grey it is highlighted and false is
     * returned; if it was already highlighted, true is returned and both stay grey. For example,
     * tapping teBotomQJ once returns false, and tapping it again returns true.
     */
    private boolean inintButton(TextView clickView) {
        boolean cancel = true;
        if (clickView.getCurrentTextColor() == getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.huise))
            cancel = false;
        else
            cancel = true;

        teBotomQT.setBackgroundColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.white));
        teBotomQT.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.huise));
        teBotomQJ.setBackgroundColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.white));
        teBotomQJ.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.huise));

        if (cancel == false) {
            clickView.setBackgroundColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.colorTianlan));
            clickView.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.theredwhite));
        }
        return cancel;

    }

    /**
     * A true result from inintButton means the tab was deselected, so the panel is hidden;
     * otherwise the panel slides in only if it was hidden, and only the hint changes when
     * switching between tabs.
     */
    private void initAnimation(final TextView clickView, String edString) {
        try {
            if (inintButton(clickView)) {
                linearLayout.setVisibility(View.GONE);
            } else {
                if (linearLayout.getVisibility() == View.GONE) {
                    layoutShown = false;
                } else
                    layoutShown = true;

                if (!layoutShown) {
                    // The Y offset moves from 1.0 to 0.0 of the parent height, so the panel rises
                    // from below into place over 500 ms.
                    myAnimation_Translate = new TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 0.0f,
                            Animation.RELATIVE_TO_PARENT, 0.0f,
                            Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);

                    myAnimation_Translate.setDuration(500);
                    myAnimation_Translate.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_decelerate_interpolator));
                    linearLayout.startAnimation(myAnimation_Translate); // 动画播放
                    // The view is made visible right after the animation starts, so it is shown in
                    // its final place once the slide ends.
                    linearLayout.setVisibility(View.VISIBLE);
                }
                edPopuSign.setHint(edString);
            }
            // The listener is replaced on every tab tap, so the most recently tapped tab decides
            // whether the submit posts TYPE_5 or TYPE_6.
            btnPopuSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    REMARK = edPopuSign.getText().toString();
                    if (clickView == teBotomQJ) {
                        postSignValue(TYPE_5);
                    } else {
                        postSignValue(TYPE_6);

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call runs locationUtils.init again and registers a new callback; the refresh button
     * uses this to get a new fix.
     */
    private void initAddress() {
        locationUtils.init();

        locationUtils.getLocation(new InterfaceUtils.OnLocationChangeListener() {
            @Override
            public void getLocation(String address, String latitude) {
                try {
                    teEmployeeOnLocation.setText(address);
                    LOACATION = address;
                    // "lng,lat"
                    if (latitude != null) {
                        LNG = Float.parseFloat(latitude.substring(0, latitude.indexOf(",")));
                        LAT = Float.parseFloat(latitude.substring(latitude.indexOf(",") + 1, latitude.length()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Sends the current field values with the given type and hands the JSON reply to the handler
     * for that type. TYPE_2 has no handler, and any parsing error is only logged.
     */
    private void postSignValue(final String Type) {
        //0获取用户签到信息  1更新用户签到位置  2上班签到 3下班签到 4请假 5其他
        GetUrlValue urlValue = new GetUrlValue(this);
        urlValue.YG_SIGN(Type, LNG, LAT, LOACATION, SHIFTID, QDTIME, REMARK, new LoadJson() {

            @Override
            public void loadJson(JSONObject jsonValue) {
                Log(Type + jsonValue);
                try {

                    switch (Type) {
                        case TYPE_1:
                            rexTYPE_1(jsonValue);
                            break;
                        case TYPE_2:


                            break;
                        case TYPE_3:
                            rexTYPE_3(jsonValue, Type);
                            break;
                        case TYPE_4:
                            rexTYPE_3(jsonValue, Type);
                            break;
                        case TYPE_5:
                            rexTYPE_5_6(jsonValue);
                            break;
                        case TYPE_6:
                            rexTYPE_5_6(jsonValue);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        });
    }

    /**
     * Msg_info is an array of arrays: [0][0] holds the sign-in point (address, lat, lng, range),
     * and [1] lists one record per shift.
     */
    private void rexTYPE_1(JSONObject jsonValue) throws JSONException {
        JSONArray jsonArray;
        JSONObject jsonObject;
        JSONObject jsonObject2;
        JSONArray jsonArray2;
        jsonArray = jsonValue.getJSONArray("Msg_info");
        jsonObject = jsonArray.getJSONArray(0).getJSONObject(0);
        teEmployeeQDLocation.setText(jsonObject.getString("KF_QDDZ"));
        QDlat = (float) jsonObject.getDouble("KF_QDLAT");
        QDlng = (float) jsonObject.getDouble("KF_QDLNG");
        QDfw = (float) jsonObject.getDouble("KF_QDFW");

        jsonArray2 = jsonValue.getJSONArray("Msg_info").getJSONArray(1);
        for (int i = 0; i < jsonArray2.length(); i++) {
            jsonObject2 = jsonArray2.getJSONObject(i);
            String ENTID = jsonObject2.getString("ENTID");
            String SHIFTID = jsonObject2.getString("SHIFTID");
            String SHIFTCODE = jsonObject2.getString("SHIFTCODE");
            String SHIFTNAME = jsonObject2.getString("SHIFTNAME");
            String GOWORKTIME = jsonObject2.getString("GOWORKTIME");
            String AFTERWORKTIME = jsonObject2.getString("AFTERWORKTIME");
            String SBQDSJ = jsonObject2.getString("SBQDSJ");
            String XBQDSJ = jsonObject2.getString("XBQDSJ");
            // An empty SBQDSJ means the shift has not been signed in yet; the adapter then shows
            // "签到" instead of "签退".
            boolean isQD = true;
            if (SBQDSJ.equals(""))
                isQD = false;
            SIGN sign_one = new SIGN(ENTID, SHIFTID, SHIFTCODE, SHIFTNAME, GOWORKTIME, AFTERWORKTIME, SBQDSJ, XBQDSJ, isQD);
            // Records are appended and the list is not cleared first, so each TYPE_1 reply adds
            // its shifts to those already held.
            signList.add(sign_one);
        }
        // With no shifts, no adapter is attached and the list stays empty.
        if (signList.size() > 0) {
            adapter = new EmployeeAdapter();
            ScrollFalseLinearlayout linearLayout = new ScrollFalseLinearlayout(this);
            linearLayout.setScrollEnabled(false);
            recycleviewMy.setLayoutManager(linearLayout);
            recycleviewMy.setAdapter(adapter);
            // The listener is set right after setAdapter, before any row can be tapped, because
            // onBindViewHolder's click handler calls it without a null check.
            adapter.setOnClickListener(new InterfaceUtils.OnAdapterClick_ThereView() {
                @Override
                public void OnClick(View view, View qdView, View qtView, int position) {
                    clickPosition = position;
                    SHIFTID = signList.get(position).getSHIFTID();
                    EmployeeAttendanceActivity.this.clickView = (TextView) view;
                    EmployeeAttendanceActivity.this.qdView = (TextView) qdView;
                    EmployeeAttendanceActivity.this.qtView = (TextView) qtView;
                    webTime.getWebTime(WebTimeYtils.HOUR_FEN);
                    // QDTIME is taken from network time rather than the device clock; the button's
                    // current text then chooses sign-in or sign-out.
                    webTime.getValues(new WebTimeYtils.WebTimeInterface() {
                        @Override
                        public void getTime(String webTime) {
                            QDTIME = webTime;
                            if (EmployeeAttendanceActivity.this.clickView.getText().equals("签到"))
                                postSignValue(TYPE_3);
                            else
                                postSignValue(TYPE_4);
                        }
                    });

                }
            });
        }


    }

    /**
     * Shows the server's "提示" message from Msg_info[0][0] and closes the input panel; failures are
     * printed and the panel stays open.
     */
    private void rexTYPE_5_6(JSONObject jsonValue) {
        try {
            JSONArray jsonArray = jsonValue.getJSONArray("Msg_info");
            JSONObject jsonObject = jsonArray.getJSONArray(0).getJSONObject(0);
            new Promptdialog(this, jsonObject.getString("提示"), "我知道了");
            linearLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server's TS message is always shown, but the row is updated only when it reports
     * success; then Msg_info[1][0].TIME is the time the server recorded.
     */
    private void rexTYPE_3(JSONObject jsonValue, String Type) throws JSONException {
        JSONArray jsonArray;
        JSONObject jsonObject;

        JSONObject jsonObject2;
        jsonArray = jsonValue.getJSONArray("Msg_info");
        jsonObject = jsonArray.getJSONArray(0).getJSONObject(0);
        String TS = jsonObject.getString("TS");
        new Promptdialog(this, TS, "我知道了");
        if (TS.indexOf("成功") != -1 || "成功".indexOf(TS) != -1) {
            jsonObject2 = jsonArray.getJSONArray(1).getJSONObject(0);
            String TIME = jsonObject2.getString("TIME");
            // == compares references, so this works only because postSignValue is always called
            // with the TYPE_ constants themselves.
            if (Type == TYPE_3) {
                clickView.setText("签退");
                // Saved so that a sign-out in this session can find its sign-in time; the loaded
                // SBQDSJ is still empty for a row signed in after loading.
                signInTimes.put(clickPosition, TIME);
                qdView.setText("签到时间　" + TIME);
                qdView.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.material_green));
            } else if (Type == TYPE_4) {
                clickView.setText("已完成");
                qtView.setText("签退时间　" + TIME);
                qtView.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.material_green));
                clickView.setEnabled(false);
                clickView.setBackgroundColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.theredwhite));
                clickView.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.huibai));
                // The span is measured from this session's sign-in if there is one, otherwise from
                // the sign-in time loaded with the shift.
                String timeAll = signInTimes.containsKey(clickPosition) ? signInTimes.get(clickPosition) : signList.get(clickPosition).getSBQDSJ();
                String time = webTime.TimeDifference(timeAll, TIME);
                workHours = webTime.TimeAdd(workHours, time);
                teEmployeeGZTime.setText(Html.fromHtml("工作时长:　<font color='#028dd2'><big><big><big>" + workHours + "</big></big></big></font>"));

            }

        }
    }

    /**
     * Binds one row per SIGN: the shift label, the sign-in and sign-out times, and an action
     * button whose text reflects the shift's state.
     */
    private class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {
        /**
         * 调用外部方法时，需要使用到该接口进行设置监听
         */
        InterfaceUtils.OnAdapterClick_ThereView clickListener;

        @Override
        public int getItemCount() {
            return signList.size();
        }

        @Override
        public void onBindViewHolder(final EmployeeViewHolder holder, final int position) {
            // Only odd rows get the itemselect background, which gives alternating stripes; even
            // rows keep the layout's default.
            if (position % 2 == 1)
                holder.itemView.setBackgroundResource(com.taltadex.zzsk.baijialibrary.R.color.itemselect);
            SIGN sign_one = signList.get(position);
            holder.itemText.setText(sign_one.getSHIFTNAME() + "：" + sign_one.getGOWORKTIME() + "-" + sign_one.getAFTERWORKTIME());
            if (sign_one.isQD())
                holder.actionButton.setText("签退");
            else
                holder.actionButton.setText("签到");
            String qdTime = sign_one.getSBQDSJ();
            String qtTime = sign_one.getXBQDSJ();
            // Empty time strings mean that step has not happened yet, so the row keeps the text
            // and color from its layout.
            if (!qdTime.equals("")) {
                holder.qdText.setText("签到时间　" + qdTime);
                holder.qdText.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.material_green));
            }
            if (!qtTime.equals("")) {
                holder.qtText.setText("签退时间　" + qtTime);
                holder.qtText.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.material_green));
                holder.actionButton.setEnabled(false);
                holder.actionButton.setBackgroundColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.theredwhite));
                holder.actionButton.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.huibai));
                holder.actionButton.setText("已完成");
                // Shifts already finished when the list loads add their own span to workHours
                // the first time their rows bind.
                if (countedPositions.add(position)) {
                    String time = webTime.TimeDifference(qdTime, qtTime);
                    workHours = webTime.TimeAdd(workHours, time);
                }
                teEmployeeGZTime.setText(Html.fromHtml("工作时长:　<font color='#028dd2'><big><big><big>" + workHours + "</big></big></big></font>"));
            }

            // The bound position is captured, and the click passes the row's two time views so the
            // activity can update them after the server replies.
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.OnClick(view, holder.qdText, holder.qtText, position);
                }
            });

        }

        @Override
        public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without being attached to parent; RecyclerView attaches them
            // itself.
            return new EmployeeViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.taltadex.zzsk.baijialibrary.R.layout.item_bj_employee_sign, parent, false));
        }

        /**
         * Holds the row's sign-in time, sign-out time and shift label views plus its action
         * button, each looked up once when the row is created.
         */
        public class EmployeeViewHolder extends RecyclerView.ViewHolder {
            TextView qtText, qdText, itemText;
            Button actionButton;

            public EmployeeViewHolder(View itemView) {
                super(itemView);
                qtText = (TextView) itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teEmployeeQT);
                qdText = (TextView) itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teEmployeeQD);
                itemText = (TextView) itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teItemEmployye);
                actionButton = (Button) itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.btnItemEmployee);
            }
        }

        /**
         * Must be called before any row button is tapped; rexTYPE_1 does this right after
         * attaching the adapter.
         */
        public void setOnClickListener(InterfaceUtils.OnAdapterClick_ThereView clickListener) {
            this.clickListener = clickListener;
        }
    }

    /**
     * Distance between the current fix (LNG, LAT) and the configured sign-in point (QDlng, QDlat);
     * the arguments are passed as both longitudes, then both latitudes.
     */
    private double initJuLi() {
        return locationUtils.getDistance(LNG, QDlng, LAT, QDlat);
    }
}
