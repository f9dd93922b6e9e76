// Plain stand-in for a push-service SDK (a push service, not rebuilt): calls are no-ops; setTags answers its callback with 0.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, null, tags);
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
