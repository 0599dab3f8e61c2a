// Stand-in for the QQ open SDK's entry class. QQ is not installed here: a share answers the
// listener's onError, later on the main thread, and no activity result is ever QQ's to hand on.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    public static final int QQ_NOT_INSTALLED = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        mainHandler.post(() -> listener.onError(new UiError(QQ_NOT_INSTALLED, "QQ未安装", null)));
    }

    /** Returns whether the result belonged to a QQ request and was handed to the listener: never here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
