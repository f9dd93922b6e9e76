/*
 * A mutable data holder for one approval record, made only of String fields with getters and
 * setters plus an OrderStatus. ShenPiAdapter reads spLc, spRw, fqTime, fqPeple, spLevel and reMark
 * to draw a list row. ShenPiDialogUtils reads content, time, fqPeple and orderStatus to build
 * timeline entries. The four-argument constructor fills exactly the timeline fields, and the other
 * two constructors leave everything, or everything but GLX, null for setters to fill. Every field
 * defaults to null, and nothing here checks or converts values.
 */
package com.lanrivik.peisong.Activity.ShenPi.bean;

import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.OrderStatus;

public class ShenPi {
    public String getTASKNUM() {
        return TASKNUM;
    }

    public void setTASKNUM(String TASKNUM) {
        this.TASKNUM = TASKNUM;
    }

    public String getPAIDINAMT() {
        return PAIDINAMT;
    }

    public void setPAIDINAMT(String PAIDINAMT) {
        this.PAIDINAMT = PAIDINAMT;
    }

    public String getSERIALNUM() {
        return SERIALNUM;
    }

    public void setSERIALNUM(String SERIALNUM) {
        this.SERIALNUM = SERIALNUM;
    }

    public String getRULEID() {
        return RULEID;
    }

    public void setRULEID(String RULEID) {
        this.RULEID = RULEID;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    public void setInstanceId(String instanceId) {
        InstanceId = instanceId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getWfId() { return WfId; }

    public void setWfId(String wfId) { WfId = wfId; }

    public String getMENUID() {
        return MENUID;
    }

    public void setMENUID(String MENUID) {
        this.MENUID = MENUID;
    }

    /**
     * Unlike the fields declared below them, these are private and reachable only through their
     * accessors.
     */
    private String MENUID;
    private  String  BILLNO;
    private  String  Title;
    private  String  TASKNUM;
    private  String  PAIDINAMT;
    private  String  RULEID;
    private String value;
    private String status;
    private String type;
    private  String  InstanceId;
    private  String  TaskId;
    private  String  WfId;
    private  String  SERIALNUM;

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    /**
     * reMark, orgname, spLc, spRw, fqPeple, fqTime, spLevel and orderStatus have package access,
     * so code in the bean package can read them directly.
     */
    String reMark; //备注

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    String orgname; //部门

    public String getBumen() {
        return bumen;
    }

    public void setBumen(String bumen) {
        this.bumen = bumen;
    }

    /**
     * Separate from orgname; getBumen and getOrgname never read each other's field.
     */
    private String bumen;

    public String getSpLc() {
        return spLc;
    }

    public void setSpLc(String spLc) {
        this.spLc = spLc;
    }

    String spLc; //审批流程

    public String getSpRw() {
        return spRw;
    }

    public void setSpRw(String spRw) {
        this.spRw = spRw;
    }

    public String getFqPeple() {
        return fqPeple;
    }

    public void setFqPeple(String fqPeple) {
        this.fqPeple = fqPeple;
    }

    public String getFqTime() {
        return fqTime;
    }

    public void setFqTime(String fqTime) {
        this.fqTime = fqTime;
    }

    public String getSpLevel() {
        return spLevel;
    }

    public void setSpLevel(String spLevel) {
        this.spLevel = spLevel;
    }

    String spRw; //审批任务
    /**
     * A null spLevel makes ShenPiAdapter hide the urgency line.
     */
    String fqPeple,fqTime,spLevel; //发起人，发起时间，加急等级

    /**
     * GLX : string
     * BILLNO : string
     * Title : string
     * value : string
     * status : string
     * type : string
     */

    private String GLX;
    /**
     * time, user and content are only set by the four-argument constructor or their setters.
     */
    private String time;
    private String user;

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    private String content;

    /**
     * Passed unchanged into TimeLineModel by ShenPiDialogUtils.
     */
    OrderStatus orderStatus;

    /**
     * The user argument goes into fqPeple, not into user. For example, new ShenPi("t", "c", "A",
     * s) gives getFqPeple() "A" and getUser() null, and fqPeple is the field the timeline reads.
     */
    public ShenPi(String time, String content, String user, OrderStatus orderStatus) {
        this.time = time;
        this.content = content;
        this.fqPeple = user;
        this.orderStatus = orderStatus;
    }

    /**
     * Every field starts null and is filled through the setters.
     */
    public ShenPi(){}

    /**
     * Sets only GLX; every other field stays null.
     */
    public ShenPi(String GLX){
        this.GLX = GLX;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGLX() {
        return GLX;
    }

    public void setGLX(String GLX) {
        this.GLX = GLX;
    }

    public String getBILLNO() {
        return BILLNO;
    }

    public void setBILLNO(String BILLNO) {
        this.BILLNO = BILLNO;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
