package com.jaldavan.main.bean;

/**
 * One dictionary entry: a code and its display name.
 */
public class TypeBean {
    public String code;
    public String name;
}
