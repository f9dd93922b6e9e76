package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import com.lanrivik.peisong.MyUtils.TimeUtils;

/**
 * The sign-in screens' name for the network clock of TimeUtils: getWebTime(TimeUtils.WEEK_MONTH_DATE
 * or TimeUtils.HOUR_FEN) after getValues, plus the hour sums TimeDifference and TimeAdd.
 */
public class WebTimeYtils extends TimeUtils {
}
