// Stand-in for RxEasyHttp's Gson disk-cache converter; this stand-in keeps no disk cache.
package com.zhouyou.http.cache.converter;

public class GsonDiskConverter implements IDiskConverter {
}
