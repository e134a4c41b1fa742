package com.meldevo.trunk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder used by RecyclerViewAdapter: onBind receives the item, the row view and its position.
 */
public abstract class RecyclerViewHolder<T> extends RecyclerView.ViewHolder {

	public RecyclerViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void onBind(T data, View view, int position);
}
