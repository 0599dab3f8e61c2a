/*
 * Public-field holder for an invited user. Here createTime is a String, while InviteItemBean holds
 * it as a long.
 */
package com.jaldavan.main.bean;

public class InviteNewItemBean {
    public String userId;
    public int isVaild;
    public String nikeName;
    public String headPhoto;
    public String createTime;
    public int drawNum;
}
