/*
 * Route path strings for fragments, in nested classes per module, each built as a private prefix
 * plus a page segment. For example, Dynamic.PAGER_DYNAMIC is "/dynamic" + "/main", which gives
 * "/dynamic/main". The values are compile-time constants, so callers inline them. None of them
 * collides with a path in RouterActivityPath, even though several constant names repeat there with
 * different values.
 */
package com.jaldavan.common.router;

/**
 * Fragment地址表
 */
public class RouterFragmentPath {

    /*
     * Main模块
     */
    public static class Main {
        private static final String MAIN = "/main";
        public static final String PAGER_MAIN = MAIN + "/main_new";
        public static final String PAGER_MAIN_WEB = MAIN + "/web_url";
    }

    /*
     * 动态
     */
    public static class Dynamic {
        private static final String DYNAMIC = "/dynamic";
        /**
         * The segment "/main" appears under the "/dynamic" prefix here, so this path is distinct
         * from any "/main/..." route.
         */
        public static final String PAGER_DYNAMIC = DYNAMIC+ "/main";
    }

    /*
     * 用戶模块
     */
    public static class User {
        private static final String USER = "/user";
        public static final String PAGER_MY= USER+ "/My";
        public static final String PAGER_RANK_TAB =USER+"/rank_tab";
        public static final String PAGER_GAME_RANK = USER + "/game_rank";//排行
        public static final String PAGER_SHOP = USER + "/shop";//商城
        public static final String PAGER_CODE = USER + "/code";//我的邀请码
        public static final String PAGER_NEW_INVITE =USER+"/new_invite";//新邀请
        public static final String PAGER_USER_VIDEO=USER+"/user_main_video";//个人主页短视频
        /**
         * This resolves to "/user/user_center", not the "/user/Center" held by the same-named
         * constant in RouterActivityPath.User.
         */
        public static final String PAGER_USER_CENTER=USER+"/user_center";//个人主页
    }

    /*
     * Game 电竞
     */
    public static class Game {

        /**
         * The prefix matches RouterActivityPath.Game's "/game", but none of the segments below are
         * reused there.
         */
        private static final String GAME = "/game";
        public static final String PAGE_GAME_MATCH = GAME + "/game_match"; //比赛
        public static final String PAGE_ROOM_USER = GAME+ "/room_user"; //房间用户
        public static final String PAGER_TEAM = GAME + "/Team";
        public static final String PAGER_GAME = GAME + "/Game";
        public static final String PAGER_ESPORTS = GAME + "/esport";
        public static final String PAGE_GAME_ESPORT_MAIN = GAME + "/game_esport_main"; //电竞主页
    }
}
