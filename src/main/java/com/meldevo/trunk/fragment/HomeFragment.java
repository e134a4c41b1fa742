/*
 * Shows the home screen: a top bar with the user's head image and a search button, four tab
 * buttons, and a ViewPager holding four child fragments in the order MV, singles, albums, follow.
 * Tab clicks and swipes both end in setTabSelection, which moves the pager and highlights the
 * matching tab, so the two stay in step. A screen wake lock is taken in initView and onResume and
 * released in onPause and onDestroy. The head image loads when the view is built and again on each
 * user-info broadcast, through a receiver held from initView until onDestroy.
 */
package com.meldevo.trunk.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.activity.MediaSearchActivity;
import com.meldevo.trunk.activity.PersonCenterActivity;
import com.meldevo.trunk.adapter.MyFragmentPagerAdapter;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.widget.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener,IConstants
{
	private RelativeLayout mTabAlbums;
	private RelativeLayout mTabSingles;
	private RelativeLayout mTabMv;
	private RelativeLayout mTabFouce;
	private RelativeLayout mBtnTopbarBack;
	private RelativeLayout mBtnTopbarRight;
	private ViewPager mTabViewPager;
	private CircleImageView mHeadImg;
	private FrameLayout mFramHeadImg;

	private MediaAlbumsFragment mFragmentAlbums;
	private MediaSinglesFragment mFragmentSingles;
	private MediaMvFragment mFragmentMv;
	private MediaFouceFragment mFragmentFouce;

	/**
	 * Page index for the first setCurrentItem; at 0 the MV page comes up first.
	 */
	private int currentItem = 0; // 当前页卡编号
	private List<Fragment> mFragments = null;

	private int showWhat = 0;
	PowerManager.WakeLock m_wklk;  
	AppHelper mHelper;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View homeview=inflater.inflate(R.layout.activity_homepage, null);
		initView(homeview);
		return homeview;
	}
	/**
	 * Must run after inflation because every lookup reads homeview; it also registers the receiver
	 * and takes the wake lock, which onDestroy undoes.
	 */
	private void initView(View homeview)
	{
		mHelper = (AppHelper) getActivity().getApplication();
		((TextView) homeview.findViewById(R.id.topbar_title)).setText("达此");
		mTabAlbums = (RelativeLayout) homeview.findViewById(R.id.tab_albums);
		mTabSingles = (RelativeLayout) homeview.findViewById(R.id.tab_singles);
		mTabMv = (RelativeLayout) homeview.findViewById(R.id.tab_mv);
		mTabFouce = (RelativeLayout) homeview.findViewById(R.id.tab_fouce);
		mBtnTopbarBack = (RelativeLayout) homeview.findViewById(R.id.topbar_rela_back);
		mBtnTopbarRight = (RelativeLayout) homeview.findViewById(R.id.topbar_rela_rightbtn);
		mTabViewPager = (ViewPager) homeview.findViewById(R.id.viewpager);
		mFramHeadImg=(FrameLayout) homeview.findViewById(R.id.fram_headimg);
		mHeadImg=(CircleImageView) homeview.findViewById(R.id.headimage1);

		mFragmentAlbums = new MediaAlbumsFragment();
		mFragmentSingles = new MediaSinglesFragment();
		mFragmentMv = new MediaMvFragment();
		mFragmentFouce = new MediaFouceFragment();

		mBtnTopbarRight.setVisibility(View.VISIBLE);
		mBtnTopbarRight.setOnClickListener(this);
		mBtnTopbarBack.setVisibility(View.GONE);
		mFramHeadImg.setVisibility(View.VISIBLE);
		mFramHeadImg.setOnClickListener(this);
		
		mTabAlbums.setOnClickListener(this);
		mTabSingles.setOnClickListener(this);
		mTabMv.setOnClickListener(this);
		mTabFouce.setOnClickListener(this);
		// List order fixes the page indexes: 0 MV, 1 singles, 2 albums, 3 follow. The switch in
		// setTabSelection uses the same numbers, so reordering one means reordering the other.
		mFragments = new ArrayList<Fragment>();
		mFragments.add(mFragmentMv);
		mFragments.add(mFragmentSingles);
		mFragments.add(mFragmentAlbums);
		mFragments.add(mFragmentFouce);

		// The child fragment manager nests the four pages inside this fragment rather than the
		// activity.
		mTabViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments));
		mTabViewPager.setCurrentItem(currentItem);
		mTabViewPager.addOnPageChangeListener(new MyPageChangeListener());
		// With four pages, a limit of 3 keeps every page besides the current one alive, so none is
		// torn down and rebuilt while swiping.
		mTabViewPager.setOffscreenPageLimit(3);

		setTabSelection(showWhat);// 刚进来的时候显示哪个界面的值
		Log.d("ablum", "initview show what:::" + showWhat);
		LoadData();
		
		// Kept in a field because onDestroy needs this same instance to unregister.
		mHeadImageChangeBroadcast = new HeadImageChangeBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.meldevo.trunk.broadcast.userinfochange");
		getActivity().registerReceiver(mHeadImageChangeBroadcast, filter);
		//抢占WakeLock锁  保持屏幕常亮
		m_wklk = ((PowerManager) getActivity().getSystemService(getActivity().POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "cn");  
		// onResume takes the lock too, so it is not counted: one release in onPause frees it.
		m_wklk.setReferenceCounted(false);
		m_wklk.acquire();		//获取到锁
	}
	/**
	 * Clears all four highlights first so at most one tab is selected; an index outside 0 to 3
	 * still moves the pager, which clamps it, but highlights no tab.
	 */
	private void setTabSelection(int item)
	{
		clearSelection();
		mTabViewPager.setCurrentItem(item);
		switch (item)
		{
		case 0:
			mTabMv.setSelected(true);
			break;
		case 1:
			mTabSingles.setSelected(true);
			break;
		case 2:
			mTabAlbums.setSelected(true);
			break;
		case 3:
			mTabFouce.setSelected(true);
			break;
		default:
			break;
		}
	}
	private void clearSelection()
	{
		mTabAlbums.setSelected(false);
		mTabSingles.setSelected(false);
		mTabMv.setSelected(false);
		mTabFouce.setSelected(false);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		m_wklk.release();  
		getActivity().unregisterReceiver(mHeadImageChangeBroadcast);
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// The head image and the search button open their screens only when filterUser passes, and
		// the analytics event is sent either way.
		case R.id.fram_headimg:
			if (AppHelper.context().filterUser(getActivity())) {
				startActivity(new Intent(getActivity(), PersonCenterActivity.class));
			}
			MobclickAgent.onEvent(context, "1003");
			break;
		// The MV tab logs no analytics event; the other three each log their own id.
		case R.id.tab_mv:
			setTabSelection(0);
			break;
		case R.id.tab_singles:
			setTabSelection(1);
			MobclickAgent.onEvent(context, "1004");
			break;
		case R.id.tab_albums:
			setTabSelection(2);
			MobclickAgent.onEvent(context, "1005");
			break;
		case R.id.tab_fouce:
			setTabSelection(3);
			MobclickAgent.onEvent(context, "1006");
			break;
		case R.id.topbar_rela_rightbtn:
			MobclickAgent.onEvent(context, "1012");
			if (AppHelper.context().filterUser(getActivity())) {
				startActivity(new Intent(getActivity(), MediaSearchActivity.class));
			}
			break;
		}
	}
	@Override
	protected void LoadData()
	{
		loadHeadImg();
	}
	
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener
	{
		public void onPageScrollStateChanged(int state)
		{
		}
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		/**
		 * Runs on a swipe and also after a tab click moves the pager, so the highlight always
		 * follows the visible page.
		 */
		public void onPageSelected(int position)
		{
			setTabSelection(position);
		}
	}
	@Override
	public void onPause()
	{
		super.onPause();
		// While paused, the screen may dim and turn off again.
		m_wklk.release();  
	}
	@Override
	public void onResume()
	{
		super.onResume();
		m_wklk.acquire();		//获取到锁
	}
	
	HeadImageChangeBroadcast mHeadImageChangeBroadcast;
	// 用户信息变更时重新加载头像
	private class HeadImageChangeBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Checks the action even though the filter holds only this one.
			if (intent.getAction().equals("com.meldevo.trunk.broadcast.userinfochange")) {
				loadHeadImg();
			}
		}
	}
	
	/**
	 * Does nothing when no head image is stored, leaving the view as it was; the URL joins the
	 * image host, the parameter from getImgRandomParm(1, 200, 200) and the stored image path.
	 */
	private void loadHeadImg(){
		if (mHelper.getUsrHeadImage() != null) {
			String url = "http://img3.media-host.example/img/show" + CommentUitls.getImgRandomParm(1, 200, 200) + AppHelper.context().getUsrHeadImage();
			mHelper.getImageLoader().displayImage(url, mHeadImg, mHelper.getOptions());
		}
	}
}
