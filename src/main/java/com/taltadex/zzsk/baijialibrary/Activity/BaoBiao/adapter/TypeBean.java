/*
 * Holds one row of report or selection data as a plain mutable bean. Each field is stored as set
 * and read back unchanged by its getter, with no validation, parsing or derived values. Nearly all
 * values, including dates and amounts, are kept as strings, so callers must parse them before any
 * sum or comparison. The list field lets an instance hold child instances of the same type, which
 * forms a tree of entries, and isSelect carries a per-item selected flag. Several accessor names
 * differ from the fields they reach, and two accessor pairs share one field.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter;

import java.util.List;

/**
 * The fields have package access, so code in the same package can read or write them directly
 * without the accessors. Unset String fields stay null, iMage starts at 0 and isSelect at false.
 */
public class TypeBean {
    String typeName;
    /**
     * This field and isSelect are the only primitives here. As an int, iMage reads 0 until it is
     * set, never null.
     */
    int iMage;
    /**
     * Child entries of the same type. The field starts as null, not as an empty list, so code that
     * walks the tree must check for null before iterating.
     */
    List<TypeBean> list;

    String id;
    String name;
    String code;
    /**
     * The accessor pair for this flag is isSelect() and setSelect(), the JavaBean form for a
     * boolean, not getIsSelect.
     */
    boolean isSelect;

    /**
     * The blank lines only group these fields visually. Nothing in this class ties one group to
     * another or requires any of them to be set together.
     */
    String ZONEID;
    String ZONENAME;
    String ORGID;
    String ORGNAME;

    /**
     * GOODSCODE is the one field reached through two accessor pairs, getGoodscode/setGoodscode and
     * getOodscode/setOodscode.
     */
    String GOODSCODE;
    String GOODSNAME;
    String GOODSSPEC;
    String UNIT;

    String KCSHOPNAME;
    String PROMID;
    String PROMCON;
    String CX_TYPE;
    String BILLSN;
    String THANNUM;

    /**
     * The date is held as a string in whatever form the setter was given. This class does no
     * parsing or ordering on it.
     */
    String Date;
    String Yhk;
    String Nhk;
    String Xianjin;
    String Xzhy;
    String Ljhy;
    String Rhk;
    String Rxse;
    String Yxse;
    String Nxse;

    String DJBH;  //单据编号
    String Czy;  //操作员
    String Ywy;  //业务员
    String Zt;  //状态
    String Mjph;
    String Xse;
    String Bz;
    String Scrq;  //生产日期
    String Xq;  //效期
    String Ph;  //批号
    String SHOPNAME;
    String KGKC;
    String KXKC;
    String DRJG;
    String DCJG;
    String ZDJG;  // 最低价格
    String Feiyong;
    String Fyje;
    String Fyfh;
    String Hw;
    String Ownerid;  // 储位id
    String Locatid;  // 货位id
    String Angleid;  // 角度id
    String MeMBER;
    String Dw;
    String Guige;  // 规格
    String ZY;  // 摘要
    String costamt;  //成本总额
    String profit;  //利润
    String profitRedio;
    String TaxAmount;

    String Kcjine;
    String Hzjg;

    String Jine;
    String Cbjine;
    String Ml;
    String Mll;

    String SZ_ORTc;
    String GOODSSPACE;
    String num;
    String Lx;


    /**
     * The accessors do no copying or conversion: a getter returns exactly the reference its setter
     * stored, including null.
     */
    public String getXse() {
        return Xse;
    }

    public void setXse(String xse) {
        Xse = xse;
    }

    public String getYhk() {
        return Yhk;
    }

    public void setYhk(String yhk) {
        Yhk = yhk;
    }

    public String getXzhy() {
        return Xzhy;
    }

    public void setXzhy(String xzhy) {
        Xzhy = xzhy;
    }

    public String getRhk() {
        return Rhk;
    }

    public void setRhk(String rhk) {
        Rhk = rhk;
    }

    public String getLjhy() {
        return Ljhy;
    }

    public void setLjhy(String ljhy) {
        Ljhy = ljhy;
    }

    public String getNhk() {
        return Nhk;
    }

    public void setNhk(String nhk) {
        Nhk = nhk;
    }

    public String getRxse() {
        return Rxse;
    }

    public void setRxse(String rxse) {
        Rxse = rxse;
    }

    public String getYxse() {
        return Yxse;
    }

    public void setYxse(String yxse) {
        Yxse = yxse;
    }

    public String getNxse() {
        return Nxse;
    }

    public void setNxse(String nxse) {
        Nxse = nxse;
    }

    public String getXianjin() {
        return Xianjin;
    }

    public void setXianjin(String xianjin) {
        Xianjin = xianjin;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getCostamt() {
        return costamt;
    }

    public void setCostamt(String costamt) {
        this.costamt = costamt;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    /**
     * This pair is named Profitrate, but the field it reads and writes is profitRedio. A search
     * for getProfitRedio will not find it.
     */
    public String getProfitrate() {
        return profitRedio;
    }

    public void setProfitrate(String profitrate) {
        this.profitRedio = profitrate;
    }

    /**
     * This is a lower-case accessor name for the TaxAmount field. It gives no separate storage.
     */
    public String getTaxamount() {
        return TaxAmount;
    }

    public void setTaxamount(String taxamount) {
        TaxAmount = taxamount;
    }

    public String getZy() {
        return ZY;
    }

    public void setZy(String zy) {
        this.ZY = zy;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLx() {
        return Lx;
    }

    public void setLx(String lx) {
        this.Lx = lx;
    }

    public String getPROMID() {
        return PROMID;
    }

    public void setPROMID(String PROMID) {
        this.PROMID = PROMID;
    }

    public String getPROMCON() {
        return PROMCON;
    }

    public void setPROMCON(String PROMCON) {
        this.PROMCON = PROMCON;
    }

    public String getCX_TYPE() {
        return CX_TYPE;
    }

    public void setCX_TYPE(String CX_TYPE) {
        this.CX_TYPE = CX_TYPE;
    }

    public String getBILLSN() {
        return BILLSN;
    }

    public void setBILLSN(String BILLSN) {
        this.BILLSN = BILLSN;
    }

    public String getTHANNUM() {
        return THANNUM;
    }

    public void setTHANNUM(String THANNUM) {
        this.THANNUM = THANNUM;
    }

    /**
     * These accessors reach SZ_ORTc. The underscore and the mixed case in the field name are not
     * carried into the accessor name.
     */
    public String getSzOrtc() {
        return SZ_ORTc;
    }

    public void setSzOrtc(String szOrtc) {
        SZ_ORTc = szOrtc;
    }

    /**
     * This pair reads and writes SHOPNAME. It is separate from KCSHOPNAME, which has its own
     * getKcShoopname pair.
     */
    public String getShopname() {
        return SHOPNAME;
    }

    public void setShopname(String shopname) {
        SHOPNAME = shopname;
    }

    public String getUnit() {
        return UNIT;
    }

    public void setUnit(String unit) {
        this.UNIT = unit;
    }

    public int getiMage() {
        return iMage;
    }

    public void setiMage(int iMage) {
        this.iMage = iMage;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * children.
     */
    public List<TypeBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through getList.
     */
    public void setList(List<TypeBean> list) {
        this.list = list;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Reports only what setSelect last stored. Selecting one bean does not affect its children in
     * list or any sibling.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getZoneid() {
        return ZONEID;
    }

    public void setZoneid(String zoneid) {
        ZONEID = zoneid;
    }

    public String getZonename() {
        return ZONENAME;
    }

    public void setZonename(String zonename) {
        ZONENAME = zonename;
    }

    public String getOrgid() {
        return ORGID;
    }

    public void setOrgid(String orgid) {
        ORGID = orgid;
    }

    public String getOrgname() {
        return ORGNAME;
    }

    public void setOrgname(String orgname) {
        ORGNAME = orgname;
    }

    public String getGoodsname() {
        return GOODSNAME;
    }

    public void setGoodsname(String goodsname) {
        GOODSNAME = goodsname;
    }

    public String getGoodsspec() {
        return GOODSSPEC;
    }

    public void setGoodsspec(String goodsspec) {
        GOODSSPEC = goodsspec;
    }

    /**
     * This pair and getOodscode/setOodscode share one field. For example, setOodscode("A1")
     * followed by getGoodscode() returns "A1", and whichever setter runs last wins.
     */
    public String getGoodscode() {
        return GOODSCODE;
    }

    public void setGoodscode(String goodscode) {
        GOODSCODE = goodscode;
    }

    /**
     * Second getter over GOODSCODE. It always returns the same value as getGoodscode.
     */
    public String getOodscode() {
        return GOODSCODE;
    }

    /**
     * Writing here overwrites whatever setGoodscode stored, because both setters assign GOODSCODE.
     */
    public void setOodscode(String goodscode) {
        GOODSCODE = goodscode;
    }

    public String getDjbh() {
        return DJBH;
    }

    public void setDjbh(String djbh) {
        DJBH = djbh;
    }

    public String getCzy() {
        return Czy;
    }

    public void setCzy(String czy) {
        Czy = czy;
    }

    public String getYwy() {
        return Ywy;
    }

    public void setYwy(String ywy) {
        Ywy = ywy;
    }

    public String getZt() {
        return Zt;
    }

    public void setZt(String Zt) {
        this.Zt = Zt;
    }

    public String getMjph() {
        return Mjph;
    }

    public void setMjph(String mjph) {
        Mjph = mjph;
    }

    public String getBz() {
        return Bz;
    }

    public void setBz(String Bz) {
        this.Bz = Bz;
    }

    public String getScrq() {
        return Scrq;
    }

    public void setScrq(String scrq) {
        Scrq = scrq;
    }

    public String getGoodsspace() {
        return GOODSSPACE;
    }

    public void setGoodsspace(String goodsspace) {
        GOODSSPACE = goodsspace;
    }

    public String getXq() {
        return Xq;
    }

    public void setXq(String xq) {
        Xq = xq;
    }

    public String getPh() {
        return Ph;
    }

    public void setPh(String ph) {
        Ph = ph;
    }

    public String getKGKC() {
        return KGKC;
    }

    public void setKGKC(String kgkc) {
        KGKC = kgkc;
    }

    public String getKXKC() {
        return KXKC;
    }

    public void setKXKC(String kxkc) {
        KXKC = kxkc;
    }

    public String getDrjg() {
        return DRJG;
    }

    public void setDrjg(String drjg) {
        this.DRJG = drjg;
    }

    public String getDcjg() {
        return DCJG;
    }

    public void setDcjg(String dcjg) {
        this.DCJG = dcjg;
    }

    public String getZdjg() {
        return ZDJG;
    }

    public void setZdjg(String zdjg) {
        this.ZDJG = zdjg;
    }

    public String getFeiyong() {
        return Feiyong;
    }

    public void setFeiyong(String feiyong) {
        this.Feiyong = feiyong;
    }

    public String getFyje() {
        return Fyje;
    }

    public void setFyje(String fyje) {
        this.Fyje = fyje;
    }

    public String getFyfh() {
        return Fyfh;
    }

    public void setFyfh(String fyfh) {
        this.Fyfh = fyfh;
    }

    public String getHw() {
        return Hw;
    }

    public void setHw(String hw) {
        this.Hw = hw;
    }

    public String getOwnerid() {
        return Ownerid;
    }

    public void setOwnerid(String ownerid) {
        this.Ownerid = ownerid;
    }

    public String getLocatid() {
        return Locatid;
    }

    public void setLocatid(String locatid) {
        this.Locatid = locatid;
    }

    public String getAngleid() {
        return Angleid;
    }

    public void setAngleid(String angleid) {
        this.Angleid = angleid;
    }

    /**
     * The accessor is spelled MeMber and the field MeMBER. Both refer to the same single value.
     */
    public String getMeMber() {
        return MeMBER;
    }

    public void setMeMber(String meMber) {
        this.MeMBER = meMber;
    }

    public String getDw() {
        return Dw;
    }

    public void setDw(String dw) {
        this.Dw = dw;
    }


    public String getGuige() {
        return Guige;
    }

    public void setGuige(String guige) {
        this.Guige = guige;
    }

    /**
     * This pair reads and writes KCSHOPNAME, not SHOPNAME. Setting one never changes the other.
     */
    public String getKcShoopname() {
        return KCSHOPNAME;
    }

    public void setKcShoopname(String kcShoopname) {
        this.KCSHOPNAME = kcShoopname;
    }

    public String getKcjine() {
        return Kcjine;
    }

    public void setKcjine(String kcjine) {
        this.Kcjine = kcjine;
    }

    public String getHzjg() {
        return Hzjg;
    }

    public void setHzjg(String hzjg) {
        this.Hzjg = hzjg;
    }

    public String getJine() {
        return Jine;
    }

    public void setJine(String jine) {
        this.Jine = jine;
    }

    public String getCbjine() {
        return Cbjine;
    }

    public void setCbjine(String cbjine) {
        this.Cbjine = cbjine;
    }

    public String getMl() {
        return Ml;
    }

    public void setMl(String ml) {
        this.Ml = ml;
    }

    /**
     * Mll is returned as the stored string, like the other amount-style fields. Nothing here
     * checks that Jine, Cbjine, Ml and Mll agree with one another.
     */
    public String getMll() {
        return Mll;
    }

    public void setMll(String mll) {
        this.Mll = mll;
    }
}
