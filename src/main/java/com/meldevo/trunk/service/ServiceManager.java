/*
 * Binds to the media playback service on construction and forwards play, position, duration, list
 * refresh and exit calls through its remote interface. mService is set by the connection callback
 * and cleared on disconnect, so every forwarding method checks it first; calls made before the
 * binding completes are dropped. Remote failures are logged and swallowed, and the queries then
 * return 0.
 */
package com.meldevo.trunk.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.meldevo.trunk.aidl.IMediaService;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;

import java.util.List;

/**
 * 播放服务管理: 绑定MediaService并转发播放操作。唯一实例为AppHelper.mServiceManager,
 * 服务未连接时各操作不做任何事(position/duration返回0)。
 */
public class ServiceManager implements IConstants {

	private static final String TAG = ServiceManager.class.getSimpleName();
	private Context mContext;
	private IMediaService mService;

	/**
	 * Binding completes asynchronously, so mService is still null right after the constructor
	 * returns.
	 */
	private ServiceConnection mConn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IMediaService.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}
	};

	public ServiceManager(Context context) {
		this.mContext = context;
		connectService();
	}

	private void connectService() {
		Intent intent = new Intent();
		// SERVICE_NAME, from IConstants, must be the service's full class name within this app's
		// package.
		intent.setClassName(mContext, SERVICE_NAME);
		// BIND_AUTO_CREATE starts the service if it is not already running.
		mContext.bindService(intent, mConn, Context.BIND_AUTO_CREATE);
	}

	public void play(int index) {
		if (mService != null) {
			try {
				mService.play(index);
			} catch (RemoteException e) {
				Log.e(TAG, "", e);
			}
		}
	}

	// 当前播放位置(毫秒)
	public int position() {
		if (mService != null) {
			try {
				return mService.position();
			} catch (RemoteException e) {
				Log.e(TAG, "", e);
			}
		}
		// Also reached when the remote call threw.
		return 0;
	}

	// 总时长(毫秒)
	public int duration() {
		if (mService != null) {
			try {
				return mService.duration();
			} catch (RemoteException e) {
				Log.e(TAG, "", e);
			}
		}
		return 0;
	}

	public void refreshMusicList(List<MusicInfo> musicList) {
		if (mService != null) {
			try {
				mService.refreshMusicList(musicList);
			} catch (RemoteException e) {
				Log.e(TAG, "", e);
			}
		}
	}

	// 停止播放并清空列表,服务继续运行
	public void playExit() {
		if (mService != null) {
			try {
				mService.playexit();
			} catch (RemoteException e) {
				Log.e(TAG, "", e);
			}
		}
	}
}
