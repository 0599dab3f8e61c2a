package com.jaldavan.home.bean;

/**
 * Data of the H5 game's message 1011.
 */
public class RoomIdBean {

    public String roomId;
}
