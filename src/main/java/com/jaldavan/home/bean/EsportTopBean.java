/*
 * Pairs a game name with a logo held as an int.
 */
package com.jaldavan.home.bean;

public class EsportTopBean {

    /**
     * 游戏logo
     */
    public int gameLogo;
    /**
     * 游戏名称
     */
    public String gameName;
}
