package com.jaldavan.common.callback;

import com.zhouyou.http.callback.CallBack;

/**
 * The app's request callback: subclasses handle onSuccess and onError; onStart and onCompleted are optional.
 * EasyHttp calls onCompleted after onError as well as after onSuccess.
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
