/*
 * Loads and shows ads from the com.bytedance.sdk.openadsdk library: a full-screen video, a reward
 * video and an express banner. Each load call gets a new TTAdNative from TTAdManagerHolder for the
 * given context, builds an AdSlot and hands the results to the caller's RewardListener. The nested
 * RewardListener gives empty defaults for SDK callbacks. It turns a video error into a fallback
 * reward video from YLHAdManager, and that fallback's reward comes back through onRewardVerify. A
 * load failure in either video loader also goes through onVideoError, so it starts the same
 * fallback.
 */
package com.jaldavan.main.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;

import java.util.List;
import java.util.Map;

public class CSJAdManager {
    /**
     * Created lazily by getInstance; the lock only guards the first creation.
     */
    private static CSJAdManager instance;
    /**
     * Replaced by every load call, so it only holds the TTAdNative from the most recent request.
     */
    private TTAdNative mTTAdNative;

    /**
     * Double-checked lazy creation: the inner null check stops two threads that both passed the
     * outer check from each building an instance.
     */
    public static CSJAdManager getInstance() {
        if (instance == null) {
            synchronized (CSJAdManager.class) {
                if (instance == null) {
                    instance = new CSJAdManager();
                }
            }
        }
        return instance;
    }


    //全屏视频
    public void loadTtFullVideoAd(Activity context, String codeId, RewardListener rewardListener) {
        // Requests a full-screen video in a 1080x1920 portrait slot and shows it as soon as it
        // loads, with no separate show step for the caller.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(1080, 1920)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // onError reports through onVideoError, so with the default RewardListener a failed load
        // falls back to a YLH reward video.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                rewardListener.onVideoError();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad is not shown; the user only sees a toast asking them to load the ad
                // first, and the listener gets no callback.
                if (ad != null) {
                    openFullVideo(ad, rewardListener, context);
                } else {
                    DToastX.showX(context, "请先加载广告");
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /***
     * 打开全屏广告对象，关闭时视为获得奖励
     */
    private void openFullVideo(TTFullScreenVideoAd ad, RewardListener rewardListener, Activity activity) {
        // The interaction listener is attached before showFullScreenVideoAd so no show-time event
        // is lost. onSkippedVideo does nothing, so a skipped video still earns the reward when it
        // is closed.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                // Order matters to callers: the reward callback, with zero amounts and empty
                // names, runs before onAdClose.
                rewardListener.onRewardVerify(true, 0, "", 0, "");
                rewardListener.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                rewardListener.onVideoComplete();
            }

            @Override
            public void onSkippedVideo() {

            }
        });
        // Shown with the GAME_GIFT_BONUS scene and no custom scene name.
        ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    //加载激励视频
    public void loadTtVideoAd(Activity context, String codeId, RewardListener rewardListener) {
        // The slot carries the logged-in user's id, or an empty string when there is no local user
        // data.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        UserDataViewModel user = LoginUtils.getUserLocalData();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(user == null ? "" : user.userId)//用户id
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                rewardListener.onVideoError();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The caller's RewardListener is the SDK interaction listener itself, so the SDK's
                // verify, complete and close events reach it directly. It is set before showing so
                // none are missed.
                ttRewardVideoAd.setRewardAdInteractionListener(rewardListener);
                ttRewardVideoAd.showRewardVideoAd(context);
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * Loads one 290x175 express banner and puts its rendered view in llBanner; load errors and
     * render failures are ignored, and llBanner is left as it was.
     */
    public void loadCSJBanner(Context context, String codeId, LinearLayout llBanner) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(290, 175)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad is used, which matches setAdCount(1).
                TTNativeExpressAd ad = list.get(0);
                ad.render();
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // Clearing first keeps llBanner down to a single banner view when this
                        // method runs again for the same container.
                        llBanner.removeAllViews();
                        llBanner.addView(view);
                    }
                });
            }
        });
    }


    //激励视屏回调
    public static abstract class RewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
        /**
         * Empty defaults let subclasses override only what they need; the rest of the SDK
         * interface, including onRewardVerify, onAdClose and onVideoComplete, is left for
         * subclasses to supply.
         */
        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdVideoBarClick() {

        }


        @Override
        public void onSkippedVideo() {

        }

        /**
         * Falls back to a YLH reward video on the current foreground activity. A repeat call
         * inside the DoubleClickUtils window returns early, so a burst of errors starts only one
         * fallback. If there is no current activity, nothing happens and the caller gets no reward
         * or close callback.
         */
        @Override
        public void onVideoError() {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            Activity activity = null;
            if (AppManager.getInstance().currentActivity() != null) {
                activity = AppManager.getInstance().currentActivity();
            }
            if (activity == null) {
                return;
            }
            // 视频出错时改用优量汇激励视频
            YLHAdManager.getInstance().loadTtVideoAd(activity, "1011395056728795", new YLHAdManager.RewardListener() {

                @Override
                public void onReward(Map<String, Object> map) {
                    // A YLH reward is reported as a verified reward with zero amounts and empty
                    // names, so subclasses handle both sources in onRewardVerify. The fallback
                    // never calls this listener's onAdClose or onVideoComplete.
                    RewardListener.this.onRewardVerify(true, 0, "", 0, "");
                }

                @Override
                public void onVideoComplete() {

                }
            });
        }
    }
}
