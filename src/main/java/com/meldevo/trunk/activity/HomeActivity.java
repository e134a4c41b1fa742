/*
 * Hosts the three-tab home screen. It swaps lazily created fragments in one container by hiding
 * all of them and then showing or adding the chosen one, in a single transaction. On create it
 * reads an optional "from" extra, builds the tabs, selects tab 0, starts an update check and
 * fetches the recording time limits. Those limits are stored as minimum and maximum values on the
 * AppHelper context. Fragments that the manager attaches on its own are picked up into the fields,
 * so tab switches reuse them. A back press exits only if it comes within 1500 ms of the last one.
 */
package com.meldevo.trunk.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseFragmentActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.RecorderTimeBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.fragment.BaseFragment;
import com.meldevo.trunk.fragment.FriendFragment;
import com.meldevo.trunk.fragment.HomeFragment;
import com.meldevo.trunk.fragment.MakeAblumFragment;
import com.meldevo.trunk.util.SingleUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class HomeActivity extends BaseFragmentActivity implements View.OnClickListener, IConstants  {

	private FragmentManager fragmentManager;
	private HomeFragment homeFragment;
	private FriendFragment friendFragment;
    private MakeAblumFragment makeAlbumsFragment;
    private BaseFragment currentFragment;
	private LinearLayout tab1,tab2,tab3;
	private TextView tab_tv1,tab_tv2,tab_tv3;
	
	//定义程序上次的触摸退出应用程序的时间
	Long firstTime=0l;
	private String from="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//no titlebar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_activity);
		//初始化参数
		try{
			// With no extras, getExtras() returns null and the call throws, so the catch sets "".
			// Extras that lack the key leave from as null, not empty.
			from=getIntent().getExtras().getString("from");
			
			Log.d("ablum from","get from:::::::"+from);
			}catch(Exception e){
			Log.d("ablum from","get null");
				from="";
		}
		// Must follow setContentView, because initUI looks up views that exist only in
		// home_activity.
		initUI();
		UmengUpdateAgent.update(this);
		loadRecordTime();
		
	}
	
	private void initUI(){
		fragmentManager = getSupportFragmentManager();
		tab1=(LinearLayout)findViewById(R.id.tab_1);
		tab2=(LinearLayout)findViewById(R.id.tab_2);
		tab3=(LinearLayout)findViewById(R.id.tab_3);
		tab_tv1=(TextView)findViewById(R.id.tex_f1);
		tab_tv2=(TextView)findViewById(R.id.tex_f2);
		tab_tv3=(TextView)findViewById(R.id.tex_f3);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		setTabSelection(0);
	}

	/***通过此方法从服务器获取录制的最短和最长时间
	 * 
	 */
	private void loadRecordTime(){
		// The request is sent only when SingleUtils supplies a client; otherwise the limits on the
		// AppHelper context are left as they were.
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			xUtil.send(HttpRequest.HttpMethod.GET,
					"http://android.example/api/syscfg/audioTime.json",
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							Log.v("zxw", "shibai");
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.v("zxw", arg0.result);
							Log.i("test", "++++loadRecordTime+++++" + arg0.result);
							if (CommentUitls.isJsonSuccess(arg0.result)) {
								Gson gson = new Gson();
								RecorderTimeBean mTimeConfig = gson.fromJson(
										arg0.result, RecorderTimeBean.class);
								// 数据格式为 "最短时间/最长时间"
								String datas[] = mTimeConfig.data.split("/");
								// The data field is split on "/" into minimum then maximum; for
								// example "3/60" gives datas ["3","60"], setting 3 as the minimum
								// and 60 as the maximum.
								AppHelper.context().setMIN_INTERVAL_TIME(Integer.valueOf(datas[0]));
								AppHelper.context().setMAX_INTERVAL_TIME(Integer.valueOf(datas[1]));
								
							}
						}
					});
		}
	}
	
	
	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * 
	 * @param index
	 *            每个tab页对应的下标。0表示首页，1表示制作专辑，2表示好友录音。
	 */
	private void setTabSelection(int index) {
		// 每次选中之前先清楚掉上次的选中状态
		Log.d("ablum","set select ::::"+index);
		// Resetting every tab first leaves only the tab chosen below highlighted.
		clearSelection();
		// 开启一个Fragment事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		// An index outside 0 to 2 matches no case, so the transaction only hides the fragments and
		// no tab is selected.
		switch (index) {
		case 0:
			// 当点击了首页tab时，改变控件的文字颜色
			Log.d("ablum","set select ::::is 0");
			tab1.setSelected(true);
			tab_tv1.setTextColor(getResources().getColor(R.color.default_green));
			// Each fragment is created and added to act_homefrgament once; later selections only
			// show it again, so it keeps its views and state across tab switches.
			if (homeFragment == null) {
				// 如果HomeFragment为空，则创建一个并添加到界面上
				homeFragment = new HomeFragment();
				transaction.add(R.id.act_homefrgament, homeFragment);
			} else {
				// 如果HomeFragment不为空，则直接将它显示出来
				transaction.show(homeFragment);
			}
			break;
		case 1:
			// 当点击了制作专辑tab时，改变控件的文字颜色
			tab2.setSelected(true);
			tab_tv2.setTextColor(getResources().getColor(R.color.default_green));
			if (makeAlbumsFragment == null) {
				// 如果MakeAblumFragment为空，则创建一个并添加到界面上
				makeAlbumsFragment = new MakeAblumFragment();
				transaction.add(R.id.act_homefrgament, makeAlbumsFragment);
			} else {
				// 如果MakeAblumFragment不为空，则直接将它显示出来
				transaction.show(makeAlbumsFragment);
			}
			break;
		case 2:
			// 当点击了好友录音tab时，改变控件的文字颜色

			tab3.setSelected(true);
			tab_tv3.setTextColor(getResources().getColor(R.color.default_green));
			if (friendFragment == null) {
				// 如果FriendFragment为空，则创建一个并添加到界面上
				friendFragment = new FriendFragment();
				transaction.add(R.id.act_homefrgament, friendFragment);
			} else {
				// 如果FriendFragment不为空，则直接将它显示出来
				transaction.show(friendFragment);
			}
			break;
		}
		// The hides from hideFragments and the show or add for the chosen tab are committed
		// together, so only one fragment is visible afterwards.
		transaction.commit();
	}
	
	/**
	 * 清除掉所有的选中状态。
	 */
	private void clearSelection() {
		tab1.setSelected(false);
		tab2.setSelected(false);
		tab3.setSelected(false);
		tab_tv1.setTextColor(getResources().getColor(R.color.black_20_transparent));
		tab_tv2.setTextColor(getResources().getColor(R.color.black_20_transparent));
		tab_tv3.setTextColor(getResources().getColor(R.color.black_20_transparent));
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (makeAlbumsFragment != null) {
			transaction.hide(makeAlbumsFragment);
		}
		if (friendFragment != null) {
			transaction.hide(friendFragment);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Tabs 2 and 3 also log the analytics events "1001" and "1002"; tab 1 logs none.
		switch (v.getId()) {
		case R.id.tab_1:
			setTabSelection(0);
			
			break;
		case R.id.tab_2:
			setTabSelection(1);
			MobclickAgent.onEvent(this, "1001");
			break;
		case R.id.tab_3:
			setTabSelection(2);
			MobclickAgent.onEvent(this, "1002");
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onAttachFragment(Fragment fragment) {
		Log.d("ablum","onattach");
		super.onAttachFragment(fragment);	
		
		// Fields that already hold an instance are not replaced, so only the first attached
		// fragment of each type is adopted; setTabSelection then shows it instead of adding
		// another.
		if(homeFragment==null && fragment instanceof HomeFragment){
			homeFragment=(HomeFragment) fragment;
			
		}else if(makeAlbumsFragment==null && fragment instanceof MakeAblumFragment){
			makeAlbumsFragment=(MakeAblumFragment) fragment;
			
		}else if(friendFragment==null && fragment instanceof FriendFragment){
			
			friendFragment=(FriendFragment) fragment;
			
		}
		
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			//获取第二次按键时间
			long secondTime=System.currentTimeMillis();
			// Example: presses at 10000 and 11200 ms are 1200 apart, not over 1500, so the process
			// exits. A second press at 11600 would be 1600 apart, show the toast again and become
			// the new firstTime.
			if(secondTime-firstTime>1500){
				AppHelper.showToast("再按一次退出程序");
				firstTime=secondTime;//更新时间
				return true;
			}else{
				System.exit(0);
			}
		}
		
		// Keys other than back, and nothing else, fall through to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	
	public static interface ShowAblumFragment{
		public void showablum();
	} 

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

}
