package com.lidroid.xutils.http;

/**
 * Stand-in for the xUtils 2 response holder: the app only reads the response body from {@code result}.
 */
public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
