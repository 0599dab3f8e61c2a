package com.jaldavan.home.bean;

/**
 * One player's result in GameOverBean.playerResults.
 */
public class RoomUserBean {

    public String playerId;
    public int score;
}
