/*
 * Plain data holder for report rows, with string fields for shop, ranking, sales figures, product,
 * stock and price. Getters and setters read and write one field each. Several accessor names
 * differ from the field they touch, so pick the accessor by the field it actually reads. Every
 * value is a String, including counts and amounts.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter;

public class ReportBean {
    /**
     * Fields have package access, so classes in this package can read them without the accessors.
     */
    String shopName;  //门店
    String sn;
    String salesVolume;
    String salesVolumeA;
    String salesVolumeB;
    /**
     * The suffixes A, B and C mark three separate sales figures; ShopReportAdapter shows them in
     * the order C, B, A.
     */
    String salesVolumeC;//销量
    String title;//标题
    String content;//内容
    /**
     * storeName is a separate field from shopName, and each has its own accessors.
     */
    String storeName;//门店
    String storeAddress;//门店地址
    /**
     * Reached through getGOODSNAME/setGOODSNAME, not through a method named after productName.
     */
    String productName;//产品名称
    String goodsCode;
    String goodsSpec;
    /**
     * Reached through getGuige/setGuige; it is separate from goodsSpec, which uses getGOODSSPEC.
     */
    String specification;//规格
    String manufacturer;//生产单位
    String baseNum;
    /**
     * Reached through getSCCJ/setSCCJ; it is separate from manufacturer.
     */
    String producer;
    String salesAmount;//销售金额
    String salesNum;//销售数量
    String stockNum;//库存数量
    /**
     * goodsName has its own accessor pair and does not share a value with productName.
     */
    String goodsName;  //商品名
    String placeNum;
    String goodsId;//产品ID
    String goodsPrice;
    String paidInAmount;
    String goodsCd;

    public ReportBean() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Reads salesVolume, despite the lower-case v in the accessor name.
     */
    public String getSalesvolume() {
        return salesVolume;
    }

    public void setSalesvolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getSalesvolumeA() {
        return salesVolumeA;
    }

    public void setSalesvolumeA(String salesVolumeA) {
        this.salesVolumeA = salesVolumeA;
    }

    public String getSalesvolumeB() {
        return salesVolumeB;
    }

    public void setSalesvolumeB(String salesVolumeB) {
        this.salesVolumeB = salesVolumeB;
    }

    public String getSalesvolumeC() {
        return salesVolumeC;
    }

    public void setSalesvolumeC(String salesVolumeC) {
        this.salesVolumeC = salesVolumeC;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * sn is returned unchanged; ShopReportAdapter shows this one value in three views.
     */
    public String getSN() {
        return sn;
    }

    public void setSN(String sn) {
        this.sn = sn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getGOODSID() {
        return goodsId;
    }

    public void setGOODSID(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Returns productName, so a value set with setGoodsName is not returned here.
     */
    public String getGOODSNAME() {
        return productName;
    }

    public void setGOODSNAME(String productName) {
        this.productName = productName;
    }

    public String getGOODSCODE() {
        return goodsCode;
    }

    public void setGOODSCODE(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGOODSSPEC() {
        return goodsSpec;
    }

    public void setGOODSSPEC(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    /**
     * Returns specification, not goodsSpec.
     */
    public String getGuige() {
        return specification;
    }

    public void setGuige(String specification) {
        this.specification = specification;
    }

    public String getMANUFACTURER() {
        return manufacturer;
    }

    public void setMANUFACTURER(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getBASENUM() {
        return baseNum;
    }

    public void setBASENUM(String baseNum) {
        this.baseNum = baseNum;
    }

    /**
     * Returns producer; manufacturer comes from getMANUFACTURER.
     */
    public String getSCCJ() {
        return producer;
    }

    public void setSCCJ(String producer) {
        this.producer = producer;
    }

    /**
     * salesAmount, salesNum and stockNum are reached through the XSjine, XSnum and KCnum
     * accessors.
     */
    public String getXSjine() {
        return salesAmount;
    }

    public void setXSjine(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public String getXSnum() {
        return salesNum;
    }

    public void setXSnum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getKCnum() {
        return stockNum;
    }

    public void setKCnum(String stockNum) {
        this.stockNum = stockNum;
    }

    public String getPLACENUM() {
        return placeNum;
    }

    public void setPLACENUM(String placeNum) {
        this.placeNum = placeNum;
    }

    public String getGOODSPRICE() {
        return goodsPrice;
    }

    public void setGOODSPRICE(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Returns paidInAmount through the shortened PAIDINAMT name.
     */
    public String getPAIDINAMT() {
        return paidInAmount;
    }

    public void setPAIDINAMT(String paidInAmount) {
        this.paidInAmount = paidInAmount;
    }

    public String getGOODSCD() {
        return goodsCd;
    }

    public void setGOODSCD(String goodsCd) {
        this.goodsCd = goodsCd;
    }
}
