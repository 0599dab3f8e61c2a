// Stand-in for the RxEasyHttp fork's NetworkUtil: the kind of the active network (0 none, 1 wifi, 2 mobile, 3 other).
package com.zhouyou.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static int getAPNType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }
}
