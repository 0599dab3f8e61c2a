package com.jaldavan.common.api;

import android.content.Context;
import android.text.TextUtils;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.utils.DeviceIdUtil;
import com.jaldavan.common.utils.Tools;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Values shared across screens, and the request headers every call sends.
 */
public class GlobalData {
    /** Video the user last opened, marked in the lists. */
    public static String VIDEO_LOOK_ID = "";
    /** Port of the local video proxy; -1 = no proxy, videos play from their own URL. */
    public static int VIDEO_PORT = -1;
    /** Progress of the floating gold circle, kept while the video tab is away. */
    public static float VIDEO_PROGRESS;
    /** Which screen started a share that earns plays: 0 none, 1 main tab, 2 game screens. */
    public static int isAddScore;
    public static boolean isGuide;
    public static boolean isVideoShare;
    public static int showThirdAppEntrance;
    public static int timeLen;
    public static int videoHeight;

    /** The login token and device headers for a request (body: the map the request sends, or null). */
    public static Interceptor getHeadParam(Context context, Map<String, ?> body) {
        final String token = MmkvHelper.getInstance().getMmkv().decodeString("token", "");
        final String deviceId = context == null ? "" : DeviceIdUtil.getDeviceId(context);
        final String channel = context == null ? "" : DeviceIdUtil.getChannel(context);
        final String version = context == null ? "" : Tools.getVersionName(context);
        return chain -> {
            Request.Builder request = chain.request().newBuilder()
                    .header("deviceId", nonNull(deviceId))
                    .header("channelCode", nonNull(channel))
                    .header("versionName", nonNull(version))
                    .header("platform", "android");
            if (!TextUtils.isEmpty(token)) request.header("token", token);
            return chain.proceed(request.build());
        };
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
