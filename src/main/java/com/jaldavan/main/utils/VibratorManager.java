/*
 * Vibrates the device once for 100 ms when it has a vibrator.
 */
package com.jaldavan.main.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * One short vibration.
 */
public class VibratorManager {
    private static final long DURATION = 100;

    public static void start(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Devices with no vibrator, or no vibrator service, are skipped quietly.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(DURATION);
        }
    }
}
