/*
 * GsonObject response holding a channel name and two independent VideoListBean lists, videoList
 * and beanList.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.bean.GsonObject;

import java.util.List;

public class FishVideoListBean extends GsonObject {
    public String videoName; //频道名称
    public List<VideoListBean> videoList;
    public List<VideoListBean> beanList;
}
