package com.lanrivik.peisong;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Before each test, in its sandbox: lets ButterKnife's click bindings take taps again. ButterKnife
 * guards against double taps with a static flag that a tap clears until the main looper runs on; a
 * test that ends right after such a tap would leave it cleared for every later test of the run.
 */
public class TapGuardReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
