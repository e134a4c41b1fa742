package com.meldevo.trunk.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;

import com.meldevo.trunk.AppHelper;

import java.io.File;
import java.io.IOException;

/**
 * 录音/试听工具：MediaRecorder录到应用目录下的文件，MediaPlayer播放。
 * 时间单位均为0.1秒(录制时长每100ms加1，播放进度同样换算)，到最长录制时间(秒)时自动结束。
 */
public class Record {
	private static final int TICK = 100;

	private Context mContext;
	private Handler mHandler = new Handler();
	private MediaRecorder mRecorder;
	private MediaPlayer mPlayer;
	private String audioPath;
	private int recordTime;
	private boolean isPause;

	private OnSpeechingListener onSpeechingListener;
	private OnFinishedRecordListener onFinishedRecordListener;
	private OnPlayListener onPlayListener;

	private Runnable recordTick = new Runnable() {
		@Override
		public void run() {
			recordTime++;
			onSpeechingListener.nowRecordTime(recordTime);
			if (recordTime >= AppHelper.context().getMAX_INTERVAL_TIME() * 10) {
				stop();
			} else {
				mHandler.postDelayed(this, TICK);
			}
		}
	};

	private Runnable playTick = new Runnable() {
		@Override
		public void run() {
			onPlayListener.progressPlay(mPlayer.getCurrentPosition() / TICK);
			mHandler.postDelayed(this, TICK);
		}
	};

	public Record(Context context) {
		mContext = context;
	}

	/** 开始录音 */
	public void start() {
		stopPlay();
		releaseRecorder();
		File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
		if (dir == null) {
			dir = mContext.getFilesDir();
		}
		dir.mkdirs();
		audioPath = new File(dir, "record_" + System.currentTimeMillis() + ".aac").getAbsolutePath();
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		mRecorder.setOutputFile(audioPath);
		try {
			mRecorder.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			mRecorder.release();
			mRecorder = null;
			return;
		}
		mRecorder.start();
		recordTime = 0;
		isPause = false;
		mHandler.postDelayed(recordTick, TICK);
	}

	/** 结束录音，回调录音文件和时长 */
	public void stop() {
		if (mRecorder == null) {
			return;
		}
		releaseRecorder();
		onFinishedRecordListener.onFinishedRecord(audioPath, recordTime);
	}

	/** 暂停/继续录音 */
	public void onPause() {
		if (mRecorder == null) {
			return;
		}
		if (isPause) {
			mRecorder.resume();
			mHandler.postDelayed(recordTick, TICK);
		} else {
			mRecorder.pause();
			mHandler.removeCallbacks(recordTick);
		}
		isPause = !isPause;
	}

	/** 取消录音，删除文件 */
	public void recordCanel() {
		releaseRecorder();
		stopPlay();
		if (audioPath != null) {
			new File(audioPath).delete();
			audioPath = null;
		}
		recordTime = 0;
		onFinishedRecordListener.onCancleRecord();
	}

	/** 播放/暂停 */
	public void player(String path) {
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.pause();
				mHandler.removeCallbacks(playTick);
				onPlayListener.pausePlay();
			} else {
				mPlayer.start();
				mHandler.post(playTick);
				onPlayListener.starPlay();
			}
			return;
		}
		if (path == null) {
			return;
		}
		mPlayer = new MediaPlayer();
		try {
			mPlayer.setDataSource(path);
			mPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			mPlayer.release();
			mPlayer = null;
			return;
		}
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopPlay();
			}
		});
		mPlayer.start();
		mHandler.post(playTick);
		onPlayListener.starPlay();
	}

	/** 停止播放 */
	public void stopPlay() {
		if (mPlayer == null) {
			return;
		}
		releasePlayer();
		onPlayListener.stopPlay();
	}

	/** 释放录音和播放，不再回调 */
	public void onDestroy() {
		releaseRecorder();
		releasePlayer();
	}

	private void releaseRecorder() {
		mHandler.removeCallbacks(recordTick);
		if (mRecorder == null) {
			return;
		}
		try {
			mRecorder.stop();
		} catch (RuntimeException e) {
			// 几乎没有录到数据时stop会抛出异常
			e.printStackTrace();
		}
		mRecorder.release();
		mRecorder = null;
		isPause = false;
	}

	private void releasePlayer() {
		mHandler.removeCallbacks(playTick);
		if (mPlayer == null) {
			return;
		}
		mPlayer.stop();
		mPlayer.release();
		mPlayer = null;
	}

	public void setOnSpeechingListener(OnSpeechingListener onSpeechingListener) {
		this.onSpeechingListener = onSpeechingListener;
	}

	public void setOnFinishedRecordListener(OnFinishedRecordListener onFinishedRecordListener) {
		this.onFinishedRecordListener = onFinishedRecordListener;
	}

	public void setOnPlayListener(OnPlayListener onPlayListener) {
		this.onPlayListener = onPlayListener;
	}

	public interface OnSpeechingListener {
		/** @param recordTime 已录制时长，单位0.1秒 */
		void nowRecordTime(int recordTime);
	}

	public interface OnFinishedRecordListener {
		void onFinishedRecord(String audioPath, int recordTime);

		void onCancleRecord();
	}

	public interface OnPlayListener {
		void stopPlay();

		void starPlay();

		void pausePlay();

		/** @param playTime 播放进度，单位0.1秒 */
		void progressPlay(int playTime);
	}
}
