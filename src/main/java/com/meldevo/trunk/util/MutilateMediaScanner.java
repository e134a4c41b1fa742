package com.meldevo.trunk.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class MutilateMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
	private MediaScannerConnection mMs;
	private String mPath;

	private int nowCount;
	private int maxCount;

	/**
	 * Disconnects after maxCount scans complete; nowCount starts at zero and setNowCount can reset
	 * it.
	 */
	public MutilateMediaScanner(Context context, int maxCount) {
		mMs = new MediaScannerConnection(context, this);
		this.maxCount = maxCount;
	}

	public void onScannerConnect(String path) {
		mMs.connect();
		// onMediaScannerConnected reads this path, so it must be set before that callback runs.
		mPath = path;
	}

	@Override
	public void onMediaScannerConnected() {
		Log.v("zxw", "onMediaScannerConnected:    maxCount==" + nowCount);
		mMs.scanFile(mPath, null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Log.v("zxw", "onScanCompleted:    maxCount==" + nowCount);
		nowCount++;
		// Exact match, so the connection closes only when the count lands on maxCount.
		if (nowCount == maxCount)
			mMs.disconnect();
	}

	public int getNowCount() {
		return nowCount;
	}

	public void setNowCount(int nowCount) {
		this.nowCount = nowCount;
	}
}
