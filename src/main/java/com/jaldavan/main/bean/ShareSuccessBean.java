package com.jaldavan.main.bean;

/**
 * Answer of a reported share; nothing in it is read.
 */
public class ShareSuccessBean {
}
