/*
 * Pages a fixed set of banner images. The page count is the length of
 * Constants.symall_pager_banners, and each page is a new center-cropped ImageView showing that
 * entry's drawable.
 */
package com.meldevo.trunk.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldevo.trunk.common.Constants;

/**
 * The forum's top banner: one image page per Constants.symall_pager_banners entry.
 */
public class ForumViewpagerAdapter extends PagerAdapter {
	private Context mContext;

	public ForumViewpagerAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return Constants.symall_pager_banners.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page key, so a match is by identity.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView img = new ImageView(mContext);
		img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		img.setImageResource(Constants.symall_pager_banners[position]);
		container.addView(img);
		return img;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Each page view is discarded when the pager drops it and rebuilt when the page returns.
		container.removeView((View) object);
	}
}
