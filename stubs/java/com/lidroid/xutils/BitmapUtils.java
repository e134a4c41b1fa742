package com.lidroid.xutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the xUtils 2 bitmap loader: display() hands the image on to Universal Image Loader
 * (initialised by the app's AppHelper) with the configured loading / failure images. Thread pool size
 * and connect timeout are not used: UIL's pool and timeouts are the app-wide ones set at its init.
 */
public class BitmapUtils {

    private int loadFailedImage;
    private int loadingImage;

    public BitmapUtils(Context context) {
    }

    public void configThreadPoolSize(int size) {
    }

    public void configDefaultConnectTimeout(int timeout) {
    }

    public void configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
    }

    public void configDefaultLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void display(View view, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImage)
                .showImageOnFail(loadFailedImage)
                .showImageForEmptyUri(loadFailedImage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, (ImageView) view, options);
    }
}
