package com.meldevo.trunk.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.service.ServiceManager;
import com.meldevo.trunk.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The singles list, played in the row: the play icon hands the whole list to the service and plays
 * the row; the play-state broadcast (setPlayState) and the progress timer (setmCurPlayProgress/Time)
 * redraw the playing row.
 */
public class MediaSinglesAdapter extends MediaAdapter {
	protected DisplayImageOptions options_img;
	private ServiceManager mServiceManager = null;
	/** Position of the playing row; -1 matches none. */
	private int mCurPlayMusicIndex = -1;
	private int mPlayState;
	/** 0 to 1000. The setters do not notify; the timer redraws the visible row itself. */
	private int mCurPlayProgress = 0;
	private String mCurPlayTime = "00:00";
	/** Loading dialog shown on play, dismissed by the play-state receiver. */
	private Dialog pd;

	public MediaSinglesAdapter(Context context) {
		super(context);
		options_img = buildOptions(R.drawable.bg_default_singles);
	}

	protected DisplayImageOptions buildOptions(int defaultRes) {
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
	}

	@Override
	public void InitLayout() {
		LayoutId = R.layout.item_personcenter_singles;
	}

	@Override
	public void mMediaAction(int position, View view) {
		loadImg(BASEURL_SINGLES_IMG, options_img, R.drawable.bg_default_singles);
		bindPlayState(position);
	}

	/** Cover of the current item; an empty imageUrl sets the placeholder on the recycled view. */
	protected void loadImg(String baseUrl, DisplayImageOptions opts, int defaultRes) {
		if (item.imageUrl == null || item.imageUrl.length() == 0) {
			holder.img.setImageResource(defaultRes);
		} else {
			String url = baseUrl + CommentUitls.getImgRandomParm(1, 500, 500) + item.imageUrl;
			imageLoader.displayImage(url, holder.img, opts);
		}
	}

	/** Play icon, bar and times of the current row; other rows are reset to zero. */
	protected void bindPlayState(int position) {
		if (position == mCurPlayMusicIndex) {
			// 准备中和播放中显示暂停图标
			if (mPlayState == MPS_PREPARE || mPlayState == MPS_PLAYING) {
				holder.img_play.setImageResource(R.drawable.ablums_info_pause);
			} else {
				holder.img_play.setImageResource(R.drawable.ablums_info_play);
			}
			holder.seekBar.setProgress(mCurPlayProgress);
			holder.curTime.setText(mCurPlayTime);
		} else {
			holder.img_play.setImageResource(R.drawable.ablums_info_play);
			holder.seekBar.setProgress(0);
			holder.curTime.setText("00:00");
			holder.totalTime.setText("00:00");
		}
		holder.img_play.setTag(R.id.tag_first, position);
		holder.img_play.setOnClickListener(playListener);
	}

	private View.OnClickListener playListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Integer position = (Integer) v.getTag(R.id.tag_first);
			MusicInfo music = getItemList().get(position);
			if (music.contentUrl == null || music.contentUrl.length() == 0) {
				AppHelper.showToast("无效文件!");
				return;
			}
			// The whole list goes to the service so that position is play's index; the same row again toggles pause.
			mServiceManager.refreshMusicList(getItemList());
			mServiceManager.play(position);
			pd = ViewUtils.showProgressBar(mContext);
			pd.show();
		}
	};

	/** Called on every play-state broadcast; a new index starts its bar from zero. */
	public void setPlayState(int state, int index) {
		if (index != mCurPlayMusicIndex) {
			mCurPlayProgress = 0;
			mCurPlayTime = "00:00";
		}
		mPlayState = state;
		mCurPlayMusicIndex = index;
		notifyDataSetChanged();
	}

	public Dialog getPd() {
		return pd;
	}

	public void setmServiceManager(ServiceManager serviceManager) {
		this.mServiceManager = serviceManager;
	}

	public void setmCurPlayProgress(int mCurPlayProgress) {
		this.mCurPlayProgress = mCurPlayProgress;
	}

	public void setmCurPlayTime(String mCurPlayTime) {
		this.mCurPlayTime = mCurPlayTime;
	}
}
