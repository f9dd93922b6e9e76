package com.taltadex.zzsk.baijialibrary.Bean;

/**
 * Order row whose fields, money and time included, are all kept as strings; callers must parse
 * them before any arithmetic or sorting.
 */
public class Train {
    private String imageUrl;
    private String orderChangJia;
    private String orderId;
    private String orderMoney;
    private String orderPerson;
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

    /**
     * Kept as text, so no number format or precision is applied here.
     */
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

    public void setImageUrl(String imageUrl2) {
        this.imageUrl = imageUrl2;
    }

    public void setOrderChangJia(String orderChangJia2) {
        this.orderChangJia = orderChangJia2;
    }

    public void setOrderId(String orderId2) {
        this.orderId = orderId2;
    }

    public void setOrderMoney(String orderMoney2) {
        this.orderMoney = orderMoney2;
    }

    public void setOrderPerson(String orderPerson2) {
        this.orderPerson = orderPerson2;
    }

    public void setOrderTime(String orderTime2) {
        this.orderTime = orderTime2;
    }

    public void setOrderTitle(String orderTitle2) {
        this.orderTitle = orderTitle2;
    }
}
