// Stand-in for RxEasyHttp's disk-cache converter type; this stand-in keeps no disk cache.
package com.zhouyou.http.cache.converter;

public interface IDiskConverter {
}
