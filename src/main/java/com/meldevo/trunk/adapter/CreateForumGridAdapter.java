package com.meldevo.trunk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meldevo.trunk.R;

import java.util.List;

/**
 * 发表话题的图片格子: 第0格是"添加图片", 其余是已选图片, 带删除标记.
 * The caller's list is kept, so its own changes show after notifyDataSetChanged.
 */
public class CreateForumGridAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Drawable> imglist;

	public CreateForumGridAdapter(Context context, List<Drawable> imglist) {
		mInflater = LayoutInflater.from(context);
		this.imglist = imglist;
	}

	public void setImglist(List<Drawable> imglist) {
		this.imglist = imglist;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return imglist.size();
	}

	@Override
	public Object getItem(int position) {
		return imglist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.createforumgirdview_layout, parent, false);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.createforum_gridimg);
		ImageView dele = (ImageView) convertView.findViewById(R.id.createforum_deleimg);
		img.setImageDrawable(imglist.get(position));
		dele.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
