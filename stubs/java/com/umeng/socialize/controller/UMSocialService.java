package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.sso.UMSsoHandler;

/**
 * Stand-in for the social share / sign-in service. It keeps the share content; there is no real share
 * platform, so its share board only logs the content and reports a completed share to the listener
 * (posted to the main looper). No sign-in platform is registered, so getSsoHandler finds none.
 */
public class UMSocialService {

    public interface ShareListener {
        void onComplete();
    }

    public static class Config {
        public UMSsoHandler getSsoHandler(int requestCode) {
            return null;
        }
    }

    private final Config mConfig = new Config();
    private String mShareContent;
    private String mTargetUrl;
    private String mShareImage;

    UMSocialService() {
    }

    public Config getConfig() {
        return mConfig;
    }

    public void setShareContent(String content) {
        mShareContent = content;
    }

    public void setTargetUrl(String url) {
        mTargetUrl = url;
    }

    public void setShareImage(String imageUrl) {
        mShareImage = imageUrl;
    }

    public void openShare(Context context, final ShareListener listener) {
        Log.d("UMSocialService", "share: " + mShareContent + " " + mTargetUrl + " " + mShareImage);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete();
            }
        });
    }
}
