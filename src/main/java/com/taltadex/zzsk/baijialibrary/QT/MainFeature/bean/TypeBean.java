/*
 * Holds one row of records as plain mutable state: an int image, a boolean select flag and dozens
 * of String fields, each reached through a getter and setter pair that only reads or assigns its
 * field. No method validates, parses, copies or converts anything, so every value stays text and
 * any arithmetic or formatting is left to callers. Fields start as null, 0 or false until set.
 * Because they are package-private, classes in the same package can read and write them without
 * the accessors. Several accessor names differ from their fields in case or spelling, so code that
 * binds by accessor name sees those spellings rather than the field names.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean;

public class TypeBean {
    /**
     * Stays 0 until setiMage is called.
     */
    int image;//图片ID
    /**
     * Starts false; only setSelect changes it, so toggling is up to the caller.
     */
    boolean select;//点击状态
    //返回同步数据
    String yxse,nxse,ywy,czy,dcjg,drjg,zdjg,djbh,date,zy;
    String bz,zt,fyfh,fyje,name,guige,jine,cbjine,ml,mll,code;
    /**
     * billSn, promId, promCon, thanNum and member are reached only through accessors spelled
     * differently, such as getBILLSN, getPROMID, getTHANNUM and getMeMber.
     */
    String promId,promCon,billSn,szOrtc,thanNum,orgId,member;
    /**
     * Several accessors for this line lower-case the inner capital, e.g. shopName via getShopname
     * and zoneId via getZoneid; kgkc and kxkc use getKGKC and getKXKC, and kcShopName uses
     * getKcShoopname.
     */
    String shopName,ph,scrq,mjph,xq,hw,hzjg,lx,oodsCode,goodsSpace,kcjine,dw,zoneId,typeName,kgkc,kxkc,kcShopName,orgName,zoneName;
    /**
     * costAmt and profitRate are exposed as getCostamt/setCostamt and getProfitrate/setProfitrate.
     */
    String costAmt,profitRate;
    /**
     * goodsName and goodsSpec are exposed as getGoodsname and getGoodsspec; unit keeps its own
     * spelling.
     */
    String goodsName,goodsSpec,unit;
    /**
     * taxAmount is exposed as getTaxamount/setTaxamount.
     */
    String num,taxAmount,profit;
    String xianjin,feiyong,xse,rhk,yhk,nhk,xzhy,ljhy,rxse;

    /**
     * Reads billSn; this upper-case accessor pair is the only way to reach that field from outside
     * the package.
     */
    public String getBILLSN() {
        return billSn;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setBILLSN(String BILLSN) {
        this.billSn = BILLSN;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCbjine() {
        return cbjine;
    }

    public void setCbjine(String cbjine) {
        this.cbjine = cbjine;
    }

    /**
     * code is independent of oodsCode; setting one leaves the other unchanged.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns costAmt under the lower-cased accessor name.
     */
    public String getCostamt() {
        return costAmt;
    }

    public void setCostamt(String costamt) {
        this.costAmt = costamt;
    }

    public String getCzy() {
        return czy;
    }

    public void setCzy(String czy) {
        this.czy = czy;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDcjg() {
        return dcjg;
    }

    public void setDcjg(String dcjg) {
        this.dcjg = dcjg;
    }

    public String getDjbh() {
        return djbh;
    }

    public void setDjbh(String djbh) {
        this.djbh = djbh;
    }

    public String getDrjg() {
        return drjg;
    }

    public void setDrjg(String drjg) {
        this.drjg = drjg;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getFeiyong() {
        return feiyong;
    }

    public void setFeiyong(String feiyong) {
        this.feiyong = feiyong;
    }

    public String getFyfh() {
        return fyfh;
    }

    public void setFyfh(String fyfh) {
        this.fyfh = fyfh;
    }

    public String getFyje() {
        return fyje;
    }

    public void setFyje(String fyje) {
        this.fyje = fyje;
    }

    public String getGoodsname() {
        return goodsName;
    }

    public void setGoodsname(String goodsname) {
        this.goodsName = goodsname;
    }

    public String getGoodsspace() {
        return goodsSpace;
    }

    public void setGoodsspace(String goodsspace) {
        this.goodsSpace = goodsspace;
    }

    public String getGoodsspec() {
        return goodsSpec;
    }

    public void setGoodsspec(String goodsspec) {
        this.goodsSpec = goodsspec;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getHw() {
        return hw;
    }

    public void setHw(String hw) {
        this.hw = hw;
    }

    public String getHzjg() {
        return hzjg;
    }

    public void setHzjg(String hzjg) {
        this.hzjg = hzjg;
    }

    /**
     * jine, cbjine and kcjine are three separate fields; nothing derives one from another.
     */
    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getKGKC() {
        return kgkc;
    }

    public void setKGKC(String KGKC) {
        this.kgkc = KGKC;
    }

    public String getKXKC() {
        return kxkc;
    }

    public void setKXKC(String KXKC) {
        this.kxkc = KXKC;
    }

    /**
     * Returns kcShopName, a separate field from shopName, which getShopname returns.
     */
    public String getKcShoopname() {
        return kcShopName;
    }

    public void setKcShoopname(String kcShoopname) {
        this.kcShopName = kcShoopname;
    }

    public String getKcjine() {
        return kcjine;
    }

    public void setKcjine(String kcjine) {
        this.kcjine = kcjine;
    }

    public String getLjhy() {
        return ljhy;
    }

    public void setLjhy(String ljhy) {
        this.ljhy = ljhy;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    /**
     * Returns member under the mixed-case accessor name getMeMber.
     */
    public String getMeMber() {
        return member;
    }

    public void setMeMber(String meMber) {
        this.member = meMber;
    }

    public String getMjph() {
        return mjph;
    }

    public void setMjph(String mjph) {
        this.mjph = mjph;
    }

    public String getMl() {
        return ml;
    }

    public void setMl(String ml) {
        this.ml = ml;
    }

    public String getMll() {
        return mll;
    }

    public void setMll(String mll) {
        this.mll = mll;
    }

    /**
     * name is its own field, separate from goodsName, shopName, orgName, zoneName and typeName;
     * setting one never changes another.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNhk() {
        return nhk;
    }

    public void setNhk(String nhk) {
        this.nhk = nhk;
    }

    /**
     * num and thanNum are independent fields.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNxse() {
        return nxse;
    }

    public void setNxse(String nxse) {
        this.nxse = nxse;
    }

    /**
     * Returns the oodsCode field under the accessor spelling getOodscode.
     */
    public String getOodscode() {
        return oodsCode;
    }

    public void setOodscode(String oodscode) {
        this.oodsCode = oodscode;
    }

    public String getOrgid() {
        return orgId;
    }

    public void setOrgid(String orgid) {
        this.orgId = orgid;
    }

    public String getOrgname() {
        return orgName;
    }

    public void setOrgname(String orgname) {
        this.orgName = orgname;
    }

    public String getPROMCON() {
        return promCon;
    }

    public void setPROMCON(String PROMCON) {
        this.promCon = PROMCON;
    }

    public String getPROMID() {
        return promId;
    }

    public void setPROMID(String PROMID) {
        this.promId = PROMID;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    /**
     * profit and profitRate are stored separately; nothing keeps them consistent with each other.
     */
    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getProfitrate() {
        return profitRate;
    }

    public void setProfitrate(String profitrate) {
        this.profitRate = profitrate;
    }

    public String getRhk() {
        return rhk;
    }

    public void setRhk(String rhk) {
        this.rhk = rhk;
    }

    public String getRxse() {
        return rxse;
    }

    public void setRxse(String rxse) {
        this.rxse = rxse;
    }

    public String getScrq() {
        return scrq;
    }

    public void setScrq(String scrq) {
        this.scrq = scrq;
    }

    public String getShopname() {
        return shopName;
    }

    public void setShopname(String shopname) {
        this.shopName = shopname;
    }

    public String getSzOrtc() {
        return szOrtc;
    }

    public void setSzOrtc(String szOrtc) {
        this.szOrtc = szOrtc;
    }

    public String getTHANNUM() {
        return thanNum;
    }

    public void setTHANNUM(String THANNUM) {
        this.thanNum = THANNUM;
    }

    public String getTaxamount() {
        return taxAmount;
    }

    public void setTaxamount(String taxamount) {
        this.taxAmount = taxamount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getXianjin() {
        return xianjin;
    }

    public void setXianjin(String xianjin) {
        this.xianjin = xianjin;
    }

    public String getXq() {
        return xq;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public String getXse() {
        return xse;
    }

    public void setXse(String xse) {
        this.xse = xse;
    }

    public String getXzhy() {
        return xzhy;
    }

    public void setXzhy(String xzhy) {
        this.xzhy = xzhy;
    }

    public String getYhk() {
        return yhk;
    }

    public void setYhk(String yhk) {
        this.yhk = yhk;
    }

    public String getYwy() {
        return ywy;
    }

    public void setYwy(String ywy) {
        this.ywy = ywy;
    }

    public String getYxse() {
        return yxse;
    }

    public void setYxse(String yxse) {
        this.yxse = yxse;
    }

    public String getZdjg() {
        return zdjg;
    }

    public void setZdjg(String zdjg) {
        this.zdjg = zdjg;
    }

    public String getZoneid() {
        return zoneId;
    }

    public void setZoneid(String zoneid) {
        this.zoneId = zoneid;
    }

    public String getZonename() {
        return zoneName;
    }

    public void setZonename(String zonename) {
        this.zoneName = zonename;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    /**
     * The accessor pair for image is spelled getiMage/setiMage, with a lower-case i after get and
     * set.
     */
    public int getiMage() {
        return image;
    }

    public void setiMage(int iMage) {
        this.image = iMage;
    }

    /**
     * Boolean accessor in is-form; setSelect overwrites the flag rather than flipping it.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
