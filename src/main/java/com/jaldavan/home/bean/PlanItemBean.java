package com.jaldavan.home.bean;

public class PlanItemBean {

    /**
     * id : 10
     * time : 21:30-00:00
     * state : 0正常 1正在进行 2已结束
     * isRed : 1
     * redAmount : 1
     */

    public String id;
    public String time;
    /**
     * Defaults to 0 here, while GameItemBean.state defaults to 1.
     */
    public int state;
    public String stateRemark;
    public int isRed;
    public String redAmount;

    /**
     * 是否被选中
     */
    public boolean isCheck = false;

}
