/*
 * Route path strings for activities, grouped into nested classes by module. Each public constant
 * joins a private module prefix to a page segment; for example, User.PAGER_LOGIN is "/user" +
 * "/Login", which gives "/user/Login". All of these are compile-time constants, so other classes
 * inline the values and must be rebuilt after a value changes. No path here equals one in
 * RouterFragmentPath, although both tables use the "/main", "/user" and "/game" prefixes.
 */
package com.jaldavan.common.router;

/**
 * activity地址表
 */
public class RouterActivityPath {

    /*
     * Main模块
     */
    public static class Main {
        /**
         * This private prefix is reachable only through the full constants below.
         */
        private static final String MAIN = "/main";
        public static final String PAGER_ALPHA_WEB = MAIN + "/alpha_Web";
        /**
         * RouterFragmentPath.Main also has a PAGER_MAIN, but its value is "/main/main_new", while
         * this one is "/main/Main", so check which class is imported.
         */
        public static final String PAGER_MAIN = MAIN + "/Main";
        public static final String PAGER_WEB = MAIN + "/Web";
    }

    /*
     * 用戶模块
     */
    public static class User {
        /**
         * The segments below mix capitalised and snake-case forms, such as "/Login" and
         * "/msg_list_private". Each string is used exactly as written, so a path that differs only
         * in case is a different value.
         */
        private static final String USER = "/user";
        public static final String PAGER_LOGIN = USER + "/Login";
        /**
         * This resolves to "/user/Center". RouterFragmentPath.User.PAGER_USER_CENTER has the same
         * name but resolves to "/user/user_center".
         */
        public static final String PAGER_USER_CENTER = USER + "/Center";
        public static final String PAGER_PRIVATE_LIST_MSG = USER + "/msg_list_private";//通知&消息
        public static final String PAGER_USER_INVITE_CODE = USER + "/invite_code";//我的邀请
        public static final String PAGER_SHOP_CENTER = USER + "/shop_center";
        public static final String PAGER_SCORE_RANK = USER + "/score_rank";  //活跃度排行
        public static final String PAGER_SCORE_EXPLAIN = USER + "/score_explain";  //积分说明
        public static final String PAGER_PRIZE_RANK = USER + "/prize_rank";  //奖励排行
        public static final String PAGER_WORK_CENTER=USER+"/work_center";
        public static final String PAGER_PRIZE=USER+"/prize_record";//福利记录
        public static final String PAGER_PLAY_SHOP=USER+"/play_shop";//玩法商城
        public static final String PAGER_USER_CHANGE_MONEY = USER+"/change_money"; //兑换美猴币
        public static final String PAGER_USER_RED_AMOUNT = USER+"/user_red_amount"; //红包礼券
        public static final String PAGER_USER_ESPORT_RANK = USER+"/user_esport_rank";
        public static final String PAGER_USER_LOTTER_DRAW = USER+"/lottter_draw";
        public static final String PAGER_USER_SIGN=USER+"/user_sign";//我的签到
        public static final String PAGER_USER_ADD_FRIEND=USER+"/add_friend";//添加好友
        public static final String PAGER_USER_SUBMIT_VIDEO=USER+"/submit_video";//上传我的视频
        public static final String PAGER_VIDEO_LIST=USER+"/video_list";//我的视频
        public static final String PAGER_USER_PUBLISH_TRENDS=USER+"/publish_trends";//发表动态
        public static final String PAGER_USER_LIAISON = USER+"/user_liaison";//视频联系人
        public static final String PAGER_ACCOUNT=USER+"/account";//我的钱包
        public static final String PAGER_MSG_CENTER=USER+"/msg_center";//消息列表
        public static final String PAGER_PRIVATE_MSG=USER+"/msg_private";
        public static final String PAGER_USER_KYC=USER+"/user_kyc";//KYC认证

        public static final String PAGER_USER_MY_CENTER=USER + "/user_my_center";
        public static final String PAGER_ATTENTION = USER + "/attention"; //我的关注

        public static final String PAGER_ADD_COIN = USER + "/add_coin";
        public static final String PAGER_TICKET_BUY = USER + "/ticket_buy"; //购票



    }

    /*
     * 比赛模块
     */
    public static class Game {
        /**
         * This field shares the enclosing class's name. In expressions inside this class, the
         * simple name Game refers to the field rather than the type, so each constant below begins
         * with "/game".
         */
        private static final String Game = "/game";

        /**
         * For example, PAGE_ROOM_LIST resolves to "/game/room_list".
         */
        public static final String PAGE_ROOM_LIST = Game+ "/room_list"; //房间列表
        public static final String PAGER_USER_GOLD_ATM = Game + "/gold_atm";
        public static final String PAGER_MATCH_WEB = Game + "/match_web"; // 比赛线上
        public static final String PAGER_GAME_WEB = Game + "/game_web";
        public static final String PAGE_MATCHINFO =Game+"/matchinfo";
        public static final String PAGE_MATCHINFO_LIST =Game+"/matchinfo_list";
        public static final String PAGE_MATCH =Game+"/match";
        public static final String PAGE_MATCH_REPORT =Game+"/match_report";
        public static final String PAGER_GAME_MATCH= Game+"/red_match";
    }
}
