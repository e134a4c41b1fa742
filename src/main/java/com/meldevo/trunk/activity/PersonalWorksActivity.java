/*
 * Shows a user's works as three swipeable pages, MV, singles and albums, each a fragment in a
 * ViewPager under a row of tab views. A tab click goes through onClick to setTabSelection, which
 * clears every tab's selected state, marks one tab and moves the pager. A swipe goes through
 * MyPageChangeListener, which moves the selected state between entries of the dots list. Both
 * paths use the same index order, 0 MV, 1 singles, 2 albums, shared by dots, mFragments, the
 * switch in setTabSelection and the cases in onClick, so reordering pages means changing all four
 * together. init must run before initView because initView uses the views and fragments that init
 * creates.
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
import com.meldevo.trunk.fragment.PersonalAlbumsFragment;
import com.meldevo.trunk.fragment.PersonalMvFragment;
import com.meldevo.trunk.fragment.PersonalSinglesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人作品
 *
 */
public class PersonalWorksActivity extends BaseFragmentActivity implements View.OnClickListener {

    ViewPager mTabViewPager;

    RelativeLayout mBtnTopbarBack, mBtnTopbarRight, mTabAlbums, mTabSingles, mTabMv, mTabTopic;
    TextView mTvAlbumsNum, mTvSinglesNum, mTvMvNum;

    private int currentItem = 0; // 当前页面，默认为第一页
    private FragmentManager fragmentManager;
    private PersonalAlbumsFragment mFragmentAlbums;
    private PersonalSinglesFragment mFragmentSingles;
    private PersonalMvFragment mFragmentMv;
    private List<Fragment> mFragments = null;
    private List<RelativeLayout> dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_works);
        init();
        initView();
    }

    /**
     * 初始化控件
     */
    private void init() {
        mTvAlbumsNum = (TextView) findViewById(R.id.tex_f1);
        mTvSinglesNum = (TextView) findViewById(R.id.tex_f3);
        mTvMvNum = (TextView) findViewById(R.id.tex_f2);
        mTabAlbums = (RelativeLayout) findViewById(R.id.tab_albums);
        mTabSingles = (RelativeLayout) findViewById(R.id.tab_singles);
        mTabMv = (RelativeLayout) findViewById(R.id.tab_mv);

        mTabTopic = (RelativeLayout) findViewById(R.id.tab_topic);
        // The topic tab is hidden and is left out of dots and mFragments, so it never takes part
        // in page or tab selection.
        mTabTopic.setVisibility(View.GONE);
        mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);

        mBtnTopbarRight = (RelativeLayout) findViewById(R.id.topbar_rela_rightbtn);

        mTabViewPager = (ViewPager) findViewById(R.id.viewpager);
        fragmentManager = getSupportFragmentManager();
        mFragmentAlbums = new PersonalAlbumsFragment();
        mFragmentSingles = new PersonalSinglesFragment();
        mFragmentMv = new PersonalMvFragment();
    }

    /**
     * 给布局设置监听
     */
    private void initView() {

        ((TextView) findViewById(R.id.topbar_title)).setText("我的作品");
        mTabAlbums.setOnClickListener(this);
        mTabSingles.setOnClickListener(this);
        mTabMv.setOnClickListener(this);
        mBtnTopbarBack.setOnClickListener(this);
        mBtnTopbarRight.setOnClickListener(this);

        dots = new ArrayList<RelativeLayout>();
        //转换页面用
        dots.add(mTabMv);
        dots.add(mTabSingles);
        dots.add(mTabAlbums);
        mFragments = new ArrayList<Fragment>();
        mFragments.add(mFragmentMv);
        mFragments.add(mFragmentSingles);
        mFragments.add(mFragmentAlbums);
        mTabViewPager.setAdapter(new MyFragmentPagerAdapter(fragmentManager, mFragments));
        mTabViewPager.setCurrentItem(currentItem);
        // With three pages, a limit of 3 keeps every fragment alive once created, so switching
        // between them does not rebuild their page views.
        mTabViewPager.setOffscreenPageLimit(3);
        mTabViewPager.addOnPageChangeListener(new MyPageChangeListener());
        // Highlights the MV tab to match the initial page 0 set just above.
        setTabSelection(0);


    }

    /**
     * Keeps the tab highlight in step with swipes; oldPosition remembers which dots entry to
     * unselect when the next page is chosen.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        private int oldPosition;

        public MyPageChangeListener() {
            // The first old position comes from the launching intent's currentItem extra, or 0
            // when absent; onPageSelected indexes dots with it, so it must lie in 0..2.
            oldPosition = getIntent().getIntExtra("currentItem", 0);
        }

        @Override
        public void onPageSelected(int position) {
            // Records the chosen page so currentItem follows the visible page after a swipe.
            currentItem = position;
            (dots.get(oldPosition)).setSelected(false);
            (dots.get(position)).setSelected(true);
            oldPosition = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    /**
     * 界面切换
     */
    private void setTabSelection(int pos) {
        // 将所有Tab都设置为未选中状态。
        clearSelection();
        //切换至pos页
        mTabViewPager.setCurrentItem(pos);
        // 对当前选择Tab做保存
        switch (pos) {
            case 0:
                // 选中第一个Tab
                mTabMv.setSelected(true);
                break;
            case 1:
                // 选中第二个Tab
                mTabSingles.setSelected(true);
                break;
            case 2:
                // 选中第三个Tab
                mTabAlbums.setSelected(true);
                break;
        }
    }

    /**
     * 重置所有操作建的颜色为头部(未选中效果)
     */
    private void clearSelection() {
        mTabAlbums.setSelected(false);
        mTabSingles.setSelected(false);
        mTabMv.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_albums: {
                // Albums is page 2 in mFragments, so its tab maps to index 2 even though init
                // looks it up first.
                setTabSelection(2);
                break;
            }
            case R.id.tab_singles: {

                setTabSelection(1);
                break;
            }

            case R.id.tab_mv: {
                setTabSelection(0);
                break;
            }
            case R.id.topbar_rela_back:
                finish();
                break;
            default:
                break;
        }

    }


}
