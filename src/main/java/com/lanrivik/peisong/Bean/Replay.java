/*
 * Holds three strings, Time, Value and Name, each null until set; BaoBiao keeps a list of these in
 * its replayList field.
 */
package com.lanrivik.peisong.Bean;

public class Replay {
    private String Time;
    private String Value;
    private String Name;

    public String getName() {
        return Name;
    }

    public String getTime() {
        return Time;
    }

    public String getValue() {
        return Value;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setValue(String value) {
        Value = value;
    }
}
