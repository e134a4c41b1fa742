package com.meldevo.trunk.bean;

/**
 * The common shape of an answer: result, errCode and data. Subclasses fix the type of data.
 */
public class BaseBean<T> {

    public String result;
    public String errCode;

    public T data;

    public T getData() {
        return data;
    }
}
