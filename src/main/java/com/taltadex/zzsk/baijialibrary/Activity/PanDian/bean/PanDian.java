/*
 * Holds one stocktaking record as mutable string fields, used both for goods list rows and for
 * per-batch rows. The list adapter reads goodscode, goodsname, place, hwmc, barcode, pzwh, whcode
 * and bs. The batch adapter reads batchcode, placenum, producedate, valdate and actualnum. The
 * three-argument constructor fills only batch code, production date and expiry date, and the
 * no-argument constructor sets nothing, so other fields stay null, or zero for image, until their
 * setters run. Quantities are kept as text, not numbers.
 */
package com.taltadex.zzsk.baijialibrary.Activity.PanDian.bean;

public class PanDian {
    public PanDian() {

    }

    /**
     * Every other field, actualnum included, stays null. The batch adapter calls equals on
     * actualnum, so it has to be set before such an object is shown there.
     */
    public PanDian(String batchcode, String producedate, String valdate) {
        this.batchcode = batchcode;
        this.producedate = producedate;
        this.valdate = valdate;
    }

    /**
     * bs drives the list status icon: "否" and "盘" each pick their own image, and any other value
     * picks the third.
     */
    private String id,mc,bh,pzwh,logogram,cd,gg,ph,hwlx,place,hwmc,barcode,jwh,bs,whcode;
    /**
     * Left at 0 by both constructors until setImage is called. Like imageName, it has package
     * access rather than private.
     */
    int image;
    /**
     * placenum is the book quantity and actualnum the counted quantity, both strings. The batch
     * adapter displays an empty actualnum as 0.
     */
    private String goodsid,goodscode,goodsname,goodsspec,unit,hwid,placenum,actualnum,states,Angleid,Locatid;
    String imageName;
    private String batchcode,producedate,valdate;   //批号   生产日期   有效期（截至日期）

    public String getValdate() {
        return valdate;
    }

    /**
     * None of the setters check their input: any value, including null for the string fields, is
     * stored as given.
     */
    public void setValdate(String valdate) {
        this.valdate = valdate;
    }


    public String getBs() {
        return bs;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public String getWhcode() {
        return whcode;
    }

    public void setWhcode(String whcode) {
        this.whcode = whcode;
    }



    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public String getProducedate() {
        return producedate;
    }

    public void setProducedate(String producedate) {
        this.producedate = producedate;
    }

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodscode() {
        return goodscode;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsspec() {
        return goodsspec;
    }

    public void setGoodsspec(String goodsspec) {
        this.goodsspec = goodsspec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getPlacenum() {
        return placenum;
    }

    public void setPlacenum(String placenum) {
        this.placenum = placenum;
    }

    public String getActualnum() {
        return actualnum;
    }

    public void setActualnum(String actualnum) {
        this.actualnum = actualnum;
    }



    public String getAngleid() {
        return Angleid;
    }

    /**
     * The fields Angleid and Locatid start with a capital letter, so these setters can assign to
     * them without this.
     */
    public void setAngleid(String angleid) {
        Angleid = angleid;
    }

    public String getLocatid() {
        return Locatid;
    }

    public void setLocatid(String locatid) {
        Locatid = locatid;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getImage() {
        return image;
    }

    public String getImageName(){
        return imageName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getPzwh() {
        return pzwh;
    }

    public void setPzwh(String pzwh) {
        this.pzwh = pzwh;
    }

    public String getLogogram() {
        return logogram;
    }

    public void setLogogram(String logogram) {
        this.logogram = logogram;
    }

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public String getHwlx() {
        return hwlx;
    }

    public void setHwlx(String hwlx) {
        this.hwlx = hwlx;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getHwmc() {
        return hwmc;
    }

    public void setHwmc(String hwmc) {
        this.hwmc = hwmc;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getJwh() {
        return jwh;
    }

    public void setJwh(String jwh) {
        this.jwh = jwh;
    }
}
