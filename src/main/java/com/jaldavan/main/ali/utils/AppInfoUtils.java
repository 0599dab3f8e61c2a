/*
 * Returns the package name the given Context reports for this app.
 */
package com.jaldavan.main.ali.utils;

import android.content.Context;

/**
 * Facts about this app.
 */
public class AppInfoUtils {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
