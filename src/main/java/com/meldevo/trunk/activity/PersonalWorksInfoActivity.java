/*
 * Shows a work's detail screen whose list is filled with AppHelper's demo data through a small
 * ListAdapter subclass. init looks up the views and must run before initView, which moves focus to
 * the title and binds the adapter; every row uses the same item layout and no per-item data is
 * bound into it.
 */
package com.meldevo.trunk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseFragmentActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.bean.PersonFansBean;
import com.meldevo.trunk.widget.MyListView1;

/**
 * 作品详情
 *
 */
public class PersonalWorksInfoActivity extends BaseFragmentActivity implements View.OnClickListener {
    ScrollView scroView;
    Handler handler;
    TextView mBtnCollect, mTvSignature, mTvInfo, mTvTitle;

    MyListView1 lv;

    myAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_works_info);
        init();
        initView();
    }


    private void init() {
        handler = new Handler();
        mTvSignature = (TextView) findViewById(R.id.signature);
        lv = (MyListView1) findViewById(R.id.lv);
        scroView = (ScrollView) findViewById(R.id.scro);
        mTvTitle = (TextView) findViewById(R.id.title);
    }

    @SuppressLint("NewApi")
    private void initView() {
        mTvTitle.setFocusable(true);
        mTvTitle.setFocusableInTouchMode(true);
        // Requesting focus on the title keeps initial focus at the top of the scroll view rather
        // than on the list inside it.
        mTvTitle.requestFocus();
        adapter = new myAdapter(this);
        adapter.setItems(AppHelper.context().getDemoData());
        lv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    class ViewHolder { // 自定义控件集合
        ImageView view_bottom;
        ImageView view_bottom_line;
    }

    /**
     * Row adapter for the list; its data comes from setItems, and getView never reads position, so
     * every row looks the same.
     */
    class myAdapter extends ListAdapter<PersonFansBean> {
        private LayoutInflater mInflater;

        public myAdapter(Activity activity) {
            super(activity);

        }

        @SuppressLint("NewApi")
        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            ViewHolder holder = null;
            // The inflater comes from mActivity, which ListAdapter holds after super(activity),
            // and is fetched again on each call.
            mInflater = LayoutInflater.from(mActivity);
            // A new row is inflated only when no recycled view is passed in; a recycled view is
            // returned as is with its stored holder, whose image fields stay unset.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_albums_list_content_item, null);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            return convertView;
        }

    }

}
