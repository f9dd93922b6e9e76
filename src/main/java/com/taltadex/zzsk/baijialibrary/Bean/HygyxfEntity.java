/*
 * Carries twelve text values for one record. It is built through the implicit no-argument
 * constructor and filled and read only through matching setters and getters.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class HygyxfEntity {

    /**
     * Every field, num and realAmount included, is a String that starts null. Any arithmetic or
     * comparison on them therefore needs the caller to parse first and to handle null or
     * non-numeric text.
     */
    private String name;
    private String num;
    private String dw;
    private String xfData;
    private String card;
    private String lxr;
    private String gg;
    private String ph;
    private String ml;
    private String cj;
    private String newData;
    private String realAmount;

    /**
     * Getters return the stored reference directly, so an unset field comes back as null rather
     * than an empty string.
     */
    public String getCard() {
        return card;
    }

    public String getCj() {
        return cj;
    }

    public String getDw() {
        return dw;
    }

    public String getGg() {
        return gg;
    }

    public String getLxr() {
        return lxr;
    }

    public String getMl() {
        return ml;
    }

    public String getName() {
        return name;
    }

    public String getNewData() {
        return newData;
    }

    public String getNum() {
        return num;
    }

    public String getPh() {
        return ph;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getXfData() {
        return xfData;
    }

    /**
     * Setters overwrite without checks, and passing null puts a field back in its initial state.
     */
    public void setCard(String card) {
        this.card = card;
    }

    public void setCj(String cj) {
        this.cj = cj;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setMl(String ml) {
        this.ml = ml;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setXfData(String xfData) {
        this.xfData = xfData;
    }
}
