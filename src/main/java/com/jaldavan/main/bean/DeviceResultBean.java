/*
 * Public-field holder for a set of configuration values: rule texts, picture settings, a share
 * link and a few flags. All values are read as-is, and there is no logic.
 */
package com.jaldavan.main.bean;

public class DeviceResultBean {
    public String wechatCode;
    public String userHeadBorder;
    public String sportGameBackPic;
    public String sportGameBackPicNew;
    public String sportGameRewardRemark;
    public String shareDownUrl;
    /**
     * p2pParam is a String, so compare it as text, for example "0", not as a number.
     */
    public String p2pParam;//0-标准模式
    /**
     * An int flag, unlike the string fields around it.
     */
    public int appIsAudit;//1-审核中
    public String rewardDrawNum;//可分享次数
    public String rewardAmount;//单次到账
    public String gameSportRule;//体育游戏规则
    public String gameDrawRule;//抽奖规则
    public String gameHallRule;//大厅游戏规则
    public String gameHallSpiritRule;//精英赛规则

    public String officalWechat;//微信公众号
    public String userSignMsg;
    public String inviteUserDayReamrk;
}
