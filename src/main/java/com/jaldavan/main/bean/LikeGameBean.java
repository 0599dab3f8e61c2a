package com.jaldavan.main.bean;

/**
 * A game the user often plays.
 */
public class LikeGameBean {
    public String gameId;
    public String gameName;
    public String logo;
}
