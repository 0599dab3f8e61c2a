package com.jaldavan.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times and countdowns as the screens show them. */
public class DateTimeUtils {
    private static final long MINUTE = 60, HOUR = 3600, DAY = 86400;

    /** Countdown of {@code seconds} as "mm:ss", or "HH:mm:ss" from one hour; "00:00" when none is left. */
    public static String countdownTime(long seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        long h = seconds / HOUR, m = seconds % HOUR / MINUTE, s = seconds % MINUTE;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Countdown of {@code seconds} in words: "5秒", "3分5秒", "2时3分5秒"; "0秒" when none is left. */
    public static String countdownTime2(long seconds) {
        if (seconds <= 0) {
            return "0秒";
        }
        long h = seconds / HOUR, m = seconds % HOUR / MINUTE, s = seconds % MINUTE;
        if (h > 0) {
            return h + "时" + m + "分" + s + "秒";
        }
        return m > 0 ? m + "分" + s + "秒" : s + "秒";
    }

    /** Epoch {@code millis} in the local time zone by {@code pattern}, e.g. "yyyy-MM-dd HH:mm". */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A length of {@code seconds} (a video's) as "mm:ss", or "HH:mm:ss" from one hour. */
    public static String format(int seconds) {
        return countdownTime(seconds);
    }

    /**
     * What is left until the epoch {@code endMillis}: "" once it has passed, "即将过期" within the last
     * hour, else "N天N小时" or "N小时N分钟".
     */
    public static String dateDiff(long endMillis) {
        long left = (endMillis - System.currentTimeMillis()) / 1000;
        if (left <= 0) {
            return "";
        }
        if (left < HOUR) {
            return "即将过期";
        }
        if (left >= DAY) {
            return left / DAY + "天" + left % DAY / HOUR + "小时";
        }
        return left / HOUR + "小时" + left % HOUR / MINUTE + "分钟";
    }

    /** The day of the epoch {@code millis} as "yyyyMMdd" (a folder name for uploads). */
    public static String getCurrentTimeDate(long millis) {
        return format(millis, "yyyyMMdd");
    }

    /**
     * How long ago {@code time} was: "刚刚", "N分钟前", "N小时前", "N天前" within 30 days, else the date
     * "yyyy-MM-dd". {@code time} is epoch seconds.
     */
    public static String getTimeCompare(long time) {
        long millis = time * 1000;
        long ago = (System.currentTimeMillis() - millis) / 1000;
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        }
        if (ago < DAY) {
            return ago / HOUR + "小时前";
        }
        if (ago < 30 * DAY) {
            return ago / DAY + "天前";
        }
        return format(millis, "yyyy-MM-dd");
    }
}
