/*
 * Callback that receives the VideoRedBean result once its network request succeeds.
 */
package com.jaldavan.main.listener;

import com.jaldavan.main.bean.VideoRedBean;

public interface RedNetListener {
    void netSuccess(VideoRedBean result);
}
