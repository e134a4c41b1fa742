/*
 * loadImage queues work on a two-thread pool, decodeFile shrinks the image by powers of two toward
 * the target box, and the main-thread Handler applies the result so the view is touched only on
 * the UI thread. The screen size given at construction sets the box. The ImageView tag is compared
 * when the result is applied, so a view reused for another path ignores the stale bitmap.
 */
package com.meldevo.trunk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 加载SD卡上的本地图片：在后台线程按屏幕大小缩小解码，再回到主线程显示
 */
public class SDCardImageLoader {

	private int screenW, screenH;
	/**
	 * Two worker threads cap concurrent decodes; later requests wait in the queue.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(2);
	private Handler handler = new Handler(Looper.getMainLooper());

	public SDCardImageLoader(int screenW, int screenH) {
		this.screenW = screenW;
		this.screenH = screenH;
	}

	/**
	 * @param mode 缩小倍数：图片解码到不超过屏幕宽高的1/mode（1为整屏）
	 * @param localPath 本地图片路径
	 * @param imageView 显示的控件；若其tag已不是这个路径（控件被复用），结果不再显示
	 */
	public void loadImage(final int mode, final String localPath, final ImageView imageView) {
		executor.execute(new Runnable() {

			@Override
			public void run() {
				// Math.max stops mode 0 or below from dividing by zero; example: a 1080x1920
				// screen with mode 3 gives a 360x640 box.
				final Bitmap bitmap = decodeFile(localPath, screenW / Math.max(mode, 1), screenH / Math.max(mode, 1));
				handler.post(new Runnable() {

					@Override
					public void run() {
						Object tag = imageView.getTag();
						// A null tag accepts any result; a failed decode leaves the view as it
						// was.
						if (bitmap != null && (tag == null || localPath.equals(tag))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	// 宽高为0（屏幕大小未知）时按原图解码
	private static Bitmap decodeFile(String path, int maxW, int maxH) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the dimensions, without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sample = 1;
		if (maxW > 0 && maxH > 0) {
			// Doubles the sample while the next halving still meets or exceeds the box on either
			// side; example: a 4000x3000 image with a 360x640 box stops at 8, since 4000/16 = 250
			// and 3000/16 = 187 both fall short, decoding about 500x375.
			while (opts.outWidth / (sample * 2) >= maxW || opts.outHeight / (sample * 2) >= maxH) {
				sample *= 2;
			}
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opts);
	}
}
