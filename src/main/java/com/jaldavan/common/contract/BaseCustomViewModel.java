package com.jaldavan.common.contract;

import java.io.Serializable;

/** Base of the data models that the screens show and keep. */
public class BaseCustomViewModel implements Serializable {
    public BaseCustomViewModel() {
    }
}
