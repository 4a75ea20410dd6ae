package com.yj.zsh_android.host;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ButterKnife drops a click until the main looper has run once after the last one; a test that
 * ends right after a click would leave the next test's clicks dropped. Each new binding starts
 * enabled.
 */
@Implements(value = DebouncingOnClickListener.class, isInAndroidSdk = false)
public class ShadowDebouncingOnClickListener {

    @Implementation
    protected void __constructor__() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}
