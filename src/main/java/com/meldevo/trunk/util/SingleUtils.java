/*
 * Holds lazily built, shared xUtils clients for HTTP and images, plus a factory for uncached
 * head-image loaders. send goes through getXutils, so when the device is offline a toast is shown
 * and the request is dropped without calling the callback.
 */
package com.meldevo.trunk.util;

import android.content.Context;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.CommentUitls;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public abstract class SingleUtils {

	private static HttpUtils xutils = null;
	public static BitmapUtils imgutils = null;

	public synchronized static HttpUtils getXutils() {
		// The connectivity check runs on every call, before the cached client is created or
		// returned.
		if (!NetUtils.isConnectNet()) {
			CommentUitls.showToast(AppHelper.context(), "当前网络异常，达此君获取不到数据");
			return null;
		}
		if (xutils == null) {
			xutils = new HttpUtils();
			xutils.configTimeout(1000 * 6);
			xutils.configCurrentHttpCacheExpiry(0L);
			xutils.configRequestRetryCount(1);
		}
		return xutils;
	}

	public synchronized static BitmapUtils getimgutils(Context context) {
		// The context of the first call builds the shared instance and later contexts are ignored;
		// the public field stays null until then.
		if (imgutils == null) {
			imgutils = new BitmapUtils(context);
			imgutils.configThreadPoolSize(10);
			imgutils.configDefaultConnectTimeout(1000 * 6);
		}
		return imgutils;
	}

	public static BitmapUtils getHeadImageUtils(Context context) {
		// A fresh loader on each call, showing the default head image while loading and on
		// failure.
		BitmapUtils imgutils = new BitmapUtils(context);
		imgutils.configThreadPoolSize(10);
		imgutils.configDefaultConnectTimeout(1000 * 6);
		imgutils.configDefaultLoadFailedImage(R.drawable.default_headimg_big);
		imgutils.configDefaultLoadingImage(R.drawable.default_headimg_big);
		return imgutils;
	}

	/**
	 * with all of parameter send http request
	 * 
	 * @param type
	 *            request method:GET/POST etc.
	 * @param url
	 *            request url.
	 * @param params
	 *            request params.
	 * @param callback
	 *            request callback.
	 */
	public static void send(HttpRequest.HttpMethod type, String url, RequestParams params,
			RequestCallBack<String> callback) {
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			xUtil.send(type, url, params, callback);
		}
	}
}
