/*
 * Tab entry holding a display name, an int count and a menu string.
 */
package com.jaldavan.user.bean;

public class UserTabBean {

    public String name;
    public int num;
    public String menu;
}
