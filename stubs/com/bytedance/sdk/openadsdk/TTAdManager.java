// Stand-in for the Pangle (CSJ) ad SDK's TTAdManager. There is no ad service here: the ad natives it
// makes answer every request with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new NoAdNative();
    }

    /** The real SDK asks for phone-state and location permissions for targeting; no ads, nothing to ask. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
