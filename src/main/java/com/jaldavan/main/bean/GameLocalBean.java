package com.jaldavan.main.bean;

/**
 * A game package unpacked on this device.
 */
public class GameLocalBean {
    public String id;
    public String gameName;
    public String logo;
    public String downLoadUrl;
    public String version;
    public String packageName;
    public String gamePath;
}
