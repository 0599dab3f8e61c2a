package com.jaldavan.main.service;

import com.igexin.sdk.PushService;

// SDK服务运行需要
public class GetuiPushService extends PushService {
}
