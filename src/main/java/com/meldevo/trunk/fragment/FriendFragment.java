/*
 * Shows the forum screen: an ad carousel, a horizontal row of topic categories and a paged topic
 * list inside a pull-to-refresh scroll view. The ads and the categories each come from one GET
 * request when the view is created. The list is rebuilt on resume, on pull-down and on a category
 * tap by getTopData, which fetches pinned topics and then always chains into getTopicData for page
 * 1; pull-up asks getTopicData for the next page. The fields obj (the selected category id under
 * "select"), topicId, pagenum, topicdata and needfresh carry state between these callbacks and the
 * adapters. A registered broadcast receiver is handed the list adapter so outside refresh requests
 * can reach the list.
 */
package com.meldevo.trunk.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.activity.ForumCreateForumActivity;
import com.meldevo.trunk.activity.ForumDetailsActivity;
import com.meldevo.trunk.activity.ForumMyTopicListActivity;
import com.meldevo.trunk.activity.FroumListSearchActivity;
import com.meldevo.trunk.activity.LoginActivity;
import com.meldevo.trunk.activity.PersonCenterActivity;
import com.meldevo.trunk.activity.WebInfoActivity;
import com.meldevo.trunk.adapter.ForumListviewAdapter;
import com.meldevo.trunk.adapter.RecyclerViewAdapter;
import com.meldevo.trunk.adapter.RecyclerViewHolder;
import com.meldevo.trunk.bean.HomePageAdBean;
import com.meldevo.trunk.bean.TopicCateBean;
import com.meldevo.trunk.bean.TopicListBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.receiver.RefreshTopicBroadcast;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.ViewUtils;
import com.meldevo.trunk.widget.CircleImageView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendFragment extends BaseFragment implements View.OnClickListener, BaseSliderView.OnSliderClickListener{

	private InfiniteIndicatorLayout fornum_viewpager;
	private List<ImageView> indicators;
	private int currentPagerIndex = 0;
	private PullToRefreshScrollView forum_scollview;//外层滚动
	private ListView forum_listview;
	private TextView forum_releasetopic;
	private TextView forum_topbartitle;
	private ImageView forum_createforum;
	private ImageView forum_bacpress;//返回按钮
	private RecyclerView forum_toptag;
	private LinearLayout forum_ll_toptag;
	private FrameLayout forum_userimgframe;
	private CircleImageView forum_userimg;
	private RelativeLayout forum_adrela;
	private LinearLayout forum_dotline;
	private TextView forum_adtitle;
	private RelativeLayout forum_search;
	private ImageView forum_mytopic;
	
	/**
	 * Category list from the server, with the "全部" entry inserted at index 0; the tag row and the
	 * create-topic screen both use it, and it stays null until the category request succeeds.
	 */
	private List<TopicCateBean.TopCate> catelist;
	/**
	 * Holds the selected category id under the key "select"; HomeAdapter reads it on every bind to
	 * decide which tag is highlighted.
	 */
	private JSONObject obj;
	private HomeAdapter adapter;
	private TopicListBean topicListBean;
	private ForumListviewAdapter listadapter;
	/**
	 * Page number of the last list request; reset to 1 on any full reload, and raised by one per
	 * pull-up.
	 */
	private int pagenum=1;
	private TopicBroadcast topicbroadcast;
	/**
	 * Category sent with each list request; it starts equal to the id given to the inserted "全部"
	 * entry, so the first load and the first highlighted tag agree.
	 */
	private String topicId="";
	private ImageView forum_nulldata;
	/**
	 * When true, onResume clears and reloads the list; opening a topic's details clears it so
	 * returning keeps the list as it was, and only the create button sets it again.
	 */
	private boolean needfresh=true;
	private HttpUtils xutils;
	private int lastIndicator = 0;
	/**
	 * Rows for a full reload: getTopData fills it with pinned topics, then a "down" page from
	 * getTopicData is appended to them before the whole list is handed to the adapter.
	 */
	private List<TopicListBean.dataitem> topicdata=new ArrayList<TopicListBean.dataitem>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflates; all lookups and wiring happen in onViewCreated, once the view exists.
		return inflater.inflate(R.layout.forum_activity, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Registered here and unregistered in onDestroy; the receiver reaches the list through
		// listadapter, which is created further down in this method.
		topicbroadcast = new TopicBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.meldevo.trunk.broadcast.topicrefresh");
		getActivity().registerReceiver(topicbroadcast, filter);
		
		fornum_viewpager = (InfiniteIndicatorLayout) view.findViewById(R.id.forum_viewpager_banner);
		forum_listview=(ListView) view.findViewById(R.id.fornum_listview);
		forum_topbartitle=(TextView) view.findViewById(R.id.topbar_title);
		forum_createforum=(ImageView) view.findViewById(R.id.forum_createforum);
		forum_ll_toptag=(LinearLayout) view.findViewById(R.id.forum_ll_toptag);
		forum_toptag=(RecyclerView) view.findViewById(R.id.forum_toptag);
		forum_userimgframe=(FrameLayout) view.findViewById(R.id.fram_headimg);
		forum_userimg=(CircleImageView) view.findViewById(R.id.headimage1);
		forum_adtitle =(TextView) view.findViewById(R.id.forum_ad_title);
		forum_dotline =(LinearLayout) view.findViewById(R.id.forum_ad_dotline);
		forum_adrela =(RelativeLayout) view.findViewById(R.id.forum_ad_rela);
		forum_search = (RelativeLayout) view.findViewById(R.id.topbar_rela_rightbtn);
		forum_mytopic = (ImageView) view.findViewById(R.id.topbar_mytopic);
		forum_nulldata = (ImageView) view.findViewById(R.id.froum_nulldata);
		forum_search.setVisibility(View.VISIBLE);
		forum_mytopic.setVisibility(View.VISIBLE);
		forum_search.setOnClickListener(this);
		forum_mytopic.setOnClickListener(this);
		forum_userimgframe.setVisibility(View.VISIBLE);
		// The avatar opens the personal center only for a logged-in user; otherwise it shows a
		// login hint and opens the login screen, and the analytics event is sent either way.
		forum_userimgframe.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(AppHelper.context().isLogin()){
					startActivity(new Intent(getActivity(), PersonCenterActivity.class));
				}else{
					CommentUitls.LoginTipToast(context);
					context.startActivity(new Intent(context,LoginActivity.class));
				}
				
				MobclickAgent.onEvent(context, "1019");
			}
		});
		obj = new JSONObject();
		forum_scollview = (PullToRefreshScrollView) view.findViewById(R.id.forum_scrollview);
		// BOTH enables the header (reload from page 1) and the footer (load the next page).
		forum_scollview.setMode(PullToRefreshBase.Mode.BOTH);
		forum_scollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Pull-down resets paging and clears the rows before the pinned-then-page-1 chain
				// refills them.
				pagenum=1;
				listadapter.ClearDate();
				getTopData();
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The page number is raised before the request; a failed pull lowers it again in
				// getTopicData's failure callback.
				pagenum++;
				getTopicData(pagenum, "pull",topicId);
			}
		});
		forum_scollview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		forum_scollview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		forum_scollview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		forum_scollview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		forum_scollview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		forum_scollview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		
		forum_topbartitle.setText("话题");
		forum_bacpress=(ImageView) view.findViewById(R.id.topbar_backpress);
		forum_bacpress.setVisibility(View.GONE);
		forum_createforum.setOnClickListener(this);
		
		indicators=new ArrayList<ImageView>();
		// Created before setData and onResume run, since both the category click and every list
		// callback write into it.
		listadapter=new ForumListviewAdapter(context);
		forum_listview.setAdapter(listadapter);
		initRecyclerView();
		// Network work starts last, after every view and adapter it touches is in place.
		loadHeadImg();
		setData();
	}

	
	
	private void initRecyclerView() {
		LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
		forum_toptag.setLayoutManager(manager);
		forum_toptag.setHasFixedSize(true);
		adapter = new HomeAdapter();
		adapter.setOnItemClickLitener(new RecyclerViewAdapter.OnItemClickLitener() {

			// Tapping a tag stores its id as the selection and refreshes the row so the highlight
			// moves, then switches the list to that category and reloads it from page 1 including
			// pinned topics.
			@Override
			public void onItemClick(View view, int position) {
				try {
					obj.put("select", adapter.getData().get(position).tagId);
					adapter.notifyDataSetChanged();
					topicId = catelist.get(position).tagId;
					pagenum=1;
					listadapter.ClearDate();
					getTopData();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onItemLongClick(View view, int position) {
			}
		});
		forum_toptag.setAdapter(adapter);
	}
	
	
	
	private void setData() {
		LoadAd();
		getCateData();
		BindClick();
	}
	
	/**
	 * Uses its own HttpUtils instance rather than the shared one; type=2 selects the ad list. A
	 * failed request or an empty or unparsable-to-null list hides the ad area, while a null body
	 * leaves it as is.
	 */
	private void LoadAd(){
		HttpUtils xUtil = new HttpUtils();
		xUtil.send(HttpRequest.HttpMethod.GET,String.format("http://android.app-service.example/api/vertisment/list.json?type=%s", "2"),new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String resultError) {
				forum_adrela.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				Log.v("zxw", resultInfo.result);
				
				if (resultInfo.result != null) {
					Gson gson = new Gson();
					HomePageAdBean adListBean = gson.fromJson(resultInfo.result,HomePageAdBean.class);
					
					if (adListBean != null) {
						List<HomePageAdBean> list = adListBean.getData();
						if (list != null && list.size() > 0) {
							refreshIndex(list);
						} else {
							forum_adrela.setVisibility(View.GONE);
						}
					} else {
						forum_adrela.setVisibility(View.GONE);
					}

				}
			
			}

		});
	}
 
	/**
	 * The shared client is set to a 6000 ms timeout with one retry before the category request;
	 * without a client the tag row simply stays empty.
	 */
	private void getCateData(){
		HttpUtils httpUtils = SingleUtils.getXutils();
		if (httpUtils == null){
			return;
		}
		
		httpUtils.configTimeout(6000);
		httpUtils.configRequestRetryCount(1);
		httpUtils.send(HttpRequest.HttpMethod.GET,"http://android.app-service.example/api/tag/topic.json", new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String resultError) {
				CommentUitls.showToast(context, "获取分类信息失败");
				forum_ll_toptag.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				
				// An empty body leaves the row unfilled; otherwise the parsed list gets the "全部"
				// entry in front.
				if (resultInfo.result.equals("") || TextUtils.isEmpty(resultInfo.result)){
					
				}else{
					Gson gson =new Gson();
					TopicCateBean topicCate =gson.fromJson(resultInfo.result, TopicCateBean.class);
					catelist=topicCate.data;
					if (catelist != null &&  catelist.size() > 0) {
						//添加全部
						Log.d("add cate", "开始动态添加分类");
						TopicCateBean.TopCate topCate=(new TopicCateBean()).new TopCate();
						topCate.tagName="全部";
						topCate.tagId="";
						catelist.add(0, topCate);
						try {
							// The selection is stored before adapter.setData, so the key already
							// exists when the first bind calls obj.getString("select").
							obj.put("select", catelist.get(0).tagId);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						adapter.setData(catelist);
					}
				}
			}
		});
		
	}
	
	
	/**
	 * Opening a topic needs login and passes the row's topic id, user id, artist name, the item
	 * itself and its position; needfresh is cleared so the list is not reloaded on return.
	 */
	private void BindClick() {
		forum_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MobclickAgent.onEvent(context, "1022");
				if(AppHelper.context().isLogin()){
					ForumDetailsActivity.OpenForumDetailsActivity(context, listadapter.getTopicdata().get(position).topicId,listadapter.getTopicdata().get(position).userId,listadapter.getTopicdata().get(position).artistName,listadapter.getTopicdata().get(position),position);
					needfresh=false;
				}else{
					CommentUitls.LoginTipToast(context);
					context.startActivity(new Intent(context,LoginActivity.class));
				}
				
			}
		});
	}

	@Override
	protected void LoadData() {
		
	}
    
    /**
     * Requests one page of five topics for the given category and current user. freshmode decides
     * how the page is merged: "down" appends it to topicdata and replaces the adapter's rows with
     * that list, "pull" adds it after the rows already shown.
     */
    private void getTopicData(int pagenum,final String freshmode,String topicid) {
    	xutils = SingleUtils.getXutils();
    	// Without a client the pull-to-refresh spinner is stopped here, since no callback will do
    	// it.
    	if(xutils == null){
    		forum_scollview.onRefreshComplete();
    		return ;
    	}
    	xutils.configTimeout(6000);
    	xutils.send(HttpRequest.HttpMethod.GET, String.format("http://android.app-service.example/api/topic/list.json?currentPage=%s&pageSize=%s&category=%s&myUserId=%s", pagenum,5,topicid,AppHelper.context().getUsrId()), new RequestCallBack<String>() {
    		// Progress dialog created in onStart and dismissed on every success or failure path.
    		private Dialog pd;
    			@Override
    			public void onStart() {
    				super.onStart();
    				pd = ViewUtils.showProgressBar(getActivity());
    				pd.show();
    			}
    			@Override
    			public void onFailure(HttpException arg0, String arg1) {
    				pd.dismiss();
    				// the rows shown stay in view, and the page that failed is asked for again on the next pull
    				if (listadapter.getCount() == 0) {
    					forum_nulldata.setVisibility(View.VISIBLE);
    				}
    				if (freshmode.equals("pull")) {
    					FriendFragment.this.pagenum--;
    				}
    				forum_scollview.onRefreshComplete();
    			}

    			@Override
    			public void onSuccess(ResponseInfo<String> resultinfo) {
    				System.out.println("论坛列表的数据——————》"+resultinfo.result);
    				Log.i("test", "======FriendFragment======" + resultinfo.result);
    				// An empty body marks the end of data: the empty-state image is shown and a
    				// "no more" toast appears, but pagenum is not lowered.
    				if (TextUtils.isEmpty(resultinfo.result)&&resultinfo.result.equals("")) {
    					forum_nulldata.setVisibility(View.VISIBLE);
    					pd.dismiss();
    					forum_scollview.onRefreshComplete();
    					CommentUitls.showToast(context, "哎呀，已经没有啦~");
    				} else {
	   					Gson gson=new Gson();
	    				topicListBean=gson.fromJson(resultinfo.result, TopicListBean.class);
	    				if (topicListBean.data != null && topicListBean.data.size() != 0) {
	    					forum_nulldata.setVisibility(View.GONE);
	    					// Example: getTopData stored 2 pinned topics in topicdata; a page of 5
	    					// is appended, and the adapter gets all 7 with the pinned ones first.
	    					if (freshmode.equals("down")) {
								topicdata.addAll(topicListBean.data);
	    						listadapter.setListDate(topicdata);
							} else {
								listadapter.addListDate(topicListBean.data);
							}
	    				} else {
	    					// A page with no items falls back to showing topicdata as it stands.
	    					listadapter.setListDate(topicdata);
						}
	    				pd.dismiss();
	    				forum_scollview.onRefreshComplete();
    				}
    			}

    		});
    }
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
		// Creating a topic needs login; the category list is passed along as a Serializable extra,
		// and needfresh is set so the list reloads when this screen resumes.
		case R.id.forum_createforum:
			MobclickAgent.onEvent(context, "1020");
			if(AppHelper.context().isLogin()){
				Intent intent=new Intent(context, ForumCreateForumActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("catelist", (Serializable)catelist);
				intent.putExtras(bundle);
				startActivity(intent);
				needfresh=true;
			}else {
				context.startActivity(new Intent(context,LoginActivity.class));
				CommentUitls.showToast(context, "亲，您还没有登陆哦~");
			}
			
			break;
		case R.id.topbar_rela_rightbtn:
			MobclickAgent.onEvent(context, "1021");
			startActivity(new Intent(context,FroumListSearchActivity.class));
			break;
		case R.id.topbar_mytopic:
			if (AppHelper.context().isLogin()) {
				startActivity(new Intent(context,ForumMyTopicListActivity.class));
			} else {
				CommentUitls.LoginTipToast(context);
				context.startActivity(new Intent(context,LoginActivity.class));
			}
			
			break;
		default:
			break;
		}
    	
    }
    
    /**
     * Runs on creation and on every resume, so a head image that appears after login shows up on
     * return; with no stored image nothing is loaded.
     */
    private void loadHeadImg(){
    	if (AppHelper.context().getUsrHeadImage()!=null){
    		BitmapUtils bitmapUtils = SingleUtils.getHeadImageUtils(getActivity());
			String url = "http://img8.app-service.example/img/show" + CommentUitls.getImgRandomParm(1,200,200) + AppHelper.context().getUsrHeadImage();
        	bitmapUtils.display(forum_userimg, url);
        	Log.d("friendfragment","load img...");
    	}	
    }
    
    /**
     * Builds one slider view per ad, each storing its link under "extra" for onSliderClick, then
     * starts infinite auto-scrolling. The listener keeps the title text in step with the visible
     * slide.
     */
    private void refreshIndex(final List<HomePageAdBean> data){
		try{
			for (int i=0;i<data.size();i++){
				HomePageAdBean item = data.get(i);
				DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
				textSliderView.isShowErrorView(true);
				textSliderView.showImageResForError(R.drawable.logo);
				String imageUrl =  CommentUitls.getImgRandom() + CommentUitls.getImgRandomParm(1,0,0) + item.getImageUrl();
				textSliderView
				        .image(imageUrl)
				        .setScaleType(BaseSliderView.ScaleType.CenterCrop)
				        .setOnSliderClickListener(this);
				textSliderView.getBundle()
				        .putString("extra", item.getLinkUrl());
				fornum_viewpager.addSlider(textSliderView);
			}
			fornum_viewpager.startAutoScroll();
			fornum_viewpager.setInfinite(true);
			fornum_viewpager.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
			fornum_viewpager.initFirstPage();
			fornum_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					Log.i("TAG", "onPage Scrolled .......");
				}

				@Override
				public void onPageSelected(int arg0) {
					Log.i("TAG", "onPage onPageSelected .......");
					//无限轮播的页码取模后对应到广告列表
					forum_adtitle.setText(data.get((arg0%50)%data.size()).getTitle());
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
					Log.i("TAG", "onPage onPageScrollStateChanged .......");
				}
				
			});
		}catch(Resources.NotFoundException e){
			e.printStackTrace();
		}
    }

	@Override
	public void onSliderClick(BaseSliderView slider) {
		  // Reads the link that refreshIndex stored under "extra" for this slide and opens it in
		  // the web view screen.
		  startActivity(new Intent(getActivity(), WebInfoActivity.class)
			.putExtra("url", "" + slider.getBundle().get("extra")));
	
	}
	
	/**
	 * Adapter for the horizontal category row; selection is not stored per item but compared
	 * against obj on each bind.
	 */
	class HomeAdapter extends RecyclerViewAdapter<TopicCateBean.TopCate> {

		@Override
		public RecyclerViewHolder<TopicCateBean.TopCate> onCreateViewHolder(ViewGroup parent, int viewType) {
			RecyclerViewHolder<TopicCateBean.TopCate> holder = new MyViewHolder(
					LayoutInflater.from(getActivity()).inflate(
							R.layout.item_homepage_filter, parent, false));
			return holder;
		}

		class MyViewHolder extends RecyclerViewHolder<TopicCateBean.TopCate> {
			TextView tv;
			ImageView img;

			public MyViewHolder(View v) {
				super(v);
			}

			@Override
			public void onBind(final TopicCateBean.TopCate data, final View view,
					final int position) {
				tv = (TextView) view.findViewById(R.id.tex);
				img = (ImageView) view.findViewById(R.id.img);
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Forwards taps to the listener set in initRecyclerView, with the position
						// this holder was last bound to.
						mOnItemClickLitener.onItemClick(view, position);
					}
				});

				try {
					// The selected tag gets a selected image and default_green text; every other
					// tag gets black_40_transparent text and an unselected image, so rebinding
					// after a tap moves the highlight.
					if (obj.getString("select").equals(data.tagId)) {
						img.setSelected(true);
						tv.setTextColor(getResources().getColor(
								R.color.default_green));
						
					} else {
						tv.setTextColor(getResources().getColor(
								R.color.black_40_transparent));
						img.setSelected(false);
					}
					tv.setText(data.tagName);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The first resume always loads, because needfresh starts true and onViewCreated loads no
		// list rows itself.
		if(needfresh){
			listadapter.ClearDate();
			getTopData();
		}
		loadHeadImg();
	}
	
	/**
	 * POSTs type=1 to get pinned topics, stores them in topicdata marked isTop, and then requests
	 * page 1 in "down" mode so regular topics follow them. A failed request or a response that
	 * CommentUitls rejects still loads page 1, keeping whatever topicdata already held.
	 */
	private void getTopData() {
		HttpUtils utils = SingleUtils.getXutils();
		if (utils == null) {
			return;
		}
		RequestParams params =new RequestParams();
		params.addBodyParameter("type", "1");
		utils.send(HttpRequest.HttpMethod.POST,"http://android.app-service.example/api/topContent/topList.do", params,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String resultError) {
				getTopicData(1, "down",topicId);
			}

			@Override
			public void onSuccess(ResponseInfo<String> resultinfo) {
				if (CommentUitls.isJsonSuccessAndHasData(resultinfo.result)) {
					try {
						// This local obj hides the selection field and only checks whether "data"
						// is an empty string; in that case no page request follows.
						JSONObject obj = new JSONObject(resultinfo.result);
						if (obj.get("data").equals("")) {
							
						}else{
							Gson gson=new Gson();
							TopicListBean topdata=gson.fromJson(resultinfo.result, TopicListBean.class);
							topicdata=topdata.data;
							for (int i = 0; i < topicdata.size(); i++) {
								topicdata.get(i).isTop=true;
							}
							getTopicData(1, "down",topicId);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else {
					getTopicData(1, "down",topicId);
				}
			}
		});
		
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (topicbroadcast != null) {
			// Pairs with the registration in onViewCreated; nulling the field keeps a second
			// onDestroy from unregistering twice.
			getActivity().unregisterReceiver(topicbroadcast);
			topicbroadcast = null;
		}
	}
	
	
	/** 话题刷新广播类
	 */
	public class TopicBroadcast extends RefreshTopicBroadcast{
		
		@Override
		public ForumListviewAdapter initMediaAdapter() {
			return listadapter;
		}
	}
	
}
