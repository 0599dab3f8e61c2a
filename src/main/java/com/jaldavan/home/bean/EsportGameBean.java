/*
 * Plain data holder for a game entry: type, logo, player count, a list of photo strings and a
 * link.
 */
package com.jaldavan.home.bean;

import java.util.List;

public class EsportGameBean {

    /**
     * 游戏类型
     */
    public int type;
    /**
     * 游戏logo
     */
    public String logo;
    /**
     * 游戏玩家数量
     */
    public int player;
    /**
     * 图片列表
     */
    public List<String> headPhoto;
    /**
     * 跳转链接
     */
    public String url;
}
