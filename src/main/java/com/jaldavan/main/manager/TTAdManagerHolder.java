package com.jaldavan.main.manager;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jaldavan.base.base.BaseApplication;

/**
 * Starts the Pangle ad SDK once, on first use, and hands out its ad manager.
 */
public class TTAdManagerHolder {
    private static final String APP_ID = "YOUR_CSJ_APP_ID";
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            TTAdSdk.init(BaseApplication.getInstance(), new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .appName("丑鱼小视频")
                    .build());
            sInit = true;
        }
        return TTAdSdk.getAdManager();
    }
}
