// Stand-in for the app-update library's APK helper.
package com.azhon.appupdate.utils;

import android.content.Context;

public class ApkUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
