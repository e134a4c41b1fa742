/*
 * Lists audio singles on a home page and shows playback progress inline. initView registers a
 * media-change receiver on the activity, builds a Handler that pushes the ServiceManager's
 * position and duration into the playing row on each MusicTimer tick, and sets up the
 * MediaSinglesAdapter with from value 1. When the page becomes visible, a play-state receiver is
 * registered whose hooks return the timer, the adapter and a setter for the playing index. Hiding
 * or pausing the page calls playExit and stops the timer, and onDestroy unregisters both
 * receivers.
 */
package com.meldevo.trunk.fragment;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.adapter.MediaSinglesAdapter;
import com.meldevo.trunk.aidl.IMediaService;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.interfaces.IOnServiceConnectComplete;
import com.meldevo.trunk.receiver.MediaChangeBroadcast;
import com.meldevo.trunk.receiver.MusicPlayBroadcast;
import com.meldevo.trunk.service.ServiceManager;
import com.meldevo.trunk.util.MusicTimer;
import com.meldevo.trunk.util.UserActionUtils;

/**
 * Desc: 首页
 **/
public class MediaSinglesFragment extends BaseAdFragment implements
		IConstants, IOnServiceConnectComplete {

	private mediaChangeBroadcast mMediaChangeBroadcast;
	private MediaSinglesAdapter adapter;
	private musicPlayBroadcast mPlayBroadcast;
	private MusicTimer mMusicTimer;
	private Handler mHandler;
	private ListView lv;
	/**
	 * Row index of the item that is playing, set by the play receiver through initCurPlayIndex and
	 * read by the handler.
	 */
	private int mCurPlayIndex;

	private ServiceManager mServiceManager = null;// 媒体播放列表服务
	
	@Override
	public View InitLayout(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_media_homepage, null);
	}

	@Override
	public void initView(View layout) {
		// Registered once, even when the view is built again; onDestroy releases it.
		if (mMediaChangeBroadcast == null) {
			mMediaChangeBroadcast = new mediaChangeBroadcast();
			IntentFilter inFilter = new IntentFilter();
			inFilter.addAction("com.meldevo.trunk.broadcast.mediainfochange.home.singles");
			getActivity().registerReceiver(mMediaChangeBroadcast, inFilter);
		}
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// With any header view, the row passed is one past the index: index 3 becomes row
				// 4. With no header it stays 3.
				if (lv.getHeaderViewsCount() == 0) {
					UserActionUtils.refreshSeekProgress(
							mServiceManager.position(),
							mServiceManager.duration(), mCurPlayIndex,
							adapter, lv);
				} else {
					UserActionUtils
							.refreshSeekProgress(mServiceManager.position(),
									mServiceManager.duration(),
									mCurPlayIndex + 1, adapter, lv);
				}
			}
		};

		// The timer posts its ticks to mHandler, so the handler must exist before the timer does.
		mMusicTimer = new MusicTimer(mHandler);
		// The handler reads this field on every tick; it is assigned here, before any broadcast
		// can start the timer.
		mServiceManager = AppHelper.mServiceManager;
		// Makes the hardware volume keys control the music stream while this activity is shown.
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
		adapter = new MediaSinglesAdapter(getActivity());
		adapter.setFrom(1);
		setAdapter(adapter);
		adapter.setmServiceManager(mServiceManager);
		// lv is read from the base after setAdapter; the handler uses it to find the row to
		// refresh.
		lv = getLv();
		loadHomeTag("http://android.media-api.example/api/tag/audio.json");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The pager may call this on every visibility change, even before initView, which is why
		// onInvisible checks mMusicTimer for null.
		if (getUserVisibleHint()) {
			onVisible();
		} else {
			onInvisible();
		}
	}

	private void onVisible() {
		// 播放器面板订阅者
		if (mPlayBroadcast == null) {
			mPlayBroadcast = new musicPlayBroadcast();
			// The mPlayBroadcast null check registers this receiver at most once. It stays
			// registered while the page is hidden and is released only in onDestroy. The pager may
			// call this before the page is attached to its activity, so it goes on the application.
			IntentFilter filter = new IntentFilter("com.meldevo.trunk.broadcast");
			filter.addAction("com.meldevo.trunk.broadcast");
			filter.addAction("com.meldevo.trunk.querycomplete.broadcast");
			AppHelper.context().registerReceiver(mPlayBroadcast, filter);
		}
	}

	private void onInvisible() {
		// Uses AppHelper's service manager directly, because mServiceManager is still null if this
		// runs before initView.
		AppHelper.mServiceManager.playExit();
		if (mMusicTimer != null) {
			mMusicTimer.stopTimer();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen stops playback and progress updates, just as hiding the page does.
		AppHelper.mServiceManager.playExit();
		if (mMusicTimer != null) {
			mMusicTimer.stopTimer();
		}
	}
	@Override
	public void onServiceConnectComplete(IMediaService mService) {

	}

	@Override
	public String initUrl() {
		return "http://android.media-api.example/api/musicsquare/aduidoList.do";
	}

	@Override
	public String initType() {
		return "3";
	}

	@Override
	public boolean isNeedInitRecycler() {
		return true;
	}


	@Override
	public String initCategoryUrl() {
		return "http://android.media-api.example/api/tag/audio.json";
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mMediaChangeBroadcast != null) {
			getActivity().unregisterReceiver(mMediaChangeBroadcast);
			mMediaChangeBroadcast = null;
		}
		// Unregistered on the application context, the same context it was registered on in
		// onVisible.
		if (mPlayBroadcast != null) {
			AppHelper.context().unregisterReceiver(mPlayBroadcast);
			mPlayBroadcast = null;
		}
	}

	private class mediaChangeBroadcast extends MediaChangeBroadcast {

		@Override
		public String initBroadcastName() {
			return "com.meldevo.trunk.broadcast.mediainfochange.home.singles";
		}

		@Override
		public MediaAdapter initMediaAdapter() {
			return adapter;
		}
	}

	/**
	 * Hook methods that give the shared play receiver this page's timer and adapter, and record
	 * which row is playing.
	 */
	private class musicPlayBroadcast extends MusicPlayBroadcast {

		@Override
		public MusicTimer initMusicTimer() {
			return mMusicTimer;
		}

		@Override
		public MediaSinglesAdapter initMediaSinglesAdapter() {
			return adapter;
		}

		@Override
		public void initCurPlayIndex(int position) {
			mCurPlayIndex = position;
		}
	}
}
