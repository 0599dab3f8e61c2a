/*
 * Loads a draw-feed express ad through com.bytedance.sdk.openadsdk, sized to the screen, and
 * reports each rendered ad through TTVideoListener. getInstance stores the activity in a static
 * field and returns one shared instance. loadVideoAd creates a TTAdNative for that activity and
 * requests ads with a size worked out from screen metrics. Each returned ad gets an interaction
 * listener and then render(), and onRenderSuccess passes that ad to the caller.
 */
package com.jaldavan.main.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.azhon.appupdate.utils.DensityUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.main.listener.TTVideoListener;
import com.jaldavan.main.utils.CheckRom;

import java.util.List;

public class TTVideoPre {
    private static final String TAG = "TTVideoPre";
    /**
     * Static and replaced on every getInstance call, so loads use the activity passed most
     * recently.
     */
    private static Activity mActivity;
    private static TTVideoPre ttVideoAd;

    public static TTVideoPre getInstance(Activity activity) {
        mActivity = activity;
        if (ttVideoAd == null) {
            ttVideoAd = new TTVideoPre();
        }
        return ttVideoAd;
    }

    private TTAdNative mTTAdNative;


    public TTVideoPre() {
    }

    /**
     * 请求广告
     */
    public void loadVideoAd(final TTVideoListener videoListener) {
        // Call getInstance first so that mActivity is set before the TTAdNative is created.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        loadDrawNativeAd(videoListener);

    }


    /***
     * load feed广告请求
     */
    private void loadDrawNativeAd(final TTVideoListener videoListener) {
        //创建feed广告请求参数AdSlot
        int wPX = DensityUtils.getScreenWidth(mActivity);
        // The default height is the real screen height minus 75 dp. For example, 2340 px at
        // density 3 gives 2340 - 225 = 2115 px, which is sent as 705 dp.
        int hPXDefault = DensityUtils.getRealHeight(mActivity) - DensityUtil.dip2px(mActivity, 75);
        int hPX;
        // On EMUI, when GlobalData.videoHeight is known (> 0), the height is that value plus 40 dp
        // instead.
        if (CheckRom.isEmui() && GlobalData.videoHeight > 0) {
            hPX = DensityUtil.dip2px(mActivity, 40) + GlobalData.videoHeight;
        } else {
            hPX = hPXDefault;
        }
        // AdSlot takes dp, so both width and height are converted from px.
        int h = (int) DensityUtils.px2dp(mActivity, hPX);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946133452")
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize((int) DensityUtils.px2dp(mActivity, wPX), h)
                .setAdCount(1)
                .build();
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "loadExpressDrawFeedAd：" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i(TAG, "onNativeExpressAdLoad：" + (ads == null ? 0 : ads.size()));
                // A null or empty list ends the request silently, and the listener is never
                // called.
                if (ads == null || ads.isEmpty()) {
                    Log.d(TAG, "广告为空");
                    return;
                }
                for (int i = 0; i < ads.size(); i++) {
                    // finalI captures the index so each render callback hands back its own ad.
                    final int finalI = i;
                    ads.get(i).setCanInterruptVideoPlay(true);
                    ads.get(i).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.i(TAG, "onRenderFail：" + code);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.i(TAG, "onRenderSuccess：");
                            if (videoListener != null) {
                                // Called once for each ad that renders; render failures are only
                                // logged.
                                videoListener.onRenderSuccess(ads.get(finalI));
                            }
                        }
                    });
                    // render() runs after the listener is attached, so the render result is
                    // delivered to it.
                    ads.get(i).render();
                }

            }
        });
    }


}
