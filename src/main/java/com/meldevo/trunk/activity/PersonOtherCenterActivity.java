/*
 * Shows another user's profile: a header filled from one profile request, a follow toggle, a
 * private-letter dialog, and three paged media lists (index 0 MV, 1 singles, 2 albums) held in a
 * ViewPager inside a pull-to-refresh scroll view. onCreate runs init, initView and the profile
 * loadData in that order, and initView's initTab calls start each tab's first page request.
 * Per-tab state lives in index-aligned arrays (lvs, adapters, nodatas, heights, isLoaded,
 * pageNums). currentItem picks which tab the pull gestures page and which height the pager takes.
 * A broadcast receiver registered in init feeds playback progress to the singles list and is
 * unregistered in onDestroy.
 */
package com.meldevo.trunk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseFragmentActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.adapter.MediaAlbumsAdapter;
import com.meldevo.trunk.adapter.MediaMvAdapter;
import com.meldevo.trunk.adapter.MediaSinglesAdapter;
import com.meldevo.trunk.adapter.MyPagerAdapter;
import com.meldevo.trunk.bean.PersonInfoBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.receiver.MusicPlayBroadcast;
import com.meldevo.trunk.service.ServiceManager;
import com.meldevo.trunk.util.MusicTimer;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.StringUtil;
import com.meldevo.trunk.util.UserActionUtils;
import com.meldevo.trunk.widget.CircleImageView;
import com.meldevo.trunk.widget.MyListView1;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonOtherCenterActivity extends BaseFragmentActivity implements
		View.OnClickListener, IConstants {

	CircleImageView mImgHeadimage;
	ImageView mImgBackground;
	TextView mTvSignature, mTvNick, mTvSex, mTvArea, mTvGoodat, mTvFansNum,
			mTvFouceNum;
	TextView mBtnAttention, mBtnPrivateLetter;
	LinearLayout mBtnSex, mBtnArea, mBtnGoodAt;

	ViewPager mTabViewPager;
	List<View> listViews = null;
	RelativeLayout mBtnBack;
	PullToRefreshScrollView forum_scollview;
	RelativeLayout mTabMv, mTabSingles, mTabAlbums;
	/**
	 * Each array here is indexed by tab (0 MV, 1 singles, 2 albums), matching the order the pages
	 * are added to listViews and the order initTab is called.
	 */
	MyListView1[] lvs = new MyListView1[3];
	MediaAdapter[] adapters = new MediaAdapter[3];
	RelativeLayout[] nodatas = new RelativeLayout[3];
	private String userId;
	private String userName;
	/**
	 * Measured height of each tab's list, applied as the ViewPager's layout height when that tab
	 * is shown; 0 means not measured yet and is replaced by 500 before use.
	 */
	int[] heights = new int[3];
	/**
	 * Set when a request for the tab is sent; cleared again only when that tab's first page fails.
	 */
	boolean[] isLoaded = new boolean[3];
	private int[] pageNums = { 1, 1, 1 };// 每个tab当前要加载的页码
	/**
	 * Index of the tab on screen, changed only in onPageSelected; pull gestures and pager resizing
	 * act on this tab.
	 */
	int currentItem = 0;
	Context mContext;
	Handler mHandler;
	AppHelper mHelper;
	PopupWindow popupWindow;
	View view;
	/**
	 * Mirrors the server's follow flag for this user, decides whether the attention button sends a
	 * follow or a cancel request, and flips only after a success message.
	 */
	private boolean isFouce = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_center_other);

		mHelper = (AppHelper) getApplication();

		// Order matters: init sets mServiceManager, which initTab(1) inside initView hands to the
		// singles adapter, and the profile loadData assigns mHandler, which the tab requests
		// started in initView use to report errors.
		init();
		initView();
		loadData();
	}

	private void init() {

		mContext = this;

		if (getIntent().hasExtra("userId"))
			userId = getIntent().getExtras().getString("userId");

		mImgBackground = (ImageView) findViewById(R.id.img_header);
		mImgHeadimage = (CircleImageView) findViewById(R.id.headimage);
		mTvSignature = (TextView) findViewById(R.id.signature);
		mTvSex = (TextView) findViewById(R.id.sex);
		mTvArea = (TextView) findViewById(R.id.area);
		mTvGoodat = (TextView) findViewById(R.id.good);
		mTvNick = (TextView) findViewById(R.id.nick);

		mTvFansNum = (TextView) findViewById(R.id.num_fans);
		mTvFouceNum = (TextView) findViewById(R.id.num_fouce);

		mBtnAttention = (TextView) findViewById(R.id.attention);
		mBtnPrivateLetter = (TextView) findViewById(R.id.privateletter);

		mBtnSex = (LinearLayout) findViewById(R.id.line_sex);
		mBtnArea = (LinearLayout) findViewById(R.id.line_area);
		mBtnGoodAt = (LinearLayout) findViewById(R.id.line_good);

		mTabAlbums = (RelativeLayout) findViewById(R.id.tab_albums);
		mTabMv = (RelativeLayout) findViewById(R.id.tab_mv);
		mTabSingles = (RelativeLayout) findViewById(R.id.tab_singles);

		mBtnBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mTabViewPager = (ViewPager) findViewById(R.id.viewpager);

		// Each timer message refreshes the seek progress of the playing row in the singles list
		// (adapters[1], lvs[1]) from the service's position and duration, using the index the
		// receiver last stored in mCurPlayIndex.
		mMusicHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				UserActionUtils
						.refreshSeekProgress(mServiceManager.position(),
								mServiceManager.duration(), mCurPlayIndex,
								(MediaSinglesAdapter) adapters[1], lvs[1]);
			}
		};

		mMusicTimer = new MusicTimer(mMusicHandler);

		mServiceManager = AppHelper.mServiceManager;
		// Hardware volume keys change the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// The receiver borrows this screen's timer and singles adapter through the overrides in
		// musicPlayBroadcast.
		mPlayBroadcast = new musicPlayBroadcast();

		IntentFilter filter = new IntentFilter("com.meldevo.trunk.broadcast");
		filter.addAction("com.meldevo.trunk.broadcast");
		filter.addAction("com.meldevo.trunk.querycomplete.broadcast");
		registerReceiver(mPlayBroadcast, filter);
	}

	private void initView() {
		((TextView) findViewById(R.id.topbar_title)).setText("用户信息");

		// Placeholder signature from AppHelper.get, replaced by the user's brief when the profile
		// response arrives.
		mTvSignature.setText(AppHelper.get("signature", "这是一个签名"));

		mImgHeadimage.setOnClickListener(this);
		mBtnAttention.setOnClickListener(this);
		mBtnPrivateLetter.setOnClickListener(this);

		mTabAlbums.setOnClickListener(this);
		mTabSingles.setOnClickListener(this);
		mTabMv.setOnClickListener(this);

		mBtnBack.setOnClickListener(this);

		mTvFansNum.setOnClickListener(this);
		mTvFouceNum.setOnClickListener(this);

		listViews = new ArrayList<View>();
		LayoutInflater mInflater = getLayoutInflater();
		// Three copies of the same page layout; initTab finds each page's list and empty-state
		// view inside its own copy.
		View view = mInflater.inflate(R.layout.fragment_media_personal_other,
				null);
		View view1 = mInflater.inflate(R.layout.fragment_media_personal_other,
				null);
		View view2 = mInflater.inflate(R.layout.fragment_media_personal_other,
				null);

		listViews.add(view);
		listViews.add(view1);
		listViews.add(view2);
		mTabViewPager.setAdapter(new MyPagerAdapter(listViews));
		mTabViewPager.setCurrentItem(currentItem);
		mTabViewPager.addOnPageChangeListener(new MyPageChangeListener());
		// A limit of 3 keeps all three pages attached, so lists filled in the background keep
		// their views while another tab is shown.
		mTabViewPager.setOffscreenPageLimit(3);

		forum_scollview = (PullToRefreshScrollView) findViewById(R.id.forum_scrollview);
		// 设置可下拉刷新，以及上拉加载更多
		forum_scollview.setMode(PullToRefreshBase.Mode.BOTH);
		forum_scollview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// Pull-down asks for page 1. The "down" mode makes the result replace the
						// list instead of appending to it, and only then restarts the page counter.
						loadData(currentItem, 1, "down");
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// pageNums holds the next page to ask for: after page 1 arrives it is 2,
						// so the first pull-up asks for page 2 and appends it, leaving 3. An empty
						// or failed page leaves the counter unchanged, so the next pull asks for
						// the same page again.
						loadData(currentItem, pageNums[currentItem], "pull");
					}
				});

		// The (false, true) proxy labels the pull-up footer, the (true, false) proxy the pull-down
		// header.
		forum_scollview.getLoadingLayoutProxy(false, true).setPullLabel(
				"上拉加载...");
		forum_scollview.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				"正在加载...");
		forum_scollview.getLoadingLayoutProxy(false, true).setReleaseLabel(
				"松开加载更多...");
		forum_scollview.getLoadingLayoutProxy(true, false).setPullLabel(
				"下拉刷新...");
		forum_scollview.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				"正在刷新...");
		forum_scollview.getLoadingLayoutProxy(true, false).setReleaseLabel(
				"松开刷新...");

		// Each call binds one page's views and adapter and sends that tab's first page request, so
		// all three tabs start loading at once.
		initTab(0);
		initTab(1);
		initTab(2);

		// Tab 0's pager height is set when its first page arrives, because position 0 equals
		// currentItem at that point.
		setTabSelection(0);
	}

	private void loadData() {

		// Turns message codes into toasts; the request callbacks in this class send -1 on failure.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				// 错误信息提示
				case -1:
					AppHelper.showToast(getResources().getString(
							R.string.network_err));
					break;
				// 账号或密码错误
				case 0:
					AppHelper.showToast(getResources().getString(
							R.string.account_password_isbank));
					break;
				case 1:
					AppHelper.showToast("登录成功");
					break;
				default:
					break;
				}
			}
		};

		// No request is made when SingleUtils returns no client, and the header then keeps its
		// layout values.
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			RequestParams param = new RequestParams();
			// Sends the viewed user's id and the signed-in user's id; the response's flow field
			// sets the follow state below.
			param.addBodyParameter("userId", userId);
			param.addBodyParameter("myUserId", AppHelper.context().getUsrId());

			xUtil.send(HttpRequest.HttpMethod.POST,
					"http://api.musicapp.example/api/user/showInfo.json", param,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							Log.v("zxw", "shibai");
							mHandler.sendEmptyMessage(-1);

						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.v("zxw", arg0.result);
							// A response that fails isJsonSuccess changes nothing and shows no
							// toast.
							if (CommentUitls.isJsonSuccess(arg0.result)) {
								Gson gson = new Gson();
								PersonInfoBean infoBean = gson.fromJson(
										arg0.result, PersonInfoBean.class);

								PersonInfoBean.PersonItem personItem = infoBean.data;
								if (infoBean.data != null) {
									userName = personItem.artistName;
									mTvNick.setText(personItem.artistName);
									mTvSignature.setText(personItem.brief);
									mTvGoodat.setText(personItem.instrument);
									mTvSex.setText(personItem.sex);
									mTvArea.setText(personItem.region);
									mTvFansNum.setText("粉丝："
											+ personItem.fansCount);
									mTvFouceNum.setText("关注："
											+ personItem.followCount);

									// The URL is the size-200 host, then the part returned by
									// CommentUitls.getImgRandomParm(1, 200, 200), then the image
									// path; a null or empty path skips the load and leaves the
									// view's own image.
									if (personItem.headImage != null
											&& personItem.headImage.length() != 0) {
										String url = IMAGE_RESOURCE_200
												+ CommentUitls
														.getImgRandomParm(1,
																200, 200)
												+ personItem.headImage;

										mHelper.getImageLoader().displayImage(
												url,
												mImgHeadimage,
												mHelper.getOptions());
									}

									if (personItem.backImage != null
											&& personItem.backImage.length() != 0) {
										// The background uses the size-500 host and its own
										// options: personalbg shows for an empty URI or a failed
										// load, and the bitmap is cached in memory and on disk.
										String url_back = IMAGE_RESOURCE_500
												+ CommentUitls
														.getImgRandomParm(1,
																500, 500)
												+ personItem.backImage;

										mHelper.getImageLoader().displayImage(
												url_back,
												mImgBackground,
												new DisplayImageOptions.Builder()
														.showImageForEmptyUri(
																R.drawable.personalbg)
														.showImageOnFail(
																R.drawable.personalbg)
														.cacheInMemory(true)
														.cacheOnDisk(true)
														.bitmapConfig(
																Bitmap.Config.ARGB_8888)
														.build());
									}
									// Button text and selected state follow the server's flag, so
									// the first click sends the matching follow or cancel request.
									isFouce = personItem.flow;
									if (isFouce) {
										mBtnAttention.setText("已关注");
										mBtnAttention.setSelected(true);
									}else {
										mBtnAttention.setText("未关注");
										mBtnAttention.setSelected(false);
									}
								}

							}
						}
					});
		}
	}

	/**
	 * i must be 0, 1 or 2: the arrays hold three entries and only those cases create an adapter
	 * before setAdapter uses it.
	 */
	private void initTab(final int i) {
		nodatas[i] = (RelativeLayout) listViews.get(i).findViewById(
				R.id.layout_nodata);
		lvs[i] = (MyListView1) listViews.get(i).findViewById(R.id.lv);

		// Each tab gets its own adapter type and setFrom tag; the singles adapter also receives
		// mServiceManager, so init must have run first.
		switch (i) {
		case 0:
			adapters[i] = new MediaMvAdapter(this);
			adapters[i].setFrom(MEDIA_CHANGE_FROM_PERSON_OTHER_MV);
			break;
		case 1:
			adapters[i] = new MediaSinglesAdapter(this);
			((MediaSinglesAdapter) adapters[i])
					.setmServiceManager(mServiceManager);
			adapters[i].setFrom(MEDIA_CHANGE_FROM_PERSON_OTHER_SINGLES);
			break;
		case 2:
			adapters[i] = new MediaAlbumsAdapter(this);
			adapters[i].setFrom(MEDIA_CHANGE_FROM_PERSON_OTHER_ALBUMS);
			break;
		}
		lvs[i].setAdapter(adapters[i]);
		// Adapter and list are linked before the first request, whose callback fills the adapter
		// and then measures the list.
		adapters[i].setLv(lvs[i]);
		loadData(i, pageNums[i], "down");
	}

	/**
	 * 读取网络视频数据
	 */
	private void loadData(final int position, int num, final String freshmode) {

		// Fetches page num of tab position at five items per page; freshmode "down" replaces the
		// list and restarts the counter, any other value appends.
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			// Marked as soon as asked for, so onPageSelected does not ask for it again while
			// the answer is on its way.
			isLoaded[position] = true;
			RequestParams param = new RequestParams();
			param.addBodyParameter("currentPage", String.valueOf(num));
			param.addBodyParameter("pageSize", "5");

			String url = "http://api.musicapp.example/api/opus/pageShow.json";
			
			// The three tabs differ only in mediaType; each sends the viewed user's id and the
			// signed-in user's id.
			switch (position) {
			case 0:// mv
				param.addBodyParameter("mediaType", "2");
				param.addBodyParameter("userId", userId);
				param.addBodyParameter("myUserId", AppHelper.context().getUsrId());
				break;
			case 1:// 单曲
				param.addBodyParameter("mediaType", "3");
				param.addBodyParameter("userId", userId);
				param.addBodyParameter("myUserId", AppHelper.context().getUsrId());
				break;
			case 2:// 专辑
				param.addBodyParameter("mediaType", "4");
				param.addBodyParameter("userId", userId);
				param.addBodyParameter("myUserId", AppHelper.context().getUsrId());
				break;
			}

			xUtil.send(HttpRequest.HttpMethod.POST, url, param,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							Log.v("zxw", "shibai");
							// No page has arrived for this tab yet: onPageSelected tries it again.
							if (pageNums[position] == 1) {
								isLoaded[position] = false;
							}
							forum_scollview.onRefreshComplete();
							mHandler.sendEmptyMessage(-1);

						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.v("zxw", arg0.result);
							if (CommentUitls.isJsonSuccess(arg0.result)) {
								List<MusicInfo> list = null;
								// The parser gets the same mediaType value that was sent; any
								// position other than 0 or 1 parses as the albums tab.
								switch (position) {
								case 0://Mv
									list = UserActionUtils.ParseMusicListJson(
											arg0.result, URL_MEDIA_FROM_PERSONAL_OTHER,
											"2");
									break;
								case 1:
									list = UserActionUtils.ParseMusicListJson(
											arg0.result, URL_MEDIA_FROM_PERSONAL_OTHER,
											"3");
									break;
								default:
									list = UserActionUtils.ParseMusicListJson(
											arg0.result, URL_MEDIA_FROM_PERSONAL_OTHER,
											"4");
									break;
								}
								// An empty or null page changes neither the items nor pageNums. A
								// non-empty "down" page sets the counter to 1 and then 2; an
								// appended page 3 moves it from 3 to 4.
								if (list != null && list.size() > 0) {
									if (freshmode.equals("down")) {
										adapters[position].setItems(list);
										pageNums[position] = 1;
									} else {
										adapters[position].addItems(list);
									}
									pageNums[position]++;
								}

								// Judged on the adapter's whole list, so an empty later page keeps
								// the earlier rows visible and the empty view hidden.
								if (adapters[position].getItemList().size() == 0) {
									nodatas[position].setVisibility(View.VISIBLE);
								} else
									nodatas[position].setVisibility(View.GONE);

								// The measured list height is stored for this tab; a result of 0
								// falls back to 500 px so the pager is not collapsed.
								int listViewHeight = CommentUitls
										.getListViewHeightBasedOnChildren(lvs[position]);
								if (listViewHeight != 0) {
									heights[position] = listViewHeight;
								} else {
									heights[position] = 500;
								}
								// Only the tab on screen is resized on arrival. The other tabs
								// apply their stored height when onPageSelected switches to them.
								if (position == currentItem) {
									ViewGroup.LayoutParams params = mTabViewPager
											.getLayoutParams();
									if (heights[position] == 0) {
										heights[position] = 500;
									}
									params.height = heights[position];
									mTabViewPager.setLayoutParams(params);
								}
								// onRefreshComplete runs on success, on a non-success reply and in
								// onFailure, so the header or footer indicator stops in each case.
								forum_scollview.onRefreshComplete();
							} else {
								// A reply that fails isJsonSuccess is reported with the same
								// network-error toast as a transport failure.
								forum_scollview.onRefreshComplete();
								mHandler.sendEmptyMessage(-1);
							}

						}
					});
		}
	}

	/**
	 * 清除掉所有的选中状态。
	 */
	private void clearSelection() {
		mTabAlbums.setSelected(false);
		mTabSingles.setSelected(false);
		mTabMv.setSelected(false);
	}

	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * 
	 * @param index
	 *            每个tab页对应的下标。0表示MV，1表示单曲，2表示专辑。
	 */
	private void setTabSelection(int index) {
		clearSelection();
		// When the index differs from the shown page, setCurrentItem fires onPageSelected, which
		// updates currentItem, loads the tab if needed and resizes the pager; tab clicks rely on
		// this.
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
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.tab_mv:
			setTabSelection(0);
			break;
		case R.id.tab_singles:
			setTabSelection(1);
			break;
		case R.id.tab_albums:
			setTabSelection(2);
			break;
		// The following and fans lists open for the viewed user's id, not the signed-in user's.
		case R.id.num_fouce:
			startActivity(new Intent(getApplicationContext(),
					PersonalFouceActivity.class).putExtra("userId", userId).addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP));
			break;
		case R.id.num_fans:
			startActivity(new Intent(getApplicationContext(),
					PersonalFansActivity.class).putExtra("userId", userId).addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP));
			break;
		case R.id.attention:
			MobclickAgent.onEvent(this, "1024");
			// The handler flips isFouce and the button only on message 1, so a failed request
			// keeps the old state; which request is sent depends on isFouce at the time of the
			// click.
			Handler mHanderlAttention = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 0:// 失败
						AppHelper.showToast("失败");
						break;
					case 1:
						AppHelper.showToast("成功");
						if (!isFouce) {
							mBtnAttention.setText("已关注");
							mBtnAttention.setSelected(true);
							isFouce = true;
						}else {
							mBtnAttention.setText("未关注");
							mBtnAttention.setSelected(false);
							isFouce = false;
						}
						break;
					default:
						break;
					}
				}
			};
			if (isFouce) {
				UserActionUtils.userActionAttentionCancel(
						AppHelper.context().getUsrId(), userId,
						mHanderlAttention);
			} else
				UserActionUtils.userActionAttention(
						AppHelper.context().getUsrId(), userId,
						mHanderlAttention);
			break;
		case R.id.privateletter:
			MobclickAgent.onEvent(this, "1026");
			// userName comes from artistName in the profile response and is used in the dialog
			// title.
			showWindow(arg0, userId, userName);
			break;
		case R.id.topbar_rela_back:
			finish();
			break;
		}
	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageSelected(int position) {
			currentItem = position;
			setTabSelection(position);

			// Loads a tab only if no request has been sent for it yet, or the first one failed.
			if (!isLoaded[position]) {
				loadData(position, pageNums[position], "down");
			}

			// Applies the stored height of the newly shown tab; a tab still waiting for its first
			// page gets 500 until its response resizes the pager.
			ViewGroup.LayoutParams params = mTabViewPager.getLayoutParams();
			if (heights[position] == 0) {
				heights[position] = 500;
			}
			params.height = heights[position];
			mTabViewPager.setLayoutParams(params);
		}

		public void onPageScrollStateChanged(int arg0) {

		}
	}

	/**
	 * Builds a private-letter dialog that names receiverName and sends to receiveId; a tap outside
	 * closes it.
	 */
	private void showWindow(View parent, final String receiveId,
			final String receiverName) {
		final Dialog dialog = new Dialog(mContext, R.style.dialog);
		View DialogView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_send_privateletter, null);
		final EditText edit = (EditText) DialogView.findViewById(R.id.username);
		TextView send = (TextView) DialogView.findViewById(R.id.send);

		TextView receiveName = (TextView) DialogView
				.findViewById(R.id.receiveName);
		receiveName.setText("给" + receiverName + "发送私信");
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
		Point point = new Point();
		d.getSize(point);
		android.view.WindowManager.LayoutParams p = dialogWindow
				.getAttributes(); // 获取对话框当前的参数值
		// Width is 90% of the screen width, truncated: a display 1080 px wide gives 972 px.
		p.width = (int) (point.x * 0.9); // 宽度设置为屏幕的0.9
		dialogWindow.setAttributes(p);

		dialog.show();

		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The dialog closes before sending. The text is trimmed, and blank text closes the
				// dialog without any request; otherwise the outcome is shown as a toast through
				// the local handler.
				if (dialog != null) {
					dialog.dismiss();
				}
				Handler mHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case 0:// 失败
							AppHelper.showToast("失败");
							break;
						case 1:
							AppHelper.showToast("成功");
							break;
						default:
							break;
						}
					}
				};
				if (!StringUtil.isBlank(edit.getText().toString().trim())) {
					UserActionUtils.userActionSendPrivateLetter(edit.getText()
							.toString().trim(), AppHelper.context().getUsrId(),
							receiveId, mHandler);
				}
			}
		});
	}

	/**
	 * Playback service taken from AppHelper in init; it is shared with the singles adapter and
	 * read by mMusicHandler for position and duration.
	 */
	private ServiceManager mServiceManager = null;

	/**
	 * Host prefixes for the 200 and 500 size images built from the profile's head and background
	 * paths.
	 */
	private final static String IMAGE_RESOURCE_200 = "http://img3.musicapp.example/img/show";
	private final static String IMAGE_RESOURCE_500 = "http://img8.musicapp.example/img/show";

	private MusicTimer mMusicTimer;
	private Handler mMusicHandler;
	/**
	 * Row index of the playing track, written by the receiver through initCurPlayIndex and read
	 * when seek progress is refreshed.
	 */
	private int mCurPlayIndex;

	private musicPlayBroadcast mPlayBroadcast;

	/**
	 * Hands MusicPlayBroadcast the parts of this screen it uses: the timer, the singles adapter at
	 * index 1, and a setter for the playing index.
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
		public void initCurPlayIndex(int index) {
			mCurPlayIndex = index;
		}

	}

	@Override
	public void onPause() {
		super.onPause();

		// Leaving the screen calls playExit on the shared service and stops the progress timer.
		AppHelper.mServiceManager.playExit();

		if (mMusicTimer != null)
			mMusicTimer.stopTimer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in init.
		unregisterReceiver(mPlayBroadcast);
	}
}
