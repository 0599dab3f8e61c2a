package com.jaldavan.main.bean;

/**
 * A money amount won or exchanged, shown by DialogRedPacket.
 */
public class AmountBean {
    public float amount;
}
