/*
 * Abstract receiver for the player's state broadcast. It passes the state and index to the
 * subclass's singles adapter and to initCurPlayIndex. It closes the adapter's progress dialog when
 * there is one. The subclass's timer runs only while the state is MPS_PLAYING.
 */
package com.meldevo.trunk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldevo.trunk.adapter.MediaSinglesAdapter;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.MusicTimer;

public abstract class MusicPlayBroadcast extends BroadcastReceiver implements
		IConstants {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(BROADCAST_NAME)) {
			// Missing extras read as -1.
			int playState = intent.getIntExtra(PLAY_STATE_NAME, -1);
			int curPlayIndex = intent.getIntExtra(PLAY_MUSIC_INDEX, -1);
			MediaSinglesAdapter mediaAdapter = initMediaSinglesAdapter();
			mediaAdapter.setPlayState(playState, curPlayIndex);
			initCurPlayIndex(curPlayIndex);
			// The dialog is closed on any state broadcast, so a pending load prompt ends as soon
			// as the player reports back.
			if (mediaAdapter.getPd() != null) {
				mediaAdapter.getPd().dismiss();
			}
			// 只有播放状态(2)开启计时器,其余状态停止
			switch (playState) {
			case MPS_INVALID:
				initMusicTimer().stopTimer();
				break;
			case MPS_PREPARE:
				initMusicTimer().stopTimer();
				break;
			case MPS_PLAYING:
				initMusicTimer().startTimer();
				break;
			case MPS_PAUSE:
				initMusicTimer().stopTimer();
				break;
			// A state matching no case leaves the timer as it was.
			default:
				break;
			}
		}
	}

	public abstract void initCurPlayIndex(int index);

	public abstract MediaSinglesAdapter initMediaSinglesAdapter();

	public abstract MusicTimer initMusicTimer();

}
