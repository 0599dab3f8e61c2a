package com.jaldavan.common.bean;

import java.io.Serializable;

/** Base of the paged answers: the rows are in the subclass, the page count here. */
public class GsonObject implements Serializable {
    public int totalPage;
}
