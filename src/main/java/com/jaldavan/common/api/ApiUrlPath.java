package com.jaldavan.common.api;

/**
 * Server addresses. Base_Url is the backend every request goes to (EasyHttp's base URL); SettingActivity
 * switches it in debug mode. The pages below are paths on that same server.
 */
public class ApiUrlPath {
    public static final String LOCAL_SERVER = "http://127.0.0.1:18081";
    public static String Base_Url = LOCAL_SERVER;
    public static String Base_Debug = "1";
    /** WeChat's sign-in service (its /sns/ paths); here its stand-in, served by the backend stand-in on this machine. */
    public static String WxApiUrl = LOCAL_SERVER;

    public static final String ActionUrl = LOCAL_SERVER + "/h5/action.html";
    public static final String duobaoUrl = LOCAL_SERVER + "/h5/duobao.html";
    public static final String Agreement = LOCAL_SERVER + "/h5/agreement.html";
    public static final String Privacy = LOCAL_SERVER + "/h5/privacy.html";
    public static final String DolwnAppUrl = LOCAL_SERVER + "/h5/download.html";
    public static final String camiloUrl = LOCAL_SERVER + "/h5/camilo.html";
    public static final String shareVideoUrl = LOCAL_SERVER + "/h5/share_video.html";
    /** Whether H5 games are played from the unpacked local package. */
    public static boolean isLocalGame = true;
}
