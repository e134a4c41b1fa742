/*
 * Shows the user's favourite forum topics in a pull-to-refresh list, ten per page. onViewCreated
 * sets the loading labels, the refresh listener, the adapter and item clicks, then loads the first
 * page. LoadMyTopicData sends a GET for page pagenum through the shared HttpUtils. On success it
 * parses a TopicListBean with Gson, appends the items and moves to the next page. Pulling down
 * resets to page 1 and clears the adapter, while pulling up asks for the next page. Every callback
 * path dismisses the progress dialog and ends the refresh animation.
 */
package com.meldevo.trunk.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.activity.ForumDetailsActivity;
import com.meldevo.trunk.adapter.ForumListviewAdapter;
import com.meldevo.trunk.bean.TopicListBean;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.ViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

public class MyCollectTopicfragment extends BaseFragment {
	// 下拉刷新
	private PullToRefreshListView topic_listview;
	private ImageView topic_datanull;
	private ForumListviewAdapter adapter;
	/**
	 * Next page to request, starting at 1. It only grows after a page that has items, so a failed
	 * or empty page is asked for again on the next pull-up.
	 */
	private int pagenum = 1;
	private HttpUtils xutils;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mycollecttopic_layout, null);
		return view;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		topic_listview = (PullToRefreshListView) view.findViewById(R.id.collecttopic_listview);
		topic_datanull = (ImageView) view.findViewById(R.id.collecttopic_datanull);
		
		topic_listview.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置PullRefreshListView上提加载时的加载提示
		topic_listview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		topic_listview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		topic_listview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		// 设置PullRefreshListView下拉加载时的加载提示
		topic_listview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		topic_listview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		topic_listview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		topic_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新
				pagenum=1;
				// Clearing before the request means the first page's result replaces the old list
				// instead of adding to it.
				adapter.ClearDate();
				LoadMyTopicData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				LoadMyTopicData();
			}
		});
		// The adapter must exist before the first load, because onSuccess and the empty checks
		// read it.
		adapter = new ForumListviewAdapter(context);
		topic_listview.setAdapter(adapter);
		//加载数据
		LoadMyTopicData();
		topic_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 打开详情
				ForumDetailsActivity.OpenForumDetailsActivity(context,adapter.getTopicdata().get(position - 1).topicId,adapter.getTopicdata().get(position - 1).userId,adapter.getTopicdata().get(position - 1).artistName,adapter.getTopicdata().get(position - 1),position - 1);
			}
		});
	}

	protected void LoadMyTopicData() {
		xutils=SingleUtils.getXutils();
		// With pagenum 2, this asks for currentPage=2 with pageSize=10 for the current user id.
		String url = String.format("http://android.media-api.example/api/topic/favouriteList.json?currentPage=%s&pageSize=%s&userId=%s",  pagenum,10,AppHelper.context().getUsrId());
		// When no HttpUtils is returned, no request is sent and no callback runs.
		if (xutils!=null) {
			xutils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
				private TopicListBean topicListBean;
				private Dialog pd;

				@Override
				public void onStart() {
					super.onStart();
					//加载中
					pd = ViewUtils.showProgressBar(context);
					pd.show();
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					pd.dismiss();
					topic_datanull.setVisibility(View.VISIBLE);
					topic_listview.onRefreshComplete();
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					// A null or empty body takes the else branch: the empty image is shown and the
					// refresh ends.
					if (!TextUtils.isEmpty(responseInfo.result)&&!responseInfo.result.equals("")) {
						//获取数据
						Gson gson =new Gson();
						topicListBean = gson.fromJson(responseInfo.result, TopicListBean.class);
						// A page with items appends them and moves on, so page 2 with 10 topics
						// leaves pagenum at 3.
						if (topicListBean.data!=null&&topicListBean.data.size()!=0) {
							topic_datanull.setVisibility(View.GONE);
							List<TopicListBean.dataitem> tempdata=topicListBean.data;
							//添加数据
							adapter.addListDate(tempdata);
							pagenum++;
						}else{
							//暂无数据
							if (adapter.getTopicdata().size()<=0) {
							topic_datanull.setVisibility(View.VISIBLE);
							}
						}
						pd.dismiss();
						topic_listview.onRefreshComplete();
					}else{
						//暂无数据
						topic_datanull.setVisibility(View.VISIBLE);
						pd.dismiss();
						topic_listview.onRefreshComplete();
					}
				}
			});
		}
		
			
	}

	/**
	 * Loading is done by LoadMyTopicData instead.
	 */
	@Override
	protected void LoadData() {

	}
	
	
}
