package com.jaldavan.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

/** The app's channel (from the manifest's meta-data) and the device's id. */
public class DeviceIdUtil {
    /** Meta-data keys of the channel code and name in the application's manifest entry. */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";
    private static final String CHANNEL_NAME_KEY = "CHANNEL_NAME";
    private static final String DEFAULT_CHANNEL = "official";

    /** Channel code the app was built for; "official" when the manifest names none. */
    public static String getChannel(Context context) {
        String channel = metaData(context, CHANNEL_KEY);
        return channel == null ? DEFAULT_CHANNEL : channel;
    }

    /** Channel name; the channel code when the manifest gives no name. */
    public static String getChannelName(Context context) {
        String name = metaData(context, CHANNEL_NAME_KEY);
        return name == null ? getChannel(context) : name;
    }

    /** The device's ANDROID_ID; "" when the system gives none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null || value.toString().length() == 0 ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
