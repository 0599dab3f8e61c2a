package com.jaldavan.main.bean;

/**
 * State change with an int type code and the like count.
 */
public class VideoStateBean {

    //type 如果是 1。是点赞
    //type   2。是分享
    public int type;
    public int likeNum;

}
