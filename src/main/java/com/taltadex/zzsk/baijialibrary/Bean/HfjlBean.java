/*
 * Holds six text values for one record, each with its own getter and setter, plus a toString that
 * prints all six in declaration order.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class HfjlBean {
    /**
     * Every field is a String and starts null unless the six-argument constructor or a setter
     * fills it. Nothing checks format or emptiness.
     */
    private String dates;
    private String ontime;
    private String staffname;
    private String contact;
    private String goodscode;
    private String goodsname;

    /**
     * Leaves all six fields null, so each getter returns null until its setter runs.
     */
    public HfjlBean() {
    }

    /**
     * Arguments are stored by position in field order. Since all six are String, swapping two
     * arguments still compiles and files the values under the wrong fields.
     */
    public HfjlBean(String dates, String ontime, String staffname, String contact, String goodscode, String goodsname) {
        this.dates = dates;
        this.ontime = ontime;
        this.staffname = staffname;
        this.contact = contact;
        this.goodscode = goodscode;
        this.goodsname = goodsname;
    }

    public String getContact() {
        return contact;
    }

    public String getDates() {
        return dates;
    }

    public String getGoodscode() {
        return goodscode;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getOntime() {
        return ontime;
    }

    public String getStaffname() {
        return staffname;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setOntime(String ontime) {
        this.ontime = ontime;
    }

    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }

    /**
     * Quotes each value and prints unset fields as null. For example, dates "a" with nothing else
     * set gives HfjlBean{dates='a', ontime='null', staffname='null', contact='null',
     * goodscode='null', goodsname='null'}.
     */
    @Override
    public String toString() {
        return "HfjlBean{" +
                "dates='" + dates + '\'' +
                ", ontime='" + ontime + '\'' +
                ", staffname='" + staffname + '\'' +
                ", contact='" + contact + '\'' +
                ", goodscode='" + goodscode + '\'' +
                ", goodsname='" + goodsname + '\'' +
                '}';
    }
}
