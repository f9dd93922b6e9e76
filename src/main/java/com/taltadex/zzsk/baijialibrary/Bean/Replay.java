/*
 * Holds three text values in capitalised fields, each with its own getter and setter. The setters
 * assign without this because each parameter name differs from its field only in case.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class Replay {
    private String Time;
    private String Name;
    private String Value;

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
