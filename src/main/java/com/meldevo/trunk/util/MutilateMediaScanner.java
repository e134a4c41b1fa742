/*
 * Sends file paths to the media scanner over one shared MediaScannerConnection, scanning at once
 * when connected and otherwise buffering them until onMediaScannerConnected. It counts finished
 * scans and disconnects when the count reaches maxCount.
 */
package com.meldevo.trunk.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MutilateMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
	private MediaScannerConnection mMs;
	/**
	 * Paths waiting for the connection; emptied after each connect callback.
	 */
	private List<String> mPaths = new ArrayList<String>();

	private int nowCount;
	private int maxCount;

	public MutilateMediaScanner(Context context, int maxCount) {
		mMs = new MediaScannerConnection(context, this);
		this.maxCount = maxCount;
	}

	public void onScannerConnect(String path) {
		// connect() does nothing once connected, so a connected scanner scans the path at once.
		if (mMs.isConnected()) {
			mMs.scanFile(path, null);
			return;
		}
		// onMediaScannerConnected scans the waiting paths; it may run inside connect() itself.
		mPaths.add(path);
		mMs.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		Log.v("zxw", "onMediaScannerConnected:    maxCount==" + nowCount);
		for (String path : mPaths) {
			mMs.scanFile(path, null);
		}
		mPaths.clear();
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Log.v("zxw", "onScanCompleted:    maxCount==" + nowCount);
		nowCount++;
		// The check is equality, so with maxCount 3 the third completed scan disconnects;
		// setNowCount changes the count this is compared with.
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
