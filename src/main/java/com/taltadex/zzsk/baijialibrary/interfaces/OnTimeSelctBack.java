/*
 * Callback that returns the selected time as a string.
 */
package com.taltadex.zzsk.baijialibrary.interfaces;

public interface OnTimeSelctBack {
    public void TimeBack(String TimeBack);
}
