package com.lidroid.xutils.exception;

/**
 * Stand-in for the xUtils 2 HTTP error: handed to RequestCallBack.onFailure when a request ends with an
 * HTTP status outside 2xx (the message names it) or with an I/O error.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
