/*
 * Shows the user's collections as four swipeable pages (MV, singles, albums, topics) under a row
 * of tab buttons. Tapping a tab and swiping a page both mark exactly one tab as selected. Tabs and
 * pages share one index order, 0 MV, 1 singles, 2 albums, 3 topics, used by dots, mFragments,
 * setTabSelection and onClick. init must run before initView because initView attaches listeners
 * to the views and fragments that init creates.
 */
package com.meldevo.trunk.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.BaseFragmentActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.MyFragmentPagerAdapter;
import com.meldevo.trunk.fragment.MyCollectTopicfragment;
import com.meldevo.trunk.fragment.PersonalCollectAlbumsFragment;
import com.meldevo.trunk.fragment.PersonalCollectMvFragment;
import com.meldevo.trunk.fragment.PersonalCollectSinglesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 个人收藏界面 MV 单曲 专辑 话题
 */
public class PersonalCollectActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	/** viewpager显示收藏pager */
	ViewPager mTabViewPager;
	/**
	 * Starts at 0 and is updated to the new position on every page change.
	 */
	private int currentItem = 0;
	/** 存放四个pager */
	private List<Fragment> mFragments = null;
	/** 专辑pager */
	private PersonalCollectAlbumsFragment mFragmentAlbums;
	/** 单曲pager */
	private PersonalCollectSinglesFragment mFragmentSingles;
	/** MVpager */
	private PersonalCollectMvFragment mFragmentMv;
	/** 专辑按钮 */
	RelativeLayout mTabAlbums;
	/** 单曲按钮 */
	RelativeLayout mTabSingles;
	/** MV按钮 */
	RelativeLayout mTabMv;
	/** 话题按钮 */
	private RelativeLayout tab_topic;
	RelativeLayout mBtnTopbarBack;
	RelativeLayout mBtnTopbarRight;
	/** fragment管理器 */
	private FragmentManager fragmentManager;
	/** 显示专辑的个数 */
	TextView mTvAlbumsNum;
	/** 存放按钮圆点 */
	private List<RelativeLayout> dots;
	/** 显示单曲的个数 */
	TextView mTvSinglesNum;
	/** 显示MV的个数 */
	TextView mTvMvNum;
    private MyCollectTopicfragment  topicfragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_works);
		// init must come first: initView uses the views and fragment instances that init sets up.
		init();
		initView();
	}

	private void init() {
		mTvAlbumsNum = (TextView) findViewById(R.id.tex_f1);
		mTvSinglesNum = (TextView) findViewById(R.id.tex_f3);
		mTvMvNum = (TextView) findViewById(R.id.tex_f2);
		mTabAlbums = (RelativeLayout) findViewById(R.id.tab_albums);
		mTabSingles = (RelativeLayout) findViewById(R.id.tab_singles);
		mTabMv = (RelativeLayout) findViewById(R.id.tab_mv);
		tab_topic=(RelativeLayout) findViewById(R.id.tab_topic);
		mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mBtnTopbarRight = (RelativeLayout) findViewById(R.id.topbar_rela_rightbtn);
		mTabViewPager = (ViewPager) findViewById(R.id.viewpager);
		fragmentManager = getSupportFragmentManager();

		// 创建各个pager
		mFragmentAlbums = new PersonalCollectAlbumsFragment();
		mFragmentSingles = new PersonalCollectSinglesFragment();
		mFragmentMv = new PersonalCollectMvFragment();
		topicfragment = new MyCollectTopicfragment();
		

	}

	private void initView() {
		TextView title = (TextView) findViewById(R.id.topbar_title);
		title.setText("我的收藏");

		mTabAlbums.setOnClickListener(this);
		mTabSingles.setOnClickListener(this);
		mTabMv.setOnClickListener(this);
		mBtnTopbarBack.setOnClickListener(this);
		mBtnTopbarRight.setOnClickListener(this);
		tab_topic.setOnClickListener(this);
		// The order added here must match mFragments and the indexes in setTabSelection and
		// onClick.
		dots = new ArrayList<RelativeLayout>();
		dots.add(mTabMv);
		dots.add(mTabSingles);
		dots.add(mTabAlbums);
		dots.add(tab_topic);
		mFragments = new ArrayList<Fragment>();
		mFragments.add(mFragmentMv);
		mFragments.add(mFragmentSingles);
		mFragments.add(mFragmentAlbums);
		mFragments.add(topicfragment);
		mTabViewPager.setAdapter(new MyFragmentPagerAdapter(fragmentManager,
				mFragments));
		// Runs before the page listener is added, so this first selection does not reach
		// MyPageChangeListener.
		mTabViewPager.setCurrentItem(currentItem);
		mTabViewPager.addOnPageChangeListener(new MyPageChangeListener());
		// With four pages, a limit of three keeps every page alive whichever one is current.
		mTabViewPager.setOffscreenPageLimit(3);

		// Both moves the pager to the MV page and highlights its tab.
		setTabSelection(0);
	}

	/**
	 * 根据传入的index参数来设置选中的tab页。
	 * 
	 * @param index
	 */
	private void setTabSelection(int index) {
		// 每次选中之前先清楚掉上次的选中状态
		clearSelection();

		// Changing the page also triggers onPageSelected, which updates dots; the switch below
		// marks the same tab again, so the final state matches.
		mTabViewPager.setCurrentItem(index);
		switch (index) {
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
			tab_topic.setSelected(true);
		default:
			break;
		}
	}

	/**
	 * Clearing all four tabs first ensures only one stays selected.
	 */
	private void clearSelection() {
		mTabAlbums.setSelected(false);
		mTabSingles.setSelected(false);
		mTabMv.setSelected(false);
		tab_topic.setSelected(false);
	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Starts from the launching intent's "currentItem" extra (default 0) and is used to unmark
		 * the previous tab. For example, swiping from page 0 to page 2 unmarks dots[0], marks
		 * dots[2] and sets oldPosition to 2.
		 */
		private int oldPosition = getIntent().getIntExtra("currentItem", 0);

		public void onPageSelected(int position) {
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
	 * Each tab id maps to its page index; the right top-bar button is registered but falls to
	 * default and does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_mv:
			setTabSelection(0);
			break;
		case R.id.tab_singles:
			setTabSelection(1);
			break;
		case R.id.tab_albums:
			setTabSelection(2);
			break;
		case R.id.tab_topic:
			setTabSelection(3);
			break;
		case R.id.topbar_rela_back:
			finish();
			break;
		default:
			break;
		}
	}

}
