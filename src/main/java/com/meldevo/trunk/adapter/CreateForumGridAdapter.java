/*
 * Backs a picture grid whose cells show the Drawables of the list handed in; cell 0 never shows
 * the delete mark, and every other cell does.
 */
package com.meldevo.trunk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldevo.trunk.R;

import java.util.List;

/**
 * 发表话题的图片格子: 第0格是"添加图片", 其余是已选图片, 带删除标记.
 * The caller's list is kept, so its own changes show after notifyDataSetChanged.
 */
public class CreateForumGridAdapter extends ListAdapter<Drawable> {

	public CreateForumGridAdapter(Context context, List<Drawable> imglist) {
		super(context);
		itemList = imglist;
	}

	/**
	 * The adapter now shares this new list and redraws from it.
	 */
	public void setImglist(List<Drawable> imglist) {
		itemList = imglist;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.createforumgirdview_layout, parent, false);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.createforum_gridimg);
		ImageView dele = (ImageView) convertView.findViewById(R.id.createforum_deleimg);
		img.setImageDrawable(getItem(position));
		// Visibility is set both ways, so a recycled view that moves from a picture cell to cell 0
		// loses its mark.
		dele.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
