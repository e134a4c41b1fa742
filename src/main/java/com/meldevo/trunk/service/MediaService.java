/*
 * Bound service that owns one MusicControl player and exposes it to clients through the AIDL stub
 * returned by onBind. onCreate builds the player and registers two receivers. One maps a FLAG
 * extra on the pause broadcast to pause, next or previous. The other tracks whether the player's
 * state broadcasts report playing. Most stub calls hand straight to MusicControl. onDestroy
 * unregisters both receivers and releases the player.
 */
package com.meldevo.trunk.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.meldevo.trunk.aidl.IMediaService;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;

import java.util.List;

public class MediaService extends Service implements IConstants {

	private NotificationManager mNotificationManager;
	private int NOTIFICATION_ID = 1;
	/**
	 * One binder instance is returned to every client that binds.
	 */
	private final IBinder mBinder = new ServerStub();
	/**
	 * Set only by the inner MusicPlayBroadcast: true after a MPS_PLAYING broadcast, false after
	 * any other state.
	 */
	private boolean mIsPlaying;
	private MusicControl mMc;
	public boolean mShake;
	private ControlBroadcast mConrolBroadcast;
	private MusicPlayBroadcast mPlayBroadcast;
	private RemoteViews rv;
	/**
	 * FLAG values read from the pause broadcast; any other value, including the -1 default, is
	 * ignored.
	 */
	private static final int PAUSE_FLAG = 1;
	private static final int NEXT_FLAG = 2;
	private static final int PRE_FLAG = 3;
	private static final String PAUSE_BROADCAST_NAME = "com.meldevo.trunk.pause.broadcast";

	@Override
	public void onCreate() {
		super.onCreate();
		mMc = new MusicControl(this);
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mConrolBroadcast = new ControlBroadcast();
		IntentFilter pauseFilter = new IntentFilter();
		pauseFilter.addAction(PAUSE_BROADCAST_NAME);
		registerReceiver(mConrolBroadcast, pauseFilter);
		// Inner receiver class of this service, not the abstract receiver of the receiver package.
		mPlayBroadcast = new MusicPlayBroadcast();
		IntentFilter playFilter = new IntentFilter(BROADCAST_NAME);
		registerReceiver(mPlayBroadcast, playFilter);
	}

	private void cancelNotification() {
		// Leaves foreground state and removes its notification; cancel() then drops the
		// notification by NOTIFICATION_ID.
		stopForeground(true);
		mNotificationManager.cancel(NOTIFICATION_ID);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mConrolBroadcast != null) {
			unregisterReceiver(mConrolBroadcast);
		}
		if (mPlayBroadcast != null) {
			unregisterReceiver(mPlayBroadcast);
		}
		// Releases the player, also when the last client unbinds without calling exit.
		mMc.exit();
	}

	private class ControlBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			int flag = intent.getIntExtra("FLAG", -1);
			switch (flag) {
			case PAUSE_FLAG:
				mMc.pause();
				break;
			case NEXT_FLAG:
				mMc.next();
				break;
			case PRE_FLAG:
				mMc.prev();
				break;
			default:
				break;
			}
		}
	}

	private class MusicPlayBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(BROADCAST_NAME)) {
				int playState = intent.getIntExtra(PLAY_STATE_NAME, -1);
				// 2为播放状态
				switch (playState) {
				case MPS_PLAYING:
					mIsPlaying = true;
					break;
				default:
					mIsPlaying = false;
					break;
				}
			}
		}
	}

	private class ServerStub extends IMediaService.Stub {

		@Override
		public boolean pause() throws RemoteException {
			return mMc.pause();
		}

		@Override
		public boolean play(int pos) throws RemoteException {
			return mMc.play(pos);
		}

		@Override
		public int position() throws RemoteException {
			return mMc.position();
		}

		@Override
		public void getMusicList(List<MusicInfo> musicList)
				throws RemoteException {
			// Items are appended to the caller's list, so an empty list gets exactly the player's
			// current items.
			List<MusicInfo> music = mMc.getMusicList();
			for (MusicInfo m : music) {
				musicList.add(m);
			}
		}

		@Override
		public int getPlayState() throws RemoteException {
			return mMc.getPlayState();
		}

		@Override
		public void sendPlayStateBrocast() throws RemoteException {
			mMc.sendBroadCast();
		}

		@Override
		public void exit() throws RemoteException {
			// Notification and service stop are requested before the player is released; onDestroy
			// later calls mMc.exit() again on the released player.
			MediaService.this.cancelNotification();
			MediaService.this.stopSelf();
			mMc.exit();
		}

		@Override
		public MusicInfo getCurMusic() throws RemoteException {
			return mMc.getCurMusic();
		}

		@Override
		public void refreshMusicList(List<MusicInfo> musicList)
				throws RemoteException {
			mMc.refreshMusicList(musicList);
		}

		@Override
		public int duration() throws RemoteException {
			return mMc.duration();
		};
		
		@Override
		public void playexit() throws RemoteException {
			// Unlike exit, this resets the player and empties the list but keeps the player usable
			// for later play calls.
			mMc.playexit();
		}


	}

}
