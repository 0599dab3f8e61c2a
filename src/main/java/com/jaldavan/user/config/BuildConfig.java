package com.jaldavan.user.config;

public interface BuildConfig {

    /**
     * 阿里秘钥
     */
    final static String AUTH_SECRET = "YOUR_AUTH_SECRET";
}
