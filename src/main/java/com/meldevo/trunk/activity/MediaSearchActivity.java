/*
 * Runs a music search screen with three swipeable tabs (MV, singles, albums), each a
 * pull-to-refresh scroll view around a list. Tapping search trims the keyword, resets the page
 * counters and posts one paged request per tab. Each response replaces or appends that tab's
 * adapter items and shows or hides its no-data layout. Index i means the same tab across
 * scollviews, lvs, nodatas, adapters and pageNums. Tab 1 (singles) is also wired to the shared
 * music service, a progress timer and a play broadcast receiver, so its rows can show playback
 * progress.
 */
package com.meldevo.trunk.activity;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.adapter.MediaAlbumsAdapter;
import com.meldevo.trunk.adapter.MediaMvAdapter;
import com.meldevo.trunk.adapter.MediaSinglesAdapter;
import com.meldevo.trunk.adapter.MyPagerAdapter;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.receiver.MusicPlayBroadcast;
import com.meldevo.trunk.service.ServiceManager;
import com.meldevo.trunk.util.MusicTimer;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.UserActionUtils;
import com.meldevo.trunk.widget.CustomEditText;
import com.meldevo.trunk.widget.MyListView1;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索音乐
 *
 */
public class MediaSearchActivity extends BaseActivity implements IConstants,
		View.OnClickListener {
	ImageView mBtnSearch;
	RelativeLayout mBtnTopbarBack;
	CustomEditText mEtvSearch;

	RelativeLayout mTabSingles, mTabAlbums, mTabMv;
	ViewPager mTabViewPager;

	List<View> listViews = null;
	/**
	 * Each of these arrays is indexed by tab position (0 MV, 1 singles, 2 albums), and the same
	 * index picks the matching entry in lvs, nodatas, adapters and pageNums.
	 */
	PullToRefreshScrollView[] scollviews = new PullToRefreshScrollView[3];

	MyListView1[] lvs = new MyListView1[3];
	RelativeLayout[] nodatas = new RelativeLayout[3];
	MediaAdapter[] adapters = new MediaAdapter[3];
	/**
	 * Holds the next page to request for each tab. It starts at 1, goes up by one after each
	 * non-empty page and is reset by a new search.
	 */
	int[] pageNums = new int[] { 1, 1, 1 };
	int currentItem = 0;

	private String mKeyWord;// 搜索关键字

	// *****************************
	// 音乐播放
	private ServiceManager mServiceManager = null;
	/** 当前播放的音乐列表的索引 */
	private int mCurPlayIndex;
	/** 音乐进度条定时器 */
	private MusicTimer mMusicTimer;
	/** 更新音乐进度条和选中项的Handler */
	private Handler mHandler;
	/** 音乐播放广播 */
	private musicPlayBroadcast mPlayBroadcast;

	// *****************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_search);
		// The order matters: init sets mServiceManager, which initTab(1) hands to the singles
		// adapter, and initView fills listViews, which initTab reads.
		init();
		initView();
		initTab(0);
		initTab(1);
		initTab(2);
		setTabSelection(0);
	}

	private void init() {
		mBtnSearch = (ImageView) findViewById(R.id.search);
		mEtvSearch = (CustomEditText) findViewById(R.id.edit);
		mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mTabViewPager = (ViewPager) findViewById(R.id.viewpager);
		mTabAlbums = (RelativeLayout) findViewById(R.id.tab_albums);
		mTabMv = (RelativeLayout) findViewById(R.id.tab_mv);
		mTabSingles = (RelativeLayout) findViewById(R.id.tab_singles);
		// **********************
		// 音乐播放相关
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				UserActionUtils.refreshSeekProgress(
						mServiceManager.position(), mServiceManager.duration(),
						mCurPlayIndex,
						(MediaSinglesAdapter) adapters[1], lvs[1]);
			}
		};
		mMusicTimer = new MusicTimer(mHandler);
		// 1. 获取Service连接
		mServiceManager = AppHelper.mServiceManager;
		// 2. 设置音量控制，使之控制播放时的音量，而不是调整闹铃的音量
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// 3. 注册Receiver
		mPlayBroadcast = new musicPlayBroadcast();
		IntentFilter filter = new IntentFilter("com.meldevo.trunk.broadcast");
		filter.addAction("com.meldevo.trunk.broadcast");
		filter.addAction("com.meldevo.trunk.querycomplete.broadcast");
		// Receives both action strings and is unregistered in onDestroy. The two calls must stay
		// paired.
		registerReceiver(mPlayBroadcast, filter);
		// **************************
	}

	private void initView() {
		((TextView)findViewById(R.id.topbar_title)).setText("搜索");
		mBtnSearch.setOnClickListener(this);
		mBtnTopbarBack.setOnClickListener(this);
		mTabAlbums.setOnClickListener(this);
		mTabMv.setOnClickListener(this);
		mTabSingles.setOnClickListener(this);
		listViews = new ArrayList<View>();
		LayoutInflater mInflater = getLayoutInflater();
		// All three pages come from the same layout, so they share view ids; initTab looks them up
		// inside each page view rather than through the activity.
		View view1 = mInflater.inflate(R.layout.fragment_media_search, null);
		View view2 = mInflater.inflate(R.layout.fragment_media_search, null);
		View view3 = mInflater.inflate(R.layout.fragment_media_search, null);

		listViews.add(view1);
		listViews.add(view2);
		listViews.add(view3);
		mTabViewPager.setAdapter(new MyPagerAdapter(listViews));
		mTabViewPager.setCurrentItem(currentItem);
		mTabViewPager.addOnPageChangeListener(new MyPageChangeListener());
		// Keeps all three pages alive, so loads for tabs that are not on screen still update views
		// that exist.
		mTabViewPager.setOffscreenPageLimit(3);// 同时预加载3页
	}

	/**
	 * i is final because both refresh listeners capture it to reach their own tab's arrays.
	 */
	private void initTab(final int i) {
		nodatas[i] = (RelativeLayout) listViews.get(i).findViewById(R.id.layout_nodata);
		lvs[i] = (MyListView1) listViews.get(i).findViewById(R.id.lv);
		scollviews[i] = (PullToRefreshScrollView) listViews.get(i).findViewById(
				R.id.forum_scrollview);
		scollviews[i].setMode(PullToRefreshBase.Mode.BOTH);
		scollviews[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

					// 下拉刷新
					pageNums[i] = 1;
					// While the no-data layout shows, neither pull sends a request; the pull just ends.
					if (nodatas[i].getVisibility() != View.VISIBLE) {
						loadData(i, mKeyWord,  1,
								"down");
					} else {
						scollviews[i].onRefreshComplete();
					}

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

					// 上拉加载
					if (nodatas[i].getVisibility() != View.VISIBLE)
						loadData(i, mKeyWord,
								pageNums[i], "pull");
					else
						scollviews[i].onRefreshComplete();

			}
		});

		// The (false, true) proxy sets the bottom pull-up labels and the (true, false) proxy the
		// top pull-down labels.
		scollviews[i].getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		scollviews[i].getLoadingLayoutProxy(false, true).setRefreshingLabel(
				"正在加载...");
		scollviews[i].getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		scollviews[i].getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		scollviews[i].getLoadingLayoutProxy(true, false).setRefreshingLabel(
				"正在刷新...");
		scollviews[i].getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		// The adapter class and its "from" constant are chosen by index and must agree with the
		// type codes in loadData for the same index.
		switch (i) {
		case 0:
			// MV
			adapters[i] = new MediaMvAdapter(this);
			adapters[i].setFrom(MEDIA_CHANGE_FROM_SEARCH_MV);
			break;

		case 1:
			// 单曲
			adapters[i] = new MediaSinglesAdapter(this);
			((MediaSinglesAdapter) adapters[i])
					.setmServiceManager(mServiceManager);
			adapters[i].setFrom(MEDIA_CHANGE_FROM_SEARCH_SINGLES);
			break;

		case 2:
			// 专辑
			adapters[i] = new MediaAlbumsAdapter(this);
			adapters[i].setFrom(MEDIA_CHANGE_FROM_SEARCH_ALBUMS);
			break;

		default:
			break;
		}
		lvs[i].setAdapter(adapters[i]);
		// The link runs both ways: the list shows the adapter, and the adapter keeps a reference
		// to its list.
		adapters[i].setLv(lvs[i]);
	}

	/**
	 * 加载数据
	 * 
	 * @param index
	 * @param keyWord
	 * @param currentPage
	 * @param todo
	 *            去做什么
	 */
	private void loadData(final int index, String keyWord, int currentPage,
			final String todo) {
		// Maps tab index to the request type: 0 → "2", 1 → "3", 2 → "4", and any other index →
		// "0".
		String type = null;
		switch (index) {
		case 0:
			type = "2";
			break;
		case 1:
			type = "3";
			break;
		case 2:
			type = "4";
			break;
		default:
			type = "0";
			break;
		}
		if (type != null) {
			// When no HttpUtils instance is returned, no request is sent.
			HttpUtils xUtil = SingleUtils.getXutils();
			if (xUtil != null) {
				RequestParams param = new RequestParams();
				param.addBodyParameter("keyWord", keyWord);
				param.addBodyParameter("type", "" + type);
				// Every request asks for five results of the given page.
				param.addBodyParameter("pageSize", "5");
				param.addBodyParameter("currentPage", String.valueOf(currentPage));
				param.addBodyParameter("userId", AppHelper.context()
						.getUsrId());
				// A final copy lets the callback pass the type to the parser.
				final String searchType = type;
				xUtil.send(HttpRequest.HttpMethod.POST, "http://music.example/api/musicsquare/searchList.do",
						param, new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException arg0, String arg1) {
								Log.v("dev", "shibai");
								AppHelper.showToast("达此君获取不到数据");
								// Ends the refresh animation so the next pull can start. The list
								// is left as it was.
								scollviews[index].onRefreshComplete();
							}

							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								Log.v("dev", arg0.result);
								if (CommentUitls.isJsonSuccess(arg0.result)) {
									List<MusicInfo> list = UserActionUtils
											.ParseMusicListJson(arg0.result, 0,
													searchType);
									// An empty page leaves the page counter unchanged, so the next
									// pull-up asks for the same page again; an empty "down" clears the list.
									if (list != null && list.size() > 0) {
										// "down" replaces the list and "pull" appends to it. For
										// example, page 1 gives 5 items and the counter becomes 2;
										// a pull-up fetches page 2, the list grows to 10 and the
										// counter becomes 3.
										if (todo.equals("down")) {
											adapters[index].setItems(list);
										} else
											adapters[index].addItems(list);
										pageNums[index]++;
									} else if (todo.equals("down")) {
										adapters[index].clearItems();
									}
									// The no-data layout follows the adapter's total size after
									// the update. While it shows, both pulls just end, so only a
									// new search can reload that tab.
									if (adapters[index].getItemList().size() == 0) {
										nodatas[index]
												.setVisibility(View.VISIBLE);

									} else {
										nodatas[index]
												.setVisibility(View.GONE);
									}

									scollviews[index].onRefreshComplete();
								} else {
									// Completes the refresh on a non-success reply as well, so the
									// spinner never stays open.
									scollviews[index].onRefreshComplete();
									AppHelper.showToast("达此君获取不到数据");
								}
							}

						});
			}
		}

	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// Keeps currentItem and the tab highlight in step with swipes.
			currentItem = position;
			setTabSelection(position);
		}
	}

	private void clearSelection() {
		mTabAlbums.setSelected(false);
		mTabSingles.setSelected(false);
		mTabMv.setSelected(false);
	}

	private void setTabSelection(int index) {
		clearSelection();
		// After a tab click, the pager reports the new page, and onPageSelected calls this again
		// with the same index.
		mTabViewPager.setCurrentItem(index);
		switch (index) {
		case 0:
			// The highlight mapping matches the adapter order: 0 MV, 1 singles, 2 albums.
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
		case R.id.search:
			// Trimmed, so input made only of spaces counts as empty.
			mKeyWord = mEtvSearch.getText().toString().trim();
			if (mKeyWord.length() != 0) {
				// Fresh counters, then all three tabs are queried for page 1 with "down", so each
				// reply replaces its tab's list.
				pageNums = new int[] { 1, 1, 1 };
				loadData(0, mKeyWord, 1, "down");
				loadData(1, mKeyWord, 1, "down");
				loadData(2, mKeyWord, 1, "down");

			} else {
				AppHelper.showToast("搜索内容不能为空!");
			}
			// The keyboard is hidden whether or not the search ran.
			AppHelper.HideKeyboard(v);
			break;
		case R.id.topbar_rela_back:
			finish();
			break;
		}

	}

	/**
	 * 播放广播接收者
	 * 
	 * @ClassName musicPlayBroadcast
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
		public void initCurPlayIndex(int playIndex) {
			mCurPlayIndex = playIndex;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen calls playExit and stops the progress timer.
		AppHelper.mServiceManager.playExit();
		if (mMusicTimer != null) {
			mMusicTimer.stopTimer();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in init.
		unregisterReceiver(mPlayBroadcast);
	}
}
