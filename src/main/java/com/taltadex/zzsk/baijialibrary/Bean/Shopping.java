/*
 * Serves as one broad mutable record that different callers fill in different subsets of:
 * goods-prefixed values, card-prefixed values, name, quantity and price, car-prefixed values, bill
 * and PROM-prefixed values, and a nested list of further instances. Five constructors each set a
 * different small group of fields and leave the rest at their defaults. What a getter returns
 * therefore depends on which constructor and setters the caller used. Each accessor reads or
 * writes only its own field, and no method derives one value from another.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

import java.util.List;

public class Shopping {
    /**
     * goodsRN through goodsId are the fields the six-argument constructor fills. goodsNum sits
     * beside them but is left null by it.
     */
    private String goodsRN;
    private String goodsCode;
    private String goodsName;
    private String goodsSpace;
    private String goodsPrice;
    private String goodsId;
    private String goodsNum;

    /**
     * These and the other String fields start null. Only CJ and TYPE below are given an initial
     * value.
     */
    private String cardCode;
    private String cardContact;
    private String cardPhone;
    private String cardID;
    private String xx;
    private String point;
    private String lagerNum;
    private String Time;

    /**
     * name, num and price are filled by the four-argument constructor together with
     * Specifications. They are separate from goodsName, goodsNum and goodsPrice above, so setting
     * one group leaves the other unchanged.
     */
    private String name;
    private String num;
    private String price;
    /**
     * PromType and Promid are distinct from the PROMID field further down. Java treats the
     * differing case as different names, so getPromid and getPROMID can return different values.
     */
    private String PromType;
    private String Promid;

    private String Angleid;

    /**
     * Starts false unless the two-argument PROMNAME constructor or setSelect sets it. Its
     * accessors follow the boolean bean pattern: isSelect and setSelect.
     */
    private boolean isSelect;
    /**
     * A primitive int that starts at 0, unlike the String quantity fields, so it can be used in
     * arithmetic without parsing.
     */
    private int buynum;
    /**
     * The car-prefixed fields form their own group, and carCode, carGOODSCODE and cargoodsCode are
     * three separate fields. CarSn differs by its capital C, giving the accessors getCarSn and
     * setCarSn.
     */
    private String carGOODSID;
    private String carNUM;
    private String carPRICE;
    private String carName;
    private String carCode;
    private String carAMOUNT;
    private String carGOODSCODE;
    private String CarSn;
    private String cargoodsCode;
    private String lshj;

    private String BILLCODE;
    /**
     * CJ starts as the empty string, so getCJ returns "" rather than null on a new instance until
     * setCJ replaces it. Calling setCJ(null) does make it null.
     */
    private String CJ= "";
    private String BillNo;
    /**
     * TYPE likewise starts as "", so an emptiness check before setTYPE is called sees an empty
     * value, not null.
     */
    private String TYPE = "";
    private String Tc;
    private String jjd;
    private String isHy;
    private String pici;
    private String Specifications;
    private String PROMNAME;
    private String SUMMARIES;
    private String CXTYPE;
    private String CXBH;

    /**
     * The upper-case fields from here on are assigned in their setters without this, because each
     * parameter is written in lower case.
     */
    private String OWNERID;
    private String Whid;
    private String PLACE;
    private String MANUFACTURER;
    private String PRODUCEDATE;
    private String VALDATE;
    private String RECAMT;
    private String ORGID;
    private String ORGNAME;
    private String SMALLNO;
    private String ZP;
    private String COPIES;
    private String CONTACT;
    private String PROMID;
    private String REMARK;
    private String ISYXZL;
    private String ISALIPAY;
    private String ISMICPAY;
    private String UNIT;
    private String Locatid;
    private String TJ;
    /**
     * Holds further Shopping objects, so instances can nest. It stays null until setList is
     * called, since no constructor creates a list.
     */
    private List<Shopping> list;

    /**
     * Leaves every field at its default: Strings null except CJ and TYPE as "", isSelect false and
     * buynum 0.
     */
    public Shopping() {
    }

    /**
     * Sets only PROMNAME, so isSelect stays false. The two-argument form below differs only in
     * also setting isSelect.
     */
    public Shopping(String promName) {
        PROMNAME = promName;
    }

    /**
     * Arguments map by position to name, num, price and Specifications. Since all four are String,
     * a call with swapped arguments still compiles and files the values under the wrong fields.
     */
    public Shopping(String name, String num, String price, String specifications) {
        this.name = name;
        this.num = num;
        this.price = price;
        Specifications = specifications;
    }

    /**
     * Fills six goods fields in argument order. For example, new Shopping("r","c","n","s","p","i")
     * makes getGoodsCode() return "c" and getGoodsId() return "i", while getGoodsNum() stays null.
     */
    public Shopping(String goodsRN, String goodsCode, String goodsName, String goodsSpace, String goodsPrice, String goodsId) {
        this.goodsRN = goodsRN;
        this.goodsCode = goodsCode;
        this.goodsName = goodsName;
        this.goodsSpace = goodsSpace;
        this.goodsPrice = goodsPrice;
        this.goodsId = goodsId;
    }

    /**
     * Sets PROMNAME and the selection flag together, so an instance can be created already marked
     * selected.
     */
    public Shopping(String promName, boolean isSelect) {
        PROMNAME = promName;
        this.isSelect = isSelect;
    }

    public String getAngleid() {
        return Angleid;
    }

    public String getBILLCODE() {
        return BILLCODE;
    }

    public String getBillNo() {
        return BillNo;
    }

    public int getBuynum() {
        return buynum;
    }

    public String getCJ() {
        return CJ;
    }

    public String getCONTACT() {
        return CONTACT;
    }

    public String getCOPIES() {
        return COPIES;
    }

    public String getCXBH() {
        return CXBH;
    }

    public String getCXTYPE() {
        return CXTYPE;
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

    public String getISALIPAY() {
        return ISALIPAY;
    }

    public String getISMICPAY() {
        return ISMICPAY;
    }

    public String getISYXZL() {
        return ISYXZL;
    }

    public String getIsHy() {
        return isHy;
    }

    public String getJjd() {
        return jjd;
    }

    public String getLagerNum() {
        return lagerNum;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by everyone holding
     * that list.
     */
    public List<Shopping> getList() {
        return list;
    }

    public String getLocatid() {
        return Locatid;
    }

    public String getLshj() {
        return lshj;
    }

    public String getMANUFACTURER() {
        return MANUFACTURER;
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

    public String getORGNAME() {
        return ORGNAME;
    }

    public String getOWNERID() {
        return OWNERID;
    }

    public String getPLACE() {
        return PLACE;
    }

    public String getPRODUCEDATE() {
        return PRODUCEDATE;
    }

    /**
     * Reads PROMID, not Promid; getPromid further down reads the other field.
     */
    public String getPROMID() {
        return PROMID;
    }

    public String getPROMNAME() {
        return PROMNAME;
    }

    public String getPici() {
        return pici;
    }

    public String getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }

    public String getPromType() {
        return PromType;
    }

    public String getPromid() {
        return Promid;
    }

    public String getRECAMT() {
        return RECAMT;
    }

    public String getREMARK() {
        return REMARK;
    }

    public String getSMALLNO() {
        return SMALLNO;
    }

    public String getSUMMARIES() {
        return SUMMARIES;
    }

    public String getSpecifications() {
        return Specifications;
    }

    public String getTJ() {
        return TJ;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getTc() {
        return Tc;
    }

    public String getTime() {
        return Time;
    }

    public String getUNIT() {
        return UNIT;
    }

    public String getVALDATE() {
        return VALDATE;
    }

    public String getWhid() {
        return Whid;
    }

    public String getXx() {
        return xx;
    }

    public String getZP() {
        return ZP;
    }

    /**
     * The boolean getter is named after the flag itself, and the matching setter is setSelect, not
     * setIsSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setAngleid(String angleid) {
        Angleid = angleid;
    }

    public void setBILLCODE(String billcode) {
        BILLCODE = billcode;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public void setCJ(String cj) {
        CJ = cj;
    }

    public void setCONTACT(String contact) {
        CONTACT = contact;
    }

    public void setCOPIES(String copies) {
        COPIES = copies;
    }

    public void setCXBH(String cxbh) {
        CXBH = cxbh;
    }

    public void setCXTYPE(String cxtype) {
        CXTYPE = cxtype;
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

    public void setISALIPAY(String isalipay) {
        ISALIPAY = isalipay;
    }

    public void setISMICPAY(String ismicpay) {
        ISMICPAY = ismicpay;
    }

    public void setISYXZL(String isyxzl) {
        ISYXZL = isyxzl;
    }

    public void setIsHy(String isHy) {
        this.isHy = isHy;
    }

    public void setJjd(String jjd) {
        this.jjd = jjd;
    }

    public void setLagerNum(String lagerNum) {
        this.lagerNum = lagerNum;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getList.
     */
    public void setList(List<Shopping> list) {
        this.list = list;
    }

    public void setLocatid(String locatid) {
        Locatid = locatid;
    }

    public void setLshj(String lshj) {
        this.lshj = lshj;
    }

    public void setMANUFACTURER(String manufacturer) {
        MANUFACTURER = manufacturer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setORGID(String orgid) {
        ORGID = orgid;
    }

    public void setORGNAME(String orgname) {
        ORGNAME = orgname;
    }

    public void setOWNERID(String ownerid) {
        OWNERID = ownerid;
    }

    public void setPLACE(String place) {
        PLACE = place;
    }

    public void setPRODUCEDATE(String producedate) {
        PRODUCEDATE = producedate;
    }

    /**
     * Writes PROMID only; the mixed-case Promid field is set through setPromid.
     */
    public void setPROMID(String promid) {
        PROMID = promid;
    }

    public void setPROMNAME(String promName) {
        PROMNAME = promName;
    }

    public void setPici(String pici) {
        this.pici = pici;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromType(String promType) {
        PromType = promType;
    }

    public void setPromid(String promid) {
        Promid = promid;
    }

    public void setRECAMT(String recamt) {
        RECAMT = recamt;
    }

    public void setREMARK(String remark) {
        REMARK = remark;
    }

    public void setSMALLNO(String smallno) {
        SMALLNO = smallno;
    }

    public void setSUMMARIES(String summaries) {
        SUMMARIES = summaries;
    }

    /**
     * The parameter is named select while the field is isSelect, so the plain assignment needs no
     * this.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The parameter specifications differs from the field Specifications only in case, so the
     * assignment reaches the field.
     */
    public void setSpecifications(String specifications) {
        Specifications = specifications;
    }

    public void setTJ(String tj) {
        TJ = tj;
    }

    /**
     * Replaces TYPE's starting value of "". Passing null makes getTYPE return null afterwards.
     */
    public void setTYPE(String type) {
        TYPE = type;
    }

    public void setTc(String tc) {
        Tc = tc;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setUNIT(String unit) {
        UNIT = unit;
    }

    public void setVALDATE(String valdate) {
        VALDATE = valdate;
    }

    public void setWhid(String whid) {
        Whid = whid;
    }

    public void setXx(String xx) {
        this.xx = xx;
    }

    public void setZP(String zp) {
        ZP = zp;
    }
}
