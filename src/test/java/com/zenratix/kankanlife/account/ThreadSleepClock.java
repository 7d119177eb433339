package com.zenratix.kankanlife.account;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The paused clock, but SystemClock.sleep off the main thread really sleeps, as on a device: the Mine tab's banner
 * thread sleeps between pages in an endless loop, which would otherwise flood the main queue.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ThreadSleepClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
