// Stand-in for the Pangle (CSJ) ad SDK's draw-feed ad: only held as a type by the app's beans.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd {
}
