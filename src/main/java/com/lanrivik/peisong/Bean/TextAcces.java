/*
 * Mutable data holder, extending Entity, for a list or grid item that has a title with optional
 * content and an int image, plus name, id and code strings, a selection flag, a level string, two
 * int counters and a float. The thereList field holds more instances of the same class, so items
 * can be nested into a tree. Each constructor sets only the fields it takes, and the rest keep
 * their defaults until a setter is called.
 */
package com.lanrivik.peisong.Bean;

import java.util.List;

public class TextAcces extends Entity {

    private String id;
    private String name;
    private String CORDNAME;
    private String CORDID;
    private String CORDCODE;
    private int image;
    private String title;
    private String content;
    private String x;
    private int i;
    /**
     * Child items of the same type; null until setThereList is called, and the getter returns the
     * stored list reference itself, so changes made through it show up here.
     */
    private List<TextAcces> thereList;
    /**
     * Defaults to false; the accessor pair is isSelect and setSelect, following the boolean getter
     * convention.
     */
    private boolean isSelect; //是否选中
    private String JB; //员工级别
    private int j;
    private float  num;

    public String getCORDCODE() {
        return CORDCODE;
    }

    public void setCORDCODE(String CORDCODE) {
        this.CORDCODE = CORDCODE;
    }

    public String getCORDID() {
        return CORDID;
    }

    public void setCORDID(String CORDID) {
        this.CORDID = CORDID;
    }

    public String getCORDNAME() {
        return CORDNAME;
    }

    public void setCORDNAME(String CORDNAME) {
        this.CORDNAME = CORDNAME;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    /**
     * Leaves content null and image 0, so callers that read them must allow for those defaults.
     */
    public TextAcces(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TextAcces(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getJ() {
        return j;
    }

    public void setJ(int j) {
        this.j = j;
    }

    public String getJB() {
        return JB;
    }

    public void setJB(String JB) {
        this.JB = JB;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<TextAcces> getThereList() {
        return thereList;
    }

    public void setThereList(List<TextAcces> thereList) {
        this.thereList = thereList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public TextAcces(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public TextAcces(String title, String content, int image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }

    /**
     * The no-argument form leaves every field null, 0 or false, for objects that are filled in
     * only through setters.
     */
    public TextAcces() {
    }


}
