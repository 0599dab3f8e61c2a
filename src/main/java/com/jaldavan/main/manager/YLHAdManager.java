package com.jaldavan.main.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class YLHAdManager {


    private static YLHAdManager instance = null;
    private static Activity mActivity;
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


    public void loadTtVideoAd(Activity activity, String ylhId, RewardListener listener) {
        mActivity = activity;
        csjId = null;
        rewardVideoAD = new RewardVideoAD(mActivity, ylhId, listener);
        listener.rewardVideoAD = rewardVideoAD;
        rewardVideoAD.loadAD();
    }

    public void loadTtVideoAd(Activity activity, String id,String ylhId, RewardListener listener) {
        mActivity = activity;
        csjId = id;
        rewardVideoAD = new RewardVideoAD(mActivity, ylhId, listener);
        listener.rewardVideoAD = rewardVideoAD;
        rewardVideoAD.loadAD();
    }


    public static abstract class RewardListener implements RewardVideoADListener {
        public RewardVideoAD rewardVideoAD;

        @Override
        public void onADLoad() {
            if (mActivity != null)
                rewardVideoAD.showAD(mActivity);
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
            if (mActivity == null)
                return;
            String id = "YOUR_CSJ_CODE_ID";
            if (!TextUtils.isEmpty(csjId)){
                id = csjId;
            }
            CSJAdManager.getInstance().loadTtFullVideoAd(mActivity,  id, new CSJAdManager.RewardListener() {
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
                    if (rewardVerify){
                        RewardListener.this.onReward(null);
                    }
                }
            });
        }
    }


}
