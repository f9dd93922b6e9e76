/*
 * Holds one selectable row of the sidebar contact list, which can stand for a store, a staff
 * member or a position, and is Serializable so whole instances can be serialized. Each constructor
 * fills only the fields for one of those groupings and leaves the others null, with isCheck false
 * where it is not passed. ContactsAdapter picks which field pair to show from its type string:
 * position and positionkey, store and storekey, or staff and staffkey, with the key used as the
 * group header. It also reads and writes isCheck as the checkbox state, while
 * Contacts_NoCheckAdapter reads only staff and staffkey.
 */
package com.taltadex.zzsk.baijialibrary.View.sidebar;

import java.io.Serializable;

/**
 * 联系人实体类
 */
public class Contact implements Serializable {


    private String index;
    private String name;
    /**
     * Selection state; ContactsAdapter restores the checkbox from it on every bind and overwrites
     * it on every checkbox change, so a choice survives view recycling.
     */
    private boolean isCheck;

    /*
    总店组,按门店组
     */
    private String ORGID;//门店主键
    private String store;//门店名
    /**
     * ContactsAdapter uses this as the header key in the 按门店 view, so rows sharing a value must
     * sit next to each other to get one header.
     */
    private String storekey;//大区
    private String StoreCode;//门店编码
    /**
     * 人员组:按人员,按职位
     */
    private String StaffID;//人主键
    private String staff;//人名
    /**
     * Header key for the 默认 view in both adapters; each adapter calls equals on the previous row's
     * value, so it must not be null on any row except the last.
     */
    private String staffkey;//人名首字母
    private String position;//职位
    private String positionkey;//职位首字母
    private String staffcode;//人员编码

    public Contact() {
    }


    /**
     * Staff row without store or position keys; storekey and positionkey stay null, so it only
     * suits the staff-keyed view.
     */
    public Contact(String ORGID,String StaffID, boolean isCheck, String staff, String staffkey, String position, String staffcode) {
        this.ORGID = ORGID;
        this.StaffID = StaffID;
        this.isCheck = isCheck;
        this.staff = staff;
        this.staffkey = staffkey;
        this.position = position;
        this.staffcode = staffcode;
    }

    public Contact(String ORGID, boolean isCheck, String store, String storekey, String StoreCode) {
        this.ORGID = ORGID;
        this.isCheck = isCheck;
        this.store = store;
        this.storekey = storekey;
        this.StoreCode = StoreCode;
    }

    /**
     * Fills the same fields as the eight-string constructor below except StaffID, which stays
     * null; at the call site, the leading boolean is what picks this overload.
     */
    public Contact(boolean isCheck, String ORGID, String storekey, String staff, String staffkey, String position, String positionkey, String staffcode) {
        this.isCheck = isCheck;
        this.ORGID = ORGID;
        this.storekey = storekey;
        this.staff = staff;
        this.staffkey = staffkey;
        this.position = position;
        this.positionkey = positionkey;
        this.staffcode = staffcode;
    }

    public Contact(String index, String name, boolean isCheck) {
        this.index = index;
        this.name = name;
        this.isCheck = isCheck;
    }


    /**
     * Position-only row for the 按职位 view; the three-argument overload that starts with a boolean
     * builds a store row instead.
     */
    public Contact(String position, boolean isCheck, String positionkey) {
        this.name = name;
        this.isCheck = isCheck;
        this.position = position;
        this.positionkey = positionkey;
    }

    /**
     * Store row with isCheck left false.
     */
    public Contact(String ORGID, String store, String storekey, String StoreCode) {
        this.ORGID = ORGID;
        this.store = store;
        this.storekey = storekey;
        this.StoreCode = StoreCode;
    }

    public Contact(boolean isCheck, String store, String storekey) {
        this.isCheck = isCheck;
        this.store = store;
        this.storekey = storekey;
    }


    /**
     * Full staff row including StaffID; isCheck is not set here, so it starts false.
     */
    public Contact(String StaffID,String ORGID,String storekey,String staff, String staffkey, String position, String positionkey, String staffcode) {
        this.ORGID = ORGID;
        this.storekey = storekey;
        this.staff = staff;
        this.staffkey = staffkey;
        this.position = position;
        this.positionkey = positionkey;
        this.staffcode = staffcode;
        this.StaffID = StaffID;
    }

    /**
     * Position row with isCheck left false.
     */
    public Contact(String position, String positionkey) {
        this.position = position;
        this.positionkey = positionkey;
    }


    public String getStaffkey() {
        return staffkey;
    }

    public void setStaffkey(String staffkey) {
        this.staffkey = staffkey;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getORGID() {
        return ORGID;
    }

    public void setORGID(String ORGID) {
        this.ORGID = ORGID;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getStorekey() {
        return storekey;
    }

    public void setStorekey(String storekey) {
        this.storekey = storekey;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        this.StoreCode = storeCode;
    }

    public String getStaffID() {
        return StaffID;
    }

    public void setStaffID(String StaffID) {
        this.StaffID = StaffID;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }


    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionkey() {
        return positionkey;
    }

    public void setPositionkey(String positionkey) {
        this.positionkey = positionkey;
    }

    public String getStaffcode() {
        return staffcode;
    }

    public void setStaffcode(String staffcode) {
        this.staffcode = staffcode;
    }


}
