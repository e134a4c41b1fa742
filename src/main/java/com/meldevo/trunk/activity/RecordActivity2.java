/*
 * Runs a one-screen audio recorder in which the label on the start button (开始, 结束, 试听, 暂停) is also
 * the state that onClick, onKeyDown and the cancel dialog branch on. A Record object does the
 * recording and playback and reports back through three listeners. Those listeners post progress
 * and elapsed time to two Handlers, which update the bars and the mm:ss text. Finishing a take
 * reveals the redo and publish controls, and publishing hands the saved path to the upload screen.
 * Cancelling, publishing and onPause return the views to the start state, and a dim wake lock
 * keeps the screen on while the activity is in the foreground.
 */
package com.meldevo.trunk.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.widget.Record;
import com.meldevo.trunk.widget.numberprogressbar.MyProgressBar_from_mid_to_side;

import java.text.DecimalFormat;
import java.util.Timer;

public class RecordActivity2 extends BaseActivity implements View.OnClickListener,IConstants{
	RelativeLayout mBtnTopbarBack;
	RelativeLayout mBtnTopbarRight;
	MyProgressBar_from_mid_to_side mProBarRecord;
	ProgressBar mProBarMusic;
	ImageView mBtnRecordStart;
	ImageView mBtnRecordRe;
	ImageView mBtnRecordPub;
	TextView mTvTime;
	TextView mTvRecordStart;
	TextView mTvRecordRe;
	TextView mTvRecordPub;
	private RecordActivity2 mContext;
	private Handler mHandler;
	PowerManager.WakeLock m_wklk;
	/**
	 * Length of the current take as last reported by Record; the handlers treat it as tenths of a
	 * second, and progressPlay divides by it to scale playback progress.
	 */
	private int mRecordTime = 0;// 录制时长
	private Record record;
	/**
	 * Path of the last finished take, set in onFinishedRecord; cleared on cancel, publish and
	 * pause so a discarded take is not played or uploaded.
	 */
	private String audioPath;
	private Timer timer;
	private Handler mMusicHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		// init must run before initView, which registers listeners on the record object and on the
		// views that init creates.
		init();
		initView();
		loadData();
	}

	private void loadData() {
		
	}

	private void initView() {
		mBtnTopbarBack.setOnClickListener(this);
		mBtnRecordStart.setOnClickListener(this);
		mBtnRecordRe.setOnClickListener(this);
		mBtnRecordPub.setOnClickListener(this);
		mBtnTopbarRight.setVisibility(View.GONE);
		
		// Each progress report updates mRecordTime and posts a message whose what is the bar
		// position and whose arg1 is the raw time for the clock text. The bar position is
		// recordTime scaled by 100 over the maximum interval, so 300 with a maximum of 600 gives
		// 50.
		record.setOnSpeechingListener(new Record.OnSpeechingListener() {
			
			@Override
			public void nowRecordTime(int recordTime) {
				Log.v("zxw", "recordTime=="+recordTime);
				mRecordTime = recordTime;
				Message msg = mHandler.obtainMessage();
				msg.what = (int) (recordTime*(100.0f/AppHelper.context().getMAX_INTERVAL_TIME()));
				msg.arg1 = recordTime;
				msg.sendToTarget();
			}
		});
		
		record.setOnFinishedRecordListener(new Record.OnFinishedRecordListener() {
			
			@Override
			public void onFinishedRecord(String audioPath,int recordTime) {
				// Moves the button into the 试听 state so the next tap plays the take back; the redo
				// and publish controls are revealed here when a take finishes.
				mTvRecordStart.setText("试听");
				mRecordTime = recordTime;
				Message msg = mHandler.obtainMessage();
				msg.what = (int) (recordTime*(100.0f/AppHelper.context().getMAX_INTERVAL_TIME()));
				msg.arg1 = recordTime;
				msg.sendToTarget();
				Log.v("zxw", "onFinish"+recordTime);
				mContext.audioPath = audioPath;
				
				if (mBtnRecordRe.getVisibility() == View.GONE) {
					mBtnRecordRe.setVisibility(View.VISIBLE);
					mTvRecordRe.setVisibility(View.VISIBLE);
					mBtnRecordPub.setVisibility(View.VISIBLE);
					mTvRecordPub.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onCancleRecord() {
				if (mBtnRecordRe.getVisibility() == View.VISIBLE) {
					mBtnRecordRe.setVisibility(View.GONE);
					mBtnRecordPub.setVisibility(View.GONE);
					mTvRecordRe.setVisibility(View.GONE);
					mTvRecordPub.setVisibility(View.GONE);
				}
				mProBarRecord.setVisibility(View.GONE);
				mHandler.sendEmptyMessage(0);
				mRecordTime = 0;
				Log.v("zxw", "onCanel");
				mTvRecordStart.setText("开始");
			}
		});
		
		record.setOnPlayListener(new Record.OnPlayListener() {
			
			@Override
			public void stopPlay() {
				mTvRecordStart.setText("试听");
				mBtnRecordStart.setImageResource(R.drawable.btn_record_play);
				mProBarMusic.setVisibility(View.GONE);
				mMusicHandler.sendEmptyMessage(0);
				if (timer!=null) {
					timer.cancel();
					timer = null;
				}
			}
			
			@Override
			public void starPlay() {
				mTvRecordStart.setText("暂停");
				mProBarMusic.setVisibility(View.VISIBLE);
				mProBarRecord.setVisibility(View.GONE);
				mBtnRecordStart.setImageResource(R.drawable.btn_record_pause);
			}
			
			@Override
			public void pausePlay() {
				mTvRecordStart.setText("试听");
				mBtnRecordStart.setImageResource(R.drawable.btn_record_play);
			}

			@Override
			public void progressPlay(int playTime) {
				Log.v("zxw", "playTime=="+playTime);
				Message msg = mMusicHandler.obtainMessage();
				// Scales played time to the music bar by the recorded length: with a bar max of
				// 100, mRecordTime 200 and playTime 50, the bar goes to 25.
				msg.what = (int) (playTime*((double)mProBarMusic.getMax()/mRecordTime));
				msg.arg1 = playTime;
				msg.sendToTarget();
			}
		});
	}

	private void init() {
		mContext = this;
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		m_wklk = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "cn");
		// Not counted: this acquire and the one in onResume hold the lock once, so the release in
		// onPause lets the screen go dark in the background; onResume takes it again.
		m_wklk.setReferenceCounted(false);
		m_wklk.acquire();
		
		mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mBtnTopbarRight = (RelativeLayout) findViewById(R.id.topbar_rela_rightbtn);
		mProBarRecord = (MyProgressBar_from_mid_to_side) findViewById(R.id.progress);
		mProBarMusic = (ProgressBar) findViewById(R.id.progress_music);
		mTvTime = (TextView) findViewById(R.id.tv);
		mBtnRecordStart = (ImageView) findViewById(R.id.recordview_start);
		mTvRecordStart = (TextView)findViewById(R.id.recordview_text);
		mBtnRecordRe = (ImageView) findViewById(R.id.recordview_delete);
		mTvRecordRe = (TextView) findViewById(R.id.recordview_delete_tv);
		mBtnRecordPub = (ImageView) findViewById(R.id.recordview_listen_or_complete);
		mTvRecordPub = (TextView) findViewById(R.id.recordview_listen_or_complete_tv);
		
		mTvRecordPub.setOnClickListener(this);
		
		// Created in init, on the thread running onCreate, so listener callbacks that post here
		// update views on that thread. arg1 is read as tenths of a second: 754 gives 75 seconds,
		// shown as 01:15 through the two-digit pattern.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				mProBarRecord.setProgress(msg.what);
				if (msg.arg1!= 0) {
					DecimalFormat df=new DecimalFormat();  
						String style = "00";
						df.applyPattern(style);
						mTvTime.setText(new StringBuilder(String.valueOf(df.format(msg.arg1/10/60))).append(":")
								.append(String.valueOf(df.format(msg.arg1/10%60)))
								.toString());
				}else{
					mTvTime.setText("准备");
				}
			}
		};
		
		// Same time formatting as mHandler, but it drives the playback bar instead of the
		// recording bar.
		mMusicHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Log.v("zxw", "play"+msg.what);
				mProBarMusic.setProgress(msg.what);
				if (msg.arg1!= 0) {
					DecimalFormat df=new DecimalFormat();  
						String style = "00";
						df.applyPattern(style);
						mTvTime.setText(new StringBuilder(String.valueOf(df.format(msg.arg1/10/60))).append(":")
								.append(String.valueOf(df.format(msg.arg1/10%60)))
								.toString());
				}else{
					mTvTime.setText("准备");
				}
			}
		};
		
		// 初始化录音/播放等功能
		record = new Record(this);
		
	}
	@Override
	public void onClick(View v) {
		// The back and start branches read the button label as the current state, so the labels
		// set here and in the listeners must match these literals exactly.
		switch (v.getId()) {
		case R.id.topbar_rela_back:
			String str = mTvRecordStart.getText().toString().trim();
			if (str.equals("开始")) {
				finish();
			}else{
				cancelRecord("确定要取消录制吗?");
			}
			break;
		case R.id.recordview_start:
			String strRecordSpe = mTvRecordStart.getText().toString().trim();
			if (strRecordSpe.equals("开始")) {
				mTvRecordStart.setText("结束");
				record.start();
				mProBarRecord.setVisibility(View.VISIBLE);
				mBtnRecordStart.setImageResource(R.drawable.btn_record_stop);
			} else {
				if (strRecordSpe.equals("结束")) {
					// MIN_INTERVAL_TIME is multiplied by 10 to compare in the tenths mRecordTime
					// uses; a take at or below that length is not stopped and leads to the cancel
					// prompt instead.
					if (mRecordTime>AppHelper.context().getMIN_INTERVAL_TIME()*10) {
						mTvRecordStart.setText("试听");
						mBtnRecordStart.setImageResource(R.drawable.btn_record_play);
						record.stop();
					}else{
						cancelRecord("录音时间太短,确定要取消录制吗?");
					}
				}else if (strRecordSpe.equals("试听")) {
					// Both the 试听 and 暂停 labels make the same call; the label changes afterwards
					// only through the OnPlayListener callbacks.
					record.player(audioPath);
				}else if (strRecordSpe.equals("暂停")) {
					record.player(audioPath);
				}
			}
			break;
		case R.id.recordview_delete://重录
			cancelRecord("确定要取消录制吗?");
			break;
		case R.id.recordview_listen_or_complete_tv:
		case R.id.recordview_listen_or_complete://完成
			// Playback is stopped and the screen reset before the upload screen opens; the path is
			// passed to it first and only then cleared.
			record.stopPlay();
			mTvRecordStart.setText("开始");
			mProBarRecord.setVisibility(View.GONE);
			mHandler.sendEmptyMessage(0);
			if (mBtnRecordRe.getVisibility() == View.VISIBLE) {
				mBtnRecordRe.setVisibility(View.GONE);
				mTvRecordRe.setVisibility(View.GONE);
				mBtnRecordPub.setVisibility(View.GONE);
				mTvRecordPub.setVisibility(View.GONE);
			}
			UpLoadMediaActivity.OpenUpLoadMeidaActivity(mContext, audioPath, "audio");
			audioPath = null;
			break;
		default:
			break;
		}
	}
	
	private void cancelRecord(String msg) {
		// Builds a confirmation dialog 90% of the display width, so a 1080-pixel-wide display
		// gives 972. Its sure button discards the take and resets the views, while cancel only
		// dismisses it.
		final Dialog dialog = new Dialog(mContext, R.style.dialog);
		View DialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_login_out, null);
		TextView title = (TextView) DialogView.findViewById(R.id.title);
		TextView sure = (TextView) DialogView.findViewById(R.id.sure);
		TextView cancel = (TextView) DialogView.findViewById(R.id.cancel);
		title.setText(msg);
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = this.getWindowManager();
		Display d = m.getDefaultDisplay();
		Point size = new Point();
		d.getSize(size);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width=(int) (size.x * 0.9);
		dialogWindow.setAttributes(p);
		dialog.show();
		
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				AppHelper.showToast("确定");
				record.recordCanel();
				mTvRecordStart.setText("开始");
				mBtnRecordStart.setImageResource(R.drawable.btn_record_speech);
				mProBarRecord.setVisibility(View.GONE);
				mProBarMusic.setVisibility(View.GONE);
				mHandler.sendEmptyMessage(0);
				mRecordTime = 0;
				audioPath = null;
				if (mBtnRecordRe.getVisibility() == View.VISIBLE) {
					mBtnRecordRe.setVisibility(View.GONE);
					mTvRecordRe.setVisibility(View.GONE);
					mBtnRecordPub.setVisibility(View.GONE);
					mTvRecordPub.setVisibility(View.GONE);
				}
				if (timer!=null) {
					timer.cancel();
					timer = null;
				}
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				AppHelper.showToast("取消");
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While a take is in progress, back is consumed by returning true and asks for
		// confirmation; on the start label the activity finishes and the key still goes to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			String str = mTvRecordStart.getText().toString().trim();
			if (str.equals("开始")) {
				finish();
			}else{
				cancelRecord("确定要取消录制吗?");
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		m_wklk.release();		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		m_wklk.acquire();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the foreground ends any recording or playback and returns the screen to the
		// start state, so a resumed activity begins with no take.
		m_wklk.release();
		record.stop();
		record.stopPlay();
		mTvRecordStart.setText("开始");
		mBtnRecordStart.setImageResource(R.drawable.btn_record_speech);
		mProBarRecord.setVisibility(View.GONE);
		mProBarMusic.setVisibility(View.GONE);
		mHandler.sendEmptyMessage(0);
		audioPath = null;
		if (mBtnRecordRe.getVisibility() == View.VISIBLE) {
			mBtnRecordRe.setVisibility(View.GONE);
			mTvRecordRe.setVisibility(View.GONE);
			mBtnRecordPub.setVisibility(View.GONE);
			mTvRecordPub.setVisibility(View.GONE);
		}
		if (timer!=null) {
			timer.cancel();
			timer = null;
		}
	}
}
