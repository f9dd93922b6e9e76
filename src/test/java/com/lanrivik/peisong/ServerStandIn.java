package com.lanrivik.peisong;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.BusinessServer;

/** Test helper: what a login leaves behind for the screens, and waiting for the stand-in's answers. */
public final class ServerStandIn {
    private ServerStandIn() {
    }

    /** The preferences that IpActivity and a login write: the tenant's address and the signed-in user. */
    public static void signIn(int tenant, String userId, String entId, String shopId) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("IP", Context.MODE_PRIVATE).edit()
                .putString("ip", BusinessServer.base(tenant)).commit();
        context.getSharedPreferences("MyUser", Context.MODE_PRIVATE).edit()
                .putString("myuserid", userId).putString("entid", entId)
                .putString("myshopid", shopId).putString("myselectshopid", shopId).commit();
    }

    /** Runs the main looper until the condition holds, as the HTTP callbacks arrive; fails after 30 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (NullPointerException | IndexOutOfBoundsException notYet) {
                // the screen has not built what the condition reads yet
            }
            Thread.sleep(10);
        }
        fail("no answer from the server stand-in");
    }

    /**
     * Lets the requests a screen still has in flight answer within the test that made them, so their
     * callbacks don't reach the screens of a later test.
     */
    public static void settle() throws Exception {
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher();
        long deadline = System.currentTimeMillis() + 10000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
