/*
 * Holds one game or list entry. Most values are public Strings: ids, names, image and link
 * addresses, and counts such as playNum and redAmount. Int flags include isThird, isLogin,
 * isTitle, skipType and isCollect. Beyond these it carries a plan id and a plan state. No method
 * exists; the only value the class sets itself is state, which starts at 1.
 */
package com.jaldavan.home.bean;

import com.jaldavan.home.manager.WebLoadManager;

public class GameItemBean {


    /**
     * id : 2
     * gameName : 抢庄牛牛
     * isThird : 0
     * roomId :
     * gameId : 0
     * isLogin : 0
     * gameCategory : 0
     * redAmount : 0
     * version :
     * packageName :
     * downLoadUrl :
     * playNum : 4277
     * match_type : 0
     * state : 0
     * sportsGold : 0
     * gameRemark : 斗智斗勇，玩家低底注在50斗到500斗 2
     */

    public String id;
    public String gameName;
    public String gameLogo;
    public String gameUrl;
    public int isThird;
    public String roomId;
    public String gameId;
    public int isLogin;
    public String gameCategory;
    public String redAmount;
    public String bgLogo;
    public String version;
    public String packageName;
    public String downLoadUrl;
    public String playNum;
    public int match_type;
    public int sportsGold;
    public String gameRemark;

    public int isTitle;

    public String name;
    public String logo;
    public String sportsLogo;
    public String colour;
    public String picUrl;
    public int skipType;
    public String skipUrl;

    public String csj;
    public String gdt;

    public int isCollect;

    public String code;
    /**
     * 计划ID
     */
    public String planId;

    /**
     * 当前计划状态 默认是1
     */
    public int state = 1;

    /**
     * The manager is kept per item but marked transient, so Java serialization and Gson's default
     * settings skip it and it must be set again after an item is deserialized.
     */
    public transient WebLoadManager webLoadManager;

}
