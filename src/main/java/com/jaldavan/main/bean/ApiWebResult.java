package com.jaldavan.main.bean;

/**
 * Message a game page sends to the app: a type code and its data.
 */
public class ApiWebResult<T> {
    private int type;
    private T data;

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
