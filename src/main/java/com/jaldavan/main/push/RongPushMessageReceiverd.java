/*
 * Declares an empty class with no fields or methods.
 */
package com.jaldavan.main.push;

public class RongPushMessageReceiverd {}
