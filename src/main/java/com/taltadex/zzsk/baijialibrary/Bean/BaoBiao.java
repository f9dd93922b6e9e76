/*
 * Holds one record as mutable fields: mostly Strings, plus two doubles, two boolean flags, an int
 * and a nested list of Replay items. They are read and written only through getters and setters
 * that store and return values as given, with no checks or conversion.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

import java.util.ArrayList;
import java.util.List;

public class BaoBiao {
    /**
     * Unlike the other value fields, these two are doubles, so they start at 0.0 rather than null
     * until set.
     */
    private double ssnum;
    private double mlnum;
    private String ssLv;
    private String mlLv;
    private String SN;
    private String MLE;
    /**
     * ZanNum and ZanState are stored as Strings, so any count or state carried in them is text and
     * needs parsing before arithmetic or comparison.
     */
    private String ZanNum;
    private String ZanState;
    private String barcode;
    private String id;
    private String time;
    private String shopname;
    private String goodsname;
    private String unit;
    private String goodsspace;
    private String place;
    private String goodscode;
    private String goodsid;
    private String shopId;
    /**
     * xse and XSE are separate fields with separate accessors. Writing one leaves the other
     * unchanged, so callers must use the matching getter and setter pair.
     */
    private String xse;
    /**
     * value, name, image and imageName have package access, so classes in this package can read or
     * write them without the accessors.
     */
    String value;
    String name;
    private String xsl;
    private String pc;
    private String XSE;

    /**
     * An int that stays 0 until setImage is called.
     */
    int image;
    String imageName;
    /**
     * Starts as an empty list, so getReplayList returns a non-null list unless setReplayList is
     * given null.
     */
    private List<Replay> replayList = new ArrayList<>();

    /**
     * Two independent flags, both false on a new object; setting one does not touch the other.
     */
    private boolean isSelected;
    private boolean isChecked;


    public String getBarcode() {
        return barcode;
    }

    public String getGoodscode() {
        return goodscode;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getGoodsspace() {
        return goodsspace;
    }

    public String getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getImageName() {
        return imageName;
    }

    public String getMLE() {
        return MLE;
    }

    public String getMlLv() {
        return mlLv;
    }

    public double getMlnum() {
        return mlnum;
    }

    public String getName() {
        return name;
    }

    public String getPc() {
        return pc;
    }

    public String getPlace() {
        return place;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's
     * contents.
     */
    public List<Replay> getReplayList() {
        return replayList;
    }

    public String getSN() {
        return SN;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopname() {
        return shopname;
    }

    public String getSsLv() {
        return ssLv;
    }

    public double getSsnum() {
        return ssnum;
    }

    public String getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public String getXSE() {
        return XSE;
    }

    public String getXse() {
        return xse;
    }

    public String getXsl() {
        return xsl;
    }

    public String getZanNum() {
        return ZanNum;
    }

    public String getZanState() {
        return ZanState;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setGoodsspace(String goodsspace) {
        this.goodsspace = goodsspace;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setMLE(String MLE) {
        this.MLE = MLE;
    }

    public void setMlLv(String mlLv) {
        this.mlLv = mlLv;
    }

    public void setMlnum(double mlnum) {
        this.mlnum = mlnum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    /**
     * Stores the caller's list reference in place of the initial empty list, so later changes the
     * caller makes to that list show up here.
     */
    public void setReplayList(List<Replay> replayList) {
        this.replayList = replayList;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setSsLv(String ssLv) {
        this.ssLv = ssLv;
    }

    public void setSsnum(double ssnum) {
        this.ssnum = ssnum;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setXSE(String XSE) {
        this.XSE = XSE;
    }

    public void setXse(String xse) {
        this.xse = xse;
    }

    public void setXsl(String xsl) {
        this.xsl = xsl;
    }

    public void setZanNum(String zanNum) {
        ZanNum = zanNum;
    }

    public void setZanState(String zanState) {
        ZanState = zanState;
    }
}
