/*
 * Holds one problem text and a mutable isCheck boolean that defaults to false.
 */
package com.jaldavan.user.bean;

public class ProblemBean {

    public String problemStr;
    public boolean isCheck;
}
