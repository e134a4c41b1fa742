/*
 * Base for the list adapters here: it keeps a mutable List<T>, answers count, item and id from it,
 * and leaves getView to subclasses. A subclass that assigns itemList to a caller's list makes
 * every later setItems, addItems and clearItems change that caller's list too.
 */
package com.meldevo.trunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类: 持有一份可直接修改的数据列表, 子类只需实现 getView.
 * setItems/addItems 会自行刷新列表.
 */
public abstract class ListAdapter<T> extends BaseAdapter {

	protected Context mContext;
	/** Set only by the Activity constructor. */
	protected Activity mActivity;
	protected LayoutInflater mInflater;
	/** The live list: callers read and change it through getItemList. */
	protected List<T> itemList = new ArrayList<T>();

	public ListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public ListAdapter(Activity activity) {
		this((Context) activity);
		mActivity = activity;
	}

	public List<T> getItemList() {
		return itemList;
	}

	/** 替换全部数据 */
	public void setItems(List<T> items) {
		itemList.clear();
		itemList.addAll(items);
		notifyDataSetChanged();
	}

	/** 追加下一页数据 */
	public void addItems(List<T> items) {
		itemList.addAll(items);
		notifyDataSetChanged();
	}

	public void clearItems() {
		itemList.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public T getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable across changes to the list.
		return position;
	}
}
