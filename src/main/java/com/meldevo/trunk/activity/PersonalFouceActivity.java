/*
 * Shows a paged list of the users followed by the user in the "userId" extra, fifteen rows per
 * page, with the same create, load and pull-to-refresh flow as the fans list. When the list is the
 * signed-in user's, each row shows a delete button that calls cancelFouce. On success, cancelFouce
 * removes that row and broadcasts the new count of rows held. Row taps open the other user's
 * center or, for the signed-in user, the own center.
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
import com.meldevo.trunk.bean.PersonFouceBean;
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
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class PersonalFouceActivity extends BaseActivity implements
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
	 * Next page to request on pull-up; after any page that brought rows, it is one past the last
	 * page loaded.
	 */
	private int pagenum = 1;
	private String userId;
	/**
	 * Set only when the listed user is the signed-in user; it gates the delete button in getView.
	 */
	private boolean isMine;
	RelativeLayout nodata;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_person_fouce);
		mHelper = (AppHelper) getApplication();
		init();
		initView();
		// The adapter is empty at this point, so the first page becomes the whole list whichever
		// branch the mode string takes.
		loadData(1, "dowm");
	}

	private void init() {
		adapter = new myAdapter(this);
		// Only what -1 shows the network error toast; the 1 sent after an accepted reply matches
		// no case and does nothing.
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
		// The extra must be present or this throws; isMine stays false unless the id matches the
		// signed-in user.
		userId = getIntent().getExtras().getString("userId");
		if (userId.equals(AppHelper.context().getUsrId())) {
			isMine = true;
		}
	}

	private void initView() {
		// Unlike the fans list, the empty layout keeps its layout-defined visibility until the
		// first accepted reply sets it.
		nodata = (RelativeLayout)findViewById(R.id.layout_nodata);
		lv = (MyListView1) findViewById(R.id.listView);
		scollview = (PullToRefreshScrollView) findViewById(R.id.forum_scrollview);
		lv.setAdapter(adapter);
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
						// After pages 1 to 3 have loaded, pagenum is 4; an empty page leaves it
						// unchanged, so the same page is asked for on the next pull.
						loadData(pagenum, "pull");
					}
				});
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
		mTvTitle.setText("关注列表");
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
	 * Same request shape as the fans list but against the getFollows endpoint: userId, pageSize 15
	 * and currentPage go in the query URL, and an empty RequestParams is passed alongside it.
	 */
	private void loadData(int num, final String freshmode) {
		HttpUtils xUtil=SingleUtils.getXutils();
	    if(xUtil!=null){
	    	 RequestParams params=new RequestParams();
	    	 Map<String,String> map=new HashMap<String,String>();
	    	 map.put("userId", userId);
	    	 map.put("pageSize", "15");
	    	 map.put("currentPage", String.valueOf(num));
	    	 xUtil.send(HttpRequest.HttpMethod.GET, AppHelper.context().doGetFormat("http://api.app.example/api/relation/getFollows.do", map), params,new RequestCallBack<String>(){
	    		 @Override
	 			public void onFailure(HttpException arg0, String arg1) {
	 				Log.v("zxw", "shibai");
	 				scollview.onRefreshComplete();
	 				mHandler.sendEmptyMessage(-1);
	 			}
	    		 @Override
	 			public void onSuccess(ResponseInfo<String> arg0) {
	 				Log.v("zxw", arg0.result);
	 				if (CommentUitls.isJsonSuccess(arg0.result)) {
	 					Gson gson = new Gson();
	 					PersonFouceBean fouceBean = gson.fromJson(arg0.result,
	 							PersonFouceBean.class);
	 					if (fouceBean.data != null && fouceBean.data.size() > 0) {
	 						// For "down" the list is cleared and replaced, and pagenum is reset to
	 						// 1 then raised to 2; otherwise rows are appended and pagenum rises by
	 						// one. A page with no rows changes neither.
	 						if (freshmode.equals("down")) {
	 							adapter.clearItems();
	 							adapter.setItems(fouceBean.data);
	 							pagenum = 1;
	 						} else {
	 							adapter.addItems(fouceBean.data);
	 						}
	 						pagenum++;
	 					}
	 					// Checked after every accepted reply, so an empty list shows the no-data
	 					// layout and any rows hide it.
	 					if(adapter.getItemList().size()==0){
	 						nodata.setVisibility(View.VISIBLE);
	 					}else{
	 						nodata.setVisibility(View.GONE);
	 					}
	 					scollview.onRefreshComplete();
	 					mHandler.sendEmptyMessage(1);
	 					
	 				} else {
	 					// A reply that isJsonSuccess rejects ends the refresh and shows the same
	 					// error toast as a failed request.
	 					scollview.onRefreshComplete();
	 					mHandler.sendEmptyMessage(-1);
	 					
	 				}
	 			}
	    	 });
		}
	}

	/**
	 * Row adapter over FouceItem; it uses the activity's isMine, mHelper and cancelFouce.
	 */
	class myAdapter extends ListAdapter<PersonFouceBean.FouceItem> {

		public myAdapter(Activity context) {
			super(context);
		}

		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {
			final ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.item_personcenter_fans, null);
				viewHolder.nick = (TextView) convertView.findViewById(R.id.nick);
				viewHolder.headImg = (CircleImageView) convertView
						.findViewById(R.id.headimg);
				viewHolder.detele = (TextView) convertView
						.findViewById(R.id.detele);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final PersonFouceBean.FouceItem item = getItemList().get(index);
			viewHolder.nick.setText(item.followName);
			// An avatar loads only for a non-empty path, built as image host plus the 200 by 200
			// size part plus the path.
			if (item.fllowUserImg != null && item.fllowUserImg.length() != 0) {
				String url = "http://img.app.example/img/show" + CommentUitls.getImgRandomParm(1, 200, 200)
						+ item.fllowUserImg;
				mHelper.getImageLoader().displayImage(url, viewHolder.headImg,
						mHelper.getOptions());
			}
			// The listener passes only the row index; cancelFouce looks up the item from that
			// index when the button is tapped.
			if(isMine){
				viewHolder.detele.setVisibility(View.VISIBLE);
				viewHolder.detele.setOnClickListener(new View.OnClickListener() {
	
					@Override
					public void onClick(View arg0) {
						cancelFouce(index);
					}
				});
			}
			
			// The position is stored under tag_first so that the click listener can compare it
			// with the index it captured.
			convertView.setTag(R.id.tag_first, index);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Integer position = (Integer) arg0.getTag(R.id.tag_first);
					if (position == index) {
						Intent intent = new Intent();
						// If followId is the signed-in user, the own center opens with no extras;
						// otherwise the other-user center opens with followId as "userId".
						if (!item.followId
								.equals(AppHelper.context().getUsrId())) {
							intent.setClass(getApplicationContext(), PersonOtherCenterActivity.class);
							intent.putExtra("userId",item.followId);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
	 * Broadcasts the number of rows now held as the string extra "fouceNum"; it is called right
	 * after a removal, so with 5 rows before an unfollow it sends "4".
	 */
	private void sendBroadCast() {
		Intent intent = new Intent("com.meldevo.trunk.broadcast.detelefouce");
		intent.putExtra("fouceNum", String.valueOf(adapter.getItemList().size()));
		sendBroadcast(intent);
	}

	
	/**
	 * Holds a row's views so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView nick;
		CircleImageView headImg;
		TextView detele;
	}
	
	/**
	 * Unfollows the user at position, and on what 1 drops that row. The row is taken when the call
	 * starts, so a reply that arrives after other rows moved still drops its own.
	 */
	private void cancelFouce(final int position) {
		final PersonFouceBean.FouceItem item = adapter.getItemList().get(position);
		Handler mHanderlAttention = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				// On what 0 only a toast shows and the row stays in the list.
				case 0:
					AppHelper.showToast("取消关注~");
					break;
				case 1:
					AppHelper.showToast("取消关注成功~");
					// The removal must come before sendBroadCast so that the broadcast count
					// already excludes this row; notifyDataSetChanged redraws the list without it.
					adapter.getItemList().remove(item);
					adapter.notifyDataSetChanged();
					sendBroadCast();
					break;
				}
			}
		};
		// Unfollows followId on behalf of the signed-in user; the result code arrives at the
		// handler above.
		UserActionUtils.userActionAttentionCancel(AppHelper.context()
				.getUsrId(), item.followId,
				mHanderlAttention);
	}

}
