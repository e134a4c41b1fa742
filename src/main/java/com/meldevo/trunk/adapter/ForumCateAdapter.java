package com.meldevo.trunk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.TopicCateBean;

import java.util.List;

/**
 * The category picker's list: each row shows a category's name. The caller reads the choice in its
 * onItemClick by position.
 */
public class ForumCateAdapter extends ListAdapter<TopicCateBean.TopCate> {

	public ForumCateAdapter(Context context, List<TopicCateBean.TopCate> catelist) {
		super(context);
		itemList.addAll(catelist);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.create_cate_layout, parent, false);
		}
		((TextView) convertView.findViewById(R.id.create_catetext)).setText(getItemList()
				.get(position).tagName);
		return convertView;
	}
}
