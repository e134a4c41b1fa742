/*
 * Drives a recording screen whose button captions also serve as its state. onClick reads a caption
 * to choose whether to start, pause, resume, finish, play or publish a take. The Record listeners
 * set the captions back and post top-bar progress to mHandler. Publishing adds a Model to the list
 * adapter and to a shared pending queue; the first item queued starts an ObtainDecibelThread,
 * which works through the queue and posts per-row progress through mUploadHanler to
 * updateProgressPartly. init must run before initView, because initView wires listeners and the
 * adapter onto the objects init creates.
 */
package com.meldevo.trunk.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.RecordUploadAdapter;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.common.Model;
import com.meldevo.trunk.common.UpdateCallback;
import com.meldevo.trunk.widget.Record;
import com.meldevo.trunk.widget.numberprogressbar.MyProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 录音界面
 */
@SuppressLint("WrongViewCast")
public class RecordActivity extends BaseActivity implements View.OnClickListener,
		UpdateCallback,IConstants {
	Button mBtnBack;
	TextView mTitle;
	Button mBtnSearch;
	// net choose layout and content
	ImageView mBtnNet, mBtnLocal;
	LinearLayout mLayoutNet;
	RelativeLayout mLayoutLocal;
	EditText mEdtName, mEdtInfo, mEdtLink;
	// button
	Button mBtnReprint_sure;
    //record view
	LinearLayout mLayoutRecord;
	TextView mTvRecordSpe, mTvRecordPlay, mTvRecordDel;
	TextView mBtnAuto, mBtnControl;
	ImageView mBtnRecord, mBtnRecordSpe, mBtnRecordPlay,
			mBtnRecordDel;
	//progress bar
	MyProgressBar mProBar;
	//listview
	ListView mLvUpload;
	private RecordUploadAdapter adapter;
	// record operate bean
	private Record record;
	// handler
	private Handler mHandler;
	// handler second
	private Handler mUploadHanler;
	private List<Model> mUploadTotalData,mUploadData;
	private ObtainDecibelThread mUploadThread;
    private static final int ADDJOB = 1001;
	private static final int PROCESSADD = 1002;
	private static final int PROCESSDONE = 1003;
	//record file path
	private String audioPath;
	//number of job
	int jobcounter=0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before init, because init's findViewById calls look up views in
		// this layout.
		setContentView(R.layout.record_view);
		//init
		init();
		//view
        initView();
        //data
		loadData();
	}
    //----------------------------------------------------------------------
	private void loadData() {
		
	}
    
	private void initView() {
		// button init
		mBtnBack.setOnClickListener(this);
		mBtnSearch.setOnClickListener(this);
		mBtnNet.setOnClickListener(this);
		mBtnReprint_sure.setOnClickListener(this);
		mBtnLocal.setOnClickListener(this);
		mBtnRecord.setOnClickListener(this);
		mBtnRecordDel.setOnClickListener(this);
		mBtnRecordSpe.setOnClickListener(this);
		mBtnRecordPlay.setOnClickListener(this);
		mBtnAuto.setOnClickListener(this);
		mBtnControl.setOnClickListener(this);
		mLvUpload.setAdapter(adapter);
	}
    //----------------------------------------------------------------------
	@SuppressLint("WrongViewCast")
	private void init() {
	
		//button and title
		mBtnBack = (Button) findViewById(R.id.topbar_backpress);
		mBtnSearch = (Button) findViewById(R.id.topbar_rightbtn);
		mTitle = (TextView) findViewById(R.id.topbar_title);
		mBtnNet = (ImageView) findViewById(R.id.record_btn_net);
		mBtnLocal = (ImageView) findViewById(R.id.record_btn_local);
		mBtnReprint_sure = (Button) findViewById(R.id.record_reprint_sure);
		mBtnRecord = (ImageView) findViewById(R.id.record_btn_record);
		mBtnRecordSpe = (ImageView) findViewById(R.id.recordview_start);
		mTvRecordSpe = (TextView) findViewById(R.id.recordview_text);
		mBtnRecordDel = (ImageView) findViewById(R.id.recordview_delete);
		mTvRecordDel = (TextView) findViewById(R.id.recordview_delete_tv);
		mBtnRecordPlay = (ImageView) findViewById(R.id.recordview_listen_or_complete);
		mTvRecordPlay = (TextView) findViewById(R.id.recordview_listen_or_complete_tv);
		mBtnAuto = (TextView) findViewById(R.id.record_btn_auto);
		mBtnControl = (TextView) findViewById(R.id.record_btn_control);
		mProBar = (MyProgressBar) findViewById(R.id.progress);
		mLvUpload = (ListView) findViewById(R.id.record_lv_upload);
		
		// Created on the main thread during onCreate, so handleMessage runs there and may touch
		// views. A what of -1 carries the final percentage in arg1 and uses the two-argument
		// setProgress with 1000; any other what is the progress value itself, so 0 resets the bar.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == -1) {
					mProBar.setProgress(1000, msg.arg1);
				} else {
					mProBar.setProgress(msg.what);
				}
			}
		};
		//do upload------------------------------------------------------------
		mUploadHanler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == -1) {
					mProBar.setProgress(1000, msg.arg1);
				} else {
					mProBar.setProgress(msg.what);
				}
			}

		};	
		// This first instance is never started, but it gives onDestroy a non-null thread to call
		// exit() on even when nothing was published.
		mUploadThread=new ObtainDecibelThread();
		// The upload thread takes items off this list while the main thread adds them.
		mUploadData= Collections.synchronizedList(new ArrayList<Model>());
		// Holds every published Model and is never trimmed, so its size supplies the next id; only
		// the main thread touches it.
		mUploadTotalData = new ArrayList<Model>();
		// list view
		adapter = new RecordUploadAdapter(this);
        //init record
		record = new Record(this);
		record.setOnSpeechingListener(new Record.OnSpeechingListener() {

			@Override
			public void nowRecordTime(int recordTime) {
				Log.v("zxw", "recordTime==" + recordTime);
				 
				// Scales elapsed time to a percentage of MAX_INTERVAL_TIME; for example, a
				// recordTime of half MAX_INTERVAL_TIME sends 50. The float factor keeps the
				// division from truncating to 0 when MAX_INTERVAL_TIME is above 100.
				mHandler.sendEmptyMessage((int) (recordTime * (100f / AppHelper.context().MAX_INTERVAL_TIME)));
			}
		});

		record.setOnFinishedRecordListener(new Record.OnFinishedRecordListener() {

			@Override
			public void onFinishedRecord(String audioPath, int recordTime) {
				// A take no longer than ten times MIN_INTERVAL_TIME is discarded: its file is
				// deleted, the screen goes back to its cancelled state through onCancleRecord, and
				// audioPath is left unchanged.
				if (recordTime > AppHelper.context().MIN_INTERVAL_TIME * 10) {
					mTvRecordSpe.setText("发布");
					mTvRecordPlay.setText("播放");
					// Uses what = -1 so mHandler takes the final percentage from arg1 instead of
					// reading it as a plain progress value.
					Message msg=mHandler.obtainMessage();
					msg.what = -1;
					msg.arg1 = (int) (recordTime * (100f / AppHelper.context().MAX_INTERVAL_TIME));
					mHandler.sendMessage(msg);
					Log.v("zxw", "onFinish"+recordTime);
					RecordActivity.this.audioPath = audioPath;
				} else {
					AppHelper.showToastShort(R.string.record_sound_short);
					File file = new File(audioPath);
					file.delete();
					onCancleRecord();
				}
			}

			@Override
			public void onCancleRecord() {
				mHandler.sendEmptyMessage(0);
				Log.v("zxw", "onCanel");
				// 录音取消
				if (mBtnRecordDel.getVisibility() == View.VISIBLE) {
					mBtnRecordDel.setVisibility(View.GONE);
					mBtnRecordPlay.setVisibility(View.GONE);
					mTvRecordPlay.setVisibility(View.GONE);
					mTvRecordDel.setVisibility(View.GONE);
				}
				mTvRecordSpe.setText("录音");
				mTvRecordPlay.setText("完成");
				
			}
		});
        //play and stop
		record.setOnPlayListener(new Record.OnPlayListener() {
			@Override
			public void stopPlay() {
				mTvRecordPlay.setText("播放");
				mBtnRecordPlay.setImageResource(R.drawable.btn_record_play_small);
				
			}
			@Override
			public void starPlay() {
				mTvRecordPlay.setText("暂停");
				mBtnRecordPlay.setImageResource(R.drawable.btn_record_pause_small);
			}

			@Override
			public void pausePlay() {
				mTvRecordPlay.setText("播放");
				mBtnRecordPlay.setImageResource(R.drawable.btn_record_play_small);
			}

			@Override
			public void progressPlay(int playTime) {
				
			}
		});

	}
    //----------------------------------------------------------------------
	@Override
	public void onClick(View v) {
		// The state lives in caption text rather than in fields, so changing any caption string
		// here or in the listeners must be matched in every comparison against it.
		switch (v.getId()) {
		// record start / pause / publish button
		case R.id.recordview_start:
			String speech = mTvRecordSpe.getText().toString().trim();
			if (speech.equals("录音")) {
				mBtnRecordSpe.setImageResource(R.drawable.btn_record_pause);
				mBtnRecordPlay.setImageResource(R.drawable.btn_record_stop);
				mTvRecordSpe.setText("暂停");
				mTvRecordPlay.setText("完成");
				// A first take shows the delete and play controls, which cancel, delete and
				// publish all hide again.
				if (mBtnRecordDel.getVisibility() == View.GONE) {
					mBtnRecordDel.setVisibility(View.VISIBLE);
					mBtnRecordPlay.setVisibility(View.VISIBLE);
					mTvRecordPlay.setVisibility(View.VISIBLE);
					mTvRecordDel.setVisibility(View.VISIBLE);
				}
				record.start();
			} else if (speech.equals("暂停")) {
				// This branch and the "继续录音" branch both call record.onPause() and differ only in
				// caption and icon, so Record decides whether a call pauses or resumes.
				mBtnRecordSpe.setImageResource(R.drawable.btn_record_speech);
				mTvRecordSpe.setText("继续录音");
				record.onPause();
			} else if (speech.equals("继续录音")) {
				mBtnRecordSpe.setImageResource(R.drawable.btn_record_pause);
				mTvRecordSpe.setText("暂停");
				record.onPause();
			} else if (speech.equals("发布")) {
				//do upload
				mTvRecordSpe.setText("录音");
				mBtnRecordSpe.setImageResource(R.drawable.btn_record_speech);
				record.stopPlay();
				// Resets the top progress bar before the take is queued for upload.
				mHandler.sendEmptyMessage(0);
				// The id is the size of the whole list before adding, so items are numbered 0, 1, 2
				// in publish order, as their rows are.
				Model m=new Model(mUploadTotalData.size(), "这是第几个"+mUploadTotalData.size());
				mUploadTotalData.add(m);
				adapter.addData(m);
				//next start: a thread runs while items wait, so the first waiting item starts one
				synchronized (mUploadData) {
					mUploadData.add(m);
					// The size is checked under the same lock the thread uses to remove items and
					// exit, so a new thread starts only when the queue had been empty.
					if(mUploadData.size()==1){
						mUploadThread=new ObtainDecibelThread();
						mUploadThread.start();
					}
				}
				if (mBtnRecordDel.getVisibility() == View.VISIBLE) {
					mBtnRecordDel.setVisibility(View.GONE);
					mBtnRecordPlay.setVisibility(View.GONE);
					mTvRecordPlay.setVisibility(View.GONE);
					mTvRecordDel.setVisibility(View.GONE);
				}
				
			} else {
				// Any caption not matched above cancels the recording.
				record.recordCanel();
			}
			break;
			// record delete button
		case R.id.recordview_delete:
			record.recordCanel();
			mTvRecordSpe.setText("录音");
			mTvRecordPlay.setText("完成");
			mBtnRecordSpe.setImageResource(R.drawable.btn_record_speech);
			// Cleared so no deleted take is played; onFinishedRecord sets it again once a new take
			// is long enough.
			audioPath=null;
			if (mBtnRecordDel.getVisibility() == View.VISIBLE) {
				mBtnRecordDel.setVisibility(View.GONE);
				mBtnRecordPlay.setVisibility(View.GONE);
				mTvRecordPlay.setVisibility(View.GONE);
				mTvRecordDel.setVisibility(View.GONE);
			}
			break;
		case R.id.recordview_listen_or_complete:
			// 播放按钮
			String playString = mTvRecordPlay.getText().toString().trim();
			// "完成" switches the captions to "播放" and "发布", so the next taps play the take or
			// publish it.
			if (playString.equals("完成")) {
				mTvRecordPlay.setText("播放");
				mTvRecordSpe.setText("发布");
				mBtnRecordPlay.setImageResource(R.drawable.btn_record_play_small);
				mBtnRecordSpe.setImageResource(R.drawable.btn_record_upload);
				record.stop();
				
			} else {
				// Plays the path saved by onFinishedRecord, which is null after a delete.
				record.player(audioPath);

			}
			break;
		default:
			break;
		}

	}
    
    @Override
	protected void onPause() {
		super.onPause();
		// Recording resources are released whenever the screen leaves the foreground, not only
		// when it is destroyed.
		record.onDestroy();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This only clears the running flag; the loop sees it at its next check, after any sleep
		// and progress pass already under way.
		mUploadThread.exit();
	}
    //--------------------------------------------------
	
	/*-----------------call back-------------------begin-----*/
	@Override
	public void startProgress(final Model model,final int position) {
    }
	
	@Override
	public void uploadComplete(Model model,int position) {
	}
	

	/**
	 * Called from the upload thread. mUploadHanler belongs to the main thread, so posting to it
	 * moves the ListView work there. model is passed in but not used.
	 */
	void updateProgressInUiThread(final Model model,final int progress,final int position ) {
		mUploadHanler.post(new Runnable() {
			@Override
			public void run() {
				updateProgressPartly(progress, position);
			}
		});
	}

	
	/**
	 * The full progress value; the upload loop steps from 0 to TOTAL inclusive.
	 */
	private static final int TOTAL = 100;
	/***
	 * 可以通过该方法只更新ListView的部分Item,而不必更新整体list
	 * 
	 * @param progress
	 * @param position
	 */
	private void updateProgressPartly(int progress, int position) {
		// 可见的第一项的位置下标
		int firstVisiblePos = mLvUpload.getFirstVisiblePosition();
		// 可见的最后一项的位置下标
		int lastVisiblePos = mLvUpload.getLastVisiblePosition();
		// 判断当前的下标是否在可见项范围内
		if (position >= firstVisiblePos && position <= lastVisiblePos) {
			// 获取可见项
			View view = mLvUpload.getChildAt(position
					- firstVisiblePos);
			// Only visible rows exist as children, so the child index is position minus the first
			// visible position; for example, position 5 with row 3 first visible is child 2. Rows
			// off screen get no update, and views without a ViewHolder tag are skipped.
			if (view.getTag() instanceof RecordUploadAdapter.ViewHolder) {
				RecordUploadAdapter.ViewHolder holder = (RecordUploadAdapter.ViewHolder) view.getTag();
				// do UI
				holder.pb.setProgress(progress);
				
			}
		}
	}
	
	
	 /*
	  * upload ----
	  */
	@SuppressWarnings("unused")
     private class ObtainDecibelThread extends Thread {
		 
		/**
		 * volatile so that exit(), called on the main thread from onDestroy, is seen by the run
		 * loop.
		 */
		private volatile boolean running = true;

		public void exit() {
			running = false;
		}

		@Override
		public void run() {
			// The loop stops when exit() is called or the upload list is empty; each pass waits
			// one second, then steps the first item through TOTAL + 1 progress values, from 0 to
			// 100, and takes it off the list.
			while (running==true&&mUploadData.size()!=0) {
					try {
						// The one-second wait is the only delay; an interrupt is logged and the
						// item is processed anyway.
						Thread.sleep(1000);
					} catch (InterruptedException e) {

						e.printStackTrace();
					}
					// All TOTAL + 1 updates are posted back to back with no pause, and get(0) is
					// read again on each step; the head item's id selects the row.
					for (int i = 0; i <= TOTAL; i++) {
						Model m=mUploadData.get(0);
						updateProgressInUiThread(m,i, m.getId());
						
					}
					// Removal and the empty check share the lock with the publish branch. A
					// publish either lands before this check and keeps the thread going, or finds
					// the queue empty and starts a new thread.
					synchronized (mUploadData) {
						mUploadData.remove(0);
						if(mUploadData.size()==0){
							exit();
						}
					}
					// Handles exit() called from onDestroy during this pass.
					if(running==false){
						exit();
					}
			}
		}
	}
}
