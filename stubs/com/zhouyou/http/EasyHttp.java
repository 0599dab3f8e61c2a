// Stand-in for RxEasyHttp's EasyHttp (the app's fork is not served): holds the base URL and timeouts and makes
// the OkHttp client that PostRequest sends with.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private static Application sContext;
    private String baseUrl;
    private long readTimeOut = 15000, writeTimeOut = 15000, connectTimeout = 15000;
    private int retryCount;
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private OkHttpClient client;

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        return sContext;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public EasyHttp setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        client = null;
        return this;
    }

    public EasyHttp setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        client = null;
        return this;
    }

    public EasyHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    /**
     * The count is only stored and read back; no request in this stub is ever retried, unlike
     * RxEasyHttp.
     */
    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * The converter is ignored: unlike RxEasyHttp, this stub keeps no disk cache.
     */
    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        return this;
    }

    /**
     * Stored but never read; every request goes straight to the network.
     */
    public EasyHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }
}
