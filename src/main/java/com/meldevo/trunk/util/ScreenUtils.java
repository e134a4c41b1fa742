/*
 * Static cache of the display size in pixels, read from an Activity's default display; the getters
 * return the cached values.
 */
package com.meldevo.trunk.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸缓存, 在启动页调用initScreen, 之前取到的值为0
 */
public class ScreenUtils {

	private static int screenW;
	private static int screenH;

	public static void initScreen(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
	}

	public static int getScreenW() {
		return screenW;
	}

	public static int getScreenH() {
		return screenH;
	}
}
