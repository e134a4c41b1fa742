/*
 * Feeds a sticky-header list of cities. Each row shows a city name, and a row's header text and id
 * come from that row's own bean, so rows that share a headId form one group under one header.
 */
package com.meldevo.trunk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.CityListBean;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 城市选择列表: 每行一个城市, 按 headId 分组, 组头显示 headName.
 */
public class AddressChangeAdapter extends ListAdapter<CityListBean> implements
		StickyListHeadersAdapter {

	public AddressChangeAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_address_lv, parent, false);
		}
		((TextView) convertView.findViewById(R.id.city)).setText(getItemList()
				.get(position).getCityName());
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_address_head, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv)).setText(getItemList()
				.get(position).getHeadName());
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// The sticky list starts a new header wherever this id changes between neighbouring rows,
		// so items with the same headId must sit next to each other or the group header repeats.
		return getItemList().get(position).getHeadId();
	}
}
