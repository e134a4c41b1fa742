/*
 * Shows a paged list of the users who follow the user whose id arrives in the "userId" intent
 * extra, fifteen rows per page. onCreate builds the adapter and handler in init, wires the views
 * and pull-to-refresh in initView, then asks for page 1. Pulling down asks for page 1 again,
 * pulling up asks for pagenum, and loadData's callback either replaces or appends rows and moves
 * pagenum on. When the list belongs to the signed-in user, each row gets a button that follows or
 * unfollows that fan and flips its own label on success.
 */
package com.meldevo.trunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.bean.PersonFansBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.UserActionUtils;
import com.meldevo.trunk.widget.CircleImageView;
import com.meldevo.trunk.widget.MyListView1;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class PersonalFansActivity extends BaseActivity implements
		View.OnClickListener, IConstants {
	RelativeLayout mBtnTopbarBack;
	RelativeLayout mBtnTopbarRight;
	TextView mTvTitle;
	private Handler mHandler;
	AppHelper mHelper;
	private myAdapter adapter;
	private PullToRefreshScrollView scollview;
	private MyListView1 lv;
	/**
	 * Next page to ask for on pull-up; it starts at 1, and after each page that brings rows it is
	 * one past the last page shown.
	 */
	private int pagenum = 1;
	private String userId;
	RelativeLayout nodata;
	/**
	 * True only when the listed user is the signed-in user; getView uses it to decide whether rows
	 * show the follow toggle.
	 */
	private boolean isMine;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_person_fouce);
		mHelper = (AppHelper) getApplication();
		init();
		initView();
		// The adapter is still empty here, so whichever branch the mode string selects in the
		// callback, the first page ends up as the whole list.
		loadData(1, "dowm");
	}

	private void init() {
		adapter = new myAdapter(this);
		// Runs on the main thread; only what -1 shows the network error toast, and any other code
		// is ignored. loadData sends -1 after a failed request or a reply that isJsonSuccess
		// rejects.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case -1:
					AppHelper.showToast(getResources().getString(
							R.string.network_err));
					break;
				}
			}
		};
		// getExtras() must hold "userId" or these lines throw; isMine is set only on a match with
		// the signed-in id and otherwise stays false.
		userId = getIntent().getExtras().getString("userId");
		if (userId.equals(AppHelper.context().getUsrId())) {
			isMine = true;
		}
	}

	private void initView() {
		nodata = (RelativeLayout) findViewById(R.id.layout_nodata);
		// Visible from the start so an empty screen shows until a page arrives; loadData hides it
		// once the adapter holds rows.
		nodata.setVisibility(View.VISIBLE);
		lv = (MyListView1) findViewById(R.id.listView);
		scollview = (PullToRefreshScrollView) findViewById(R.id.forum_scrollview);
		lv.setAdapter(adapter);
		// BOTH allows pulling down at the top and up at the bottom, and each is routed to its own
		// listener below.
		scollview.setMode(PullToRefreshBase.Mode.BOTH);
		scollview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// pagenum goes back to 1 only when page 1 arrives, so a failed or empty
						// refresh keeps it in step with the rows still shown.
						loadData(1, "down");
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// With 15 rows per page, after pages 1 and 2 have loaded pagenum is 3; a
						// page that comes back empty leaves it unchanged, so the next pull asks
						// for the same page.
						loadData(pagenum, "pull");
					}
				});
		// (false, true) selects the bottom loading layout used for loading more, and (true, false)
		// the top one used for refresh.
		scollview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		scollview.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				"正在加载...");
		scollview.getLoadingLayoutProxy(false, true).setReleaseLabel(
				"松开加载更多...");
		scollview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		scollview.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				"正在刷新...");
		scollview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mBtnTopbarRight = (RelativeLayout) findViewById(R.id.topbar_rela_rightbtn);
		mTvTitle = (TextView) findViewById(R.id.topbar_title);
		mTvTitle.setText("粉丝列表");
		mBtnTopbarBack.setOnClickListener(this);
		mBtnTopbarRight.setVisibility(View.GONE);
		mBtnTopbarRight.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.topbar_rela_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Requests one page of fans with GET, using the fixed page size 15 and num as currentPage;
	 * doGetFormat builds the query URL from the map. If getXutils returns null, nothing is sent.
	 */
	private void loadData(int num, final String freshmode) {
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("userId", userId);
			map.put("pageSize", "15");
			map.put("currentPage", String.valueOf(num));
			xUtil.send(HttpRequest.HttpMethod.GET, AppHelper.context().doGetFormat("http://api.app.example/api/relation/getFans.do", map), new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException arg0, String arg1) {
					Log.v("zxw", "shibai");
					// The spinner is stopped before posting -1 so the view can be pulled again.
					scollview.onRefreshComplete();
					mHandler.sendEmptyMessage(-1);
				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					Log.v("zxw", arg0.result);
					if (CommentUitls.isJsonSuccess(arg0.result)) {
						Gson gson = new Gson();
						PersonFansBean fanBean = gson.fromJson(arg0.result,
								PersonFansBean.class);
						// Only a page with rows changes the list or pagenum: for "down" the rows
						// replace the list and pagenum goes 1 then 2, otherwise they are appended
						// and pagenum rises by one.
						if (fanBean.data != null && fanBean.data.size() > 0) {
							if (freshmode.equals("down")) {
								adapter.setItems(fanBean.data);
								pagenum = 1;
							} else {
								adapter.addItems(fanBean.data);
							}
							pagenum++;
						}
						// Checked after every accepted reply, so an empty first page leaves the
						// empty layout showing.
						if (adapter.getItemList().size() == 0) {
							nodata.setVisibility(View.VISIBLE);
						} else {
							nodata.setVisibility(View.GONE);
						}
						scollview.onRefreshComplete();
						mHandler.sendEmptyMessage(1);

					} else {
						scollview.onRefreshComplete();
						mHandler.sendEmptyMessage(-1);
					}
				}
			});
		}
	}

	/**
	 * Row adapter over FanItem; it reads the activity's isMine and mHelper, so it relies on being
	 * an inner class of this activity.
	 */
	class myAdapter extends ListAdapter<PersonFansBean.FanItem> {

		public myAdapter(Activity context) {
			super(context);
		}

		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {
			final ViewHolder viewHolder;
			// A row's views are inflated and looked up once and kept in a ViewHolder tag; the
			// item's data is bound again on every call.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.item_personcenter_fans, null);
				viewHolder.nick = (TextView) convertView.findViewById(R.id.nick);
				viewHolder.headImg = (CircleImageView) convertView
						.findViewById(R.id.headimg);
				viewHolder.add = (TextView) convertView.findViewById(R.id.detele);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final PersonFansBean.FanItem item = getItemList().get(index);
			viewHolder.nick.setText(item.userName);
			if (isMine) {
				// The label shows the action a tap will take: unfollow when the fan is already
				// followed back, follow otherwise.
				if (item.isFlow) {
					viewHolder.add.setText("取消关注");
				} else {
					viewHolder.add.setText("加关注");
				}

				viewHolder.add.setVisibility(View.VISIBLE);
				viewHolder.add
						.setOnClickListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// A new handler is made for each tap and bound to this row's item
								// and holder. On what 1 it flips item.isFlow and the label
								// together, so the next tap calls the opposite action.
								Handler mHanderlAttention = new Handler() {
									@Override
									public void handleMessage(Message msg) {
										super.handleMessage(msg);
										switch (msg.what) {
										case 0:
											AppHelper.showToast("失败");
											break;
										case 1:
											if (item.isFlow) {
												item.isFlow = false;
												viewHolder.add.setText("加关注");
											} else {
												item.isFlow = true;
												viewHolder.add.setText("取消关注");
											}
											AppHelper.showToast("成功");
											break;
										}
									}

								};
								// The call is chosen from isFlow at tap time, so the request
								// matches the label the user saw.
								if (item.isFlow) {
									UserActionUtils
											.userActionAttentionCancel(AppHelper
													.context().getUsrId(),
													item.userId,
													mHanderlAttention);

								} else {
									UserActionUtils.userActionAttention(
											AppHelper.context().getUsrId(),
											item.userId, mHanderlAttention);
								}
							}
						});

			}

			// An avatar loads only when a path exists; the URL is the image host, then the size
			// part getImgRandomParm builds for 200 by 200, then the stored path.
			if (item.userImg != null && item.userImg.length() != 0) {
				String url = "http://img.app.example/img/show" + CommentUitls.getImgRandomParm(1, 200, 200)
						+ item.userImg;
				mHelper.getImageLoader().displayImage(url, viewHolder.headImg,mHelper.getOptions());
			}
			// The row position is stored under tag_first beside the ViewHolder tag and is read
			// back in the click listener.
			convertView.setTag(R.id.tag_first, index);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Integer position = (Integer) arg0.getTag(R.id.tag_first);
					if (position == index) {
						Intent intent = new Intent();
						// A fan who is the signed-in user opens the own center with no extras;
						// anyone else opens the other-user center with their id. CLEAR_TOP reuses
						// an existing instance and closes the activities above it.
						if (!item.userId
								.equals(AppHelper.context().getUsrId())) {
							intent.setClass(getApplicationContext(), PersonOtherCenterActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("userId", item.userId);
						} else {
							intent.setClass(getApplicationContext(), PersonCenterActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						}
						startActivity(intent);
					}
				}
			});
			return convertView;
		}
	}

	/**
	 * Holds a row's views so that getView skips findViewById on recycled rows.
	 */
	class ViewHolder {
		TextView nick;
		CircleImageView headImg;
		TextView add;
	}
}
