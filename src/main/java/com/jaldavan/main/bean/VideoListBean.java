/*
 * Feed item that adapts a video record, optionally carrying an ad object, to IVideoSourceModel.
 * getUri turns the stored videoUrl into a playable address. Text without "http" is decoded by
 * SecurityUtils and written back into the field. When GlobalData.VIDEO_PORT is set, the result is
 * wrapped in a Base64 local proxy link.
 */
package com.jaldavan.main.bean;

import android.text.TextUtils;
import android.util.Base64;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.main.ali.view.video.videolist.IVideoSourceModel;
import com.jaldavan.main.ali.view.video.videolist.VideoSourceType;
import com.jaldavan.main.utils.SecurityUtils;

import java.io.Serializable;

public class VideoListBean implements IVideoSourceModel , Serializable {
    public String videoName;
    public String videoId;
    public String userId;
    public String nikeName; //用户名

    public String coverUrl;
    public String videoUrl;
    public String remark;
    public String headPhoto;
    public int isFollow;
    public int filmId; //视频id 投稿使用
    public int isAdvert; //是否是广告 1是 0-否 投稿使用
    /**
     * Set through setTtDrawFeedAd and returned by both getTTDrawFeedAd and getTtDrawFeedAd.
     */
    private TTDrawFeedAd ttDrawFeedAd;
    private TTNativeExpressAd ttNativeExpressAd;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    //0-订阅 1- 视频 5-广告
    public int type;
    /**
     * getLabel and setLabel read and write remark itself, so changing the label changes the
     * remark.
     */
    public String getLabel() {
        return remark;
    }

    public void setLabel(String label) {
        this.remark = label;
    }


    public int videoTime;
    public String playNum;
    public int likeNum;
    public int commentNum;
    public String shareNum;
    public String seqRemark;
    public int isLike; //1-是
    public String indexUrl;
    public String lookNum;//观看量
    public long videoLength;
    public long startLookTime;
    public long endLookTime;
    public int lookTime;
    public int isComment; //1- 是

    @Override
    public VideoSourceType getSourceType() {
        return VideoSourceType.TYPE_URL;
    }
    @Override
    public String getFirstFrame() {
        // Prefers indexUrl and falls back to coverUrl when indexUrl is null or empty, even if
        // coverUrl is empty too.
        if (!TextUtils.isEmpty(indexUrl)) {
            return indexUrl;
        } else {
            return coverUrl;
        }
    }

    @Override
    public String getUUID() {
        return videoId;
    }

    @Override
    public String getUri() {
        // Null or empty input is returned as is, before contains could be called on null.
        if (TextUtils.isEmpty(videoUrl)) {
            return videoUrl;
        }
        // The decoded result is stored back, so later calls see the plain URL and skip decoding.
        // Any value already containing "http" is left alone.
        if (!videoUrl.contains("http")) {
            videoUrl = decodeUrl(videoUrl);
        }
        // When VIDEO_PORT is -1, the direct URL is returned without proxy wrapping.
        if (GlobalData.VIDEO_PORT == -1) {
            return videoUrl;
        }
        // 经本地代理端口播放，原地址以Base64传入
        String video = Base64.encodeToString(videoUrl.getBytes(), Base64.NO_WRAP);
        return "http://127.0.0.1:" + GlobalData.VIDEO_PORT + "/video?src=" + video;
    }

    /**
     * Performs the same decode-and-store step as getUri, but without proxy wrapping.
     */
    public String getDecodeUrl() {
        if (!TextUtils.isEmpty(videoUrl)) {
            if (!videoUrl.contains("http")) {
                videoUrl = decodeUrl(videoUrl);
            }
        }
        return videoUrl;
    }
    /**
     * The parameter shadows the videoUrl field, and the method only returns a value without
     * writing the field.
     */
    private String decodeUrl(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return videoUrl;
        }
        if (videoUrl.contains("http")) {
            return videoUrl;
        } else {
            return SecurityUtils.decode(videoUrl);
        }
    }

    @Override
    public UrlSource getUrlSource() {
        return null;
    }

    @Override
    public VidSts getVidStsSource() {
        return null;
    }
    public void setTtNativeExpressAd(TTNativeExpressAd ad) {
        this.ttNativeExpressAd = ad;
    }

    @Override
    public int getLittleViewType() {
        return type;
    }

    /**
     * The only state behind setShowEgg and showEgg, and it starts false.
     */
    private boolean showEgg;
    @Override
    public void setShowEgg(boolean isEgg) {
        this.showEgg = isEgg;
    }

    @Override
    public boolean showEgg() {
        return showEgg;
    }

    @Override
    public TTDrawFeedAd getTTDrawFeedAd() {
        return ttDrawFeedAd;
    }
    @Override
    public TTNativeExpressAd getTTNativeExpressAd() {
        return ttNativeExpressAd;
    }
    public TTDrawFeedAd getTtDrawFeedAd() {
        return ttDrawFeedAd;
    }
    public void setTtDrawFeedAd(TTDrawFeedAd ttDrawFeedAd) {
        this.ttDrawFeedAd = ttDrawFeedAd;
    }
}
