/*
 * Holds one record whose fields are filled in different subsets by its constructors: a name; a
 * left/right text pair with an editable value, hint and add flag; a key/value text pair; or an
 * image URL, name and ID. Every other field is set later through setters. It can nest further
 * Custom records through its own list, and its collection fields stay null until assigned.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

import java.util.ArrayList;

public class Custom {
    private String Name;
    private boolean isAdd;
    private String edValue;
    private String edHint;
    /**
     * floatList, bottomList and list are never initialized here, so their getters return null
     * until the matching setter runs.
     */
    private ArrayList<Float>  floatList;
    private ArrayList<String>  bottomList;
    /**
     * Holds child records of the same type, so a tree of Custom objects can be built. Nothing
     * limits its depth or stops a record from containing itself.
     */
    private ArrayList<Custom> list;
    private String keyPosition;
    private String valuePosition;
    /**
     * A float that stays 0.0 until setNum is called.
     */
    private float  num;
    private String bgColor;
    /**
     * Name and Color are capitalized field names, so setName and setColor assign them without this
     * because their parameters are lowercase.
     */
    private String Color;
    private String x;
    private String teLeft;
    private String teRight;
    private String textKey;
    private String textValue;
    private String textPlace;
    private String textColor;


    private String reportImageUrl;
    private String reportName;
    private String reportID;
    public Custom(String name) {
        Name = name;
    }
    /**
     * Arguments arrive in the order left text, right text, value, add flag, hint. isAdd stays
     * false under every other constructor.
     */
    public Custom(String teLeft, String teRight, String edValue, boolean isAdd, String edHint) {
        this.teLeft = teLeft;
        this.teRight = teRight;
        this.edValue = edValue;
        this.isAdd = isAdd;
        this.edHint = edHint;
    }

    /**
     * Two Strings select this key/value form, while three Strings select the report form below, so
     * the argument count alone decides which fields are filled.
     */
    public Custom(String textKey, String textValue) {
        this.textKey = textKey;
        this.textValue = textValue;
    }

    public Custom(String reportImageUrl, String reportName, String reportID) {
        this.reportImageUrl = reportImageUrl;
        this.reportName = reportName;
        this.reportID = reportID;
    }

    /**
     * Leaves every field at its default: null references, false and 0.0.
     */
    public Custom() {

    }

    public String getBgColor() {
        return bgColor;
    }

    public ArrayList<String> getBottomList() {
        return bottomList;
    }

    public String getColor() {
        return Color;
    }

    public String getEdHint() {
        return edHint;
    }

    public String getEdValue() {
        return edValue;
    }

    public ArrayList<Float> getFloatList() {
        return floatList;
    }

    public String getKeyPosition() {
        return keyPosition;
    }

    public ArrayList<Custom> getList() {
        return list;
    }

    public String getName() {
        return Name;
    }

    public float getNum() {
        return num;
    }

    public String getReportID() {
        return reportID;
    }

    public String getReportImageUrl() {
        return reportImageUrl;
    }

    public String getReportName() {
        return reportName;
    }

    public String getTeLeft() {
        return teLeft;
    }

    public String getTeRight() {
        return teRight;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextKey() {
        return textKey;
    }

    public String getTextPlace() {
        return textPlace;
    }

    public String getTextValue() {
        return textValue;
    }

    public String getValuePosition() {
        return valuePosition;
    }

    public String getX() {
        return x;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBottomList(ArrayList<String> bottomList) {
        this.bottomList = bottomList;
    }

    public void setColor(String color) {
        Color = color;
    }

    public void setEdHint(String edHint) {
        this.edHint = edHint;
    }

    public void setEdValue(String edValue) {
        this.edValue = edValue;
    }

    public void setFloatList(ArrayList<Float> floatList) {
        this.floatList = floatList;
    }

    public void setKeyPosition(String keyPosition) {
        this.keyPosition = keyPosition;
    }

    public void setList(ArrayList<Custom> list) {
        this.list = list;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public void setReportImageUrl(String reportImageUrl) {
        this.reportImageUrl = reportImageUrl;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setTeLeft(String teLeft) {
        this.teLeft = teLeft;
    }

    public void setTeRight(String teRight) {
        this.teRight = teRight;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextKey(String textKey) {
        this.textKey = textKey;
    }

    public void setTextPlace(String textPlace) {
        this.textPlace = textPlace;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public void setValuePosition(String valuePosition) {
        this.valuePosition = valuePosition;
    }

    public void setX(String x) {
        this.x = x;
    }
}
