/*
 * Shows the detail page for one published work (a video, a single or an album) and its comments.
 * The work arrives either as a parcelable in the launching Intent or, when an "info" extra is
 * present, from a GET request in showInfoById. After that, initView fills the views and loadData
 * fetches comment page 1. init must run first because it binds every view field that initView,
 * loadData and the handlers use. Comment paging state (pagenum) is shared by the pull-to-refresh
 * listener, loadData and SendComment. Single playback goes through the app-wide ServiceManager,
 * with MusicPlayBroadcast starting and stopping a MusicTimer that drives the progress bar.
 */
package com.meldevo.trunk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.bean.MediaCommentBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.service.ServiceManager;
import com.meldevo.trunk.util.MusicTimer;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.StringUtil;
import com.meldevo.trunk.util.TopbarMenuUtils;
import com.meldevo.trunk.util.UmengShareUtils;
import com.meldevo.trunk.util.UserActionUtils;
import com.meldevo.trunk.util.ViewUtils;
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
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener; onClick dispatches on view id. It implements IConstants so the
 * MPS_* play states and MEDIA_CHANGE_FROM_* source codes can be used unqualified.
 */
public class MediaInfoActivity extends BaseActivity implements View.OnClickListener,
		IConstants {
	RelativeLayout mBtnTopbarBack; // 返回按钮
	RelativeLayout mBtnTopbarRight, nodata; // 更多按钮
	TextView mTvTopTitle; // 标题
	TextView mTvTitle; // 歌曲主题
	TextView mTvInfo; // 描述
	TextView mTvTotalComment; // 评论总数
	ImageView img_zan, img_share, img_comment, img_favorite;
	LinearLayout line_zan, line_share, line_favorite, line_comment;
	TextView num_zan, num_share, num_comment, num_zan_tv, num_share_tv,
			num_favorite_tv, num_comment_tv, num_favorite;
	LinearLayout mLayoutSingles;
	RelativeLayout mLayoutMv, mLayoutAlbums;
	ImageView mImgMv, mImgMvIndex ; // 视频
	ImageView mImgSingles, mImgSinglesIndex, mImgAlbums ; // 音频
	TextView mTvCutTime, mTvTotalTime;
	ProgressBar mProMusic;
	TextView mTvAlbumsInfo;
	View userInfo;
	CircleImageView mImgHead;
	TextView mTvNick;
	TextView mTvTime; // 发布时间
	TextView mBtnAddFouce; // 加关注
	EditText mEditComment;
	TextView mBtnPub;
	MyListView1 lv;
	/**
	 * Comment list adapter; created in initView, so loadData callbacks need initView to have run
	 * before they arrive.
	 */
	myAdapter adapter;
	AppHelper mHelper;
	/**
	 * Reports the outcome of SendComment through codes -1, 0, 1 and -2; see its handler in init.
	 */
	Handler mHandler;
	private Handler mMusicHandler;

	
	Context mContext;
	
	/**
	 * Code of the screen that opened this one, or -1 when the Intent has no "from" extra;
	 * sendboradcast uses it to pick the broadcast action.
	 */
	int mFrom;
	
	PullToRefreshScrollView forum_scollview;

	View needHideLine;

	private RelativeLayout topbar_menu;
	/**
	 * isAtMsg and mAtId mark the comment being typed as a reply to one comment author. Tapping a
	 * list row sets them, and emptying the edit box clears them; SendComment sends both.
	 */
	boolean isAtMsg = false;
	String mAtId = "";
	
	/**
	 * The work shown; every handler reads it, so it must be set before initView or loadData run.
	 */
	MusicInfo music;
	/**
	 * One-element list holding music, passed to the service so play(0) plays this work.
	 */
	List<MusicInfo> musicList;
	private MusicTimer mMusicTimer;
	private ServiceManager mServiceManager = null;
	/**
	 * Progress dialog shown when playback is requested and dismissed by the next play-state
	 * broadcast.
	 */
	private Dialog pd;
	private TextView num_see;
	private MusicPlayBroadcast mPlayBroadcast;
	private UMSocialService mController;
	/**
	 * Next comment page for pull-up loading. It starts at 1, is reset to 1 on pull-down and after
	 * a successful post, and grows only when a page returns items.
	 */
	private int pagenum=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_works_info);
		mHelper = (AppHelper) this.getApplication();
		init();
		
		// Without "from" the source is -1, which makes sendboradcast send nothing.
		Intent intent = getIntent();
		if (intent.hasExtra("from")) {
			mFrom = intent.getExtras().getInt("from");
		} else {
			mFrom = -1;
		}
		// With "info" the work is fetched by type and resId and the view is filled in the
		// callback. Otherwise the "music" bundle read in init must be present, since initView
		// dereferences music.
		if (intent.hasExtra("info")) {
			showInfoById(intent.getExtras().getString("type"), intent
					.getExtras().getString("resId"));
		} else {
			initView();
			loadData(1,"down");
		}
	}

	/**
	 * Reads the work from the Intent, builds the comment-result handler and binds all views;
	 * nothing here depends on music.
	 */
	private void init() {
		mContext = this;
		Intent intent = getIntent();
		if (intent.hasExtra("music")) {
			Bundle bundle = intent.getBundleExtra("music");
			if (bundle != null) {
				music = bundle.getParcelable("music");
				musicList = new ArrayList<MusicInfo>();
				musicList.add(music);
			}
		}
		// Each message re-enables the publish button and clears the edit box whatever the code,
		// because onClick disables the button before SendComment runs. -1 means network failure, 0
		// success, 1 rejected or empty reply, -2 blank input.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				mBtnPub.setEnabled(true);
				mEditComment.setText("");
				switch (msg.what) {
				case -1:
					AppHelper.showToast("请求失败,请检查网络连接!");
					break;
				case 0:
					AppHelper.showToast("成功");
					break;
				case 1:
					AppHelper.showToast("发送失败");
					break;
				case -2:
					AppHelper.showToast("评论为空,请重新输入!");
					break;
				default:
					break;
				}
			}
		};
		nodata = (RelativeLayout) findViewById(R.id.layout_nodata);
		lv = (MyListView1) findViewById(R.id.lv);
		forum_scollview = (PullToRefreshScrollView) findViewById(R.id.scro);
		// BOTH enables pull-down, which reloads page 1 and replaces the list, and pull-up, which
		// appends page pagenum.
		forum_scollview.setMode(PullToRefreshBase.Mode.BOTH);
		forum_scollview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						pagenum = 1;
						loadData(1, "down");
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						loadData(pagenum, "pull");
					}
				});
		// getLoadingLayoutProxy(false, true) addresses the bottom (pull-up) indicator; the (true,
		// false) calls below set the top (pull-down) labels.
		forum_scollview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		forum_scollview.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				"正在加载...");
		forum_scollview.getLoadingLayoutProxy(false, true)
				.setReleaseLabel("松开加载更多...");
		forum_scollview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		forum_scollview.getLoadingLayoutProxy(true, false)
				.setRefreshingLabel("正在刷新...");
		forum_scollview.getLoadingLayoutProxy(true, false)
				.setReleaseLabel("松开刷新...");

		mTvTopTitle = (TextView) findViewById(R.id.topbar_title);
		mTvTitle = (TextView) findViewById(R.id.title);
		mTvInfo = (TextView) findViewById(R.id.desc);
		mTvTotalComment = (TextView) findViewById(R.id.totalnum);
		userInfo = findViewById(R.id.layout_user_info);
		mTvNick = (TextView) findViewById(R.id.nick);
		mTvTime = (TextView) findViewById(R.id.time);
		mBtnAddFouce = (TextView) findViewById(R.id.add_fouce);
		mImgHead = (CircleImageView) findViewById(R.id.headimage);
		mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mBtnTopbarRight = (RelativeLayout) findViewById(R.id.topbar_rela_rightbtn);

		mLayoutMv = (RelativeLayout) findViewById(R.id.media_mv);
		mImgMv = (ImageView) findViewById(R.id.media_mv_play);
		mImgMvIndex = (ImageView) findViewById(R.id.media_mv_play_index);

		mLayoutSingles = (LinearLayout) findViewById(R.id.media_singles);
		mImgSingles = (ImageView) findViewById(R.id.singles_img);
		mTvCutTime = (TextView) findViewById(R.id.curtime);
		mTvTotalTime = (TextView) findViewById(R.id.totaltime);
		mProMusic = (ProgressBar) findViewById(R.id.progress_music);
		mImgSinglesIndex = (ImageView) findViewById(R.id.img_play);

		mLayoutAlbums = (RelativeLayout) findViewById(R.id.media_albums);
		mImgAlbums = (ImageView) findViewById(R.id.albums_img);
		mTvAlbumsInfo = (TextView) findViewById(R.id.albums_info);

		num_zan = (TextView) findViewById(R.id.num_zan);
		num_share = (TextView) findViewById(R.id.num_share);
		num_see = (TextView) findViewById(R.id.num_see);
		num_comment = (TextView) findViewById(R.id.num_comment);
		img_zan = (ImageView) findViewById(R.id.img_zan);
		img_share = (ImageView) findViewById(R.id.img_share);
		img_comment = (ImageView) findViewById(R.id.img_comment);
		line_comment = (LinearLayout) findViewById(R.id.line_comment);
		line_zan = (LinearLayout) findViewById(R.id.line_zan);
		line_share = (LinearLayout) findViewById(R.id.line_share);
		needHideLine = findViewById(R.id.line);
		mBtnPub = (TextView) findViewById(R.id.pub);
		mEditComment = (EditText) findViewById(R.id.edit);
		topbar_menu = (RelativeLayout) findViewById(R.id.topbar_menu);
		topbar_menu.setVisibility(View.VISIBLE);
	}

	@SuppressLint("NewApi")
	private void initView() {
		mBtnTopbarBack.setOnClickListener(this);
		mBtnTopbarRight.setVisibility(View.GONE);
		mTvTopTitle.setText("作品详情");

		mTvTitle.setText(music.title);
		mTvTitle.setFocusable(true);
		mTvTitle.setFocusableInTouchMode(true);
		mTvTitle.requestFocus();
		
		mTvInfo.setText(music.descrption);
		mTvNick.setText(music.authName);
		mTvTime.setText(music.pubDate + "    " + music.region);

		// The follow button is hidden for the user's own works and for authors already followed;
		// otherwise it is styled as a follow prompt.
		if (!music.isMine) {
			if (music.isFollow) {
				mBtnAddFouce.setVisibility(View.GONE);
			} else {
				mBtnAddFouce.setText("加关注");
				mBtnAddFouce.setBackgroundResource(R.drawable.btn_focus);
				mBtnAddFouce.setTextColor(Color.parseColor("#ed6c00"));
			}
		} else {
			mBtnAddFouce.setVisibility(View.GONE);
		}
		mBtnAddFouce.setOnClickListener(this);
		mImgHead.setOnClickListener(this);
		// 显示头像
		String url_head = "http://img3.musicapp.example/img/show"
				+ CommentUitls.getImgRandomParm(1, 200, 200) + music.headImage;
		mHelper.getImageLoader().displayImage(url_head, mImgHead,
				mHelper.getOptions());
		// 判断资源类型
		switch (Integer.valueOf(music.type)) {
		case 2:
			// mv
			//显示视频
			MediaInfoPlayVideo();
			break;
		case 3:

			// 单曲
			// 更新历史
			
			String url = "http://img6.musicapp.example/img/show"
					+ CommentUitls.getImgRandomParm(1, 500, 500)
					+ music.imageUrl;

			mHelper.getImageLoader().displayImage(
					url,
					mImgSingles,
					new DisplayImageOptions.Builder()
							.showImageForEmptyUri(
									R.drawable.bg_default_singles)
							.showImageOnFail(R.drawable.bg_default_singles)
							.cacheInMemory(true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build());

			mLayoutSingles.setVisibility(View.VISIBLE);

			mProMusic.setProgress(0);
			// Records this single in the "history.singles" history list.
			AppHelper.context().setHistoryMedia(music, "history.singles");
			// Each tick from MusicTimer redraws progress from the service's current position and
			// duration. mServiceManager is assigned just below, before any tick can arrive,
			// because the timer starts only on an MPS_PLAYING broadcast.
			mMusicHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					refreshSeekProgress(mServiceManager.position(),
							mServiceManager.duration());
				}
			};
			mMusicTimer = new MusicTimer(mMusicHandler);
			mServiceManager = AppHelper.mServiceManager;
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mPlayBroadcast = new MusicPlayBroadcast();
			// The receiver is registered only for singles, which is why onDestroy checks
			// mPlayBroadcast for null.
			IntentFilter filter = new IntentFilter("com.meldevo.trunk.broadcast");
			filter.addAction("com.meldevo.trunk.broadcast");
			filter.addAction("com.meldevo.trunk.querycomplete.broadcast");
			registerReceiver(mPlayBroadcast, filter);
			// A missing or empty content URL stops with a toast. Otherwise the service list is
			// replaced by this one work and index 0 is played; the dialog stays up until a
			// play-state broadcast arrives.
			mImgSingles.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (music.contentUrl == null
							|| music.contentUrl.length() == 0) {
						AppHelper.showToast("无效文件!");
						return;
					}
					mServiceManager.refreshMusicList(musicList);
					mServiceManager.play(0);
					pd = ViewUtils.showProgressBar(mContext);
					pd.show();
				}
			});
			break;

		case 4:
			// 专辑
			String url_alubms = "http://img4.musicapp.example/img/show"
					+ CommentUitls.getImgRandomParm(1, 500, 500)
					+ music.imageUrl;
			mHelper.getImageLoader().displayImage(
					url_alubms,
					mImgAlbums,
					new DisplayImageOptions.Builder()
							.showImageForEmptyUri(R.drawable.bg_default_albums)
							.showImageOnFail(R.drawable.bg_default_albums)
							.cacheInMemory(true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build());

			mLayoutAlbums.setVisibility(View.VISIBLE);

			mTvAlbumsInfo.setText(music.descrption);
			AppHelper.context().setHistoryMedia(music, "history.albums");
			break;
		default:
			break;
		}
		// The counters come from the work's own data; read count is already a string, so it is set
		// directly.
		num_zan.setText(String.valueOf(music.zanCount));
		num_share.setText(String.valueOf(music.shareCount));
		num_comment.setText(String.valueOf(music.commentCount));
		num_see.setText(music.readCount);
		
		// The comment action cell and its divider are hidden on this page; commenting uses the
		// edit box instead.
		line_comment.setVisibility(View.GONE);
		needHideLine.setVisibility(View.GONE);
		
		line_zan.setOnClickListener(this);
		line_share.setOnClickListener(this);
		topbar_menu.setOnClickListener(this);
		
		// Like state is shown by icon and counter colour, and mHandlerZan in onClick toggles them
		// the same way.
		if (music.isZan) {
			
			img_zan.setImageResource(R.drawable.albums_list_like_selected);
			num_zan.setTextColor(getResources().getColor(R.color.default_green));
		} else {
			img_zan.setImageResource(R.drawable.albums_list_like_normal);
			num_zan.setTextColor(Color.parseColor("#777777"));
		}
		
		adapter = new myAdapter(MediaInfoActivity.this);
		lv.setAdapter(adapter);
		// Starts an @-reply to the tapped comment's author. The order matters: setText("") fires
		// afterTextChanged with empty text, which resets isAtMsg, and only then is isAtMsg set to
		// true and the "@name:" prefix appended.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				 
				 mEditComment.setText("");
				 isAtMsg = true;
				 mEditComment.append("@"+adapter.getItemList().get(position).artistName+":");
                 mAtId = adapter.getItemList().get(position).authorId;
			}
		});
		mBtnPub.setOnClickListener(this);
		mEditComment.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Only the empty case is handled, so deleting just part of the "@name:" prefix keeps
			// the reply target.
			@Override
			public void afterTextChanged(Editable s) {
				// 输入框清空时取消 @ 回复
				if (s.toString().length()==0) {
					isAtMsg = false;
					mAtId = "";
				}
				
			}
		});
	}

	// 显示视频封面并记录历史
	private void MediaInfoPlayVideo() {
		mLayoutMv.setVisibility(View.VISIBLE);
		mImgMvIndex.setVisibility(View.GONE);
		String url_mv = "http://img5.musicapp.example/img/show"
				+ CommentUitls.getImgRandomParm(1, 500, 500) + music.imageUrl;

		mHelper.getImageLoader().displayImage(
				url_mv,
				mImgMv,
				new DisplayImageOptions.Builder()
						.showImageForEmptyUri(R.drawable.bg_default_mv)
						.showImageOnFail(R.drawable.bg_default_mv)
						.cacheInMemory(true).cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888).build());
		// 更新历史
		AppHelper.context().setHistoryMedia(music, "history.mv");
		
		String contentUrl = music.contentUrl;
		
		String mediaurl = contentUrl;
		if (contentUrl != null && !contentUrl.contains("http://")) {
			mediaurl = "http://media.musicapp.example/"+contentUrl;
		}
		Log.d("mediainfo", "media url\u2014\u2014\u2014\u2014\u2014\u2014>"+mediaurl);
	}

	/**
	 * Takes milliseconds, truncates to whole seconds and formats as mm:ss.
	 */
	public void refreshSeekProgress(int curTime, int totalTime) {
		int curSeconds = curTime / 1000;
		int totalSeconds = totalTime / 1000;
		int curminute = curSeconds / 60;
		int cursecond = curSeconds % 60;
		int totalminute = totalSeconds / 60;
		int totalsecond = totalSeconds % 60;
		String curTimeString = String.format("%02d:%02d", curminute, cursecond);
		String totalTimeString = String.format("%02d:%02d", totalminute,
				totalsecond);// 音乐总长度

		int rate = 0;

		// Progress is on a 0–1000 scale. For example, cur 90500 ms and total 240000 ms give 90 s
		// and 240 s, so "01:30", "04:00" and a rate of 375. A zero total leaves the rate at 0.
		if (totalSeconds != 0) {
			// 播放进度按千分比换算
			rate = (int) (((double) curSeconds / (double) totalSeconds) * 1000);
		}

		mProMusic.setProgress(rate);
		mTvCutTime.setText(curTimeString);
		
		// Reaching the bar's maximum counts as finished, and both labels go back to 00:00.
		if(rate==mProMusic.getMax()){
			
			mTvCutTime.setText("00:00");
			mTvTotalTime.setText("00:00");
		}

		// The total is written only while the label reads 00:00, so it is set once per track and
		// again after the end-of-track reset.
		if (mTvTotalTime.getText().toString().trim().equals("00:00")) {

			mTvTotalTime.setText(totalTimeString);
		}
	}

	// 按类型和资源 id 请求作品详情
	private void showInfoById(String type, String resId) {
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			xUtil.send(
					HttpRequest.HttpMethod.GET,
					String.format("http://android.musicapp.example/api/musicsquare/showById.do?userId=%s&type=%s&id=%s",
							AppHelper.context().getUsrId(), type, resId),
					new RequestCallBack<String>() {
						private Dialog pd;

						@Override
						public void onStart() {
							super.onStart();
							pd = ViewUtils.showProgressBar(mContext);
							pd.show();
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							CommentUitls.showToast(mContext, "加载列表失败...");
							pd.dismiss();
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							Log.v("test", "MediaInfoActivity : "
									+ responseInfo.result);
							pd.dismiss();
							if (CommentUitls.isJsonSuccess(responseInfo.result)) {
								music = UserActionUtils
										.ParseMusicItemJson(responseInfo.result);
								musicList = new ArrayList<MusicInfo>();
								musicList.add(music);
								initView();
								loadData(1,"down");
							}
						}
					});
		}
	}

	// 读取评论数据
	private void loadData(int num, final String freshmode) {
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("type",music.type );
			map.put("pageSize", "5");
			map.put("refId", music.resourceId);
			map.put("currentPage", String.valueOf(num));
			xUtil.send(HttpRequest.HttpMethod.GET, AppHelper.context().doGetFormat("http://android.musicapp.example/api/comment/list.json", map),
					new RequestCallBack<String>() {
						private Dialog pd;

						@Override
						public void onStart() {
							super.onStart();
							pd = ViewUtils.showProgressBar(mContext);
							pd.show();
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							CommentUitls.showToast(mContext, "加载列表失败...");
							pd.dismiss();
							forum_scollview.onRefreshComplete();
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							Log.v("zxw", responseInfo.result);
							Log.i("test", "===MediaInfoActivity===loadData========"+ responseInfo.result);
							pd.dismiss();
							if (CommentUitls.isJsonSuccess(responseInfo.result)) {
								Gson gson = new Gson();
								MediaCommentBean beans = gson.fromJson(responseInfo.result,
										MediaCommentBean.class);
								// pagenum advances only when the page had items. An empty page
								// leaves it unchanged, so the next pull-up asks for the same page
								// again.
								if (beans.data != null && beans.data.size() > 0) {
									if(freshmode.equals("down")){
										adapter.setItems(beans.data);
									}else{
										adapter.addItems(beans.data);
									}
									// The header shows how many comments are loaded in the
									// adapter, not a server total.
									mTvTotalComment.setText("评论列表(" + adapter.getItemList().size() + ")");
									pagenum++;
								}
								// The empty view also appears when the first page is empty.
								// onRefreshComplete is called on every path so the pull indicator
								// always stops.
								if (adapter.getItemList().size() == 0) {
									nodata.setVisibility(View.VISIBLE);
								} else {
									nodata.setVisibility(View.GONE);
								}
								forum_scollview.onRefreshComplete();
							}else{
								forum_scollview.onRefreshComplete();
							}
						}
					});

		}
	}

	// 发送文字评论
	private void SendComment(String content) {
		if(StringUtil.isBlank(content)){
			mHandler.sendEmptyMessage(-2);
		}else{
			// The dialog is shown before the client check, and only the request callbacks dismiss
			// it.
			final Dialog pd = ViewUtils.showProgressBar(mContext);
			pd.show();
			HttpUtils xUtil = SingleUtils.getXutils();
			if (xUtil != null) {
				RequestParams param = new RequestParams();
				param.addBodyParameter("content", content);
				param.addBodyParameter("title", music.title);
				param.addBodyParameter("authorId", AppHelper.context()
						.getUsrId());
				param.addBodyParameter("type", music.type);
				param.addBodyParameter("refId", music.resourceId);
				param.addBodyParameter("isAtMessage", String.valueOf(isAtMsg));
				// atUserId is sent only for replies; isAtMessage is always sent as "true" or
				// "false".
				if (isAtMsg) {
					param.addBodyParameter("atUserId", mAtId);
				}
				
				param.addBodyParameter("contentAuthId", music.authId);
				
				xUtil.send(HttpRequest.HttpMethod.POST, "http://android.musicapp.example/api/comment/create.do", param,
						new RequestCallBack<String>() {
							@Override
							public void onFailure(HttpException error,
									String msg) {
								Log.v("zxw", "shibai");
								pd.dismiss();
								mHandler.sendEmptyMessage(-1);
							}

							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								Log.v("zxw", responseInfo.result);
								Log.i("test", responseInfo.result);
								pd.dismiss();
								if (responseInfo.result != null) {
									try {
										JSONObject obj = new JSONObject(
												responseInfo.result);
										// On "success" the list restarts at page 1 so the new
										// comment appears. Any other result, or a null body,
										// reports 1; unparsable JSON reports -1.
										if (obj.getString("result").equals(
												"success")) {
											pagenum=1;
											loadData(1,"down");
											mHandler.sendEmptyMessage(0);
										} else {
											mHandler.sendEmptyMessage(1);

										}
									} catch (JSONException e) {
										e.printStackTrace();
										mHandler.sendEmptyMessage(-1);
									}
								} else {
									mHandler.sendEmptyMessage(1);
								}

							}
						});

			}
		}
	}
	
	/**
	 * Rows for the comment list, read from ListAdapter's item list, with one ViewHolder cached per
	 * recycled row.
	 */
	class myAdapter extends ListAdapter<MediaCommentBean.CommentItem> {

		private LayoutInflater mInflater;

		public myAdapter(Activity icontext) {
			super(icontext);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			mInflater = LayoutInflater.from(mActivity);
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.item_albums_list_content_item, null);
				viewHolder.nick = (TextView) convertView.findViewById(R.id.nick);
				viewHolder.time = (TextView) convertView.findViewById(R.id.time);
				viewHolder.content = (TextView) convertView.findViewById(R.id.comment);
				viewHolder.headimage = (CircleImageView) convertView.findViewById(R.id.headimage);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final MediaCommentBean.CommentItem item = getItemList().get(position);
			viewHolder.nick.setText(item.artistName);
			viewHolder.time.setText(item.pubDateTime);
			viewHolder.content.setText(item.content);

			String url = "http://img3.musicapp.example/img/show"
					+ CommentUitls.getImgRandomParm(1, 200, 200)
					+ item.artistImage;
			// The tag is set just before it is compared, so the check passes and the avatar is
			// loaded on each bind.
			viewHolder.headimage.setTag(url);
			if (viewHolder.headimage.getTag() != null &&
					viewHolder.headimage.getTag().equals(url)) {
				mHelper.getImageLoader().displayImage(url,
						viewHolder.headimage, mHelper.getOptions());
				viewHolder.headimage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// The commenter's avatar opens the other-user center with their id, or the
						// user's own center if the commenter is the current user.
						if (!item.authorId.equals(AppHelper.context().getUsrId())) {
							intent.setClass(getApplicationContext(),
									PersonOtherCenterActivity.class);
							intent.putExtra("userId", item.authorId);
						} else {
							intent.setClass(getApplicationContext(),
									PersonCenterActivity.class);
						}
						startActivity(intent);
					}
				});
			}
			return convertView;
		}
	}

	class ViewHolder {
		TextView nick;
		TextView time;
		TextView content;
		CircleImageView headimage;
	}

	/**
	 * Tells the screen the work was opened from that its like or follow state changed, so it can
	 * update its copy. The action is picked from mFrom; an unknown source, including -1, sends
	 * nothing. The broadcast carries the updated music and the "_id" extra from the launching
	 * Intent.
	 */
	private void sendboradcast() {
		Intent intent;
		switch (mFrom) {
		case MEDIA_CHANGE_FROM_HOME_MV:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.home.mv");
			break;
		case MEDIA_CHANGE_FROM_HOME_SINGLES:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.home.singles");
			break;
		case MEDIA_CHANGE_FROM_HOME_ALBUMS:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.home.albums");
			break;
		case MEDIA_CHANGE_FROM_HOME_FOUCE:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.home.fouce");
			break;
		case MEDIA_CHANGE_FROM_HISTORY_MV:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.history.mv");
			break;
		case MEDIA_CHANGE_FROM_HISTORY_SINGLES:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.history.singles");
			break;
		case MEDIA_CHANGE_FROM_HISTORY_ALBUMS:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.history.albums");
			break;
		case MEDIA_CHANGE_FROM_SEARCH_MV:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.search.mv");
			break;
		case MEDIA_CHANGE_FROM_SEARCH_SINGLES:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.search.singles");
			break;
		case MEDIA_CHANGE_FROM_SEARCH_ALBUMS:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.search.albums");
			break;
		case MEDIA_CHANGE_FROM_PERSON_COLLECT_MV:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.person.collect.mv");
			break;
		case MEDIA_CHANGE_FROM_PERSON_COLLECT_SINGLES:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.person.collect.singles");
			break;
		case MEDIA_CHANGE_FROM_PERSON_COLLECT_ALBUMS:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.person.collect.albums");
			break;
		case MEDIA_CHANGE_FROM_PERSONAL_MV:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.personal.mv");
			break;
		case MEDIA_CHANGE_FROM_PERSONAL_SINGLES:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.personal.singles");
			break;
		case MEDIA_CHANGE_FROM_PERSONAL_ALBUMS:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.personal.albums");
			break;
		case MEDIA_CHANGE_FROM_PERSON_OTHER_MV:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.person.other.mv");
			break;
		case MEDIA_CHANGE_FROM_PERSON_OTHER_SINGLES:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.person.other.singles");
			break;
		case MEDIA_CHANGE_FROM_PERSON_OTHER_ALBUMS:
			intent = new Intent("com.meldevo.trunk.broadcast.mediainfochange.person.other.albums");
			break;
		default:
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putParcelable("music", music);
		intent.putExtra("music", bundle);
		intent.putExtra("_id", getIntent().getExtras().getInt("_id"));
		sendBroadcast(intent);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.topbar_rela_back:
			finish();
			break;
		case R.id.add_fouce:
			// Code 1 means the server accepted the change, and the local follow flag is flipped to
			// match. After a follow the button is hidden, so the else branch's "已关注" text is never
			// shown.
			Handler mHanderlAttention = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 1:
						if (music.isFollow) {
							music.isFollow = false;
							mBtnAddFouce.setText("加关注");
							mBtnAddFouce
									.setBackgroundResource(R.drawable.btn_focus);
							mBtnAddFouce.setTextColor(Color.parseColor("#ed6c00"));
						} else {
							music.isFollow = true;
							mBtnAddFouce.setText("已关注");
							mBtnAddFouce.setVisibility(View.GONE);
						}
						sendboradcast();
						AppHelper.showToast("成功");
						break;
					case 0:
						AppHelper.showToast("失败");
						break;
					}
				}
			};
			// The request is chosen from the current state: cancel if already following, follow
			// otherwise.
			if (music.isFollow) {
				UserActionUtils.userActionAttentionCancel(AppHelper.context()
						.getUsrId(), music.authId, mHanderlAttention);
			} else {
				UserActionUtils.userActionAttention(AppHelper.context()
						.getUsrId(), music.authId, mHanderlAttention);
			}
			break;
		case R.id.line_collect:
			if (!music.authId.equals(AppHelper.context().getUsrId())) {
				Handler mHandlerCollect = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case -1:
							AppHelper.showToast("请求失败,请检查网络连接!");
							break;
						case 0:
							AppHelper.showToast("失败");
							break;
						case 1:
							AppHelper.showToast("成功");
							break;
						}
					}
				};
			}
			// 无 break,继续执行点赞逻辑
		case R.id.line_zan:
			// Code 1 toggles the local like flag and adjusts zanCount by one, e.g. 7 becomes 8 on
			// like and back to 7 on unlike, then broadcasts the change.
			Handler mHandlerZan = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case -1:
						AppHelper.showToast("请求失败,请检查网络连接!");
						break;
					case 0:
						AppHelper.showToast("失败");
						break;
					case 1:
						AppHelper.showToast("成功");						
						if (music.isZan) {
							music.isZan = false;
							music.zanCount--;
							img_zan.setImageResource(R.drawable.albums_list_like_normal);
							num_zan.setText(String.valueOf(music.zanCount));
							num_zan.setTextColor(Color.parseColor("#777777"));
						} else {
							music.isZan = true;
							music.zanCount++;
							img_zan.setImageResource(R.drawable.albums_list_like_selected);
							num_zan.setText(String.valueOf(music.zanCount));
							num_zan.setTextColor(getResources().getColor(
									R.color.default_green));
						}
						sendboradcast();
						break;
					}
				}
			};
			// Like or unlike is chosen from the state before the tap; the UI changes only after
			// the server replies.
			if (!music.isZan) {
				UserActionUtils.userActionZan(music.type,AppHelper.context().getUsrId(),
						music.resourceId, mHandlerZan);
			} else {
				UserActionUtils.userActionZanCancel(music.type,
						AppHelper.context().getUsrId(), music.resourceId,
						mHandlerZan);
			}
			break;
		case R.id.line_share:
			// The shared page link depends on type: one for videos ("2"), one for singles ("3"),
			// and the site home for anything else.
			String ShareH5 = "";
			if(music.type.equals("2")){
				ShareH5 = "http://html5.musicapp.example/mv/detail.dhtm?id="
						+ music.resourceId + "&os=android";
			}else if(music.type.equals("3")){
				ShareH5 = "http://html5.musicapp.example/sound/detail.dhtm?id="
						+ music.resourceId + "&os=android";
			}else{
				ShareH5  = "http://www.musicapp.example";
			}
			
			// mController is kept in a field because onActivityResult needs it to finish single
			// sign-on during sharing.
			mController = UMServiceFactory.getUMSocialService("com.umeng.share");
			UmengShareUtils umengShareutils = new UmengShareUtils();
			umengShareutils.Share(mController, context, music.title, ShareH5,
					CommentUitls.getImgRandom()
							+ CommentUitls.getImgRandomParm(1, 300, 300)
							+ music.headImage, music.authName,music.type,music.resourceId);
			// The share count goes up locally as soon as the share panel opens, whatever the
			// outcome.
			music.shareCount++;
			num_share.setText(String.valueOf(music.shareCount));
			break;
		case R.id.headimage:
			Intent intent = new Intent();
			if (!music.authId.equals(AppHelper.context().getUsrId())) {
				intent.setClass(getApplicationContext(),
						PersonOtherCenterActivity.class);
				intent.putExtra("userId", music.authId);
			} else {
				intent.setClass(getApplicationContext(),
						PersonCenterActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.pub:// 发送评论
			// Disabled until mHandler handles the result, which blocks double posts.
			mBtnPub.setEnabled(false);
			SendComment(mEditComment.getText().toString().trim());
			break;

		case R.id.topbar_menu:
			// Opens the top-bar menu for this work, with the "_id" extra from the launching
			// Intent.
			TopbarMenuUtils.showTopMenu(music.type,MediaInfoActivity.this, music, getIntent()
					.getExtras().getInt("_id"));
			break;
		default:
			break;
		}
	}


	/**
	 * Only the play-state action is handled, even though the filter also admits the query-complete
	 * action. Any state message dismisses the play dialog.
	 */
	private class MusicPlayBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.meldevo.trunk.broadcast")) {
				int playState = intent.getIntExtra("PLAY_STATE_NAME",
						-1);
				if (MediaInfoActivity.this.pd != null) {
					MediaInfoActivity.this.pd.dismiss();
				}
				switch (playState) {
				case MPS_INVALID:
					mMusicTimer.stopTimer();
					mProMusic.setProgress(0);
					mImgSinglesIndex.setImageResource(R.drawable.ablums_info_play);
					break;
				case MPS_PREPARE:
					mMusicTimer.stopTimer();
					mImgSinglesIndex.setImageResource(R.drawable.ablums_info_play);
					break;
				// Only the playing state runs the timer; every other state stops it and shows the
				// play icon.
				case MPS_PLAYING:
					mMusicTimer.startTimer();
					mImgSinglesIndex.setImageResource(R.drawable.ablums_info_pause);
					break;
				case MPS_PAUSE:
					mMusicTimer.stopTimer();
					mImgSinglesIndex.setImageResource(R.drawable.ablums_info_play);
					break;
				}

			}
		}
	}

	/**
	 * Passes sign-on results from the Umeng share flow back to the matching SSO handler.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Fades the view out and shrinks it toward its centre over one second, keeping the end state.
	 */
	public void startAni(View v) {
		AnimationSet animationSet = new AnimationSet(true);

		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
		alphaAnimation.setDuration(1000);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f,
				0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(1000);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setFillAfter(true);
		animationSet.setDuration(1000);
		animationSet.setRepeatCount(1);
		v.startAnimation(animationSet);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the page stops playback in the shared service and the progress timer.
		AppHelper.mServiceManager.playExit();
		if (mMusicTimer != null) {
			mMusicTimer.stopTimer();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters only if registered, which happens only for singles, and nulls the field so
		// this runs once.
		if (mPlayBroadcast != null) {
			unregisterReceiver(mPlayBroadcast);
			mPlayBroadcast = null;
		}
	}
}
