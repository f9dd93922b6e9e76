/*
 * Holds one announcement as four Strings (name, time, content and ID), built either empty or from
 * the three text fields.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class new_announce {
    private String ID;
    private String ann_name;
    private String ann_time;
    private String content;

    public new_announce() {
    }

    /**
     * Leaves ID null; setID has to be called before getID() returns a value.
     */
    public new_announce(String ann_name, String ann_time, String content) {
        this.ann_name = ann_name;
        this.ann_time = ann_time;
        this.content = content;
    }

    public String getAnn_name() {
        return this.ann_name;
    }

    public String getAnn_time() {
        return this.ann_time;
    }

    public String getContent() {
        return this.content;
    }

    public String getID() {
        return this.ID;
    }

    public void setAnn_name(String ann_name) {
        this.ann_name = ann_name;
    }

    public void setAnn_time(String ann_time) {
        this.ann_time = ann_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
