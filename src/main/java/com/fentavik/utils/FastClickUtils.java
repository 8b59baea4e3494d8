/*
 * Keeps one last-tap time shared by every caller, so a tap on any guarded view within 500 ms of
 * the previous tap counts as fast.
 */
package com.fentavik.utils;

import android.os.SystemClock;

public class FastClickUtils {
    private static final long MIN_DELAY = 500;

    /**
     * Starting at -MIN_DELAY makes the first tap's gap 500 or more, so that tap is not fast.
     */
    private static long lastClickTime = -MIN_DELAY;

    /**
     * Whether this tap follows the one before within MIN_DELAY ms; only the first tap of such a
     * run counts.
     */
    public static synchronized boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        long gap = time - lastClickTime;
        lastClickTime = time;
        return gap >= 0 && gap < MIN_DELAY;
    }
}
