/*
 * Builds the rows for two report filter forms and opens a date picker to edit one row.
 * initListBranch and initListCard read saved values through SharedPreferencesUtils on
 * AppManager.activity, and their date rows fall back to the current time. initDatePicker writes
 * the picked date back into a ReportBean and refreshes the adapter that shows it.
 */
package com.lanrivik.peisong.Activity.BaoBiao.utils;

import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.MyUtils.SharedPreferencesUtils;
import com.lanrivik.peisong.MyUtils.TimeUtils;
import com.lanrivik.peisong.MyUtils.widget.CustomDatePicker;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;

public class modle {


    public void initDatePicker(final ReportBean pro, final PerfectAdapter claimOneAdapter) {
        CustomDatePicker mTimerPickerPop = new CustomDatePicker(AppManager.activity, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the part before the first space and drops the time, so a 'yyyy-MM-dd
                // HH:mm' result stores 'yyyy-MM-dd'.
                pro.setValue(time.split(" ")[0]);
                claimOneAdapter.notifyDataSetChanged();
            }
        }, "2000-01-01 00:00", "2100-01-01 00:00");
        // The time part is hidden and scrolling does not wrap; show() opens preset to the row's
        // current value.
        mTimerPickerPop.showSpecificTime(false);
        mTimerPickerPop.setIsLoop(false);
        mTimerPickerPop.show(pro.getValue());
    }

    /**
     * 分店信息
     *
     * @return
     */
    public List<ReportBean> initListBranch() {
        List<ReportBean> list = new ArrayList<>();
        //分店信息
        list.add(new ReportBean("开始时间", getTimes("branchstarttime"), true, false));
        list.add(new ReportBean("结束时间", getTimes("branchendtime"), true, false));
        list.add(new ReportBean("督导", SharedPreferencesUtils.init(AppManager.activity).getStringVlue("branchdudao"), false, true));
        list.add(new ReportBean("机构", SharedPreferencesUtils.init(AppManager.activity).getStringVlue("branchfendian"), false, true));

        return list;

    }

    /**
     * 办卡信息
     *
     * @return
     */
    public List<ReportBean> initListCard() {
        List<ReportBean> list = new ArrayList<>();

        //办卡信息
        list.add(new ReportBean("开始时间", getTimes("cardstarttime"), true, false));
        list.add(new ReportBean("结束时间", getTimes("cardendtime"), true, false));
        list.add(new ReportBean("督导", SharedPreferencesUtils.init(AppManager.activity).getStringVlue("carddudao"), false, true));
        list.add(new ReportBean("机构", SharedPreferencesUtils.init(AppManager.activity).getStringVlue("cardfendian"), false, true));
        list.add(new ReportBean("店长", SharedPreferencesUtils.init(AppManager.activity).getStringVlue("carddianzhang"), false, true));
        list.add(new ReportBean("办卡人", SharedPreferencesUtils.init(AppManager.activity).getStringVlue("cardbankaren"), false, true));

        return list;

    }


    /**
     * 获取保存的时间，未保存时取当前时间
     *
     * @param type
     * @return
     */
    private String getTimes(String type) {
        SharedPreferencesUtils utils = SharedPreferencesUtils.init(AppManager.activity);
        String time = utils.getStringVlue(type);
        // getStringVlue must return non-null here; an empty saved value triggers the current-time
        // default.
        if (time.isEmpty()) {
            time = TimeUtils.getLocationTime();
        }
        return time;
    }

}
