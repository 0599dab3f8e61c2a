package com.jaldavan.main.listener;

import com.jaldavan.main.bean.SystemDictBean;

/**
 * The system dictionary is there.
 */
public interface WorkListener {
    void workSuccess(SystemDictBean bean);
}
