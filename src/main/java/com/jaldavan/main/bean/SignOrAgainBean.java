/*
 * Result holder with a flag, a multiple and a list of AgainItemBean prizes.
 */
package com.jaldavan.main.bean;

import java.util.List;

public class SignOrAgainBean {
    public boolean flag;
    public int multiple;
    public List<AgainItemBean> prizeInfo;
}
