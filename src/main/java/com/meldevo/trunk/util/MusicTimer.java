/*
 * A self-rescheduling Runnable on the main looper produces the ticks; mRunning makes start and
 * stop idempotent, so the task is never queued twice.
 */
package com.meldevo.trunk.util;

import android.os.Handler;
import android.os.Looper;

import com.meldevo.trunk.common.IConstants;

/**
 * 播放进度定时器: 运行时每秒向给定的handler发送REFRESH_PROGRESS_EVENT
 */
public class MusicTimer implements IConstants {

	private static final int INTERVAL = 1000;
	private Handler mHandler;
	private Handler mTimerHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;

	private Runnable mTask = new Runnable() {
		@Override
		public void run() {
			mHandler.sendEmptyMessage(REFRESH_PROGRESS_EVENT);
			// Reposting itself repeats the tick about every second until removeCallbacks runs.
			mTimerHandler.postDelayed(this, INTERVAL);
		}
	};

	public MusicTimer(Handler handler) {
		this.mHandler = handler;
	}

	public void startTimer() {
		if (!mRunning) {
			mRunning = true;
			// post runs the first tick at once rather than after a second.
			mTimerHandler.post(mTask);
		}
	}

	public void stopTimer() {
		if (mRunning) {
			mRunning = false;
			// Removing the pending repost ends the loop.
			mTimerHandler.removeCallbacks(mTask);
		}
	}
}
