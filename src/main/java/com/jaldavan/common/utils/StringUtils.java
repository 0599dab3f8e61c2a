package com.jaldavan.common.utils;

public class StringUtils {

    /** True for null, empty or blank text. */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** As {@link #isNull}, and also true for the text "null" that a server may send for a missing value. */
    public static boolean isNullString(String str) {
        return isNull(str) || "null".equalsIgnoreCase(str.trim());
    }
}
