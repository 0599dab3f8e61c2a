package com.jaldavan.main.utils;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one: a call within the interval after the last accepted one is a
 * double click.
 */
public class DoubleClickUtils {
    private static final int DEFAULT_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isDoubleClick() {
        return isDoubleClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isDoubleClick(int interval) {
        long now = SystemClock.elapsedRealtime();
        long gap = now - lastClickTime;
        if (lastClickTime != 0 && gap >= 0 && gap < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
