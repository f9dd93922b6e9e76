/*
 * Holds data only, in three independent groups of fields. No method reads one group to fill
 * another, so fields a screen does not use stay null, or false for isQD. The field and meeting
 * groups are filled through setters after the no-argument constructor. The shift group has getters
 * but no setters, so it can only be set by the nine-argument constructor.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.bean;

import java.util.List;

/**
 * One sign-in record. Three screens fill different parts of it: the field sign list (account,
 * times, places, plan, summary and photos), the meeting list (title, time, location, state) and
 * the staff attendance shifts (the nine-argument constructor).
 */
public class SIGN {

    // 外勤签到
    private String zhangHao;
    private String gongZuoShiChang;
    private String startTime;
    private String overTime;
    private String jiHua;
    private String xiaoJie;
    private String startPlace;
    private String overPlace;
    /**
     * Stored and returned as the same list reference, so a change made through the getter is seen
     * by every holder of this object.
     */
    private List<String> mImgUrlList;

    // 会议签到
    private String title;
    private String time;
    private String location;
    private String state;

    // 员工考勤班次
    private String ENTID;
    /**
     * Fixed at construction; no setter can change the shift values later.
     */
    private String SHIFTID;
    private String SHIFTCODE;
    private String SHIFTNAME;
    private String GOWORKTIME;
    private String AFTERWORKTIME;
    private String SBQDSJ;
    private String XBQDSJ;
    /**
     * Stored exactly as passed. The class never derives it from SBQDSJ, so the caller must keep
     * the two consistent.
     */
    private boolean isQD;

    /**
     * Used by the field and meeting screens, which then fill their own group through setters.
     */
    public SIGN() {
    }

    /**
     * isQD is true once the shift has a sign-in time (SBQDSJ not empty).
     */
    public SIGN(String ENTID, String SHIFTID, String SHIFTCODE, String SHIFTNAME, String GOWORKTIME,
                String AFTERWORKTIME, String SBQDSJ, String XBQDSJ, boolean isQD) {
        this.ENTID = ENTID;
        this.SHIFTID = SHIFTID;
        this.SHIFTCODE = SHIFTCODE;
        this.SHIFTNAME = SHIFTNAME;
        this.GOWORKTIME = GOWORKTIME;
        this.AFTERWORKTIME = AFTERWORKTIME;
        this.SBQDSJ = SBQDSJ;
        this.XBQDSJ = XBQDSJ;
        // Taken as given, even when SBQDSJ is empty.
        this.isQD = isQD;
    }

    public String getZhangHao() {
        return zhangHao;
    }

    public void setZhangHao(String zhangHao) {
        this.zhangHao = zhangHao;
    }

    public String getGongZuoShiChang() {
        return gongZuoShiChang;
    }

    public void setGongZuoShiChang(String gongZuoShiChang) {
        this.gongZuoShiChang = gongZuoShiChang;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getJiHua() {
        return jiHua;
    }

    public void setJiHua(String jiHua) {
        this.jiHua = jiHua;
    }

    public String getXiaoJie() {
        return xiaoJie;
    }

    public void setXiaoJie(String xiaoJie) {
        this.xiaoJie = xiaoJie;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getOverPlace() {
        return overPlace;
    }

    public void setOverPlace(String overPlace) {
        this.overPlace = overPlace;
    }

    /**
     * The lowercase m after get matches setmImgUrlList, so both accessors must be renamed
     * together.
     */
    public List<String> getmImgUrlList() {
        return mImgUrlList;
    }

    public void setmImgUrlList(List<String> mImgUrlList) {
        this.mImgUrlList = mImgUrlList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The shift getters have no setter counterparts, so these values are read-only after
     * construction.
     */
    public String getSHIFTID() {
        return SHIFTID;
    }

    public String getSHIFTNAME() {
        return SHIFTNAME;
    }

    public String getGOWORKTIME() {
        return GOWORKTIME;
    }

    public String getAFTERWORKTIME() {
        return AFTERWORKTIME;
    }

    public String getSBQDSJ() {
        return SBQDSJ;
    }

    public String getXBQDSJ() {
        return XBQDSJ;
    }

    /**
     * False on any object built with the no-argument constructor.
     */
    public boolean isQD() {
        return isQD;
    }
}
