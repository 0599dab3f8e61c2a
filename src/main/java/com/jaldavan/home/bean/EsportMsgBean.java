/*
 * Message entry data: avatar, nickname, prize and description text, a long time value and a user
 * id.
 */
package com.jaldavan.home.bean;

public class EsportMsgBean {

    /**
     * 头像
     */
    public String headPhoto;
    /**
     * 昵称
     */
    public String nikeName;
    /**
     * 奖品名称
     */
    public String prizeRemark;
    /**
     * 描述
     */
    public String remark;
    /**
     * 赢取时长
     */
    public long time;
    /**
     * 用户id
     */
    public String userId;
}
