package com.jaldavan.main.bean;

/**
 * Stored login answer (MMKV "loginInfo"); nothing in it is read.
 */
public class LoginData {
}
