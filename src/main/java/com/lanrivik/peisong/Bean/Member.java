/*
 * Gathers string fields in one mutable bean: three tag fields, Member-prefixed fields, Goods- and
 * Order-prefixed fields, plus type, point, del and add. It declares no constructor, so every field
 * starts null and only the setters fill it. Each getter and setter touches exactly one field and
 * converts nothing, so callers can populate just the group they need and leave the rest null.
 */
package com.lanrivik.peisong.Bean;

public class Member {
    /**
     * tagId, twoTag and thereTag are independent strings; nothing ties one to the others.
     */
    private String tagId;
    private String twoTag;
    private String thereTag;

    private String MemberYE;
    private String MemberCode;
    private String MemberName;
    private String MemberEmail;
    private String MemberTime;
    private String MemberJF;
    private String MemberXB;
    private String MemberZk;
    private String MemberPhone;
    private String MemberAddress;

    /**
     * GoodsNum stands apart from the other Goods-prefixed fields but is an ordinary string field
     * like them.
     */
    private String GoodsNum;

    /**
     * GoodSpace lacks the s the other Goods fields carry, so its accessors are
     * getGoodSpace/setGoodSpace, not getGoodsSpace.
     */
    private String GoodSpace;
    private String GoodsLSJ;
    private String GoodsShop;
    private String GoodsAddress;
    private String GoodsPh;
    private String GoodsName;
    /**
     * GoodsSS_JE and GoodsSJ_SJ keep their underscores in their accessor names, getGoodsSS_JE and
     * getGoodsSJ_SJ.
     */
    private String GoodsSS_JE;
    private String GoodsSJ_SJ;
    private String OrderTime;
    private String OrderCode;
    private String type;
    private String point;
    private String del;
    private String add;

    public String getAdd() {
        return add;
    }

    public String getDel() {
        return del;
    }

    public String getGoodSpace() {
        return GoodSpace;
    }

    public String getGoodsAddress() {
        return GoodsAddress;
    }

    public String getGoodsLSJ() {
        return GoodsLSJ;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getGoodsNum() {
        return GoodsNum;
    }

    public String getGoodsPh() {
        return GoodsPh;
    }

    public String getGoodsSJ_SJ() {
        return GoodsSJ_SJ;
    }

    public String getGoodsSS_JE() {
        return GoodsSS_JE;
    }

    public String getGoodsShop() {
        return GoodsShop;
    }

    public String getMemberAddress() {
        return MemberAddress;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public String getMemberEmail() {
        return MemberEmail;
    }

    public String getMemberJF() {
        return MemberJF;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getMemberPhone() {
        return MemberPhone;
    }

    public String getMemberTime() {
        return MemberTime;
    }

    /**
     * Reads MemberType, which is declared at the end of the class. Java fields are in scope
     * throughout the class body, so that position does not affect this method.
     */
    public String getMemberType() {
        return MemberType;
    }

    public String getMemberXB() {
        return MemberXB;
    }

    public String getMemberYE() {
        return MemberYE;
    }

    public String getMemberZk() {
        return MemberZk;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public String getPoint() {
        return point;
    }

    public String getTagId() {
        return tagId;
    }

    public String getThereTag() {
        return thereTag;
    }

    public String getTwoTag() {
        return twoTag;
    }

    public String getType() {
        return type;
    }

    /**
     * add and del are plain String fields: setAdd and setDel only store the value and perform no
     * adding or deleting.
     */
    public void setAdd(String add) {
        this.add = add;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public void setGoodSpace(String goodSpace) {
        GoodSpace = goodSpace;
    }

    public void setGoodsAddress(String goodsAddress) {
        GoodsAddress = goodsAddress;
    }

    public void setGoodsLSJ(String goodsLSJ) {
        GoodsLSJ = goodsLSJ;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        GoodsNum = goodsNum;
    }

    public void setGoodsPh(String goodsPh) {
        GoodsPh = goodsPh;
    }

    public void setGoodsSJ_SJ(String goodsSJ_SJ) {
        GoodsSJ_SJ = goodsSJ_SJ;
    }

    public void setGoodsSS_JE(String goodsSS_JE) {
        GoodsSS_JE = goodsSS_JE;
    }

    public void setGoodsShop(String goodsShop) {
        GoodsShop = goodsShop;
    }

    public void setMemberAddress(String memberAddress) {
        MemberAddress = memberAddress;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public void setMemberEmail(String memberEmail) {
        MemberEmail = memberEmail;
    }

    public void setMemberJF(String memberJF) {
        MemberJF = memberJF;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public void setMemberPhone(String memberPhone) {
        MemberPhone = memberPhone;
    }

    public void setMemberTime(String memberTime) {
        MemberTime = memberTime;
    }

    /**
     * Writes the MemberType field declared below all the methods; the assignment works the same as
     * for any other field.
     */
    public void setMemberType(String memberType) {
        MemberType = memberType;
    }

    public void setMemberXB(String memberXB) {
        MemberXB = memberXB;
    }

    public void setMemberYE(String memberYE) {
        MemberYE = memberYE;
    }

    public void setMemberZk(String memberZk) {
        MemberZk = memberZk;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setThereTag(String thereTag) {
        this.thereTag = thereTag;
    }

    public void setTwoTag(String twoTag) {
        this.twoTag = twoTag;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after all methods but behaves like every other field here: null until setMemberType
     * is called.
     */
    private String MemberType;

}
