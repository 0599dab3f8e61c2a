// Stand-in for RxEasyHttp's cache modes; DEFAULT = no cache of its own.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    DEFAULT
}
