package com.jaldavan.main.utils;

import android.os.Build;

/**
 * Which phone maker's system this is.
 */
public class CheckRom {

    public static boolean isEmui() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.BRAND);
    }
}
