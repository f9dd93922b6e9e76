/*
 * Holds one record as a mutable bean: goods and shop identifiers, the values mlnum and ssnum as
 * doubles, most other quantities as strings, a list of Replay entries, and two boolean flags.
 * Callers fill it through setters and read it back through getters. No method validates, converts
 * or derives a value, so every field is exactly what was last set, or its Java default.
 */
package com.lanrivik.peisong.Bean;

import java.util.ArrayList;
import java.util.List;

public class BaoBiao {
    private String time;
    private String ZanNum;
    private String ZanState;
    private String SN;
    private String barcode;
    private String goodscode;
    private String goodsid;
    private String goodsname;
    private String goodsspace;
    private String id;
    /**
     * Only mlnum and ssnum are stored as double. They start at 0.0, so an unset value cannot be
     * told apart from a real zero; the paired mlLv and ssLv are plain strings.
     */
    private double mlnum;
    private String mlLv;
    private double ssnum;
    private String ssLv;
    private String pc;
    private String place;
    private String shopname;
    private String shopId;
    private String unit;
    private String xse;
    private String xsl;
    /**
     * Starts as an empty ArrayList, so getReplayList returns a usable list unless setReplayList
     * has been called with null.
     */
    private List<Replay> replayList = new ArrayList<Replay>();
    private String MLE;
    /**
     * XSE and the lower-case xse above are two distinct fields with their own accessor pairs,
     * getXSE/setXSE and getXse/setXse. Writing one leaves the other untouched.
     */
    private String XSE;
    /**
     * isSelected and isChecked are independent flags, both false until set; neither setter changes
     * the other.
     */
    private boolean isSelected;
    /**
     * image, name, value and imageName have package access, so classes in this package can read or
     * write them without the accessors; image starts at 0.
     */
    int image;
    private boolean isChecked;
    String name;
    String value;
    String imageName;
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
     * Returns the internal list itself, not a copy, so adding or removing entries through the
     * result changes this bean.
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
     * Stores the given reference as is. Later changes to the caller's list show up here, and
     * passing null makes getReplayList return null.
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
