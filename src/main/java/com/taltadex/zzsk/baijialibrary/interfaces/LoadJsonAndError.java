/*
 * Callback pair: one for a JSON result, which may throw JSONException, and one for an error
 * message.
 */
package com.taltadex.zzsk.baijialibrary.interfaces;

import org.json.JSONException;
import org.json.JSONObject;

public interface LoadJsonAndError {
    void loadJson(JSONObject js) throws JSONException;
    void Error(String msg);
}
