/*
 * Lists the topics posted by the current user, one page of ten at a time, loading the next page
 * when the list is pulled up from the bottom. initUI reuses the search screen layout with its
 * search bar hidden, sets up the list and adapter, and starts the first load; each pull calls
 * LoadMyTopicData again. pagenum is the shared cursor: it starts at 1 and advances only when a
 * page returns rows, so after a failed or empty page the next pull asks for that same page again.
 * Tapping a row opens ForumDetailsActivity with that row's item.
 */
package com.meldevo.trunk.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ForumListviewAdapter;
import com.meldevo.trunk.bean.TopicListBean;
import com.meldevo.trunk.common.CommentUitls;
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

public class ForumMyTopicListActivity extends BaseActivity implements View.OnClickListener{
	private PullToRefreshListView mytopic_list;
	private ImageView mytopic_back,mytopic_null; 
	private TextView mytopic_title;
	private TopicListBean topicListBean;
	/**
	 * Next page to request, 1-based; advanced only after a non-empty page has been appended.
	 */
	private int pagenum=1;
	private ForumListviewAdapter adapter;
	private HttpUtils xutils;
	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.forum_search_activity);
		LinearLayout search_ll_edit=(LinearLayout) findViewById(R.id.search_ll_edit);
		search_ll_edit.setVisibility(View.GONE);
		mytopic_list=(PullToRefreshListView) findViewById(R.id.forumsearch_listview);
		mytopic_null=(ImageView) findViewById(R.id.forumsearch_nulldata);
		// Only a pull from the end triggers loading, so there is no pull-down reload of the first
		// page.
		mytopic_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mytopic_list.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		mytopic_list.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		mytopic_list.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
	
		mytopic_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				LoadMyTopicData();
			}
		});
		mytopic_back=(ImageView) findViewById(R.id.topbar_backpress);
		mytopic_title=(TextView) findViewById(R.id.topbar_title);
		mytopic_title.setText("我发表的话题");
		
		mytopic_back.setOnClickListener(this);
		adapter=new ForumListviewAdapter(context);
		adapter.setIsdele(true);
		mytopic_list.setAdapter(adapter);
		LoadMyTopicData();
		mytopic_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position counts the list's header row, hence position-1 as the adapter
				// index, e.g. the first topic arrives as 1 and reads index 0; the raw position is
				// what ForumDetailsActivity returns in its refresh broadcast.
				ForumDetailsActivity.OpenForumDetailsActivity(context, adapter.getTopicdata().get(position-1).topicId,adapter.getTopicdata().get(position-1).userId,adapter.getTopicdata().get(position-1).artistName,adapter.getTopicdata().get(position-1),position);
				
			}
		});
		
	}
	private void LoadMyTopicData() {
		xutils=SingleUtils.getXutils();
		if(xutils != null){
			// For example, pagenum 3 requests currentPage=3&pageSize=10&userId=<current user>.
			xutils.send(HttpRequest.HttpMethod.GET, String.format("http://android.topicsite.example/api/topic/list.json?currentPage=%s&pageSize=%s&userId=%s", pagenum,10,AppHelper.context().getUsrId()), new RequestCallBack<String>() {
				// The progress dialog is created in onStart and dismissed in each failure or
				// success branch.
				private Dialog pd;

				@Override
				public void onStart() {
					super.onStart();
					pd=ViewUtils.showProgressBar(ForumMyTopicListActivity.this);
					pd.show();
				}

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					pd.dismiss();
					// The empty-state image is shown only when nothing has loaded yet; a failure
					// on a later page keeps the rows already listed.
					if(adapter.getCount()==0){
						mytopic_null.setVisibility(View.VISIBLE);
					}
					CommentUitls.showToast(context, "加载数据失败");
					// Must be called on every outcome, or the pull indicator keeps spinning.
					mytopic_list.onRefreshComplete();
				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					if(TextUtils.isEmpty(arg0.result)){
						mytopic_null.setVisibility(View.VISIBLE);
						pd.dismiss();
						mytopic_list.onRefreshComplete();
					}else{
						Gson gson=new Gson();
						topicListBean=gson.fromJson(arg0.result, TopicListBean.class);
						// A non-empty page is appended and the cursor moves on; an empty page
						// leaves pagenum unchanged, and the empty image appears only if the list
						// has no rows.
						if(topicListBean.data != null && topicListBean.data.size() !=0 ){
							mytopic_null.setVisibility(View.GONE);
							List<TopicListBean.dataitem> data = topicListBean.data;
							adapter.addListDate(data);
							pagenum=pagenum+1;
						}else if(adapter.getCount()==0){
							mytopic_null.setVisibility(View.VISIBLE);
						}
						pd.dismiss();
						mytopic_list.onRefreshComplete();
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

		default:
			break;
		}
	}
}
