/*
 * Runs an employee sign-in screen. initDates shows a TimeUtils time string, fills four shift rows,
 * shows the WebGetLocation result in two labels, and posts a request for the user's sign-in data.
 * Each row's button asks TimeUtils for a time in HOUR_FEN format and writes it into that row of
 * shiftItems; after that the button stays disabled. The fields TYPE through REMARK are shared
 * state that postSignValue reads to build its JSON body, so they must be set before it is called.
 * The refresh button repeats the location lookup.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Activity.MAINPOPU.utils.WebGetLocation;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.MyUtils.TimeUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 员工签到，分上下午 4个
 */
public class EmployeeAttendanceActivity extends BaseActivity {

    @BindView(R.id.teEmployee_GZTime)
    TextView teEmployeeGZTime;
    @BindView(R.id.teEmployee_OnTime)
    TextView teEmployeeOnTime;
    @BindView(R.id.teEmployee_QDLocation)
    TextView teEmployeeQDLocation;
    @BindView(R.id.teEmployee_QDLocation_XG)
    Button teEmployeeQDLocationXG;
    @BindView(R.id.teEmployee_OnLocation)
    TextView teEmployeeOnLocation;
    @BindView(R.id.teEmployee_OnLocation_SX)
    Button teEmployeeOnLocationSX;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    /**
     * Holds the text of each shift row. Each entry starts with a two-character label, which the
     * row click keeps when it swaps in a new time.
     */
    List<String> shiftItems = new ArrayList<>();//上下班出勤
    /**
     * Created in initTextView and reused by the row click handler, so initTextView must run before
     * any row can be tapped.
     */
    TimeUtils timeUtils;
    EmployeeAdapter employeeAdapter;
    WebGetLocation locationHelper;
    /**
     * TYPE through REMARK are read by postSignValue when it builds the request. Each one starts
     * empty, and only TYPE is set in this class before posting.
     */
    private String TYPE = "";
    private String LNG = "";
    private String LAT = "";
    private String LOACATION = "";
    private String SHIFTID = "";
    private String QDTIME = "";
    private String REMARK = "";

    private void initRecycle() {
        // Adds four rows, each one the label 上班 followed by 00:00:00.
        for (int i = 0; i < 4; i++) {
            shiftItems.add("上班00:00:00");
        }
        employeeAdapter = new EmployeeAdapter();
        ScrollFalseLinearlayout scrollFalseLinearlayout = new ScrollFalseLinearlayout(this);
        // Scrolling is switched off in this layout manager, so the list itself does not scroll.
        scrollFalseLinearlayout.setScrollEnabled(false);
        recycleviewMy.setLayoutManager(scrollFalseLinearlayout);
        recycleviewMy.setAdapter(employeeAdapter);
        employeeAdapter.setOnClickListener(new InterfaceUtils.OnAdapterClick_Onew() {
            @Override
            public void OnClick(View view, final int position) {
                // The string that reaches the getValues callback below is written into the tapped
                // row.
                timeUtils.getWebTime(TimeUtils.HOUR_FEN);
                timeUtils.getValues(new TimeUtils.WebTimeInterface() {
                    @Override
                    public void getTime(String time) {
                        String line = shiftItems.get(position);
                        // Keeps the first two characters and appends the new time. For example,
                        // 上班00:00:00 with time 08:30 becomes 上班08:30.
                        line = line.substring(0, 2) + time;
                        shiftItems.set(position, line);
                        // This refreshes the whole list, including the tapped row, whose disabled
                        // state comes from tappedRows on rebind.
                        employeeAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
    }

    private void initTextView() {
        timeUtils = new TimeUtils();
        // Work duration is shown as fixed text for zero hours and zero minutes, with the number
        // part coloured and enlarged through HTML font and big tags.
        teEmployeeGZTime.setText(Html.fromHtml("工作时长:　<font color='#028dd2'><big><big><big>00时00分</big></big></big></font>"));
        timeUtils.getWebTime(TimeUtils.WEEK_MONTH_DATE);
        timeUtils.getValues(new TimeUtils.WebTimeInterface() {
            @Override
            public void getTime(String time) {
                // The string from TimeUtils is shown as it is in teEmployeeOnTime.
                teEmployeeOnTime.setText(time);
            }
        });
    }

    private void postSignValue() {
        // Builds the JSON body by string concatenation, from the shared fields and from the user's
        // ids returned by getMyInfo and myuserId.
        String params = "{\"in_type\":\"" + TYPE + "\",\"in_entid\":\"" + getMyInfo("entid") + "\",\"in_orgid\":\"" + getMyInfo("myshopid") + "\",\"in_staffid\":\"" + myuserId() + "\",\"in_lng\":\"" + LNG + "\",\"in_lat\":\"" + LAT + "\",\"in_dz\":\"" + LOACATION + "\",\"in_shiftid\":\"" + SHIFTID + "\",\"in_qdtime\":\"" + QDTIME + "\",\"in_remark\":\"" + REMARK + "\"}";
        // The whole JSON text is URL-encoded before it goes to GetUrlValue.DoPost.
        params = URLEncoder.encode(params);
        GetUrlValue.DoPost("/sign/StaffSignHandler.ashx", params, new LoadJson() {
            @Override
            public void loadJson(JSONObject obj) {
                // The response is only logged, and nothing on screen changes because of it.
                ShowUtils.Log("获取签到信息" + obj);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // setContentView must come before ButterKnife.bind, or the required views are not found
        // and binding throws.
        setContentView(R.layout.activity_employee_attendance);
        setTitleTextView("员工签到");
        ButterKnife.bind(this);

    }

    @Override
    public void initDates() {
        super.initDates();
        // The order matters: initTextView creates timeUtils, which the row click handler set up in
        // initRecycle uses.
        initTextView();
        initRecycle();
        locationHelper = new WebGetLocation(this);
        locationHelper.getZB(new InterfaceUtils.getTimeStyle() {
            @Override
            public void TimeValue(String value) {
                teEmployeeOnLocation.setText(value);
                // The same location text fills both the current-location label and the
                // sign-in-location label.
                teEmployeeQDLocation.setText(value);
            }
        });
        /*获取本人签到信息*/
        TYPE = "获取签到信息";
        // Posts with TYPE set just above and every other shared field still an empty string.
        postSignValue();

    }

    @OnClick({R.id.teEmployee_OnLocation_SX, R.id.teEmployee_QDLocation_XG})
    public void onViewClicked(View view) {
        // Both buttons reach this handler through the view binding, and their ids tell them apart.
        switch (view.getId()) {
            case R.id.teEmployee_QDLocation_XG:


                break;
            case R.id.teEmployee_OnLocation_SX:
                // Repeats the location lookup from initDates and overwrites both labels with the
                // new value.
                locationHelper.getZB(new InterfaceUtils.getTimeStyle() {
                    @Override
                    public void TimeValue(String value) {
                        teEmployeeOnLocation.setText(value);
                        teEmployeeQDLocation.setText(value);
                    }
                });
                break;
        }
    }

    /**
     * Inner class that reads the activity's shiftItems. tappedRows records which positions have
     * already been tapped.
     */
    private class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {
        InterfaceUtils.OnAdapterClick_Onew clickListener;
        List<Integer> tappedRows = new ArrayList<>();

        public void setOnClickListener(InterfaceUtils.OnAdapterClick_Onew clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onBindViewHolder(final EmployeeViewHolder holder, final int i) {
            holder.itemText.setText(shiftItems.get(i));
            // Odd positions get the highlight colour, and even ones get back the item's original
            // background. This is needed because a recycled holder may still carry the colour from
            // an odd row.
            if (i % 2 == 1) {
                holder.itemView.setBackgroundResource(R.color.itemselect);
            } else {
                holder.itemView.setBackgroundDrawable(holder.defaultItemBackground);
            }
            // contains boxes i, so positions are matched by value.
            if (tappedRows.contains(i)) {
                holder.actionButton.setBackgroundResource(R.color.huibai);
                holder.actionButton.setEnabled(false);
            } else {
                // Restores the button's default look and enabled state, undoing a disabled state
                // that a recycled holder may carry from another row.
                holder.actionButton.setBackgroundDrawable(holder.defaultButtonBackground);
                holder.actionButton.setEnabled(true);
            }
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is disabled after the first tap, so each row's time is requested
                    // once. This state is held by the adapter, not in shiftItems.
                    tappedRows.add(i);
                    // clickListener is set in initRecycle right after setAdapter, so it is present
                    // before any row can be tapped.
                    clickListener.OnClick(view, i);
                    holder.actionButton.setBackgroundResource(R.color.huibai);
                    holder.actionButton.setEnabled(false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return shiftItems.size();
        }

        @Override
        public EmployeeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_employee_sign, viewGroup, false);
            return new EmployeeViewHolder(view);
        }

        public class EmployeeViewHolder extends RecyclerView.ViewHolder {
            TextView itemText;
            Button actionButton;
            Drawable defaultItemBackground;
            Drawable defaultButtonBackground;

            public EmployeeViewHolder(View itemView) {
                super(itemView);
                itemText = (TextView) itemView.findViewById(R.id.teItemEmployye);
                actionButton = (Button) itemView.findViewById(R.id.btnItemEmployee);
                // The original backgrounds are captured once per holder, before any bind changes
                // them, so that onBindViewHolder can restore them.
                defaultItemBackground = itemView.getBackground();
                defaultButtonBackground = actionButton.getBackground();
            }
        }

    }
}
