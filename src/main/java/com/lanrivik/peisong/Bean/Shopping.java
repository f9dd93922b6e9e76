/*
 * Holds several groups of string fields in one mutable bean: car-prefixed and card-prefixed
 * values, goods-prefixed values, the plain name, num, price and Specifications, and other
 * short-named fields. Three constructors fill different subsets. One sets name, num, price and
 * Specifications, one sets the six goods fields, and the empty one sets nothing, so every other
 * field stays null until its setter runs. No method checks or converts values, and each accessor
 * touches exactly one field.
 */
package com.lanrivik.peisong.Bean;

public class Shopping {

    /**
     * CarSn, carCode, carGOODSCODE and cargoodsCode are four separate fields. carGOODSCODE and
     * cargoodsCode differ only in case yet are stored apart, and goodsCode further down is a fifth
     * field.
     */
    private String CarSn;
    private String carCode;
    private String ORGID;
    private String carName;
    private String cardCode;
    private String carNUM;
    private String carPRICE;
    private String carGOODSCODE;
    private String carGOODSID;
    private String carAMOUNT;
    private String cargoodsCode;
    private String cardID;
    private String cardPhone;
    private String cardContact;
    private String Time;
    private String Tc;
    private String ZP;
    /**
     * pici, tj and cxbh, like promid and orgname further down, have package access, so code in
     * this package can change them without the setters.
     */
    String pici;
    String tj;
    String cxbh;

    /**
     * Reads the lower-case field cxbh through the upper-case accessor name; setCXBH writes the
     * same field.
     */
    public String getCXBH() {
        return cxbh;
    }

    public String getCarAMOUNT() {
        return carAMOUNT;
    }

    public String getCarCode() {
        return carCode;
    }

    public String getCarGOODSCODE() {
        return carGOODSCODE;
    }

    public String getCarGOODSID() {
        return carGOODSID;
    }

    public String getCarNUM() {
        return carNUM;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarPRICE() {
        return carPRICE;
    }

    public String getCarSn() {
        return CarSn;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCardContact() {
        return cardContact;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCardPhone() {
        return cardPhone;
    }

    public String getCargoodsCode() {
        return cargoodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsRN() {
        return goodsRN;
    }

    public String getGoodsSpace() {
        return goodsSpace;
    }

    public String getJjd() {
        return jjd;
    }

    public String getLagerNum() {
        return lagerNum;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getORGID() {
        return ORGID;
    }

    /**
     * Reads field orgname through the upper-case name ORGNAME. ORGID above is a separate field,
     * stored under its own upper-case name.
     */
    public String getORGNAME() {
        return orgname;
    }

    public String getPici() {
        return pici;
    }

    public String getPrice() {
        return price;
    }

    public String getPromid() {
        return promid;
    }

    public String getSpecifications() {
        return Specifications;
    }

    /**
     * Reads the lower-case field tj; getTJ and setTJ are the only accessors for it.
     */
    public String getTJ() {
        return tj;
    }

    public String getTc() {
        return Tc;
    }

    public String getTime() {
        return Time;
    }

    public String getXx() {
        return xx;
    }

    public String getZP() {
        return ZP;
    }

    public void setCXBH(String cxbh) {
        this.cxbh = cxbh;
    }

    public void setCarAMOUNT(String carAMOUNT) {
        this.carAMOUNT = carAMOUNT;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarGOODSCODE(String carGOODSCODE) {
        this.carGOODSCODE = carGOODSCODE;
    }

    public void setCarGOODSID(String carGOODSID) {
        this.carGOODSID = carGOODSID;
    }

    public void setCarNUM(String carNUM) {
        this.carNUM = carNUM;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarPRICE(String carPRICE) {
        this.carPRICE = carPRICE;
    }

    public void setCarSn(String carSn) {
        CarSn = carSn;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardContact(String cardContact) {
        this.cardContact = cardContact;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public void setCardPhone(String cardPhone) {
        this.cardPhone = cardPhone;
    }

    public void setCargoodsCode(String cargoodsCode) {
        this.cargoodsCode = cargoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsRN(String goodsRN) {
        this.goodsRN = goodsRN;
    }

    public void setGoodsSpace(String goodsSpace) {
        this.goodsSpace = goodsSpace;
    }

    public void setJjd(String jjd) {
        this.jjd = jjd;
    }

    public void setLagerNum(String lagerNum) {
        this.lagerNum = lagerNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setORGID(String ORGID) {
        this.ORGID = ORGID;
    }

    public void setORGNAME(String orgname) {
        this.orgname = orgname;
    }

    public void setPici(String pici) {
        this.pici = pici;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromid(String promid) {
        this.promid = promid;
    }

    public void setSpecifications(String specifications) {
        Specifications = specifications;
    }

    public void setTJ(String tj) {
        this.tj = tj;
    }

    public void setTc(String tc) {
        Tc = tc;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setXx(String xx) {
        this.xx = xx;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    /**
     * These fields are declared after the methods and constructors that use them. Java allows
     * this, and all start null like the fields above.
     */
    private String goodsRN;
    private String goodsCode;
    private String goodsName;
    private String goodsSpace;
    private String goodsPrice;
    private String goodsId;
    String promid;
    String orgname;
    private String goodsNum;
    private String jjd;
    private String lagerNum;
    private String xx;

    private String name;
    private String num;
    private String price;
    private String Specifications;

    /**
     * Fills only name, num, price and Specifications. The parameter specifications differs in case
     * from the field, so the assignment needs no this. For example, new Shopping("a", "2", "3.5",
     * "b") leaves getGoodsName() and getCarName() returning null.
     */
    public Shopping(String name, String num, String price, String specifications) {
        this.name = name;
        this.num = num;
        this.price = price;
        Specifications = specifications;
    }

    /**
     * Leaves every field null; values come only from the setters.
     */
    public Shopping() {
    }

    /**
     * Fills the six goods fields in the order goodsRN, goodsCode, goodsName, goodsSpace,
     * goodsPrice, goodsId. All parameters are Strings, so a swapped pair such as goodsCode and
     * goodsId still compiles. This overload differs from the four-argument one only by parameter
     * count, and it leaves name, num and price null.
     */
    public Shopping(String goodsRN, String goodsCode, String goodsName, String goodsSpace, String goodsPrice, String goodsId) {
        this.goodsRN = goodsRN;
        this.goodsCode = goodsCode;
        this.goodsName = goodsName;
        this.goodsSpace = goodsSpace;
        this.goodsPrice = goodsPrice;
        this.goodsId = goodsId;
    }
}
