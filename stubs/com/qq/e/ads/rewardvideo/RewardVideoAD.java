// Stand-in for the GDT (Tencent ads) SDK's reward video ad. No ad service is reachable here, so
// loading (and showing) answers "no ad" through onError, later on the main thread as the real SDK does.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private static final int NO_AD = -1;

    private final RewardVideoADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        mainHandler.post(() -> listener.onError(new AdError(NO_AD, "no ad")));
    }

    public void showAD(Activity activity) {
        mainHandler.post(() -> listener.onError(new AdError(NO_AD, "no ad loaded")));
    }
}
