// Plain stand-in for a push-service SDK (a push service, not rebuilt): result callback of tag/alias calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
