/*
 * Prize entry holding level, pictures, amounts and type, a nested MinePrizeDrawBean, and a mutable
 * isCheck flag.
 */
package com.jaldavan.user.bean;

public class PrizeDarwItemBean {

    public int plevel;
    public String wpic;
    public float amount;
    public MinePrizeDrawBean prizeDrawBean;
    public boolean isCheck;
    public String ppic;
    public int ptype;
    public float pnum;

}
