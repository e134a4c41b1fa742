/*
 * Collected audio singles tab with inline playback progress. init builds a MediaSinglesAdapter
 * with from value 31, a Handler that copies the ServiceManager's position and duration into the
 * playing row on each MusicTimer tick, and a play-state receiver on the activity. The receiver's
 * hooks return the timer and adapter and record the playing index. onPause calls playExit and
 * stops the timer, and onDestroy calls playExit and unregisters the receiver.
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

public class PersonalCollectSinglesFragment extends PersonalCollectFragment
		implements IConstants, IOnServiceConnectComplete {

	private musicPlayBroadcast mPlayBroadcast;
	private MusicTimer mMusicTimer;
	private Handler mHandler;
	/**
	 * Index of the playing row, written by the receiver and read by the handler.
	 */
	private int mCurPlayIndex;

	private ServiceManager mServiceManager = null;// 媒体播放列表服务

	@Override
	protected void init() {
		adapter = new MediaSinglesAdapter(getActivity());
		adapter.setFrom(31);
		lv.setAdapter(adapter);
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// No header offset is applied here: the index goes in unchanged.
				UserActionUtils.refreshSeekProgress(
						mServiceManager.position(), mServiceManager.duration(),
						mCurPlayIndex, (MediaSinglesAdapter) adapter, lv);

			}
		};
		mMusicTimer = new MusicTimer(mHandler);
		// Assigned before the receiver is registered, so the handler never reads a null manager
		// from a tick it triggers.
		mServiceManager = AppHelper.mServiceManager;
		((MediaSinglesAdapter) adapter).setmServiceManager(mServiceManager);
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The receiver is registered on the first init call only (init runs again when the view is
		// built again) and released in onDestroy without a null check, so init must run before
		// onDestroy.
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
	public void onServiceConnectComplete(IMediaService mService) {

	}

	@Override
	public void onPause() {
		super.onPause();
		AppHelper.mServiceManager.playExit();
		if (mMusicTimer != null) {
			mMusicTimer.stopTimer();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppHelper.mServiceManager.playExit();
		// Pairs with the registration in init on the same activity.
		getActivity().unregisterReceiver(mPlayBroadcast);
	}

	private class musicPlayBroadcast extends MusicPlayBroadcast {

		@Override
		public MusicTimer initMusicTimer() {
			return mMusicTimer;
		}

		@Override
		public MediaSinglesAdapter initMediaSinglesAdapter() {
			// Cast is valid only after init has assigned the singles adapter.
			return (MediaSinglesAdapter) adapter;
		}

		@Override
		public void initCurPlayIndex(int position) {
			mCurPlayIndex = position;
		}
	}

}
