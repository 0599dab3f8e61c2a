package com.jaldavan.main.utils;

/**
 * Addresses the server sends in its protected form. This build has no key for that form: the value
 * is handed on as it came, undecoded.
 */
public class SecurityUtils {

    public static String decode(String value) {
        return value;
    }
}
