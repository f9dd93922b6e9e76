/*
 * Holds one order record as seven String fields with getters and setters, only the default
 * constructor and no validation.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class Train {
    private String imageUrl;
    private String orderChangJia;
    private String orderId;
    /**
     * The amount is kept as text, so any arithmetic has to parse it first; the String-based
     * methods in DecimalUtil, such as divide, accept it directly.
     */
    private String orderMoney;
    private String orderPerson;
    /**
     * No time format is enforced; whatever text the setter receives is returned unchanged by the
     * getter.
     */
    private String orderTime;
    private String orderTitle;

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getOrderChangJia() {
        return this.orderChangJia;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderMoney() {
        return this.orderMoney;
    }

    public String getOrderPerson() {
        return this.orderPerson;
    }

    public String getOrderTime() {
        return this.orderTime;
    }

    public String getOrderTitle() {
        return this.orderTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOrderChangJia(String orderChangJia) {
        this.orderChangJia = orderChangJia;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderPerson(String orderPerson) {
        this.orderPerson = orderPerson;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }
}
