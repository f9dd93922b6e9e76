package com.taltadex.zzsk.baijialibrary.MyUtils.doubletime;

import java.util.Date;

/**
 * Answers of a date dialog: the first (or only) date, then, for a start/end dialog, the end date.
 */
public interface OnSureLisener {
    void onStartSure(Date date);

    void onEndSure(Date date);
}
