/*
 * Searches forum topics by keyword and shows them in a list that loads more when pulled up. A
 * search click checks the keyword and runs GetSearchData, which resets pagenum to 1, fetches a
 * page of 10 topics and replaces the list. Pulling from the list end runs LoadSearchData, which
 * requests the page held in pagenum and appends it. Both requests share pagenum, keyword and
 * topicListBean, and each page that returns topics moves pagenum on, so the next pull asks for the
 * following page. A progress dialog shows while each request runs.
 */
package com.meldevo.trunk.activity;

import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ForumListviewAdapter;
import com.meldevo.trunk.bean.TopicListBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.ViewUtils;
import com.meldevo.trunk.widget.CustomEditText;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * 搜索结果帖子列表
 */
public class FroumListSearchActivity extends BaseActivity implements
		View.OnClickListener {

	private TopicListBean topicListBean;

	private CustomEditText search_keyword;
	private TextView search_search;
	private PullToRefreshListView search_listview;
	private ImageView search_back;
	private TextView search_title;
	private String keyword;
	private ForumListviewAdapter adapter;

	private HttpUtils xutils;

	/**
	 * Next page to request: it starts at 0, is set to 1 in onResume and again by each new search,
	 * and goes up after each page that returned topics.
	 */
	private int pagenum = 0;

	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.forum_search_activity);
		search_back = (ImageView) findViewById(R.id.topbar_backpress);
		search_title = (TextView) findViewById(R.id.topbar_title);
		search_title.setText("搜索");
		search_keyword = (CustomEditText) findViewById(R.id.forumsearch_keyword);
		search_search = (TextView) findViewById(R.id.forumsearch_search);

		search_listview = (PullToRefreshListView) findViewById(R.id.forumsearch_listview);
		// Only pulling up from the bottom starts a refresh, and here that refresh always means
		// loading the next page, never reloading from the top.
		search_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		search_listview.getLoadingLayoutProxy(false, true).setPullLabel(
				"上拉加载...");
		search_listview.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				"正在加载...");
		search_listview.getLoadingLayoutProxy(false, true).setReleaseLabel(
				"松开加载更多...");

		search_listview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// LoadSearchData reads pagenum itself and ignores the page argument;
						// "loadmore" makes the results append to the list.
						LoadSearchData(keyword, pagenum, "loadmore");
					}
				});
		search_back.setOnClickListener(this);
		search_search.setOnClickListener(this);
		adapter = new ForumListviewAdapter(context);
		search_listview.setAdapter(adapter);
		search_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						// The click position is shifted back by one to index the adapter's topic
						// data, so the row at position 3 opens the topic at index 2.
						ForumDetailsActivity
								.OpenForumDetailsActivity(
										context,
										adapter.getTopicdata().get(position - 1).topicId,
										adapter.getTopicdata().get(position - 1).userId,
										adapter.getTopicdata().get(position - 1).artistName,
										adapter.getTopicdata().get(
												position - 1), position);
					}
				});
	}

	/**
	 * The page argument is ignored and pagenum is forced to 1 before the URL is built, so a new
	 * keyword always starts from the first page; after a successful search pagenum is 2, and the
	 * first pull asks for page 2.
	 */
	private void GetSearchData(String keyword, int page, final String type) {
		pagenum = 1;
		String url = String
				.format("http://android.forum.example/api/topic/list.json?currentPage=%s&pageSize=%s&keyWords=%s",
						pagenum, 10, Uri.encode(keyword));
		SingleUtils.send(HttpRequest.HttpMethod.GET, url, null,
				new RequestCallBack<String>() {
					// The dialog is created in onStart, so onFailure and onSuccess depend on
					// onStart having run first.
					private Dialog pd;

					@Override
					public void onStart() {
						super.onStart();
						pd = ViewUtils.showProgressBar(
								FroumListSearchActivity.this);
						pd.show();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommentUitls.showToast(context, "加载数据失败");
						pd.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						if (!TextUtils.isEmpty(arg0.result)
								|| !arg0.result.equals("")) {
							Gson gson = new Gson();
							topicListBean = gson.fromJson(arg0.result,
									TopicListBean.class);
							if (topicListBean.data == null
									|| topicListBean.data.size() == 0) {
								CommentUitls.showToast(context, "没有相关话题数据");
								// a new keyword without topics shows none of the last keyword's
								if (type.equals("search")) {
									adapter.ClearDate();
								}
							} else {
								List<TopicListBean.dataitem> data = topicListBean.data;
								// "search" replaces whatever the adapter held; any other type
								// appends.
								if (type.equals("search")) {
									adapter.setListDate(data);
								} else {
									adapter.addListDate(data);
								}
								// pagenum moves on only when a page had topics, so after an empty
								// page the next pull asks for the same page again.
								pagenum++;
							}
							pd.dismiss();
							// Ends the pull indicator so the list can be pulled again.
							search_listview.onRefreshComplete();
						} else {
							pd.dismiss();
							search_listview.onRefreshComplete();
						}
					}
				});
	}

	/**
	 * Uses the shared HttpUtils from SingleUtils and sends only when one is available. The URL is
	 * built from the current pagenum.
	 */
	private void LoadSearchData(String keyword, int page, final String type) {
		xutils = SingleUtils.getXutils();
		if (xutils != null) {
			String url = String
					.format("http://android.forum.example/api/topic/list.json?currentPage=%s&pageSize=%s&keyWords=%s",
							pagenum, 10, Uri.encode(keyword));
			xutils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
				private Dialog pd;

				@Override
				public void onStart() {
					super.onStart();
					pd = ViewUtils.showProgressBar(FroumListSearchActivity.this);
					pd.show();
				}

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					CommentUitls.showToast(context, "加载数据失败");
					pd.dismiss();
					// The refresh is completed on failure too, so the list leaves its loading
					// state and a later pull can retry the same page.
					search_listview.onRefreshComplete();
				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					if (!TextUtils.isEmpty(arg0.result)
							|| !arg0.result.equals("")) {
						Gson gson = new Gson();
						topicListBean = gson.fromJson(arg0.result,
								TopicListBean.class);
						if (topicListBean.data == null
								|| topicListBean.data.size() == 0) {
							CommentUitls.showToast(context, "没有相关话题数据");
						} else {
							List<TopicListBean.dataitem> data = topicListBean.data;
							if (type.equals("search")) {
								adapter.setListDate(data);
							} else {
								adapter.addListDate(data);
							}
							// Same paging rule as in GetSearchData: the page only advances when it
							// returned topics.
							pagenum++;
						}
						pd.dismiss();
						search_listview.onRefreshComplete();
					} else {
						pd.dismiss();
						search_listview.onRefreshComplete();
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_backpress:
			finish();
			break;
		case R.id.forumsearch_search:
			// The trimmed keyword is kept in the field so later pulls reuse it; input made only of
			// spaces trims to "" and is rejected below.
			keyword = search_keyword.getText().toString().trim();
			if (keyword == null || keyword.equals("")) {
				CommentUitls.showToast(context, "搜索内容不能为空哦~");
			} else {
				GetSearchData(keyword, 1, "search");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume starts paging at 1.
		if (pagenum == 0) {
			pagenum = 1;
		}
	}

}
