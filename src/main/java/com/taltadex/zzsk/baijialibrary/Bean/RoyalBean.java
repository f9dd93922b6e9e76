/*
 * Collects sixteen text values for one record in a mutable object with only the implicit
 * no-argument constructor. Each value has its own getter and setter, and no accessor reads or
 * writes any other field.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class RoyalBean {
    /**
     * The first eight fields are capitalised and the rest start lowercase. Setters for the
     * capitalised ones assign without this, which works because Java treats code and Code as
     * different names.
     */
    private String Code;
    private String Name;
    private String Mobile;
    private String Level;
    private String Time;
    private String Msg;
    /**
     * Billno and Billcode are separate fields with separate accessors. A value stored through
     * setBillno is not visible through getBillcode.
     */
    private String Billno;
    private String Billcode;
    private String id;
    /**
     * num, pay, profit and spPrice are held as String, so a caller adding or comparing them must
     * parse first and handle null or non-numeric text.
     */
    private String num;
    private String pay;
    private String profit;
    private String tc;
    private String spName;
    private String spDw;
    private String spPrice;


    /**
     * Getters return the stored reference, so unset values come back as null.
     */
    public String getBillcode() {
        return Billcode;
    }

    public String getBillno() {
        return Billno;
    }

    public String getCode() {
        return Code;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return Level;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMsg() {
        return Msg;
    }

    public String getName() {
        return Name;
    }

    public String getNum() {
        return num;
    }

    public String getPay() {
        return pay;
    }

    public String getProfit() {
        return profit;
    }

    public String getSpDw() {
        return spDw;
    }

    public String getSpName() {
        return spName;
    }

    public String getSpPrice() {
        return spPrice;
    }

    public String getTc() {
        return tc;
    }

    public String getTime() {
        return Time;
    }

    public void setBillcode(String billcode) {
        Billcode = billcode;
    }

    public void setBillno(String billno) {
        Billno = billno;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setSpDw(String spDw) {
        this.spDw = spDw;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public void setSpPrice(String spPrice) {
        this.spPrice = spPrice;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public void setTime(String time) {
        Time = time;
    }
}
