/*
 * Turns JSON into the app's Custom objects and feeds them to the chart helpers. getTextValue reads
 * the bundled TextBean.teJson string into a list of styled text blocks. setBarChart and
 * setLineChart both transpose a "value" array, one row per x label, into one float series per
 * column, then pass the labels and series to a CustomBarChartUtils or a CustomLineChartUtils. All
 * three methods catch every exception, so bad input gives a partial or empty result instead of a
 * crash.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.graphics.Color;

import com.taltadex.zzsk.baijialibrary.Bean.Custom;
import com.taltadex.zzsk.baijialibrary.Bean.TextBean;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomChart {
    /**
     * Each "Msg_Info" element becomes one Custom holding its background and text colours and a
     * child list with one Custom per "item" (key, value and their two positions). On any failure
     * the error is logged and only the blocks finished before it are returned; the block being
     * parsed is dropped.
     */
    public static ArrayList<Custom> getTextValue(){
        ArrayList<Custom> customList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(TextBean.teJson);
            JSONArray infoArray = jsonObject.getJSONArray("Msg_Info");
            for (int i=0;i<infoArray.length();i++){
                ArrayList<Custom> list = new ArrayList<>();
                Custom custom = new Custom();
                JSONObject infoObject = infoArray.getJSONObject(i);
                custom.setBgColor(infoObject.getString("bgcolor"));
                custom.setTextColor(infoObject.getString("textcolor"));
                JSONArray numArray = infoObject.getJSONArray("item");
                for (int j=0;j<numArray.length();j++){
                    Custom custom1 = new Custom();
                    JSONObject itemObject = numArray.getJSONObject(j);
                    custom1.setTextKey(itemObject.getString("key"));
                    custom1.setTextValue(itemObject.getString("value"));
                    custom1.setKeyPosition(itemObject.getString("keyposition"));
                    custom1.setValuePosition(itemObject.getString("valueposition"));
                    list.add(custom1);
                }
                custom.setList(list);
                customList.add(custom);
            }
        } catch (Exception e) {
            ShowUtils.showLog(e.toString());
        }
        return customList;
    }
    /**
     * Each element of "value" is one x position: its "X轴" string becomes a label, and its "tyle"
     * array holds one number per series. For example, a row A with nums 1 and 2 followed by a row
     * B with 3 and 4 gives labels [A, B] and the series [1, 3] and [2, 4].
     */
    public static void setBarChart(CustomBarChartUtils chartUtils,JSONObject json){
        try {
            ArrayList<Custom> customList = new ArrayList<>();
            ArrayList<String> stringList = new ArrayList<>();
            JSONArray valueArray = json.getJSONArray("value");
            for (int i=0;i<valueArray.length();i++){

                JSONObject item = valueArray.getJSONObject(i);
                stringList.add(item.getString("X轴"));
                JSONArray tyleArray = item.getJSONArray("tyle");
                for (int j=0;j<tyleArray.length();j++){
                    JSONObject tyleItem = tyleArray.getJSONObject(j);
                    // "num" is read as a string and then parsed. A non-numeric value throws
                    // NumberFormatException, which ends the whole parse.
                    float num = Float.parseFloat(tyleItem.getString("num"));
                    // Only the first row creates the series and fixes their colour and name. Later
                    // rows just append to series j, so they must list the series in the same
                    // order. A later row with more entries than the first throws
                    // IndexOutOfBoundsException, which the catch below swallows.
                    if (i== 0){
                        Custom custom = new Custom();
                        custom.setColor(tyleItem.getString("color"));
                        custom.setName(tyleItem.getString("name"));
                        ArrayList<Float> floatList = new ArrayList<>();
                        floatList.add(num);
                        custom.setFloatList(floatList);
                        customList.add(custom);
                    }else {
                        customList.get(j).getFloatList().add(num);
                    }
                }
            }

            // The labels and series are handed over only after every row has parsed, so a failure
            // in the loop above leaves chartUtils unchanged.
            chartUtils.setBottomLable(stringList);

            for (int i=0;i<customList.size();i++){
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // read. The loop then stops, and chartUtils keeps the labels and only the series
                // added before the bad one.
                chartUtils.setNumLable(customList.get(i).getFloatList(), Color.parseColor(customList.get(i).getColor()),customList.get(i).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Performs the same transposition and error handling as setBarChart, but feeds the line chart
     * helper.
     */
    public static void setLineChart(CustomLineChartUtils chartUtils,JSONObject json){
        try {
            ArrayList<Custom> customList = new ArrayList<>();
            ArrayList<String> stringList = new ArrayList<>();
            JSONArray valueArray = json.getJSONArray("value");
            for (int i=0;i<valueArray.length();i++){

                JSONObject item = valueArray.getJSONObject(i);
                stringList.add(item.getString("X轴"));
                JSONArray tyleArray = item.getJSONArray("tyle");
                for (int j=0;j<tyleArray.length();j++){
                    JSONObject tyleItem = tyleArray.getJSONObject(j);
                    float num = Float.parseFloat(tyleItem.getString("num"));
                    if (i== 0){
                        Custom custom = new Custom();
                        custom.setColor(tyleItem.getString("color"));
                        custom.setName(tyleItem.getString("name"));
                        ArrayList<Float> floatList = new ArrayList<>();
                        floatList.add(num);
                        custom.setFloatList(floatList);
                        customList.add(custom);
                    }else {
                        customList.get(j).getFloatList().add(num);
                    }
                }
            }

            chartUtils.setBottomLable(stringList);

            for (int i=0;i<customList.size();i++){
                chartUtils.setNumLable(customList.get(i).getFloatList(), Color.parseColor(customList.get(i).getColor()),customList.get(i).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
