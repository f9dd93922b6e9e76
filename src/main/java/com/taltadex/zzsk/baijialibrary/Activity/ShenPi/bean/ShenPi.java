/*
 * Holds one approval record as plain mutable fields, mostly strings plus an OrderStatus, reached
 * through getters and setters that neither check nor convert values. Any field not set by a
 * constructor or setter stays null, and its getter returns that null unchanged. The four-argument
 * constructor fills exactly the fields that ShenPiDialogUtils reads to build its timeline rows:
 * content, time, fqPeple and orderStatus.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean;

public class ShenPi {
    private String GLX;
    private String Title;
    private String MENUID;
    private String SERIALNUM;
    private String BILLNO;
    private String RULEID;
    private String TASKNUM;

    /**
     * Leaves every field null; callers fill the record through the setters afterwards.
     */
    public ShenPi() {
    }

    /**
     * Sets only time, content, fqPeple and orderStatus, the values copied into each TimeLineModel
     * in ShenPiDialogUtils.setDataListItems; all other fields remain null until set.
     */
    public ShenPi(String time, String content, String fqPeple, OrderStatus orderStatus) {
        this.time = time;
        this.content = content;
        this.fqPeple = fqPeple;
        this.orderStatus = orderStatus;
    }

    public String getBILLNO() {
        return BILLNO;
    }

    public String getBumen() {
        return bumen;
    }

    public String getContent() {
        return content;
    }

    public String getFqPeple() {
        return fqPeple;
    }

    public String getFqTime() {
        return fqTime;
    }

    public String getGLX() {
        return GLX;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    public String getMENUID() {
        return MENUID;
    }

    /**
     * Returns one of COMPLETED, ACTIVE, INACTIVE or BACK, or null when neither the four-argument
     * constructor nor setOrderStatus has assigned it; the value goes unchanged into TimeLineModel.
     */
    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public String getRULEID() {
        return RULEID;
    }

    public String getReMark() {
        return reMark;
    }

    public String getSERIALNUM() {
        return SERIALNUM;
    }

    public String getSpLc() {
        return spLc;
    }

    public String getSpLevel() {
        return spLevel;
    }

    public String getSpRw() {
        return spRw;
    }

    public String getStatus() {
        return status;
    }

    public String getTASKNUM() {
        return TASKNUM;
    }

    public String getTaskId() {
        return TaskId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getValue() {
        return value;
    }

    public String getWfId() {
        return WfId;
    }

    public void setBILLNO(String BILLNO) {
        this.BILLNO = BILLNO;
    }

    public void setBumen(String bumen) {
        this.bumen = bumen;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFqPeple(String fqPeple) {
        this.fqPeple = fqPeple;
    }

    public void setFqTime(String fqTime) {
        this.fqTime = fqTime;
    }

    public void setGLX(String GLX) {
        this.GLX = GLX;
    }

    /**
     * Assigns without this. because the field InstanceId differs in case from the parameter
     * instanceId; setTaskId, setTitle and setWfId rely on the same difference.
     */
    public void setInstanceId(String instanceId) {
        InstanceId = instanceId;
    }

    public void setMENUID(String MENUID) {
        this.MENUID = MENUID;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setRULEID(String RULEID) {
        this.RULEID = RULEID;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public void setSERIALNUM(String SERIALNUM) {
        this.SERIALNUM = SERIALNUM;
    }

    public void setSpLc(String spLc) {
        this.spLc = spLc;
    }

    public void setSpLevel(String spLevel) {
        this.spLevel = spLevel;
    }

    public void setSpRw(String spRw) {
        this.spRw = spRw;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTASKNUM(String TASKNUM) {
        this.TASKNUM = TASKNUM;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWfId(String wfId) {
        WfId = wfId;
    }

    /**
     * Sets GLX alone, leaving every other field null, orderStatus included.
     */
    public ShenPi(String GLX) {
        this.GLX = GLX;
    }

    /**
     * The fields from here down are declared after the methods, which Java allows; those without
     * private (reMark, fqPeple, fqTime, spLc, spRw, spLevel, orderStatus) can also be read and
     * written directly by classes in this package, bypassing the setters.
     */
    String reMark ;
    private String InstanceId;
    String fqPeple;
    private String time;
    private String type;
    private String status;
    private String value;
    private String content;
    private String user;
    private String WfId;

    private String TaskId;

    private String bumen;

    String fqTime;

    String spLc ;
    String spRw ;

    String spLevel;

    OrderStatus orderStatus;



}
