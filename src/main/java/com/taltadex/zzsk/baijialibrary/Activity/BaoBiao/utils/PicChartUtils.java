package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart of this package's TextAcces items. The drawing is done by the other package's
 * PicChartUtils; each item gives its name as the slice label and its num as the slice value.
 */
public class PicChartUtils {

    private com.lanrivik.peisong.Activity.BaoBiao.utils.PicChartUtils chartUtils;

    public PicChartUtils(PieChart pieChart) {
        chartUtils = new com.lanrivik.peisong.Activity.BaoBiao.utils.PicChartUtils(pieChart);
    }

    /**
     * Slice i is values.get(i), so the index passed to the listener points back into values.
     */
    public void setData(List<TextAcces> values, String labelName) {
        List<com.lanrivik.peisong.Bean.TextAcces> items = new ArrayList<>();
        for (TextAcces value : values) {
            com.lanrivik.peisong.Bean.TextAcces item = new com.lanrivik.peisong.Bean.TextAcces();
            item.setName(value.getName());
            item.setNum(value.getNum());
            items.add(item);
        }
        chartUtils.setData(items, labelName);
    }

    public void setonValueSelected(onValueSelected listener) {
        chartUtils.setonValueSelected(listener);
    }

    public interface onValueSelected extends com.lanrivik.peisong.Activity.BaoBiao.utils.PicChartUtils.onValueSelected {
    }
}
