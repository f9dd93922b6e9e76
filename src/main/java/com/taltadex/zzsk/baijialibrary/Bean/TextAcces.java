/*
 * Holds one list item as a mutable bean with many optional fields. Several constructors each fill
 * the title plus a few other fields, and a child list of the same type lets items nest into a
 * tree. Fields a constructor skips keep Java defaults: null for the Strings and the list, 0 for
 * the ints, 0.0 for num and false for isSelect.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

import java.util.List;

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
     * Children of the same type; the setter stores the caller's list reference itself, so later
     * changes to that list show through getThereList().
     */
    private List<TextAcces> thereList;
    private String title;
    private String x;

    public TextAcces() {
    }

    /**
     * Overloads are told apart by argument types: (String, String) sets title and content, while
     * (int, String) sets image and title.
     */
    public TextAcces(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public TextAcces(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public TextAcces(String title, String content, int image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }

    public TextAcces(String title) {
        this.title = title;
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

    public void setCORDCODE(String CORDCODE) {
        this.CORDCODE = CORDCODE;
    }

    public void setCORDID(String CORDID) {
        this.CORDID = CORDID;
    }

    public void setCORDNAME(String CORDNAME) {
        this.CORDNAME = CORDNAME;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setI(int i) {
        this.i = i;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setJ(int j) {
        this.j = j;
    }

    public void setJB(String JB) {
        this.JB = JB;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(float num) {
        this.num = num;
    }

    /**
     * Stored in isSelect and read back through isSelect(), which keeps the boolean property naming
     * pattern.
     */
    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setThereList(List<TextAcces> thereList) {
        this.thereList = thereList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setX(String x) {
        this.x = x;
    }
}
