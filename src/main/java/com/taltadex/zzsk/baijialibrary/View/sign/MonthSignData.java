package com.taltadex.zzsk.baijialibrary.View.sign;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The days of one month on which the user signed in. month is zero-based, as in Calendar.
 */
public class MonthSignData {
    private int year;
    private int month;
    private List<Date> signDates = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<Date> getSignDates() {
        return signDates;
    }

    public void setSignDates(List<Date> signDates) {
        this.signDates = signDates;
    }
}
