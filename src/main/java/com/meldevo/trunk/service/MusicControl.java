package com.meldevo.trunk.service;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.util.Log;

import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicControl implements IConstants,OnCompletionListener,OnPreparedListener{
	private Context mContext;
	private String TAG = MusicControl.class.getSimpleName();
	private List<MusicInfo> mMusicList;
	private int duration = 0;
	private int curPosition = 0;
	private MediaPlayer mMediaPlayer;// 媒体播放器
	private int mCurPlayIndex;// 当前播放音乐索引
	private int mPlayState;// 播放器的状态:-1={还未准备就绪状态},0=初始状态,1={准备中状态},
							// 2=播放状态,3=暂停状态
	private MusicInfo mCurMusic;// 当前的音乐对象

	public MusicControl(Context context) {
		mMusicList = new ArrayList<MusicInfo>();
		this.mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mMediaPlayer.setOnCompletionListener(this);
		mPlayState = MPS_NOFILE;
		mCurPlayIndex = -1;
		this.mContext = context;
	}

	/*
	 * 1.播放和暂停功能 参数:int,mCurPlayIndex=pos 播放音乐的索引。 返回值: boolean。 两个发送广播的时机
	 * 1.处理完暂停，恢复播放之后发送广播 2.prepare完成之后发送广播
	 */
	public boolean play(int pos) {
		boolean flag = false;
		// The same loaded index (playing or paused) toggles, resuming when not playing and pausing
		// otherwise. A new index, or one still preparing or that failed to load, loads that track
		// asynchronously, and playback starts in onPrepared.
		if (mCurPlayIndex == pos && (mPlayState == MPS_PLAYING || mPlayState == MPS_PAUSE)) {// 如果播放的歌曲和当前要求播放的歌曲是同一首
			if (!mMediaPlayer.isPlaying()) {
				mMediaPlayer.start();
				mPlayState = MPS_PLAYING;
				sendBroadCast();
			} else {
				pause();
			}
			flag = true;
		} else {// 如果不是同一首
			if (!prepare(pos)) {// 准备出错
			} else {// 状态转变为1
				flag = true;
			}
		}
		return flag;
	}

	/*
	 * 2.重播功能 当pause或者切换下一首的时候，需要调用这个重新播放功能
	 * 状态不是0,不是 -1,也不是1(准备中),就播放
	 */
	public boolean replay() {
		boolean flag = false;
		// States 0 and -1 have no loaded track and 1 is still preparing (onPrepared starts it), so
		// nothing starts and false is returned.
		if (mPlayState != MPS_INVALID && mPlayState != MPS_NOFILE && mPlayState != MPS_PREPARE) {
			mMediaPlayer.start();
			mPlayState = MPS_PLAYING;
			sendBroadCast();
			flag = true;
		}
		return flag;
	}

	/*
	 * 3.暂停功能 前提：播放状态是2，只有这个情况，才会暂停
	 * 返回值：暂停功能成功则为true，否则为false
	 */
	public boolean pause() {
		boolean flag = false;
		if (mPlayState != MPS_PLAYING) {
		} else {
			mMediaPlayer.pause();
			mPlayState = MPS_PAUSE;
			sendBroadCast();
			flag = true;
		}
		return flag;
	}

	/*
	 * 4.返回上一曲功能 自然当MusicControl已经所有的歌曲全部删除完，没有返回上一曲的说法了
	 */
	public boolean prev() {
		boolean flag = false;
		if (mPlayState == MPS_NOFILE || mMusicList.size() == 0) {// playexit empties the list with state 0

		} else {
			// Steps back with wrap-around; with 5 tracks, index 0 becomes 4.
			mCurPlayIndex--;
			// 如果是第一首,则返回最后一首
			mCurPlayIndex = reviseIndex(mCurPlayIndex);
			boolean prepareFlag = prepare(mCurPlayIndex);
			if (prepareFlag) {
			//播放歌曲从头播放
				flag = true; // onPrepared starts it; start() while preparing is an error
			}
		}
		return flag;

	}

	/*
	 * 5.下一曲功能
	 */
	public boolean next() {
		boolean flag = false;
		if (mPlayState == MPS_NOFILE || mMusicList.size() == 0) {// playexit empties the list with state 0
		} else {
			// Steps forward with wrap-around; with 5 tracks, index 4 becomes 0.
			mCurPlayIndex++;
			// 如果已经是最后一首,则返回第一首
			mCurPlayIndex = reviseIndex(mCurPlayIndex);
			boolean prepareFlag = prepare(mCurPlayIndex);
			if (prepareFlag) {
				flag = true; // onPrepared starts it; start() while preparing is an error
			}
		}
		return flag;
	}

	/**
	 * Wraps out-of-range indexes: below 0 goes to the last track, and size or above goes to the
	 * first.
	 */
	private int reviseIndex(int index) {
		if (index < 0) {
			// 越过开头,跳到最后一首
			index = mMusicList.size() - 1;
		}
		if (index >= mMusicList.size()) {
			// 越过结尾,跳到第一首
			index = 0;
		}
		return index;
	}

	/*
	 * 以下是进度条部分
	 * 
	 */

	/*
	 * 6.获取音乐当前播放位置 只在播放和暂停状态下返回实际位置,否则返回0
	 */
	public int position() {
		if (mPlayState != MPS_PLAYING && mPlayState != MPS_PAUSE) {
			// 如果不是播放和暂停状态,不返回播放进度值
			return 0;
		} else {
			return mMediaPlayer.getCurrentPosition();
		}
	}

	//获取总时间长度
	public int duration() {
		if (mPlayState == MPS_INVALID || mPlayState == MPS_NOFILE) {
			return 0;
		} else {
			// duration is set only in onPrepared, so during state 1 it still holds the previous
			// track's value or 0.
			return duration;
		}
	}

	// 7.拖动音乐播放进度条,progress为0到100的百分比
	public boolean seekTo(int progress) {
		boolean flag = false;
		if (mPlayState == MPS_INVALID || mPlayState == MPS_NOFILE) {
		} else {
			int pro = reviseSeekValue(progress);
			int time = mMediaPlayer.getDuration();
			// The clamped percent is scaled to milliseconds; 25 on a 200000 ms track seeks to
			// 50000.
			int curTime = (int) (pro / 100.f * time);
			mMediaPlayer.seekTo(curTime);
			flag = true;
		}
		return flag;
	}

	private int reviseSeekValue(int progress) {
		if (progress < 0) {
			progress = 0;
		} else if (progress > 100) {
			progress = 100;
		} else {
			return progress;
		}
		return progress;
	}

	/*
	 * 8.刷新播放列表 音乐播放列表mMusicList里面余下的歌曲集合
	 */
	public void refreshMusicList(List<MusicInfo> musicList) {
		// Replaces the list in place. An empty list returns to state -1, so prev and next then do
		// nothing.
		mMusicList.clear();
		mMusicList.addAll(musicList);
		if (mMusicList.size() == 0) {
			mPlayState = MPS_NOFILE;
			mCurPlayIndex = -1;
		}
	}

	/*
	 * 根据pos设置音乐播放的内容地址，参数pos为音乐在播放列表中的索引
	 */
	private boolean prepare(int pos) {
		boolean flag = false;
		// The index is recorded before loading, so a failed load still broadcasts this index with
		// state 0.
		mCurPlayIndex = pos;
		// reset is needed before setDataSource when the player already holds a source.
		mMediaPlayer.reset();
		String path = mMusicList.get(pos).contentUrl;
		try {
			mMediaPlayer.setDataSource(path);
			mMediaPlayer.prepareAsync();
			mMediaPlayer.setOnPreparedListener(this);
			// State 1 means preparing; onPrepared moves it to 2.
			mPlayState = MPS_PREPARE;
			flag = true;
		} catch (Exception e) {
			Log.e(TAG, "", e);
			mPlayState = MPS_INVALID;
			sendBroadCast();
		}

		return flag;
	}

	/*
	 * 广播数据传出
	 */
	public void sendBroadCast() {
		Intent intent = new Intent(BROADCAST_NAME);
		// Restricts delivery to this app's own receivers.
		intent.setPackage(mContext.getPackageName());
		intent.putExtra(PLAY_STATE_NAME, mPlayState);
		intent.putExtra(PLAY_MUSIC_INDEX, mCurPlayIndex);
		intent.putExtra("music_num", mMusicList.size());
		// add some music message
		// A list refreshed to a shorter one may no longer hold the current index.
		if ((mPlayState != MPS_NOFILE) && (mCurPlayIndex >= 0) && (mCurPlayIndex < mMusicList.size())) {
			Bundle bundle = new Bundle();
			mCurMusic = mMusicList.get(mCurPlayIndex);
			bundle.putParcelable("music", mCurMusic);
			intent.putExtra("music", bundle);
		}
		mContext.sendBroadcast(intent);
	}

	public MusicInfo getCurMusic() {
		return this.mCurMusic;
	}

	public int getPlayState() {
		return mPlayState;
	}

	public List<MusicInfo> getMusicList() {
		return mMusicList;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The end of a track stops and clears the whole list rather than advancing to the next
		// track.
		playexit();
	}
	
	
    /**
     * Resets the player so it can be reused, unlike exit(), which releases it.
     */
    public void playexit() {
        mMediaPlayer.reset();
        mCurPlayIndex = -1;
        mMusicList.clear();
        mPlayState = MPS_INVALID;
        duration = 0;
        sendBroadCast();
    }
	public void exit() {
		if (mPlayState == MPS_PLAYING || mPlayState == MPS_PAUSE) {// a prepared track; -1 once exit released the player
			mMediaPlayer.stop();
		}
		mMediaPlayer.release();
		mPlayState = MPS_NOFILE;
		mCurPlayIndex = -1;
		duration = 0;
		mMusicList.clear();

	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// A preparation that completes after playexit or an emptied list (state 0 or -1) does not
		// start playback.
		if (mPlayState == MPS_INVALID || mPlayState == MPS_NOFILE) {

		} else {
			duration = mMediaPlayer.getDuration();
			mMediaPlayer.start();
			mPlayState = MPS_PLAYING;
			sendBroadCast();
		}
	}

}
