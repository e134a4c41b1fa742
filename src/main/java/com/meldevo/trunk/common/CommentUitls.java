/*
 * Static helpers shared across screens: toasts, checks on server JSON replies, parts of image
 * URLs, a file MD5, a reachability probe, screen-on control, relative time text and ListView
 * height. The methods are independent except that isJsonSuccessAndHasData runs isJsonSuccess first
 * and getFileMD5 hands its digest to toHex. The only shared state is the host table and the Random
 * used by getImgRandom. Failures become return values instead of exceptions: false, null or the
 * input string.
 */
package com.meldevo.trunk.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.meldevo.trunk.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 公共工具方法
 */
public class CommentUitls {

	/**
	 * Eight image hosts; getImgRandom spreads image requests across them by picking one uniformly.
	 */
	private static final String[] IMG_HOSTS = { IConstants.URL_IMG_GET1, IConstants.URL_IMG_GET2,
			IConstants.URL_IMG_GET3, IConstants.URL_IMG_GET4, IConstants.URL_IMG_GET5,
			IConstants.URL_IMG_GET6, IConstants.URL_IMG_GET7, IConstants.URL_IMG_GET8 };
	private static final Random RANDOM = new Random();

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	// 未登录提示
	public static void LoginTipToast(Context context) {
		Toast.makeText(context, R.string.login_first, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 返回JSON的result字段是否为success
	 */
	public static boolean isJsonSuccess(String json) {
		// Any exception while parsing yields false instead of propagating.
		try {
			return "success".equals(new JSONObject(json).optString("result"));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * result为success且data不为空
	 */
	public static boolean isJsonSuccessAndHasData(String json) {
		if (!isJsonSuccess(json)) {
			return false;
		}
		try {
			// A non-empty array or object counts as data; any other value counts when it is
			// present, not JSON null and prints as non-empty text, so
			// {"result":"success","data":""} gives false.
			Object data = new JSONObject(json).opt("data");
			if (data instanceof JSONArray) {
				return ((JSONArray) data).length() > 0;
			} else if (data instanceof JSONObject) {
				return ((JSONObject) data).length() > 0;
			} else {
				// JSONObject.NULL is checked separately because its toString is "null", which
				// would otherwise pass the length test.
				return data != null && data != JSONObject.NULL && data.toString().length() > 0;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 图片地址中"/img/show"与图片名之间的参数段: /类型/宽/高/
	 */
	public static String getImgRandomParm(int type, int w, int h) {
		// Example: type 1, width 200, height 300 gives "/1/200/300/".
		return "/" + type + "/" + w + "/" + h + "/";
	}

	// 随机取一个图片服务器地址
	public static String getImgRandom() {
		// nextInt(8) returns 0 to 7, so every index is in range.
		return IMG_HOSTS[RANDOM.nextInt(IMG_HOSTS.length)];
	}

	public static String getFileMD5(File file) {
		InputStream in = null;
		try {
			// Streams the file in 8 KB chunks so a large media file is never held in memory whole;
			// a missing file or read error returns null.
			MessageDigest md = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				md.update(buffer, 0, len);
			}
			return toHex(md.digest());
		} catch (Exception e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xff turns a signed byte such as -1 into 255, so each byte becomes
			// exactly two lowercase digits ("ff") and an MD5 digest gives 32 characters.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	/**
	 * 检查网址是否可以访问(需在子线程调用)
	 */
	public static boolean checkURL(String url) {
		HttpURLConnection conn = null;
		try {
			// Blocking network call; HEAD asks only for headers, only status 200 counts as
			// reachable, and a connect or read taking over 6 seconds throws and returns false.
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("HEAD");
			conn.setConnectTimeout(6000);
			conn.setReadTimeout(6000);
			return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			return false;
		} finally {
			if (conn != null) {
				// Done in finally so the connection is released on every path.
				conn.disconnect();
			}
		}
	}

	public static void keepScreenOn(Context context, boolean on) {
		// The context is cast to Activity, so it must be one; the flag keeps the screen on only
		// while that window is visible.
		if (on) {
			((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * 把发布时间(毫秒数或"yyyy-MM-dd HH:mm:ss")转为"刚刚"、"N分钟前"、"N小时前"、"N天前", 超过30天显示日期
	 */
	public static String getStandardDate(String time) {
		try {
			long t;
			// All digits is read as epoch milliseconds, anything else as a date-time string;
			// unparseable or null input reaches the catch and is returned unchanged.
			if (time.matches("\\d+")) {
				t = Long.parseLong(time);
			} else {
				t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
			}
			// Age in whole seconds; example: 7,500 seconds ago falls in the hour band and gives
			// "2小时前" since 7500/3600 is 2. A time in the future gives a negative value and shows
			// as 刚刚.
			long diff = (System.currentTimeMillis() - t) / 1000;
			if (diff < 60) {
				return "刚刚";
			} else if (diff < 3600) {
				return diff / 60 + "分钟前";
			} else if (diff < 24 * 3600) {
				return diff / 3600 + "小时前";
			} else if (diff < 30 * 24 * 3600) {
				return diff / (24 * 3600) + "天前";
			}
			// Thirty days or more shows only the date.
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(t));
		} catch (Exception e) {
			return time;
		}
	}

	/**
	 * 按子项实际测量高度计算ListView总高度(含分隔线)
	 */
	public static int getListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return 0;
		}
		int totalHeight = 0;
		// getView gets no recycled view, so each row is inflated fresh just to be measured.
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
			// height.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		if (adapter.getCount() > 0) {
			// n rows have n-1 dividers; example: three 100 px rows with a 2 px divider give 304.
			// An empty adapter skips this and returns 0.
			totalHeight += listView.getDividerHeight() * (adapter.getCount() - 1);
		}
		return totalHeight;
	}
}
