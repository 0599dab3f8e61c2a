/*
 * Plain enum of four video source kinds, with no fields or methods.
 */
package com.jaldavan.main.ali.view.video.videolist;

public enum  VideoSourceType {
    TYPE_URL,    // 点播URL地址(URL)
    TYPE_STS, // STS点播(阿里云VOD的鉴权方式)
    TYPE_LIVE,   // 直播(阿里云直播SDK)
    TYPE_ERROR_NOT_SHOW,// 该类型直接跳过不处理
}
