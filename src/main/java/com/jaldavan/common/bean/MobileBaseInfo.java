/*
 * Plain data holder for device, app version and distribution channel identifiers, all as public
 * strings.
 */
package com.jaldavan.common.bean;

public class MobileBaseInfo {
    public String imei;
    public String deviceBrand;
    public String deviceModel;
    public String versionCode;
    public String deviceId;
    public String versionName;
    public String channelCode;
    public String channelName;
}
