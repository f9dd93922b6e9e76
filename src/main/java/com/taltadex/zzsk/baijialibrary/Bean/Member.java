/*
 * Gathers many loosely related text values in one mutable object: tag-like entries, order and
 * goods details, member details, and a type and a point value. No constructor is declared, so an
 * instance starts empty. Each value goes in and out through its own setter and getter, and no
 * accessor reads or writes any field but its own.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class Member {

    /**
     * Every field is a String that starts null. Capitalised and lowercase field names are mixed,
     * and each accessor name copies its field's spelling after get or set.
     */
    private String add;
    private String tagId;
    private String del;
    private String twoTag;
    private String thereTag;
    /**
     * OrderCode and the capitalised fields that follow are assigned in their setters without this.
     * Each parameter differs from its field only in the case of its first letter, and Java treats
     * those as different names.
     */
    private String OrderCode;
    private String OrderTime;
    private String GoodsShop;
    /**
     * GoodSpace lacks the s that GoodsShop and the other Goods fields have, so its accessors are
     * getGoodSpace and setGoodSpace.
     */
    private String GoodSpace;
    private String GoodsNum;
    private String GoodsSJ_SJ;
    private String GoodsSS_JE;
    private String GoodsAddress;
    private String MemberCode;
    private String MemberName;
    private String MemberPhone;
    private String MemberTime;
    private String MemberEmail;
    private String MemberYE;
    private String MemberAddress;
    /**
     * MemberType and the lowercase type field below are separate, so setting one leaves the other
     * unchanged.
     */
    private String MemberType;
    private String MemberJF;
    private String MemberZk;
    private String MemberXB;
    private String type;
    /**
     * GoodsName, GoodsLSJ and GoodsPh are declared after type rather than with the other Goods
     * fields. Nothing here depends on field order, so their position has no effect.
     */
    private String GoodsName;
    private String GoodsLSJ;
    private String GoodsPh;
    private String point;


    /**
     * Getters hand back the stored reference unchanged, so an unset value reads as null, not as an
     * empty string.
     */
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

    /**
     * Underscores in field names carry through to the accessors, as in getGoodsSJ_SJ and
     * setGoodsSS_JE.
     */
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
     * Setters store whatever they are given, null or empty included. They do no validation and
     * update no other field.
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
}
