/*
 * Singleton over MMKV's default instance that stores objects as Gson JSON strings, so MMKV must be
 * initialised before any call. putObject(key, null) stores an empty string, which getObject reads
 * back as null, the same as for a missing key.
 */
package com.jaldavan.base.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/** The app's key-value store: MMKV, with objects kept as JSON. */
public class MmkvHelper {
    private static final MmkvHelper INSTANCE = new MmkvHelper();
    private final Gson gson = new Gson();

    public static MmkvHelper getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = getMmkv().decodeString(key);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, type);
    }

    public void putObject(String key, Object value) {
        getMmkv().encode(key, value == null ? "" : gson.toJson(value));
    }
}
