/*
 * Holds nine string fields behind plain getters and setters and nothing else. Each field is null
 * until its setter runs, and no value is checked, trimmed or converted.
 */
package com.lanrivik.peisong.Bean;

public class HuiYuanBean {
    private String name;
    private String shouji;
    private String dizhi;
    private String youxiang;
    private String sex;
    private String youzhengbianhao;
    /**
     * The field is capitalised Id while its accessors are getId/setId. setId assigns it without
     * this because the parameter name id differs in case; setCardCode does the same for CardCode.
     */
    private String Id;

    /**
     * huiyuancode and CardCode are separate fields; setting one does not change the other.
     */
    private String huiyuancode;
    private String CardCode;

    public String getCardCode() {
        return CardCode;
    }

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

    public void setCardCode(String cardCode) {
        CardCode = cardCode;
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
