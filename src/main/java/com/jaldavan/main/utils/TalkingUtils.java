package com.jaldavan.main.utils;

import com.jaldavan.base.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Analytics events, handed to the Umeng analytics SDK.
 */
public class TalkingUtils {

    public static void onEvent(String eventId, String label) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), eventId, label);
    }

    /**
     * Reports an error message a game page sent.
     */
    public static void onEventError(String json) {
        MobclickAgent.reportError(BaseApplication.getInstance(), json);
    }
}
