package com.example.yyq.utils;

import android.os.SystemClock;

/**
 * Guards buttons against double taps: a tap within a second of the last accepted one is "fast".
 */
public class NoFastClickUtils {

    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime = -1;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now >= lastClickTime && now - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
