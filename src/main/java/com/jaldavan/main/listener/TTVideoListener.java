/*
 * Callback that receives a TTNativeExpressAd once it renders, as TTVideoPre calls it.
 */
package com.jaldavan.main.listener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public interface TTVideoListener {
    void onRenderSuccess(TTNativeExpressAd ad);
}
