/*
 * A plain mutable holder for one row, shared by both adapters. Every field is a String except
 * image. Each setter stores its argument as given without checks, so all String fields stay null
 * until set. PDListContentAdapter reads goodsid, goodscode, goodsname, place, hwid, hwmc, barcode
 * and bs. PDByPiHaoAdapter reads batchcode, placenum, producedate, valdate, states and actualnum,
 * and writes actualnum as the user types.
 */
package com.lanrivik.peisong.Activity.PanDian.bean;

public class PanDian {
    /**
     * Angleid and Locatid start with capitals, unlike the other fields; their setters take
     * lower-case parameters and assign through this.
     */
    private String whcode,Angleid,Locatid,logogram,id;
    /**
     * Quantities such as placenum and actualnum are kept as text and never parsed here, so any
     * numeric check falls to the caller.
     */
    private String mc, gg, batchcode, cd, producedate, valdate, pzwh, unit, hwid,goodsname,
            goodsid, goodscode, place, hwmc, barcode,hwlx,jwh,bh,bs,goodsspec,ph,states,placenum,actualnum;

    /**
     * image and imageName have package access, so classes in this package can bypass the
     * accessors; image defaults to 0 until set.
     */
    int image;
    String imageName;

    public String getActualnum() {
        return actualnum;
    }

    /**
     * Called by the batch adapter's TextWatcher on every edit, so it can hold partial or empty
     * text; the stored value is what a later rebind shows again.
     */
    public void setActualnum(String actualnum) {
        this.actualnum = actualnum;
    }

    /**
     * Shown as the book count in the batch adapter and passed unchanged to its submit callback.
     */
    public String getPlacenum() {
        return placenum;
    }

    public void setPlacenum(String placenum) {
        this.placenum = placenum;
    }

    /**
     * The batch adapter treats "完" and "盘" as locked states and calls equals on this value, so it
     * must be set before the row is bound.
     */
    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public String getGoodsspec() {
        return goodsspec;
    }

    public void setGoodsspec(String goodsspec) {
        this.goodsspec = goodsspec;
    }

    /**
     * Compared by the list adapter against "否" and "盘" to pick a status image, so it must be
     * non-null when bound.
     */
    public String getBs() {
        return bs;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getJwh() {
        return jwh;
    }

    public void setJwh(String jwh) {
        this.jwh = jwh;
    }

    public String getLocatid() {
        return Locatid;
    }

    public void setLocatid(String locatid) {
        this.Locatid = locatid;
    }

    public String getLogogram() {
        return logogram;
    }

    public void setLogogram(String logogram) {
        this.logogram = logogram;
    }

    public String getHwlx() {
        return hwlx;
    }

    public void setHwlx(String hwlx) {
        this.hwlx = hwlx;
    }

    public String getHwmc() {
        return hwmc;
    }

    public void setHwmc(String hwmc) {
        this.hwmc = hwmc;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getGoodscode() {
        return goodscode;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }


    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getProducedate() {
        return producedate;
    }

    public void setProducedate(String producedate) {
        this.producedate = producedate;
    }

    public String getValdate() {
        return valdate;
    }

    public void setValdate(String valdate) {
        this.valdate = valdate;
    }

    public String getPzwh() {
        return pzwh;
    }

    public void setPzwh(String pzwh) {
        this.pzwh = pzwh;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWhcode() {
        return whcode;
    }

    public void setWhcode(String whcode) {
        this.whcode = whcode;
    }

    public String getAngleid() {
        return Angleid;
    }

    public void setAngleid(String angleid) {
        this.Angleid = angleid;
    }
}
