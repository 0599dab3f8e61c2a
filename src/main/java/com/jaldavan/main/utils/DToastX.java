package com.jaldavan.main.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zhouyou.http.exception.ApiException;

/**
 * Short toasts for messages and request errors.
 */
public class DToastX {

    public static void showX(Context context, String msg) {
        showX(context, msg, 0);
    }

    /**
     * time is how long the message should stay, in milliseconds; above 2 s it uses the long toast.
     */
    public static void showX(Context context, String msg, long time) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, time > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message of a failed request.
     */
    public static void showXex(Context context, ApiException e) {
        if (e == null) {
            return;
        }
        showX(context, e.getMessage());
    }
}
