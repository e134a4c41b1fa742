/*
 * Base for fragments that keep the host context from onAttach and leave loading to LoadData;
 * context stays null until the fragment is attached.
 */
package com.meldevo.trunk.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Fragment基类: context为所在的Activity, 子类在LoadData中加载数据。
 */
public abstract class BaseFragment extends Fragment {

	protected Context context;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	protected abstract void LoadData();
}
