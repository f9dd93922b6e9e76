package com.taltadex.zzsk.baijialibrary.Bean;

import java.util.List;

/**
 * General list item with many optional fields; each constructor fills only a few and leaves the
 * rest null, zero or false.
 */
public class TextAcces extends Entity {
    private String CORDCODE;
    private String CORDID;
    private String CORDNAME;
    private String color;
    private String content;
    private int i;
    private String id;
    private int image;
    private boolean isSelect;
    private int j;
    private String JB;
    private String name;
    private float num;
    /**
     * An item can hold a nested list of the same type; it stays null until setThereList is called.
     */
    private List<TextAcces> thereList;
    private String title;
    private String x;

    public TextAcces() {
    }

    public TextAcces(String title2, String content2) {
        this.title = title2;
        this.content = content2;
    }

    /**
     * Takes image first and title second, the reverse of the three-argument constructor, so the
     * two calls are easy to mix up.
     */
    public TextAcces(int image2, String title2) {
        this.image = image2;
        this.title = title2;
    }

    /**
     * Title and content come first here, image last.
     */
    public TextAcces(String title2, String content2, int image2) {
        this.title = title2;
        this.content = content2;
        this.image = image2;
    }

    public TextAcces(String title2) {
        this.title = title2;
    }

    public String getCORDCODE() {
        return this.CORDCODE;
    }

    public String getCORDID() {
        return this.CORDID;
    }

    public String getCORDNAME() {
        return this.CORDNAME;
    }

    public String getColor() {
        return this.color;
    }

    public String getContent() {
        return this.content;
    }

    public int getI() {
        return this.i;
    }

    public String getId() {
        return this.id;
    }

    public int getImage() {
        return this.image;
    }

    public int getJ() {
        return this.j;
    }

    public String getJB() {
        return this.JB;
    }

    public String getName() {
        return this.name;
    }

    public float getNum() {
        return this.num;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this item.
     */
    public List<TextAcces> getThereList() {
        return this.thereList;
    }

    public String getTitle() {
        return this.title;
    }

    public String getX() {
        return this.x;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setCORDCODE(String CORDCODE2) {
        this.CORDCODE = CORDCODE2;
    }

    public void setCORDID(String CORDID2) {
        this.CORDID = CORDID2;
    }

    public void setCORDNAME(String CORDNAME2) {
        this.CORDNAME = CORDNAME2;
    }

    public void setColor(String color2) {
        this.color = color2;
    }

    public void setContent(String content2) {
        this.content = content2;
    }

    public void setI(int i2) {
        this.i = i2;
    }

    public void setId(String id2) {
        this.id = id2;
    }

    public void setImage(int image2) {
        this.image = image2;
    }

    public void setJ(int j2) {
        this.j = j2;
    }

    public void setJB(String jb2) {
        this.JB = jb2;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public void setNum(float num2) {
        this.num = num2;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setThereList(List<TextAcces> thereList2) {
        this.thereList = thereList2;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public void setX(String x2) {
        this.x = x2;
    }
}
