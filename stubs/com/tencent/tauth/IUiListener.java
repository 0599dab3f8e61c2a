// Stand-in for the QQ open SDK's result listener (login/share answers).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
