/*
 * Callback given a parsed JSON object for the caller to handle.
 */
package com.taltadex.zzsk.baijialibrary.interfaces;

import org.json.JSONObject;

/***
 *   两种不同的接口，调用者根据自己需要实现对应的接口方法
 *
 *
 */
public interface LoadJson {
    void loadJson(JSONObject js);
}
