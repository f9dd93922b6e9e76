/*
 * Holds one record of eleven String fields, all null until their setters run, with getters that
 * return them unchanged.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class GytxEntity {

    /**
     * No constructor is declared, so the default one leaves every field null. date, num and pay
     * are text, so any date or number format is up to the caller.
     */
    private String card;
    private String date;
    private String num;
    private String lxr;
    private String name;
    private String cj;
    private String yyts;
    private String yjts;
    private String gg;
    /**
     * phone is stored as given, with no format check.
     */
    private String phone;
    private String pay;

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCj() {
        return cj;
    }

    public void setCj(String cj) {
        this.cj = cj;
    }

    public String getYyts() {
        return yyts;
    }

    public void setYyts(String yyts) {
        this.yyts = yyts;
    }

    public String getYjts() {
        return yjts;
    }

    public void setYjts(String yjts) {
        this.yjts = yjts;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
