/*
 * Public-field data holder for one ranked entry, with no methods or logic.
 */
package com.jaldavan.user.bean;

public class DrawRankBean {

    public int rowNum;
    public String userId;
    public String nikeName;
    public String headPhoto;
    public int drawNum;
    public int userNum;
    public float amount;
    public String remark;

}
