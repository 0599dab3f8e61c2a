/*
 * Loads and shows rewarded video ads through RewardVideoAD, falling back to a CSJAdManager
 * full-screen video when loading fails. A load call stores the activity in a static weak reference
 * and the optional fallback id in static csjId. It then creates the ad with the caller's
 * RewardListener and gives that listener the ad object before loadAD runs. The listener shows the
 * ad once it is loaded; on error it starts the fallback and forwards a verified reward as
 * onReward(null). Because the activity and id are static, a newer load replaces them for any
 * listener still waiting.
 */
package com.jaldavan.main.manager;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class YLHAdManager {


    private static YLHAdManager instance = null;
    /**
     * Weak, so a pending ad callback does not keep a finished activity alive. get() returns null
     * once it is collected.
     */
    private static WeakReference<Activity> mActivityRef;
    public static String csjId;
    RewardVideoAD rewardVideoAD;

    public static YLHAdManager getInstance() {
        if (instance == null) {
            synchronized (YLHAdManager.class) {
                if (instance == null) {
                    instance = new YLHAdManager();
                }
            }
        }
        return instance;
    }

    private static Activity currentActivity() {
        return mActivityRef != null ? mActivityRef.get() : null;
    }


    public void loadTtVideoAd(Activity activity, String ylhId, RewardListener listener) {
        mActivityRef = new WeakReference<>(activity);
        // Cleared so that onError uses its default id instead of one left by an earlier call.
        csjId = null;
        rewardVideoAD = new RewardVideoAD(activity, ylhId, listener);
        // Must be set before loadAD, since onADLoad calls showAD on this field.
        listener.rewardVideoAD = rewardVideoAD;
        rewardVideoAD.loadAD();
    }

    public void loadTtVideoAd(Activity activity, String id,String ylhId, RewardListener listener) {
        mActivityRef = new WeakReference<>(activity);
        csjId = id;
        rewardVideoAD = new RewardVideoAD(activity, ylhId, listener);
        listener.rewardVideoAD = rewardVideoAD;
        rewardVideoAD.loadAD();
    }


    public static abstract class RewardListener implements RewardVideoADListener {
        public RewardVideoAD rewardVideoAD;

        @Override
        public void onADLoad() {
            Activity activity = currentActivity();
            // If the activity is gone, the loaded ad is not shown.
            if (activity != null)
                rewardVideoAD.showAD(activity);
        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onADShow() {

        }

        @Override
        public void onADExpose() {

        }

        @Override
        public void onADClick() {

        }

        @Override
        public void onADClose() {

        }

        @Override
        public void onError(AdError adError) {
            Activity activity = currentActivity();
            if (activity == null)
                return;
            // Default fallback id, replaced by csjId whenever csjId is non-empty.
            String id = "YOUR_CSJ_CODE_ID";
            if (!TextUtils.isEmpty(csjId)){
                id = csjId;
            }
            CSJAdManager.getInstance().loadTtFullVideoAd(activity,  id, new CSJAdManager.RewardListener() {
                @Override
                public void onAdClose() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {

                }


                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    // Only a verified reward is passed on; the amount, name and error details are
                    // dropped.
                    if (rewardVerify){
                        RewardListener.this.onReward(null);
                    }
                }
            });
        }
    }


}
