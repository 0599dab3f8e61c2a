/*
 * Carries a finished game's result: third-party flag, game type and code, per-player RoomUserBean
 * results, winner id, win flag, reward, score, match type and plan id.
 */
package com.jaldavan.home.bean;

import java.util.List;

/**
 * 游戏结束数据bean
 */
public class GameOverBean {

    /**
     * 是否第三方游戏
     */
    public int isThird;
    /**
     * 游戏类型
     */
    public int gameType;
    public String gameCode;
    /**
     * 用户数据
     */
    public List<RoomUserBean> playerResults;
    /**
     * 主播id
     */
    public String winPlayerId;
    /**
     * 游戏结果 1胜利 0失败
     */
    public int isWin;
    /**
     * 奖励体育币
     */
    public int sportsGold;
    public int match_type;
    /**
     * 得分
     */
    public int score;
    /**
     * planId
     */
    public String planId;
}
