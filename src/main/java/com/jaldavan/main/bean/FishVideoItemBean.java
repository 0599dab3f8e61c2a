/*
 * Feed item that adapts a plain video record to IVideoSourceModel. It always reports a URL source,
 * uses videoId as its UUID and returns videoUrl unchanged as its URI. It has no first frame, no
 * Aliyun source objects, no ads and no egg state. Only the public type field varies, and it starts
 * at 1.
 */
package com.jaldavan.main.bean;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jaldavan.main.ali.view.video.videolist.IVideoSourceModel;
import com.jaldavan.main.ali.view.video.videolist.VideoSourceType;

public class FishVideoItemBean implements IVideoSourceModel  {
    public String videoId; //视频id
    public String userId; //用户id
    public String nikeName; //用户昵称
    public String headPhoto; //用户头像
    public String coverUrl; //封面
    public String videoUrl; //视频地址
    public String remark; //视频简介
    public String playNum; //播放量
    public String likeNum; //点赞数
    public String shareNum; //分享数
    public String lookNum; //浏览量

    @Override
    public VideoSourceType getSourceType() {
        return VideoSourceType.TYPE_URL;
    }

    @Override
    public String getFirstFrame() {
        // Always returns null, so any caller that needs a first frame must handle null.
        return null;
    }

    @Override
    public String getUUID() {
        return videoId;
    }

    @Override
    public String getUri() {
        return videoUrl;
    }

    @Override
    public UrlSource getUrlSource() {
        return null;
    }

    @Override
    public VidSts getVidStsSource() {
        return null;
    }

    //1- 视频 5-广告
    public int type = 1;

    /**
     * Returns the public type field directly, so assigning that field changes the item's view type
     * in the list.
     */
    @Override
    public int getLittleViewType() {
        return type;
    }

    @Override
    public void setShowEgg(boolean isEgg) {}

    @Override
    public boolean showEgg() {
        return false;
    }

    @Override
    public TTDrawFeedAd getTTDrawFeedAd() {
        return null;
    }
    @Override
    public TTNativeExpressAd getTTNativeExpressAd() {
        return null;
    }
}
