package com.jaldavan.main.bean;

/**
 * Newest app version. isForce 1 makes the update forced.
 */
public class UpdateData {
    public int showThirdAppEntrance;
    public int isForce;
    public String des;
    public String downloadUrl;
    public int versionCode;
    public String versionName;
}
