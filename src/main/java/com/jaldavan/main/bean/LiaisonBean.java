/*
 * Contact record with separate nikeName and nickName fields. isFriend starts at 1, and every other
 * field starts at its Java default.
 */
package com.jaldavan.main.bean;

public class LiaisonBean {
    public String userId;
    public String nikeName;
    public String nickName;
    public String headPhoto; //头像
    public String remark;
    public int sex; //1-男
    public int isFollow;//是否关注
    public int isFriend = 1; //是否是好友
}
