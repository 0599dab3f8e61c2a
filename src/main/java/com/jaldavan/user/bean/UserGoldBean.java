/*
 * Gold entry with int counters and an Android CountDownTimer attached to the same object.
 */
package com.jaldavan.user.bean;

import android.os.CountDownTimer;

public class UserGoldBean {

    public String id;
    public int goldNum;
    public int time;
    public int syNum;
    public int maxNum;
    public CountDownTimer timer;
}
