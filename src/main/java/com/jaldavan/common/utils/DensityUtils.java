/*
 * Converts between dp and px using the density the resources hold at call time, and reads screen
 * sizes in px. After ScreenAutoAdapter.match rewrites the density, these results follow the
 * rewritten value.
 */
package com.jaldavan.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static float px2dp(Context context, float px) {
        // This direction is not rounded and keeps the fraction.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Full height of the display in px, system bars included. */
    public static int getRealHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the system bars, unlike the resources' metrics.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /** Height of the status bar in px (the system's dimension), 0 when unknown. */
    public static int getStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 when the system has no such dimension.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
