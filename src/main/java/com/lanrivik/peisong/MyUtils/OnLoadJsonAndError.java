package com.lanrivik.peisong.MyUtils;

import org.json.JSONObject;

/**
 * Answer of a server request: the reply when its Msg_code is "0", otherwise a message or the code.
 */
public interface OnLoadJsonAndError {
    void loadJson(JSONObject jsonObject);

    void loadError(String msg);
}
