package com.jaldavan.base.utils;

import android.content.Context;

public class BaseUtils {

    /** dp to pixels at the context's display density, rounded. */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
