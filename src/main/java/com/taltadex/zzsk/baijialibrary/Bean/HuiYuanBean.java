/*
 * Holds eight text values for one record. It has only the implicit no-argument constructor, so
 * callers create an empty instance and fill it one setter at a time.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class HuiYuanBean {
    /**
     * Id is capitalised, unlike the other fields, so its accessors are getId and setId. The setter
     * can assign it without this because the parameter id differs from the field only in case.
     */
    private String Id;
    private String huiyuancode;
    private String name;
    private String sex;
    private String dizhi;
    private String shouji;
    private String youzhengbianhao;
    private String youxiang;


    /**
     * Getters return the stored reference as is, so an unset value reads as null. Setters store
     * their argument with no trimming, validation or null check.
     */
    public String getDizhi() {
        return dizhi;
    }

    public String getHuiyuancode() {
        return huiyuancode;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getShouji() {
        return shouji;
    }

    public String getYouxiang() {
        return youxiang;
    }

    public String getYouzhengbianhao() {
        return youzhengbianhao;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public void setHuiyuancode(String huiyuancode) {
        this.huiyuancode = huiyuancode;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShouji(String shouji) {
        this.shouji = shouji;
    }

    public void setYouxiang(String youxiang) {
        this.youxiang = youxiang;
    }

    public void setYouzhengbianhao(String youzhengbianhao) {
        this.youzhengbianhao = youzhengbianhao;
    }
}
