/*
 * Holds the string keys for the mine tab page, the web game error page and the prize exchange
 * page.
 */
package com.jaldavan.main.constant;

public class TalkConstant {
    /**
     * 个人中心我的页面
     */
    public static final String MINE_PAGE = "tab_my_gold";
    /**
     * 网页游戏页面错误
     */
    public static final String WEB_ERROR = "web_game_error";

    /**
     * 兑换页面
     */
    public static final String WEB_PRIZE = "web_prize";

}
