/*
 * Builds a report screen whose drop-down menu has two tabs, a date filter and a channel-source
 * filter, and whose filter button shows or hides that menu. onCreate binds the views first, then
 * initDate fills the date list locally and posts a request whose callback adds the channel list
 * and assembles the menu. Choosing a date option opens a TimePickerDialog. positiveListener reads
 * the picked date and uses the shared state and timestyle fields to either open a second picker
 * for a range end or write the result into the date tab. popupViews must receive the date list
 * before the channel list so that each view lines up with its entry in headers.
 */
package com.lanrivik.peisong.Activity.BaoBiao;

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
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimePickerDialog;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.DropView.DropDownMenu;
import com.lanrivik.peisong.View.DropView.GirdDropDownAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBaoBiaoActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface {


    /**
     * Tab titles: index 0 pairs with the date list and index 1 with the channel list in
     * popupViews, and each title is put back on its tab when the first item of its list is picked.
     */
    private String headers[] = {"日期", "渠道来源"};
    DropDownMenu dropDownMenu;
    private MyListView listView, subListView;
    private SubAdapter subAdapter;
    private MyAdapter myAdapter;

    /**
     * Date options in the order the click switch in getReportTimes expects: position 0 is today, 1
     * is a range and 2 is a single date.
     */
    private String sexs[] = {"当天", "时间范围查询", "单时间查询"};

    private GirdDropDownAdapter qdlyadapter, baobiaoAdapter, timeAdapter;
    private RecyclerView recyclerView_Report;

    private List<BaoBiao> qdlyList = new ArrayList<>();
    private List<View> popupViews = new ArrayList<>();
    private List<BaoBiao> timeList = new ArrayList<>();

    /**
     * Set true once the menu is assembled, then flipped by btnBBSX and cleared by btnBBType.
     */
    private boolean isDrop = false;

    private Button btnType, btnSX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bao_biao);
        // initView must run before initDate because the channel callback calls dropDownMenu.
        initView();
        initDate();
    }

    private void initDate() {
        TextVisivle("业务报表");
        titltimage(0);
        // Runs before getQDLY so the date list takes index 0 of popupViews, matching headers[0].
        getReportTimes();
        getQDLY();
    }

    /**
     * 获取渠道来源
     */
    private void getQDLY() {
        BaseActivity.LoadJson loadJson = new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Cleared so a repeated response replaces the channel entries instead of appending
                // to them.
                qdlyList.clear();
                JSONArray resultJson = null;
                try {
                    resultJson = jsonObject.getJSONArray("Msg_info");
                    for (int i = 0; i < resultJson.length(); i++) {
                        JSONObject object = resultJson.getJSONObject(i);
                        BaoBiao addr = new BaoBiao();
                        addr.setShopname(object.getString("QDLY"));
                        qdlyList.add(addr);
                    }
                    // The channel list is added only when Msg_info has at least one entry; with an
                    // empty array popupViews holds just the date list.
                    if (qdlyList.size() > 0) {
                        ListView listView = new ListView(MyBaoBiaoActivity.this);
                        qdlyadapter = new GirdDropDownAdapter(MyBaoBiaoActivity.this, qdlyList);
                        listView.setDividerHeight(0);
                        listView.setAdapter(qdlyadapter);
                        popupViews.add(listView);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                qdlyadapter.setCheckItem(position);
                                // Item 0 puts the header text back on the tab, and any other item
                                // shows its channel name.
                                dropDownMenu.setTabText(position == 0 ? headers[1] : qdlyList.get(position).getShopname());
                                dropDownMenu.closeMenu();
                            }
                        });
                    }
                    recyclerView_Report = new RecyclerView(MyBaoBiaoActivity.this);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    recyclerView_Report.setLayoutParams(params);
                    // The menu is assembled only here, after both lists exist, with the
                    // RecyclerView as the content under the tabs.
                    dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, recyclerView_Report);
                    isDrop = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        GetUrlValue.DoPost("/Org/GetOrgSourceHandler.ashx", loadJson);
    }

    private void getReportType() {
        String[][] strings = {{"全部美食", "火锅", "自助餐", "小吃快餐", "日本", "韩国料理", "面包甜点", "其他"}, {"全部休闲娱乐", "咖啡厅", "酒吧", "茶馆", "KTV", "电影院"}};

    }

    /**
     * 初始化控件
     */
    private void initView() {
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenuBaoBiao);
        btnType = (Button) findViewById(R.id.btnBBType);
        btnSX = (Button) findViewById(R.id.btnBBSX);
    }

    /**
     * 筛选
     */
    public void btnBBSX(View view) {
        setBtnColor(btnSX);
        // Toggles the menu: visible becomes GONE and the reverse, with isDrop kept in step with
        // the visibility.
        if (isDrop) {
            dropDownMenu.setVisibility(View.GONE);
            isDrop = false;
        } else {
            dropDownMenu.setVisibility(View.VISIBLE);
            isDrop = true;
        }
    }

    /**
     * 报表类型
     */
    public void btnBBType(View view) {
        setBtnColor(btnType);
        // Hiding the menu and clearing isDrop means the next btnBBSX press shows it again.
        dropDownMenu.setVisibility(View.GONE);
        isDrop = false;
        getReportType();
    }

    private  boolean timestyle = false;

    /**
     * 获取时间类型
     */
    public void getReportTimes() {
        for (int i = 0; i < sexs.length; i++) {
            BaoBiao addr = new BaoBiao();
            addr.setShopname(sexs[i]);
            timeList.add(addr);
        }
        ListView listView = new ListView(this);
        listView.setDividerHeight(0);
        timeAdapter = new GirdDropDownAdapter(this, timeList);
        listView.setAdapter(timeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Today needs no picker, so the tab simply gets its header back and the
                        // menu closes.
                        timeAdapter.setCheckItem(0);
                        dropDownMenu.setTabText(headers[0]);
                        dropDownMenu.closeMenu();
                        break;
                    case 1:
                        // Range mode: a false timestyle tells positiveListener to chain a second
                        // picker for the end date.
                        state = 1;
                        timestyle = false;
                        timeAdapter.setCheckItem(1);
                        getTimePicker("选择开始日期");
                        break;
                    case 2:
                        state = 1;
                        timeAdapter.setCheckItem(2);
                        // Single-date mode: a true timestyle makes positiveListener write the one
                        // date straight to the tab.
                        timestyle = true;
                        getTimePicker("选择日期");
                        break;
                }
            }
        });
        popupViews.add(listView);
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }

    /**
     * 1，选择第一个日期；2，选择结束日期
     */
    private int state = 0;
    private TimePickerDialog timePickerDialog = null;
    /**
     * Start date, or the single date, as year-month-day, kept between the two pickers of a range.
     */
    private String mytime;
    String dayText;

    public void getTimePicker(String text) {
        // A new dialog is built each time, and positiveListener reads the date from whichever
        // instance was created last.
        timePickerDialog = new TimePickerDialog(this);
        timePickerDialog.showDatePickerDialog(text);
    }

    public void getTimePickertwo(String text) {
        // Set before showing, so confirming this picker is treated as the range end.
        state = 2;
        timePickerDialog = new TimePickerDialog(this);
        timePickerDialog.showDatePickerDialog(text);
    }

    @Override
    public void positiveListener() {
        String year = String.valueOf(new StringBuffer().append(timePickerDialog.getYear()));
        String month = String.valueOf(new StringBuffer().append(timePickerDialog.getMonth()));
        // Pads to two digits: month 3 gives "03" and day 7 gives "07", so the text ends in
        // "-03-07".
        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        int date = timePickerDialog.getDay();
        if (date < 10) {
            dayText = "0" + String.valueOf(date);
        } else {
            dayText = String.valueOf(date);
        }
        if (state == 1) {
            mytime = year + "-" + month + "-" + dayText;
            if (timestyle==false){
                // Returns early so the menu stays open while the end picker is shown.
                getTimePickertwo("选择结束日期");
                return;
            }else{
                dropDownMenu.setTabText(mytime);
            }
        } else if (state == 2) {
            // A start of month 3 day 1 and an end of month 3 day 15 show as
            // "<year>-03-01至<year>-03-15".
            dropDownMenu.setTabText(mytime + "至" + year + "-" + month + "-" + dayText);
        } else {
            // state is still 0 only when no range or single-date option has been chosen yet.
            ShowUtils.myBToast("error");
            return;
        }
        dropDownMenu.closeMenu();
    }

    @Override
    public void negativeListener() {

    }

    /**
     * Resets both buttons to the outlined style with orange text, then gives v white text and the
     * filled drawable for its side, left for btnType and right for btnSX.
     */
    public void setBtnColor(Button v) {
        btnType.setBackground(getResources().getDrawable(R.drawable.btnbackground_left_kognxin));
        btnSX.setBackground(getResources().getDrawable(R.drawable.btnbackground_right_kognxin));

        btnSX.setTextColor(getResources().getColor(R.color.orange));
        btnType.setTextColor(getResources().getColor(R.color.orange));

        v.setTextColor(getResources().getColor(R.color.white));
        v.setBackground((v == btnType ? getResources().getDrawable(R.drawable.btnbackground_left_orage) : getResources()
                .getDrawable(R.drawable.btnbackground_right_orage)));
    }
}
