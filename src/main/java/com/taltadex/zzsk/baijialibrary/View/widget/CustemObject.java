/*
 * Item with display text and id; toString returns the display text.
 */
package com.taltadex.zzsk.baijialibrary.View.widget;

public class CustemObject {
    public String data = "";
    public String id = "";

    @Override
    public String toString() {
        return data;
    }

    public String toStringID() {
        return id;
    }
}
