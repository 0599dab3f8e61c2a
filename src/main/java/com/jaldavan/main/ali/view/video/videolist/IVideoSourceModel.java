package com.jaldavan.main.ali.view.video.videolist;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * An item of the video list: where its video comes from, its cover, its uid in the list player
 * and its view type.
 */
public interface IVideoSourceModel {
    VideoSourceType getSourceType();

    String getFirstFrame();

    String getUUID();

    String getUri();

    UrlSource getUrlSource();

    VidSts getVidStsSource();

    int getLittleViewType();

    void setShowEgg(boolean isEgg);

    boolean showEgg();

    TTDrawFeedAd getTTDrawFeedAd();

    TTNativeExpressAd getTTNativeExpressAd();
}
