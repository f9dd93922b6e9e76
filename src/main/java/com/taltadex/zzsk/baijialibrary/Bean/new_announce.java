package com.taltadex.zzsk.baijialibrary.Bean;

/**
 * Announcement holder; the three-argument constructor leaves ID null, so getID returns null until
 * setID is called.
 */
public class new_announce {
    private String ID;
    private String ann_name;
    private String ann_time;
    private String content;

    public new_announce() {
    }

    public new_announce(String ann_name2, String ann_time2, String content2) {
        this.ann_name = ann_name2;
        this.ann_time = ann_time2;
        this.content = content2;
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

    public void setAnn_name(String ann_name2) {
        this.ann_name = ann_name2;
    }

    public void setAnn_time(String ann_time2) {
        this.ann_time = ann_time2;
    }

    public void setContent(String content2) {
        this.content = content2;
    }

    public void setID(String ID2) {
        this.ID = ID2;
    }
}
