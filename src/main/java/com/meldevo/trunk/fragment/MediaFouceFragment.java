/*
 * Follow tab of the home pager, with inline playback of its rows. A MusicTimer posts to a handler
 * that reads position and duration from the shared ServiceManager and redraws the playing row's
 * seek bar and times. The play-state broadcast records which row plays, starts the timer while
 * playing and stops it on pause, prepare or invalid states. Hiding the tab, pausing the fragment
 * or the playing row leaving the screen calls playExit and stops the timer. The media-change
 * receiver is held from initView and the play-state receiver from the tab's first showing, both
 * until onDestroy.
 */
package com.meldevo.trunk.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.adapter.MediaFouceAdapter;
import com.meldevo.trunk.aidl.IMediaService;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.interfaces.IOnServiceConnectComplete;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.receiver.MediaChangeBroadcast;
import com.meldevo.trunk.service.ServiceManager;
import com.meldevo.trunk.util.MusicTimer;

public class MediaFouceFragment extends BaseAdFragment implements IConstants,IOnServiceConnectComplete {
	private MusicTimer mMusicTimer;
	private Handler mHandler;
	private ServiceManager mServiceManager = null;
	private MediaFouceAdapter adapter;
	private mediaChangeBroadcast mMediaChangeBroadcast;
	private ListView lv;

	private MusicPlayBroadcast mPlayBroadcast;
	/**
	 * Row index from the last play-state broadcast, or -1 when that broadcast lacked it.
	 */
	private int mCurPlayIndex;
	
	@Override
	public void initView(View view)
	{
		// Registered once, even when the view is built again; onDestroy releases it.
		if (mMediaChangeBroadcast == null) {
			mMediaChangeBroadcast = new mediaChangeBroadcast();
			IntentFilter filter1 = new IntentFilter();
			filter1.addAction("com.meldevo.trunk.broadcast.mediainfochange.home.fouce");
			getActivity().registerReceiver(mMediaChangeBroadcast, filter1);
		}

		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Any header shifts rows by one: with a header, index 4 is refreshed at list
				// position 5. The shift is 1 whenever a header exists.
				if (lv.getHeaderViewsCount() == 0) {
					refreshSeekProgress(mServiceManager.position(), mServiceManager.duration(), mCurPlayIndex);
				} else {
					refreshSeekProgress(mServiceManager.position(), mServiceManager.duration(), mCurPlayIndex+1);
				}
			}
		};
		mMusicTimer = new MusicTimer(mHandler);
		// The handler reads position and duration from this shared manager on each tick.
		mServiceManager = AppHelper.mServiceManager;
		// setVolumeControlStream:调节音量大小(那音量大小这个参数)
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

		adapter = new MediaFouceAdapter(getActivity());
		adapter.setFrom(3);
		setAdapter(adapter);
		adapter.setmServiceManager(mServiceManager);
		lv = getLv();
	}
	
	/**
	 * Times come in milliseconds and progress is out of 1000: curTime 83500 and totalTime 200000
	 * give 83 and 200 seconds, "01:23" and "03:20", and rate 83 / 200 * 1000 = 415. Seconds are
	 * truncated before the ratio.
	 */
	public void refreshSeekProgress(int curTime, int totalTime, int position)
	{
		int curSeconds = curTime / 1000;
		int total = totalTime / 1000;

		int curminute = curSeconds / 60;
		int cursecond = curSeconds % 60;
		int totalminute = total / 60;
		int totalsecond = total % 60;
		String curTimeString = String.format("%02d:%02d", curminute, cursecond);
		String totalTimeString = String.format("%02d:%02d", totalminute, totalsecond);
		int rate = 0;
		// A total under one second leaves rate at 0 instead of dividing by zero.
		if (total != 0) {
			rate = (int) ((((double) curSeconds / (double) total) * 1000.0));
		}
		adapter.setmCurPlayProgress(rate);
		adapter.setmCurPlayTime(curTimeString);
		int firstVisiblePosition = lv.getFirstVisiblePosition();
		int lastVisiblePosition = lv.getLastVisiblePosition();

		if (position >= firstVisiblePosition && position <= lastVisiblePosition) {// 如果当前播放的位置的可见的，就更新
																					// 否则不更新
			View view = lv.getChildAt(position - firstVisiblePosition);
			if (view.getTag() instanceof MediaAdapter.ViewHolder) {
				MediaAdapter.ViewHolder vh = (MediaAdapter.ViewHolder) view.getTag();
				vh.seekBar.setProgress(rate);
				vh.curTime.setText(curTimeString);
				String time = vh.totalTime.getText().toString().trim();
				// The total is written only while it reads "00:00" and reset to "00:00" once the
				// bar reaches its max, so the next track's length is filled in on its first tick.
				if (time.equals("00:00")) {
					vh.totalTime.setText(totalTimeString);
				}
				if (rate == vh.seekBar.getMax()) {
					vh.totalTime.setText("00:00");
				}
			}
		} else {
			// Once the playing row is out of view, playback is exited and the timer stopped, so no
			// more ticks arrive for it.
			AppHelper.mServiceManager.playExit();
			if (mMusicTimer != null) {
				mMusicTimer.stopTimer();
			}
		}
	}
	
	@Override
	public View InitLayout(LayoutInflater inflater)
	{
		return inflater.inflate(R.layout.fragment_media_homepage, null);
	}
	
	@Override
	public String initUrl()
	{
		return "http://android.media-host.example/api/musicsquare/atenttionList.do";
	}
	@Override
	public String initType()
	{
		return "0";
	}
	/**
	 * Pager callback for this page: showing it registers the play-state receiver, and hiding it
	 * stops playback.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			onVisible();
		} else {
			onInvisible();
		}
	}
	private void onVisible()
	{
		// Registered the first time the tab is shown. It stays registered after hiding, until
		// onDestroy. The pager may call this before the page is attached to its activity, so it
		// goes on the application.
		if (mPlayBroadcast == null) {
			mPlayBroadcast = new MusicPlayBroadcast();
			IntentFilter myIntentFilter = new IntentFilter("com.meldevo.trunk.broadcast");
			myIntentFilter.addAction("com.meldevo.trunk.broadcast");
			myIntentFilter.addAction("com.meldevo.trunk.querycomplete.broadcast");
			AppHelper.context().registerReceiver(mPlayBroadcast, myIntentFilter);
		}
	}
	/**
	 * The null check covers a hide that comes before initView has built the timer.
	 */
	private void onInvisible()
	{
		AppHelper.mServiceManager.playExit();
		if (mMusicTimer != null) {
			mMusicTimer.stopTimer();
		}

	}
	@Override
	public void onPause()
	{
		super.onPause();
		AppHelper.mServiceManager.playExit();
		if (mMusicTimer != null) {
			mMusicTimer.stopTimer();
		}

	}

	@Override
	public boolean isNeedInitRecycler()
	{
		return false;
	}

	private class mediaChangeBroadcast extends MediaChangeBroadcast
	{
		@Override
		public String initBroadcastName()
		{
			return "com.meldevo.trunk.broadcast.mediainfochange.home.fouce";
		}
		@Override
		public MediaAdapter initMediaAdapter()
		{
			return adapter;
		}
	}
	@Override
	public String initCategoryUrl()
	{
		return null;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (mMediaChangeBroadcast != null) {
			getActivity().unregisterReceiver(mMediaChangeBroadcast);
			mMediaChangeBroadcast = null;
		}
		if (mPlayBroadcast != null) {
			AppHelper.context().unregisterReceiver(mPlayBroadcast);
			mPlayBroadcast = null;
		}
	}

	// 接收播放状态广播
	private class MusicPlayBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.meldevo.trunk.broadcast")) {
				MusicInfo curPlayItem = new MusicInfo();
				// Both extras fall back to -1 when absent.
				int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
				int curPlayIndex = intent.getIntExtra("PLAY_MUSIC_INDEX", -1);
				Bundle bundle = intent.getBundleExtra("music");
				if (null != bundle) {
					curPlayItem = bundle.getParcelable("music");
				}
				mCurPlayIndex = curPlayIndex;
				adapter.setPlayState(playState, curPlayIndex);
				// Closes the adapter's progress dialog, if it has one, on any play state.
				if (adapter.getPd() != null) {
					adapter.getPd().dismiss();
				}
				// The timer runs only in the playing state; other states not listed leave it as it
				// is.
				switch (playState) {
				case MPS_INVALID:
				case MPS_PREPARE: {
					mMusicTimer.stopTimer();
					break;
				}
				case MPS_PLAYING: {
					mMusicTimer.startTimer();
					break;
				}
				case MPS_PAUSE: {
					mMusicTimer.stopTimer();
					break;
				}
				default:
					break;
				}
			}

		}
	}
	@Override
	public void onServiceConnectComplete(IMediaService service)
	{
		
	}
}
