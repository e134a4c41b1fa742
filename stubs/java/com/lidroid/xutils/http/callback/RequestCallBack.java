package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Stand-in for the xUtils 2 request callback. HttpUtils calls onStart on the calling thread and every
 * other method on the main looper.
 */
public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    /** Upload progress of a request body, in bytes. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
