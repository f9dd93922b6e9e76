/*
 * Mutable holder of one report row's values as Strings, plus a name-value pair with two flags. The
 * sales goods list reads the goods fields through the upper-case accessors, and the shop report
 * reads shopName, SN and the three lettered sales volumes. Every String field starts null and both
 * booleans start false, and the setters store values without any check or conversion.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean;

/**
 * 报表的数据模型
 */

public class ReportBean {
    /**
     * Name, Value and the two flags are set together only by the four-argument constructor; the
     * no-argument one leaves every field at its default.
     */
    private String Name;
    private String Value;
    private boolean isSelect;
    private boolean isSearch;

    /**
     * Each lettered volume is its own field with its own accessors; setting salesVolume leaves A,
     * B and C unchanged.
     */
    String salesVolume;
    String salesVolumeA;
    String salesVolumeB;
    String salesVolumeC;
    String shopName;

    /**
     * Apart from goodsCode, these fields have only mixed-case accessors and are separate from the
     * upper-case set below.
     */
    String goodsCode;
    String goodsName;
    String guige;
    String kcNum;
    String xsNum;
    String xsJine;
    String sccj;
    String sn;

    String title;
    String content;

    String goodsNameMain;      /*商品名称*/
    String baseNum;            /*销售量*/
    String placeNum;           /*库存量*/
    String paidInAmt;          /*销售额*/
    /**
     * goodsCd and goodsId are reached only through GOODSCD and GOODSID; getGOODSCODE reads
     * goodsCode instead.
     */
    String goodsCd;
    String goodsId;
    String goodsSpec;
    String goodsPrice;
    String storeName;
    String storeAddress;
    String manufacturer;

    public ReportBean() {
    }

    public ReportBean(String names, String values, boolean ische, boolean issearches) {
        this.Name = names;
        this.Value = values;
        this.isSelect = ische;
        this.isSearch = issearches;
    }

    public String getBASENUM() {
        return baseNum;
    }

    public String getContent() {
        return content;
    }

    public String getGOODSCD() {
        return goodsCd;
    }

    /**
     * Reads goodsCode, not goodsCd, which only getGOODSCD returns.
     */
    public String getGOODSCODE() {
        return goodsCode;
    }

    public String getGOODSID() {
        return goodsId;
    }

    /**
     * Reads goodsNameMain, not goodsName; getGoodsName reads the other field.
     */
    public String getGOODSNAME() {
        return goodsNameMain;
    }

    public String getGOODSPRICE() {
        return goodsPrice;
    }

    public String getGOODSSPEC() {
        return goodsSpec;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGuige() {
        return guige;
    }

    public String getKCnum() {
        return kcNum;
    }

    public String getMANUFACTURER() {
        return manufacturer;
    }

    public String getName() {
        return Name;
    }

    public String getPAIDINAMT() {
        return paidInAmt;
    }

    public String getPLACENUM() {
        return placeNum;
    }

    public String getSCCJ() {
        return sccj;
    }

    /**
     * The one sn accessor, read by both report adapters.
     */
    public String getSN() {
        return sn;
    }

    public String getSalesvolume() {
        return salesVolume;
    }

    public String getSalesvolumeA() {
        return salesVolumeA;
    }

    public String getSalesvolumeB() {
        return salesVolumeB;
    }

    public String getSalesvolumeC() {
        return salesVolumeC;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return Value;
    }

    public String getXSjine() {
        return xsJine;
    }

    public String getXSnum() {
        return xsNum;
    }

    /**
     * False unless set by the four-argument constructor or setSearch.
     */
    public boolean isSearch() {
        return isSearch;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBASENUM(String basenum) {
        this.baseNum = basenum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGOODSCD(String goodscd) {
        this.goodsCd = goodscd;
    }

    public void setGOODSCODE(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGOODSID(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Writes goodsNameMain, the field getGOODSNAME returns; setGoodsName writes goodsName instead.
     */
    public void setGOODSNAME(String goodsName) {
        this.goodsNameMain = goodsName;
    }

    public void setGOODSPRICE(String goodsprice) {
        this.goodsPrice = goodsprice;
    }

    public void setGOODSSPEC(String goodsspec) {
        this.goodsSpec = goodsspec;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public void setKCnum(String kCnum) {
        this.kcNum = kCnum;
    }

    /**
     * Writes manufacturer, not sccj, whatever its parameter is called; only setSCCJ writes sccj.
     */
    public void setMANUFACTURER(String sccj) {
        this.manufacturer = sccj;
    }

    public void setName(String names) {
        this.Name = names;
    }

    public void setPAIDINAMT(String paiidiInamt) {
        this.paidInAmt = paiidiInamt;
    }

    public void setPLACENUM(String placeNum) {
        this.placeNum = placeNum;
    }

    public void setSCCJ(String sCCJ) {
        this.sccj = sCCJ;
    }

    public void setSN(String sn) {
        this.sn = sn;
    }

    public void setSalesvolume(String salesvolume) {
        this.salesVolume = salesvolume;
    }

    public void setSalesvolumeA(String salesvolumea) {
        this.salesVolumeA = salesvolumea;
    }

    public void setSalesvolumeB(String salesvolumeb) {
        this.salesVolumeB = salesvolumeb;
    }

    public void setSalesvolumeC(String salesvolumec) {
        this.salesVolumeC = salesvolumec;
    }

    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public void setSelect(boolean ische) {
        this.isSelect = ische;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String values) {
        this.Value = values;
    }

    public void setXSjine(String xSjine) {
        this.xsJine = xSjine;
    }

    public void setXSnum(String xSnum) {
        this.xsNum = xSnum;
    }
}
