/*
 * Plain holder of four int values and a goldLogo string, with no logic.
 */
package com.jaldavan.main.bean;

public class OpenGoldBean {
    public int time;
    public int num;
    public int multiple;
    public int goldNum;
    public String goldLogo;
}
