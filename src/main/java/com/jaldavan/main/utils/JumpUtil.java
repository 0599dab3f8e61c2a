/*
 * Opens a given activity class from the activity AppManager reports as current, passing the id in
 * the "matchId" extra.
 */
package com.jaldavan.main.utils;

import android.content.Intent;

import com.jaldavan.base.base.AppManager;

/**
 * Describe: 页面公用跳转方法
 */
public class JumpUtil {
    /**
     * 跳转赛事
     */
    public static void turnMatchInfoActivity(Class<?> cls, String id) {
        // A repeated tap reported by DoubleClickUtils is dropped before any navigation.
        if (DoubleClickUtils.isDoubleClick()) {
            return;
        }
        // AppManager must report a current activity; it supplies both the Intent's package context
        // and the startActivity call.
        Intent intent = new Intent(AppManager.getInstance().currentActivity(), cls);
        intent.putExtra("matchId", id);
        AppManager.getInstance().currentActivity().startActivity(intent);
    }

    public static void turnSysMessage(String id, String title) {
    }

    public static void turnPrivateMessage(String id, String userName) {
        if (DoubleClickUtils.isDoubleClick()) {
        }
    }
}
