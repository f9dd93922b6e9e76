package com.taltadex.zzsk.baijialibrary.Bean;

/**
 * One scanned anti-counterfeit code (防伪码) and the goods it was scanned for.
 */
public class Security {
    private String goodsID;
    private String fwmCode;

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getFwmCode() {
        return fwmCode;
    }

    public void setFwmCode(String fwmCode) {
        this.fwmCode = fwmCode;
    }
}
