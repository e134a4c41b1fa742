/*
 * Shows three paged message lists in a ViewPager with matching bottom tabs: system messages,
 * @-mentions and private messages, each a swipe-to-delete list inside a pull-to-refresh scroll
 * view. initView builds the shared handler, swipe menu and pages, and initTab wires each list and
 * starts its first load. loadData, markMessageRead and deteleMessage post to that tab's server
 * endpoints through the HttpUtils from SingleUtils. Their results update the UI directly or
 * through mHandler messages, where arg1 carries the tab index and arg2 the row. Per-tab state
 * lives in parallel arrays indexed 0 to 2, so every tab index passed around must stay in that
 * range.
 */
package com.meldevo.trunk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.adapter.MyPagerAdapter;
import com.meldevo.trunk.bean.PersonPrivateLetterBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.StringUtil;
import com.meldevo.trunk.util.UserActionUtils;
import com.meldevo.trunk.util.ViewUtils;
import com.meldevo.trunk.widget.CircleImageView;
import com.meldevo.trunk.widget.swipemenu.SwipeMenu;
import com.meldevo.trunk.widget.swipemenu.SwipeMenuCreator;
import com.meldevo.trunk.widget.swipemenu.SwipeMenuItem;
import com.meldevo.trunk.widget.swipemenu.SwipeMenuListView;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-->个人私信
 */
public class PrivateLetterActivity extends BaseActivity implements
		View.OnClickListener, IConstants ,PopupWindow.OnDismissListener {
	private RelativeLayout mBtnTopbarBack;
	private RelativeLayout mBtnTopbarRight;
	private ImageView mBtnTopbarDetele;
	private TextView mTvTitle;
	
	/************ListView**************/
	private List<View> listViews = null;	// 3个Tab页面
	/**
	 * Parallel per-tab arrays: index 0, 1 and 2 match the ViewPager page order and the bottom tab
	 * order.
	 */
	private SwipeMenuListView[] lvs = new SwipeMenuListView[3];
	private myAdapter[] adapters = new myAdapter[3];
	private PullToRefreshScrollView[] scollviews = new PullToRefreshScrollView[3];
	RelativeLayout[] nodatas = new RelativeLayout[3];
	private View v1, v2, v3;	
	/**
	 * Next page to request on pull-up for each tab, starting at 1; after a non-empty pull-down it
	 * is reset to 1 and then advanced to 2, and each non-empty pull-up page advances it by one.
	 */
	private int[] pageNums = {1,1,1};
	private SwipeMenuCreator creator;
	/**
	 * Created in initView on the main thread, so its messages are handled on the UI thread even
	 * when they are posted from network callbacks.
	 */
	private Handler mHandler;
	
	/************底部栏**************/
	private ViewPager vPager; // 页卡内容
    /**
     * Same order as the pages, so a page position indexes straight into this list when toggling
     * the selected state.
     */
    private List<RelativeLayout> dots;
    private RelativeLayout mMsgSystem,mMsgMe,mMsgPrivate;
    private int currentItem = 0; // 当前页卡编号	
    Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pravite_letter);
		mContext = this;
		initView();
	}

	/**
	 * 初始化布局 View（包括：底部栏、listview）
	 */
	private void initView() {
		// Message codes: what 0 success toast, -1 error toast, 1 mark row read, 2 delete; arg1 is
		// the tab, and for code 2 arg2 is the row or -1 for the whole loaded list.
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Runs first for every code, undoing the setEnabled(false) from deteleMessage;
				// messages sent with sendEmptyMessage carry arg1 0, so they re-enable tab 0.
				lvs[msg.arg1].setEnabled(true);
				switch (msg.what) {
				case 0:
					AppHelper.showToast("成功");
					break;
				case -1:
					AppHelper.showToast(getResources().getString(R.string.network_err));
					break;
				case 1:
					// Applied only after the server confirms; getView then draws the row's content
					// in the dimmed colour.
					adapters[msg.arg1].getItemList().get(msg.arg2).read = true;
					adapters[msg.arg1].notifyDataSetChanged();
					break;
				case 2:	//删除
					// A row index removes one item locally, while -1 means the clear-all request
					// succeeded.
					if(msg.arg2 != -1){
						adapters[msg.arg1].getItemList().remove(msg.arg2);
						adapters[msg.arg1].notifyDataSetChanged();
					}else{
						if(!adapters[msg.arg1].isEmpty()){
							adapters[msg.arg1].clearItems();
							adapters[msg.arg1].notifyDataSetChanged();
						}
						// 只删除了已加载的消息，从第一页重新加载，显示服务器上还剩下的
						pageNums[msg.arg1] = 1;
						loadData(msg.arg1,1,"down");
					}
					break;
				default:
					break;
				}

			}

		};
		
		// One creator is shared by all three lists, and its single item sits at menu index 0,
		// which is the only index onMenuItemClick acts on.
		creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
						37)));
				// set item width
				deleteItem.setWidth(AppHelper.dp2px(60));
				// set item icon
				deleteItem.setIcon(R.drawable.letter_detele2);
				// add to menu
				menu.addMenuItem(deleteItem);
				
			}
		};
		
		// All three pages come from the same layout, so initTab finds identical view ids inside
		// each page.
		listViews = new ArrayList<View>();
		LayoutInflater mInflater = getLayoutInflater();
		v1 = mInflater.inflate(R.layout.item_pager_private_letter_list, null);
		v2 = mInflater.inflate(R.layout.item_pager_private_letter_list, null);
		v3 = mInflater.inflate(R.layout.item_pager_private_letter_list, null);
		listViews.add(v1);
		listViews.add(v2);
		listViews.add(v3);

		vPager = (ViewPager) findViewById(R.id.viewpager);
		vPager.setAdapter(new MyPagerAdapter(listViews));
		vPager.setCurrentItem(currentItem);
		vPager.addOnPageChangeListener(new MyPageChangeListener());
		
		// Must run after listViews is filled, since initTab looks its views up by page index; each
		// call also starts that tab's first network load.
		initTab(0);
		initTab(1);
		initTab(2);

		//底部栏
		mMsgSystem = (RelativeLayout) findViewById(R.id.tab_f1);
		mMsgMe = (RelativeLayout) findViewById(R.id.tab_f2);
		mMsgPrivate = (RelativeLayout) findViewById(R.id.tab_f3);
		dots = new ArrayList<RelativeLayout>();
		dots.add(mMsgSystem);
        dots.add(mMsgMe);
        dots.add(mMsgPrivate);
        dots.get(currentItem).setSelected(true);
        mMsgSystem.setOnClickListener(this);
        mMsgMe.setOnClickListener(this);
        mMsgPrivate.setOnClickListener(this);
        
		//标题
        mTvTitle = (TextView) findViewById(R.id.topbar_title);
        mTvTitle.setText("个人私信");
        mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
        mBtnTopbarBack.setOnClickListener(this);
        mBtnTopbarRight = (RelativeLayout) findViewById(R.id.topbar_rela_rightbtn);
        mBtnTopbarRight.setVisibility(View.VISIBLE);
        mBtnTopbarDetele = (ImageView) findViewById(R.id.topbar_rightbtn);
        mBtnTopbarDetele.setImageResource(R.drawable.btn_topbar_detele);
        mBtnTopbarRight.setOnClickListener(this);
        
        // Clears every tab highlight, selects tab 0 and moves the pager to page 0.
        setTabSelection(0);
	

	}
	
	/**
	 * 初始化listview:1：设置下拉刷新的滚动栏 ；2：设置listview的adapter。
	 * @param i
	 */
	private void initTab(final int i) {
		// The final i is captured by every listener below, so each one acts only on its own tab's
		// arrays.
		nodatas[i] =(RelativeLayout) listViews.get(i).findViewById(R.id.layout_nodata);
		scollviews[i] =(PullToRefreshScrollView) listViews.get(i).findViewById(R.id.forum_scrollview);
		// BOTH enables pull-down, which reloads page 1, and pull-up, which fetches the next page.
		scollviews[i].setMode(PullToRefreshBase.Mode.BOTH);
		scollviews[i].setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				loadData(i,1,"down");
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {					
				// pageNums[i] is read when the gesture happens, so it picks up the counter as
				// loadData last advanced it.
				loadData(i,pageNums[i],"pull");
			}
		});
		scollviews[i].getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		scollviews[i].getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		scollviews[i].getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		scollviews[i].getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		scollviews[i].getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		scollviews[i].getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		
		lvs[i] = (SwipeMenuListView) listViews.get(i).findViewById(R.id.listView);
		lvs[i].setMenuCreator(creator);
		adapters[i] = new myAdapter(this,i);
		lvs[i].setAdapter(adapters[i]);			
		lvs[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The tap action depends on the tab: tab 0 toggles the row's text lines, tab 1
				// opens the referenced item, and tab 2 opens a reply dialog to the sender.
				if(i==0){
					isShowView(view);
				}else if(i==1){
					// Passes the row's type and refId together with the current user id to
					// MediaInfoActivity.
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), MediaInfoActivity.class);
					intent.putExtra("info", true);
					intent.putExtra("userId", AppHelper.context().getUsrId());
					intent.putExtra("type", adapters[i].getItemList().get(position).type);
					intent.putExtra("resId", adapters[i].getItemList().get(position).refId);
					startActivity(intent);
				}else{
					showWindow(view,adapters[i].getItemList().get(position).senderId,adapters[i].getItemList().get(position).senderNickName);
				}
				// Runs after the tab action, for every tab; the row only turns dimmed once the
				// server answers and code 1 reaches mHandler.
				markMessageRead(i,position);
			}
		});				
		// step 2. listener item click event
		lvs[i].setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
					case 0:
						// Deletes only the swiped row; returning true below keeps the menu open.
						deteleMessage(i,position);
						break;
				}
				// false : close the menu; true : not close the menu
				return true;
			}
		});
		//长按
		lvs[i].setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
				// Forces the content line visible and opens the swipe menu for that row; returning
				// true consumes the long press, so no item click follows.
				isShowView(view,true);
				lvs[i].smoothOpenMenu(position);
				return true;
			}
		});
		//初始化数据
		loadData(i,1,"down");
	}
	
	/**
	 * A plain tap toggles between the content line and the info line.
	 */
	private void isShowView(View view){
		isShowView(view, false);
	}
	
	/**
	 * With flag true, only the content line is shown. With flag false, the lines toggle: content
	 * visible becomes content gone and info visible, and otherwise content returns.
	 */
	private void isShowView(View view,boolean flag) {
		TextView content = (TextView) view.findViewById(R.id.content);
		TextView info = (TextView) view.findViewById(R.id.info);
		if(flag){
			if(content.getVisibility() == View.GONE){
				content.setVisibility(View.VISIBLE);
				info.setVisibility(View.GONE);
			}
		}else{
			if(content.getVisibility() == View.VISIBLE){
				content.setVisibility(View.GONE);
				info.setVisibility(View.VISIBLE);
			}else{
				content.setVisibility(View.VISIBLE);
				info.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置listview的数据
	 * @param tabId
	 * @param curPage
	 * @param freshmode
	 */
	private void loadData(final int tabId,int curPage,final String freshmode) {
		// When no HttpUtils is returned, no request is sent.
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			String url = "";
			RequestParams param;
			switch (tabId) {
			case 0:
				param = new RequestParams();
				param.addBodyParameter("currentPage", String.valueOf(curPage));
				// Each request asks the server for 5 items per page.
				param.addBodyParameter("pageSize", "5");
				url = "http://android.sample-app.example/api/systemmessage/pageShow.json";				
				break;
			case 1:
				param = new RequestParams();
				param.addBodyParameter("currentPage", String.valueOf(curPage));
				param.addBodyParameter("pageSize", "5");
				url = "http://android.sample-app.example/api/atusermessage/pageShow.json";				
				break;
			case 2:
				param = new RequestParams();
				param.addBodyParameter("currentPage", String.valueOf(curPage));
				param.addBodyParameter("pageSize", "5");
				// Only the private-message tab also filters by receiver, using the logged-in
				// user's id.
				param.addBodyParameter("receiverId", AppHelper.context().getUsrId());
				url = "http://android.sample-app.example/api/privatemessage/pageShow.json";				
				break;
			default:
				param = new RequestParams();
				break;
			}
			
			xUtil.send(HttpRequest.HttpMethod.POST, url, param,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							Log.v("PrivateLetter", "shibai");
							scollviews[tabId].onRefreshComplete();
							// Failure stops the refresh indicator and shows the network error
							// toast through mHandler code -1.
							mHandler.sendEmptyMessage(-1);
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.v("PrivateLetter", arg0.result);
							// The body is parsed only after CommentUitls reports a successful JSON
							// response; otherwise the else branch reports a network error.
							boolean flag = CommentUitls.isJsonSuccess(arg0.result);
							if(flag){
								Gson gson = new Gson();
								PersonPrivateLetterBean letterBean = gson.fromJson(arg0.result, PersonPrivateLetterBean.class);
								
								// A null or empty page leaves both the items and the page counter
								// unchanged, so a later pull-up asks for the same page again.
								if (letterBean.data != null &&letterBean.data.size() > 0) {
									// "down" replaces the list, and any other mode ("pull")
									// appends to it.
									if(freshmode.equals("down")){
										adapters[tabId].setItems(letterBean.data);	
										// Example: a pull-down with data sets the counter to 1 and
										// the increment below makes it 2, so the first pull-up
										// requests page 2, then page 3.
										pageNums[tabId] = 1;
									}else{							
										adapters[tabId].addItems(letterBean.data);
									}
									pageNums[tabId]++;
								}
								// The empty-state layout follows the adapter's item count after
								// the merge, whether or not this page brought data.
								if(adapters[tabId].getItemList().size() == 0){
									nodatas[tabId].setVisibility(View.VISIBLE);
								}else{
									nodatas[tabId].setVisibility(View.GONE);
								}
								scollviews[tabId].onRefreshComplete();
							}else{
								scollviews[tabId].onRefreshComplete();
								mHandler.sendEmptyMessage(-1);
							}
						}				
					});
		}
	}
	
	/**
	 * 设置已读
	 * @param tabId：标记是那一个listview
	 * @param position：所在行数
	 */
	private void markMessageRead(final int tabId,final int position) {
		// Sent only when HttpUtils is available; nothing reports back if it is missing.
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			RequestParams param = new RequestParams();
			String url = "";
			switch(tabId){
			case 0:
				url = "http://android.sample-app.example/api/systemmessage/markIsRead.json?id=%s";
				break;
			case 1:			
				url = "http://android.sample-app.example/api/atusermessage/markIsRead.json?id=%s";
				break;
			case 2:
				url = "http://android.sample-app.example/api/privatemessage/markIsRead.json?id=%s";
				break;
			}
			
			// The row id is substituted for %s in the GET url, and the same position is later sent
			// back so mHandler updates that row.
			xUtil.send(HttpRequest.HttpMethod.GET, String.format(url, adapters[tabId].getItemList().get(position).id), param,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							Log.v("PrivateLetter", "shibai");
							mHandler.sendEmptyMessage(-1);
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.v("PrivateLetter", arg0.result);
							boolean flag = CommentUitls.isJsonSuccess(arg0.result);
							// A response that is not JSON success is ignored silently, and the row
							// stays unread on screen.
							if(flag){
								Message msg = mHandler.obtainMessage();
								msg.what = 1;
								msg.arg1 = tabId;
								msg.arg2 = position;
								msg.sendToTarget();
							}
						}				
					});
		}
	}
	
	/**
	 * 按照position进行删除，若position为-1，则是清空
	 * @param position：删除某个的Id
	 */
	private void deteleMessage(final int tabId,final int position) {
		// The progress dialog and the disabled list block repeat taps; both callbacks dismiss the
		// dialog and post a message whose handler re-enables the list.
		final Dialog pd = ViewUtils.showProgressBar(mContext);
		pd.show();
		lvs[tabId].setEnabled(false);
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			String url = "";
			switch(tabId){
			case 0:
				url = "http://android.sample-app.example/api/systemmessage/batchDestroy.json?ids=%s";
				break;
			case 1:			
				url = "http://android.sample-app.example/api/atusermessage/batchDestroy.json?ids=%s";
				break;
			case 2:
				url = "http://android.sample-app.example/api/privatemessage/batchDestroy.json?ids=%s";
				break;
			}

			String str = "";
			// For -1, the loaded ids are joined with commas and no trailing comma, e.g. ids a, b
			// and c give "a,b,c"; only items already loaded are sent.
			if(position == -1){
				for(int i=0;i<adapters[tabId].getItemList().size();i++){
					if(i != adapters[tabId].getItemList().size()-1){
						str = str + adapters[tabId].getItemList().get(i).id + ",";
					}else{
						str = str + adapters[tabId].getItemList().get(i).id;
					}
				}
			}else{
				// A single delete sends just that row's id.
				str = adapters[tabId].getItemList().get(position).id;
			}
			
			xUtil.send(HttpRequest.HttpMethod.GET, String.format(url, str),
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							Log.v("PrivateLetter", "shibai");
							pd.dismiss();
							// 失败时也要重新启用当前 tab 的列表
							Message msg = mHandler.obtainMessage(-1);
							msg.arg1 = tabId;
							msg.sendToTarget();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.v("PrivateLetter", arg0.result);
							pd.dismiss();
							boolean flag = CommentUitls.isJsonSuccess(arg0.result);
							// Success posts code 2 with the tab and position; a non-success body
							// posts -1 for this tab instead.
							if(flag){
								Message msg = mHandler.obtainMessage();
								msg.what = 2;
								msg.arg1 = tabId;
								msg.arg2 = position;
								msg.sendToTarget();
							}else{
								Message msg = mHandler.obtainMessage(-1);
								msg.arg1 = tabId;
								msg.sendToTarget();
							}
						}				
					});
		}
	}
	
	/**
	 * 底部栏 ：内部类 MyPageChangeListener
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Starts from the "currentItem" intent extra (default 0) and remembers which bottom tab to
		 * deselect on the next page change.
		 */
		private int oldPosition = getIntent().getIntExtra("currentItem", 0);
		public void onPageSelected(int position) {
			// Keeps currentItem on the visible page, so the top-bar clear action targets the tab
			// the user is viewing.
			currentItem = position;
			dots.get(oldPosition).setSelected(false);
			dots.get(position).setSelected(true);

			oldPosition = position;
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageScrollStateChanged(int arg0) {
		}
	}

	/**
	 * 底部栏
	 */	
	private void clearSelection() {
		mMsgSystem.setSelected(false);
		mMsgMe.setSelected(false);
		mMsgPrivate.setSelected(false);
	}
	
	/**
	 * Highlights are cleared first so exactly one tab stays selected; setCurrentItem also fires
	 * onPageSelected when the page actually changes.
	 */
	private void setTabSelection(int index) {
		clearSelection();
		vPager.setCurrentItem(index);
		switch (index) {
		case 0:
			mMsgSystem.setSelected(true);
			break;
		case 1:
			mMsgMe.setSelected(true);
			break;
		case 2:
			mMsgPrivate.setSelected(true);		
			break;
		}
	}

	
	/**
	 *  ListView 的Adapter
	 */
	class myAdapter extends ListAdapter<PersonPrivateLetterBean.LetterItem> {      
	    private LayoutInflater mInflater;  
	    private DisplayImageOptions options;
	    /**
	     * Chooses which fields each row shows; it is set from the tab index in initTab.
	     */
	    private int adapterId = 0;
	    private ImageLoader imageLoader;
	    
	      
	    public myAdapter(Activity activity,int id) {  
	    	super(activity);	  	        
	  	  	adapterId = id;
	  	  	imageLoader = ImageLoader.getInstance();
	    }  

	    @Override
		public View getView(int position, View convertView, ViewGroup parent) {
	    	mInflater = LayoutInflater.from(mActivity);
	    	final PersonPrivateLetterBean.LetterItem data = getItemList().get(position);
	        ViewHolder holder = null;  

	        // A recycled row reuses the ViewHolder stored in its tag; a new row is inflated and
	        // its holder attached.
	        if (convertView != null) {  
	        	holder = (ViewHolder) convertView.getTag();  
	        } else {  
	        	convertView = mInflater.inflate(  
	                    R.layout.item_pager_private_letter_list_item, parent, false);  
	        	holder = new ViewHolder();  
	        	holder.content = (TextView) convertView.findViewById(R.id.content);
	        	holder.info = (TextView) convertView.findViewById(R.id.info);
	        	holder.name = (TextView) convertView.findViewById(R.id.name);
	        	holder.headImg = (CircleImageView) convertView.findViewById(R.id.headimage);
	        	convertView.setTag(holder);  
	        } 
	        // Tab 0 shows a fixed name and the content, tab 1 hides the name and builds a mention
	        // line with the comment in info, and tab 2 shows the sender with a formatted publish
	        // time.
	        switch(adapterId){
	        case 0:
	        	holder.name.setText("系统消息");
				holder.content.setText(data.content);
			break;
		case 1:
				holder.name.setVisibility(View.GONE);
				holder.content.setText(data.atUserNickName + "在"+ data.title + "评论中@了你");
				holder.info.setText(data.content);
			break;
		case 2:
				holder.name.setText(data.senderNickName + "    " +  CommentUitls.getStandardDate(data.publishTime));
				holder.content.setText(data.content);
			break;
	        }
	        
	        // Read rows get the translucent black colour and unread rows plain black, set on every
	        // bind so recycled rows don't keep an old colour.
	        if(data.read){
	        	holder.content.setTextColor(getResources().getColor(R.color.black_40_transparent));
	        }else{
	        	holder.content.setTextColor(getResources().getColor(R.color.black));
	        }
			// A null or empty head-image path falls back to the default avatar, which also clears
			// any image left on a recycled row.
			if (data.senderHeadImage != null && data.senderHeadImage.length() != 0) {
				// The image url joins the image host, the parameter string from CommentUitls and
				// the sender's image path.
				String url = "http://img3.sample-app.example/img/show" + CommentUitls.getImgRandomParm(1, 200, 200)+ data.senderHeadImage;
				imageLoader.displayImage(url,holder.headImg, options);
			}else{
				holder.headImg.setImageResource(R.drawable.default_headimg_big);
			}
	      
			return convertView;
		}  
	    class ViewHolder {      
	    	TextView content;
	    	TextView info;
	    	TextView name;
	    	CircleImageView headImg;
	    }      
	 }  

	@Override
	public void onClick(View v) {
		// The three bottom tabs switch pages, back finishes the activity, and the right top-bar
		// button asks before clearing.
		switch (v.getId()) {
		case R.id.tab_f1:		
			setTabSelection(0);
			break;
		case R.id.tab_f2:
			setTabSelection(1);
			break;
		case R.id.tab_f3:
			setTabSelection(2);
			break;
		case R.id.topbar_rela_back:		
			finish();
			break;
		case R.id.topbar_rela_rightbtn://清空私信		
			clearPrivateLetter();
			break;
		}
	}
	
	/**
	 * 清空私信
	 */
	private void clearPrivateLetter(){
		// Builds a confirmation dialog; only "sure" triggers the delete.
		final Dialog dialog = new Dialog(mContext, R.style.dialog);
		View DialogView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_login_out, null);

		TextView title = (TextView) DialogView.findViewById(R.id.title);
		TextView sure = (TextView) DialogView.findViewById(R.id.sure);
		TextView cancel = (TextView) DialogView.findViewById(R.id.cancel);
		
		title.setText("真的要清空所有吗？");
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);

		Window dialogWindow = dialog.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		Point point = new Point();
		d.getSize(point);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// The dialog width is 90% of the screen width, e.g. 1080 px gives 972 px.
		p.width = (int) (point.x * 0.9);
		dialogWindow.setAttributes(p);
		dialog.show();

		sure.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null)
					dialog.dismiss();
				
				AppHelper.showToast("清空");
				// Clears the loaded items of the visible tab; on success mHandler empties the
				// adapter and reloads page 1.
				deteleMessage(currentItem,-1);
			}
		});
		cancel.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null)
					dialog.dismiss();
				
				AppHelper.showToast("算了");
			}
		});
	}
	
	/**
	 * 发送私信
	 * @param parent
	 */
	private void showWindow(View parent,final String receiveId,String receiverName) {
		// Opens a dialog for writing a private message to the row's sender, using the same
		// 90%-width sizing as clearPrivateLetter.
		final Dialog dialog = new Dialog(mContext, R.style.dialog);		
		View DialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_send_privateletter, null);
		final EditText edit = (EditText) DialogView.findViewById(R.id.username);
		final TextView send = (TextView) DialogView.findViewById(R.id.send);
		TextView receiveName = (TextView) DialogView.findViewById(R.id.receiveName);
		
		receiveName.setText("给" + receiverName + "发送私信");
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);

		Window dialogWindow = dialog.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		Point point = new Point();
		d.getSize(point);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = (int) (point.x * 0.9);
		dialogWindow.setAttributes(p);
		dialog.show();
		//发送
		send.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null)
					dialog.dismiss();
				// A local handler that only shows toasts for result codes 0 (failure) and 1
				// (success) passed back by UserActionUtils.
				Handler mHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);

						switch (msg.what) {
						case 0:
							AppHelper.showToast("发送失败!");
							break;
						case 1:
							AppHelper.showToast("发送成功!");
							break;
						default:
							break;
						}
					}
				};
				
				// Blank or whitespace-only text sends nothing; the dialog has already been
				// dismissed either way.
				if(!StringUtil.isBlank(edit.getText().toString().trim())){
					UserActionUtils.userActionSendPrivateLetter(edit.getText().toString().trim(),AppHelper.context().getUsrId(),receiveId,mHandler);
				}
			}
		});
	}
	
	//设置窗口显示，主要是背景变亮模块
	public void backgroundAlpha(float bgAlpha) {
		// Sets the alpha of the activity's whole window, from 0.0 (transparent) to 1.0 (opaque).
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}
	
	@Override
	public void onDismiss() {
		// Called when a PopupWindow that uses this listener is dismissed; it restores full
		// opacity.
		backgroundAlpha(1f);
	}
}
