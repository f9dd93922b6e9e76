/*
 * Builds a report screen around a drop-down menu with a date tab and a channel-source tab. On
 * create it first builds the date popup list, then posts a request for channel sources. When the
 * JSON arrives it adds the channel popup and installs both popups with a RecyclerView as content,
 * so popup order matches headers. Choosing a date range opens two date pickers in turn, and state
 * and timestyle tell the shared positiveListener which step it is on and what tab text to set.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lanrivik.peisong.Activity.BaoBiao.utils.MyAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.MyListView;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.SubAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimePickerDialog;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.DropView.DropDownMenu;
import com.taltadex.zzsk.baijialibrary.View.DropView.GirdDropDownAdapter;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyBaoBiaoActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface {

    DropDownMenu dropDownMenu;
    /**
     * Tab titles; index 0 goes with the date popup and index 1 with the channel popup, matching
     * the order views enter popupViews.
     */
    private String[] headers = {"日期", "渠道来源"};
    /**
     * Date option labels; their positions 0, 1 and 2 are the cases handled by the date list's
     * click switch.
     */
    private String[] sexs = {"当天", "时间范围查询", "单时间查询"};

    private List<BaoBiao> qdlyList = new ArrayList<>();
    /**
     * Popups handed to setDropDownMenu; the date list is added in getReportTimes before the
     * channel list is added in the response callback.
     */
    private List<View> popupViews = new ArrayList<>();

    private GirdDropDownAdapter qdlyadapter, timeAdapter;

    private List<BaoBiao> timeList = new ArrayList<>();

    /**
     * Set once the menu is installed, then toggled or cleared by btnBBSX and btnBBType together
     * with the menu's visibility.
     */
    private boolean isDrop = false;
    private SubAdapter subAdapter;

    private Button btnType, btnSX;
    private RecyclerView recyclerView_Report;
    private MyAdapter myAdapter;
    /**
     * True for a single-date query, false for a range, which makes positiveListener open a second
     * picker.
     */
    private boolean timestyle = false;
    /**
     * 1 while picking the first or only date, 2 while picking the range end; positiveListener
     * branches on it.
     */
    private int state = 0;
    /**
     * Latest dialog opened; positiveListener reads the chosen year, month and day from it.
     */
    private TimePickerDialog timePickerDialog = null;
    /**
     * Start date kept between the two pickers of a range query.
     */
    private String mytime;
    String dayText;
    private MyListView listView, subListView;
    private GirdDropDownAdapter baobiaoAdapter;

    private void getQDLY() {
        new GetUrlValue(AppManager.context).DoPost("/Org/GetOrgSourceHandler.ashx", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Cleared first so a repeated response does not append duplicate channel entries;
                // each QDLY value becomes a BaoBiao shop name.
                qdlyList.clear();
                try {
                    JSONArray array = jsonObject.getJSONArray("Msg_info");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        BaoBiao baoBiao = new BaoBiao();
                        baoBiao.setShopname(object.getString("QDLY"));
                        qdlyList.add(baoBiao);
                    }

                    // With no entries, no channel popup is added, and only the date popup is
                    // passed to the menu.
                    if (qdlyList.size() > 0) {
                        ListView subView = new ListView(MyBaoBiaoActivity.this);
                        qdlyadapter = new GirdDropDownAdapter(MyBaoBiaoActivity.this, qdlyList);
                        subView.setDividerHeight(0);
                        subView.setAdapter(qdlyadapter);
                        popupViews.add(subView);
                        subView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                qdlyadapter.setCheckItem(position);
                                // Item 0 restores the plain header text; any other item puts the
                                // chosen channel name on the tab.
                                dropDownMenu.setTabText(position == 0 ? headers[1] : qdlyList.get(position).getShopname());
                                dropDownMenu.closeMenu();
                            }
                        });
                    }
                    // The content RecyclerView is created only here, so the field stays null until
                    // a response is parsed.
                    recyclerView_Report = new RecyclerView(MyBaoBiaoActivity.this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    recyclerView_Report.setLayoutParams(layoutParams);
                    dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, recyclerView_Report);
                    isDrop = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initDate() {
        TextVisivle("业务报表");
        titltimage(0);
        // Must run before getQDLY so the date popup sits first in popupViews.
        getReportTimes();
        getQDLY();

    }

    private void initView() {
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenuBaoBiao);
        btnType = (Button) findViewById(R.id.btnBBType);
        btnSX = (Button) findViewById(R.id.btnBBSX);
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_my_bao_biao);
        initView();
        initDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the titltimage(0) call made in initDate.
        titltimage(1);
        System.gc();
    }

    /**
     * Hides the menu and clears isDrop when isDrop is true. Otherwise it makes the menu
     * visible and sets isDrop.
     */
    public void btnBBSX(View v) {
        setBtnColor(btnSX);
        if (isDrop) {
            dropDownMenu.setVisibility(View.GONE);
            isDrop = false;
        } else {
            dropDownMenu.setVisibility(View.VISIBLE);
            isDrop = true;
        }

    }

    public void btnBBType(View v) {
        setBtnColor(btnType);
        // Hides the menu outright; clearing isDrop means the next btnBBSX press shows it again.
        dropDownMenu.setVisibility(View.GONE);
        isDrop = false;
    }


    public void getReportTimes() {
        // Wraps each label in a BaoBiao as its shop name, the same shape the channel entries use.
        for (int i = 0; i < sexs.length; i++) {
            BaoBiao baoBiao = new BaoBiao();
            baoBiao.setShopname(sexs[i]);
            timeList.add(baoBiao);
        }
        final ListView view = new ListView(this);
        view.setDividerHeight(0);
        timeAdapter = new GirdDropDownAdapter(MyBaoBiaoActivity.this, timeList);
        view.setAdapter(timeAdapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long l) {
                switch (pos) {
                    // Option 0 needs no picker; the tab falls back to headers[0].
                    case 0:
                        timeAdapter.setCheckItem(0);
                        dropDownMenu.setTabText(headers[0]);
                        dropDownMenu.closeMenu();
                        break;
                    // Range query: timestyle false makes positiveListener chain to an end-date
                    // picker after this one.
                    case 1:
                        state = 1;
                        timestyle = false;
                        timeAdapter.setCheckItem(1);
                        getTimePicker("选择开始日期");
                        break;
                    // Single date: timestyle true makes positiveListener write the tab text after
                    // one pick.
                    case 2:
                        state = 1;
                        timeAdapter.setCheckItem(2);
                        timestyle = true;
                        getTimePicker("选择日期");
                        break;
                }

            }
        });
        popupViews.add(view);
    }

    public void getTimePicker(String header) {
        timePickerDialog = new TimePickerDialog(this);
        timePickerDialog.showDatePickerDialog(header);
    }

    public void getTimePickertwo(String header) {
        // Set before opening so the next confirm is treated as the range end.
        state = 2;
        timePickerDialog = new TimePickerDialog(this);
        timePickerDialog.showDatePickerDialog(header);
    }

    @Override
    public void positiveListener() {
        // Year is used as is; month and day are padded to two digits below, so month 3 becomes 03
        // and day 12 stays 12.
        String  stime = String.valueOf(new StringBuffer().append(timePickerDialog.getYear()));
        String  mtime = String.valueOf(new StringBuffer().append(timePickerDialog.getMonth()));
        if (Integer.parseInt(mtime) < 10){
            mtime = "0" + mtime;
        }

        int temp = timePickerDialog.getDay();
        if (temp >= 10){
            dayText = String.valueOf(temp);
        }else{
            dayText = "0" + String.valueOf(temp);
        }

        // First pick: stored in mytime; a range then opens the end picker, a single date goes
        // straight to the tab.
        if (state == 1){
            mytime = stime+"-"+mtime+"-"+dayText;
            if (!timestyle){
                getTimePickertwo("选择结束日期");
            }else{
                dropDownMenu.setTabText(mytime);
                dropDownMenu.closeMenu();
            }
        }else if (state ==2){
            // End pick: the tab shows the stored start date and this date joined by the range
            // separator.
            dropDownMenu.setTabText(mytime+"至"+stime+"-"+mtime+"-"+dayText);
            dropDownMenu.closeMenu();
        }else{
            // Reached when state is still 0, which it is until a date option sets it.
            myBToast("error");
        }


    }

    @Override
    public void negativeListener() {

    }

    /**
     * 动态设置按键颜色
     *
     * @param v
     */
    public void setBtnColor(Button v) {
        // Both buttons are reset to outline backgrounds and orange text first, so only the pressed
        // one ends up highlighted.
        btnType.setBackground(getResources().getDrawable(R.drawable.btnbackground_left_kognxin));
        btnSX.setBackground(getResources().getDrawable(R.drawable.btnbackground_right_kognxin));
        btnSX.setTextColor(getResources().getColor(R.color.orange));
        btnType.setTextColor(getResources().getColor(R.color.orange));
        v.setTextColor(getResources().getColor(R.color.white));
        // btnType gets the left filled drawable; any other button, here btnSX, gets the right one.
        v.setBackground(v == btnType ? getResources().getDrawable(R.drawable.btnbackground_left_orage) : getResources().getDrawable(R.drawable.btnbackground_right_orage));
    }

}
