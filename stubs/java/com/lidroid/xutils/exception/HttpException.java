package com.lidroid.xutils.exception;

/**
 * Stand-in for the xUtils 2 HTTP error: handed to RequestCallBack.onFailure when a request ends with an
 * HTTP status >= 300 (kept as the exception code) or with an I/O error (code 0).
 */
public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
