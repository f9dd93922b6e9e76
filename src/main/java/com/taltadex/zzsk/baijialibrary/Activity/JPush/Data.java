/*
 * Holds one static list shared across the process, to which MyReceiver appends a map for each
 * custom push message.
 */
package com.taltadex.zzsk.baijialibrary.Activity.JPush;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 保存收到的自定义推送消息
 *
 */

public class Data {

    public static List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
}
