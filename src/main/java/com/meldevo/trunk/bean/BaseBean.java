package com.meldevo.trunk.bean;

/**
 * 接口返回的通用格式: result, errCode 和 data. Subclasses fix the type of data.
 */
public class BaseBean<T> {

    public String result;
    public String errCode;

    public T data;

    public T getData() {
        return data;
    }
}
