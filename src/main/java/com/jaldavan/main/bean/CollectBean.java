package com.jaldavan.main.bean;

/**
 * Answer of a collect toggle; nothing in it is read.
 */
public class CollectBean {
}
