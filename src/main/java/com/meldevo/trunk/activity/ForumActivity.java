/*
 * Shows a forum screen with an auto-rotating banner ViewPager inside a pull-to-refresh scroll
 * view, a row of dot indicators and a list whose items open ForumDetailsActivity. Rotation runs on
 * handler: startSlip posts message 1 after two seconds, and handleMessage advances to the next
 * page, wrapping at the banner count, then schedules itself again. A manual page change clears
 * pending messages and restarts the delay, while touching the pager pauses rotation until the
 * finger lifts. onResume starts rotation and rebuilds the dots; onPause stops rotation.
 */
package com.meldevo.trunk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ForumViewpagerAdapter;
import com.meldevo.trunk.common.Constants;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子
 */
public class ForumActivity extends BaseActivity implements View.OnClickListener {
    private ListView forum_listview;
    private TextView forum_topbartitle,forum_releasetopic;
    private ScrollView forum_scollview;
    private ImageView forum_bacpress;
	/**
	 * Created in code and added to the banner container rather than found in the layout.
	 */
	private ViewPager fornum_viewpager;
	private LinearLayout forum_indicator;
	/**
	 * Page currently shown; handleMessage increments it and onPageSelected resets it to the
	 * selected position.
	 */
	private int currentPagerIndex = 0;
	/**
	 * Index of the dot now drawn as checked.
	 */
	private int lastIndicator = 0;
	private List<ImageView> indicators;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_activity);
		initUi();
	}

	protected void initUi() {
		fornum_viewpager=new ViewPager(this);
		((ViewGroup) findViewById(R.id.forum_viewpager_banner)).addView(fornum_viewpager);
		forum_listview = (ListView) findViewById(R.id.fornum_listview);
		// The inner ScrollView is used both for scrolling and for blocking touch interception
		// while the banner is dragged.
		forum_scollview = ((PullToRefreshScrollView) findViewById(R.id.forum_scrollview)).getRefreshableView();
		forum_indicator = (LinearLayout) findViewById(R.id.forum_ad_dotline);
		forum_topbartitle = (TextView) findViewById(R.id.topbar_title);
	    forum_topbartitle.setText("论坛");
	    forum_releasetopic=(TextView) findViewById(R.id.forum_releasetopic);
	    forum_bacpress = (ImageView) findViewById(R.id.topbar_backpress);
	    forum_bacpress.setOnClickListener(this);
	    indicators = new ArrayList<ImageView>();
		setData();
	}

	private void setData() {
		ForumViewpagerAdapter pageradapter=new ForumViewpagerAdapter(context);
		fornum_viewpager.setAdapter(pageradapter);
		forum_scollview.smoothScrollTo(0, 20);
		
		fornum_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				currentPagerIndex = position;
				// Clearing every pending message before rescheduling means a manual swipe gets a
				// full two-second pause and leaves one timer running.
				handler.removeCallbacksAndMessages(null);
				startSlip();
				// 切换indicator状态
				if (lastIndicator != position) {
					indicators.get(lastIndicator).setImageResource(
							R.drawable.dot_normal);
					indicators.get(position).setImageResource(
							R.drawable.dot_checked);
					lastIndicator = position;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		fornum_viewpager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				 switch (event.getAction()) {  
	                // On press, the scroll view stops intercepting so horizontal drags reach the
	                // pager, and rotation pauses; on release, both are restored.
	                case MotionEvent.ACTION_DOWN:  
	                	forum_scollview.requestDisallowInterceptTouchEvent(true);
	                    stopSlip();
	                    break;  
	                case MotionEvent.ACTION_UP:  
	                	forum_scollview.requestDisallowInterceptTouchEvent(false);   
	                    startSlip();  
	                    break;  
	                }
				// Returning false leaves the event for the ViewPager to handle its own swiping.
				return false;
			}
		});
		BindClick();
	}
	
	private void BindClick() {
		forum_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent(context, ForumDetailsActivity.class);
				intent.putExtra("forumurl", "http://www.baidu.com");
				startActivity(intent);
			}
		});
	}
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// With 3 banners and index 2, the increment gives 3 and 3 % 3 = 0, wrapping to the
			// first page; the page change then resets currentPagerIndex through onPageSelected.
			fornum_viewpager.setCurrentItem((++currentPagerIndex)
					% Constants.symall_pager_banners.length);
			startSlip();
		}
	};
	protected void startSlip() {
		// Message 1 fires handleMessage after 2000 ms, advancing one page.
		handler.sendEmptyMessageDelayed(1, 2000);
	}

	protected void stopSlip() {
		// Removes only pending message 1, which is the only message startSlip posts.
		handler.removeMessages(1);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// 开始轮播图片
		startSlip();
		// The dot count comes from the same array whose length drives the wrap-around in
		// handleMessage.
		initPagerIndicator(Constants.symall_pager_banners.length);
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopSlip();
	}

	private void initPagerIndicator(int item) {
		forum_indicator.removeAllViews();
		// Cleared first so repeated resumes rebuild the dots instead of adding more.
		indicators.clear();
		for (int i = 0; i < item; i++) {
			ImageView indicator = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = getResources().getDimensionPixelSize(R.dimen.px10);
			params.rightMargin = getResources().getDimensionPixelSize(R.dimen.px10);
			indicator.setLayoutParams(params);
			indicator.setImageResource(R.drawable.dot_normal);
			forum_indicator.addView(indicator, i);
			indicators.add(i, indicator);
		}
		// Marks the first dot as checked; this needs at least one banner.
		indicators.get(0).setImageResource(R.drawable.dot_checked);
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
