/*
 * Shows three watch-history lists, for MV, singles and albums, as pages of a ViewPager. Each list
 * is backed by a MediaAdapter filled from AppHelper's stored history under a key for that tab.
 * onCreate finds the views, registers the playback receiver, builds the three pages, fills each
 * one in initTab and then selects tab 0. Tab clicks move the pager, page changes update
 * currentItem, and the top-right button uses currentItem to choose which history to clear and
 * reload. The singles tab (index 1) is also tied to playback: a timer-driven handler refreshes its
 * seek progress, and the receiver is given that adapter.
 */
package com.meldevo.trunk.activity;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.adapter.MediaAlbumsAdapter;
import com.meldevo.trunk.adapter.MediaMvAdapter;
import com.meldevo.trunk.adapter.MediaSinglesAdapter;
import com.meldevo.trunk.adapter.MyPagerAdapter;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.receiver.MusicPlayBroadcast;
import com.meldevo.trunk.service.ServiceManager;
import com.meldevo.trunk.util.MusicTimer;
import com.meldevo.trunk.util.UserActionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看历史
 */
public class HistoryWatchActivity extends BaseActivity implements IConstants,
		View.OnClickListener {

	RelativeLayout mBtnTopbarRight;
	RelativeLayout mBtnTopbarBack;
	ImageView mBtnTopbarDetele;
	ViewPager mTabViewPager;
	RelativeLayout mTabAlbums, mTabSingles, mTabMv;

	/**
	 * Arrays indexed by tab: 0 is MV, 1 is singles and 2 is albums, matching the order of the
	 * pager pages.
	 */
	RelativeLayout[] nodatas = new RelativeLayout[3];
	List<View> listViews = null;
	/**
	 * Filled as MV, singles, albums so that a page index picks the matching tab view when
	 * highlighting.
	 */
	List<RelativeLayout> dots;

	ListView[] lvs = new ListView[3];
	MediaAdapter[] adapters = new MediaAdapter[3];
	/**
	 * Index of the page on screen, kept up to date by onPageSelected. The clear button relies on
	 * it.
	 */
	int currentItem = 0;

	private Handler mHandler;
	private MusicTimer mMusicTimer;
	private ServiceManager mServiceManager = null;
	private int mCurPlayIndex;
	private musicPlayBroadcast mPlayBroadcast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_watch);
		init();
		initView();
		initTab(0);
		initTab(1);
		initTab(2);
		setTabSelection(0);
	}

	private void init() {
		mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mBtnTopbarRight = (RelativeLayout) findViewById(R.id.topbar_rela_rightbtn);
		mBtnTopbarDetele = (ImageView) findViewById(R.id.topbar_rightbtn);
		mTabViewPager = (ViewPager) findViewById(R.id.viewpager);

		mTabAlbums = (RelativeLayout) findViewById(R.id.tab_albums);
		mTabMv = (RelativeLayout) findViewById(R.id.tab_mv);
		mTabSingles = (RelativeLayout) findViewById(R.id.tab_singles);
		// Each message from MusicTimer refreshes the seek progress on the singles list, using the
		// service's position and duration and the play index set through the receiver.
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				UserActionUtils.refreshSeekProgress(mServiceManager.position(),
						mServiceManager.duration(), mCurPlayIndex,
						(MediaSinglesAdapter) adapters[1], lvs[1]);
			}
		};
		mMusicTimer = new MusicTimer(mHandler);
		// This must be set before initTab(1), which passes it to the singles adapter; onCreate
		// calls init first for that reason.
		mServiceManager = AppHelper.mServiceManager;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mPlayBroadcast = new musicPlayBroadcast();
		IntentFilter filter = new IntentFilter("com.meldevo.trunk.broadcast");
		filter.addAction("com.meldevo.trunk.broadcast");
		filter.addAction("com.meldevo.trunk.querycomplete.broadcast");
		// Registered here and unregistered in onDestroy, so the two calls stay paired over the
		// activity's life.
		registerReceiver(mPlayBroadcast, filter);
	}

	private void initView() {
		TextView titleTXT = (TextView) findViewById(R.id.topbar_title);
		titleTXT.setText("观看历史");
		mBtnTopbarDetele
				.setImageResource(R.drawable.btn_topbar_detele);

		// 注册点击事件
		mBtnTopbarRight.setOnClickListener(this);
		mBtnTopbarBack.setOnClickListener(this);

		mTabAlbums.setOnClickListener(this);
		mTabMv.setOnClickListener(this);
		mTabSingles.setOnClickListener(this);

		dots = new ArrayList<RelativeLayout>();
		dots.add(mTabMv);
		dots.add(mTabSingles);
		dots.add(mTabAlbums);

		listViews = new ArrayList<View>();
		LayoutInflater mInflater = getLayoutInflater();
		// The same layout is inflated three times, so each page gets its own list and its own
		// no-data view, looked up later in initTab.
		View view1 = mInflater.inflate(R.layout.fragment_media_history, null);
		View view2 = mInflater.inflate(R.layout.fragment_media_history, null);
		View view3 = mInflater.inflate(R.layout.fragment_media_history, null);

		listViews.add(view1);
		listViews.add(view2);
		listViews.add(view3);

		// listViews has to be filled before initTab runs, because initTab looks up the page views
		// by index.
		mTabViewPager.setAdapter(new MyPagerAdapter(listViews));
		mTabViewPager.setCurrentItem(currentItem);
		mTabViewPager.addOnPageChangeListener(new MyPageChangeListener());

	}

	/**
	 * 初始化二级界面
	 */
	private void initTab(int i) {
		// Builds the adapter for tab i, attaches it to that page's list and loads the stored
		// history into it.
		nodatas[i] = (RelativeLayout) listViews.get(i).findViewById(
				R.id.layout_nodata);

		lvs[i] = (ListView) listViews.get(i).findViewById(R.id.lv);
		switch (i) {
		case 0:// MV
			adapters[i] = new MediaMvAdapter(this);
			adapters[i].setFrom(MEDIA_CHANGE_FROM_HISTORY_MV);
			break;
		case 1:// 音频
			adapters[i] = new MediaSinglesAdapter(this);
			((MediaSinglesAdapter) adapters[i])
					.setmServiceManager(mServiceManager);
			adapters[i].setFrom(MEDIA_CHANGE_FROM_HISTORY_SINGLES);
			break;
		case 2:// 图集
			adapters[i] = new MediaAlbumsAdapter(this);
			adapters[i].setFrom(MEDIA_CHANGE_FROM_HISTORY_ALBUMS);
			break;
		}

		lvs[i].setAdapter(adapters[i]);
		// The adapter is also handed its own list view through setLv.
		adapters[i].setLv(lvs[i]);
		loadData(i);
	}

	/**
	 * Maps a tab index to its history key; any other index leaves Event null and changes nothing.
	 */
	private void loadData(int position) {
		String Event = null;
		switch (position) {
		case 0:
			Event = "history.mv";
			break;
		case 1:
			Event = "history.singles";
			break;
		case 2:
			Event = "history.albums";
			break;
		default:
			break;
		}
		if (Event != null) {
			List<MusicInfo> lists = AppHelper.context()
					.getHistoryMedia(Event);
			// The adapter takes the stored history as it is, so a cleared history empties the list.
			if (lists != null) {
				adapters[position].setItems(lists);
			}
			// The placeholder shows only when the adapter ends up with no items. If the stored
			// list came back null, the adapter keeps its earlier items and the check uses those.
			if (adapters[position].getItemList().size() == 0) {
				nodatas[position].setVisibility(View.VISIBLE);
			} else {
				nodatas[position].setVisibility(View.GONE);
			}
		}
	}

	private void clearSelection() {
		mTabAlbums.setSelected(false);
		mTabSingles.setSelected(false);
		mTabMv.setSelected(false);
	}

	/**
	 * 设置被选中的标签
	 * 
	 * @param index
	 */
	private void setTabSelection(int index) {
		clearSelection();
		// Moving the pager also fires onPageSelected, which updates currentItem and the tab
		// highlight.
		mTabViewPager.setCurrentItem(index);
		switch (index) {
		case 0:
			mTabMv.setSelected(true);
			break;
		case 1:
			mTabSingles.setSelected(true);
			break;
		case 2:
			mTabAlbums.setSelected(true);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_mv:
			setTabSelection(0);
			break;
		case R.id.tab_singles:
			setTabSelection(1);
			break;
		case R.id.tab_albums:
			setTabSelection(2);
			break;
		case R.id.topbar_rela_back:
			finish();
			break;
		case R.id.topbar_rela_rightbtn:
			// Only the visible tab's history is cleared. It is then reloaded so that the list and
			// the placeholder show the change.
			switch (currentItem) {
			case 0:
				AppHelper.context().clearHistoryMedia("history.mv");
				break;
			case 1:
				AppHelper.context().clearHistoryMedia("history.singles");
				break;
			case 2:
				AppHelper.context().clearHistoryMedia("history.albums");
				break;
			}
			loadData(currentItem);
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen stops playback and the progress timer, so the handler stops
		// refreshing while the activity is paused.
		AppHelper.mServiceManager.playExit();
		if (mMusicTimer != null)
			mMusicTimer.stopTimer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mPlayBroadcast);
	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Starts from the intent extra "currentItem", defaulting to 0, and records the last
		 * selected page so that its tab can be un-highlighted.
		 */
		private int oldPosition = getIntent().getIntExtra("currentItem", 0);

		@Override
		public void onPageSelected(int position) {
			currentItem = position;
			dots.get(oldPosition).setSelected(false);
			dots.get(position).setSelected(true);
			oldPosition = position;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

	}

	/**
	 * Hands the base playback receiver this activity's timer and singles adapter, and stores the
	 * play index it reports in mCurPlayIndex for the handler to read.
	 */
	private class musicPlayBroadcast extends MusicPlayBroadcast {

		@Override
		public MusicTimer initMusicTimer() {
			return mMusicTimer;
		}

		@Override
		public MediaSinglesAdapter initMediaSinglesAdapter() {
			return (MediaSinglesAdapter) adapters[1];
		}

		@Override
		public void initCurPlayIndex(int position) {
			mCurPlayIndex = position;
		}

	}

}
