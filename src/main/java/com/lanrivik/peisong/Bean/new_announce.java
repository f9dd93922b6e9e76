/*
 * Plain holder for one announcement: its name, time and content as strings, plus a string ID that
 * only the setter fills.
 */
package com.lanrivik.peisong.Bean;

public class new_announce {
    private String ann_name;
    private String ann_time;
    private String content;
    private String ID;

    /**
     * ID is not set here, so it stays null until setID is called.
     */
    public new_announce(String ann_name,String ann_time,String content){

        this.ann_name=ann_name;
        this.ann_time=ann_time;
        this.content=content;

    }

    public new_announce(){

    }

    public String getAnn_name(){
        return ann_name;
    }

    public String getAnn_time(){
        return ann_time;
    }

    public String getContent(){
        return content;
    }

    public String getID(){
        return ID;
    }

    public void setAnn_name(String ann_name){
        this.ann_name=ann_name;
    }

    public void setAnn_time(String ann_time){
        this.ann_time=ann_time;
    }

    public void setContent(String content){
        this.content=content;
    }

    public void setID(String ID){
        this.ID=ID;
    }
}
