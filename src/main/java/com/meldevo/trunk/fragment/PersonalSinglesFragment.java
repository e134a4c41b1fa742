/*
 * Personal-works list for media type 3 that also tracks playback progress. init builds the singles
 * adapter, a handler that redraws the seek progress of the row at mCurPlayIndex from the service
 * manager's position and duration, a MusicTimer that is given that handler, and a receiver for the
 * app's play broadcasts. The receiver subclass reads the timer and adapter from this fragment and
 * writes back the playing row index. onPause exits playback and stops the timer, and onDestroy
 * unregisters the receiver.
 */
package com.meldevo.trunk.fragment;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.adapter.MediaSinglesAdapter;
import com.meldevo.trunk.aidl.IMediaService;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.interfaces.IOnServiceConnectComplete;
import com.meldevo.trunk.receiver.MusicPlayBroadcast;
import com.meldevo.trunk.service.ServiceManager;
import com.meldevo.trunk.util.MusicTimer;
import com.meldevo.trunk.util.UserActionUtils;

public class PersonalSinglesFragment extends PersonalWorkFragment implements IConstants, IOnServiceConnectComplete {
	private musicPlayBroadcast mPlayBroadcast;
	private MusicTimer mMusicTimer;
	private Handler mHandler;
	/**
	 * Index of the row being played. The broadcast receiver sets it and the handler reads it.
	 */
	private int mCurPlayIndex;
	private ServiceManager mServiceManager = null;

	
	@Override
	protected void init() {
		adapter = new MediaSinglesAdapter(getActivity());
		adapter.setFrom(41);
		lv.setAdapter(adapter);
		adapter.setLv(lv);

		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				UserActionUtils.refreshSeekProgress(mServiceManager
						.position(), mServiceManager.duration(),
						mCurPlayIndex, (MediaSinglesAdapter) adapter , lv);
			}
		};
		mMusicTimer = new MusicTimer(mHandler);
		
		// Taken from AppHelper and also handed to the adapter. The handler reads position and
		// duration from it.
		mServiceManager = AppHelper.mServiceManager;
		((MediaSinglesAdapter) adapter).setmServiceManager(mServiceManager);
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Registered on the first init call only (init runs again when the view is built again).
		if (mPlayBroadcast == null) {
			mPlayBroadcast = new musicPlayBroadcast();
			IntentFilter filter = new IntentFilter("com.meldevo.trunk.broadcast");
			filter.addAction("com.meldevo.trunk.broadcast");
			filter.addAction("com.meldevo.trunk.querycomplete.broadcast");
			getActivity().registerReceiver(mPlayBroadcast, filter);
		}

	}

	@Override
	protected String initType() {
		return "3";
	}
	
	@Override
	public void onServiceConnectComplete(IMediaService service) {
	}

	/**接收播放广播*/
	private class musicPlayBroadcast extends MusicPlayBroadcast {

		@Override
		public MusicTimer initMusicTimer() {
			return mMusicTimer;
		}

	
		@Override
		public MediaSinglesAdapter initMediaSinglesAdapter() {
			return (MediaSinglesAdapter) adapter;
		}

		@Override
		public void initCurPlayIndex(int mCurPlayIndex) {
			PersonalSinglesFragment.this.mCurPlayIndex = mCurPlayIndex;
		}
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
        // Playback is exited every time the fragment pauses, and the timer is stopped if init has
        // created it.
        AppHelper.mServiceManager.playExit();    //退出
		if (mMusicTimer != null) {
			mMusicTimer.stopTimer();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(mPlayBroadcast);
	}

}
