/*
 * Shows the personal center's fans list, filled with AppHelper's demo data. onCreateView inflates
 * the page and calls initView, which attaches a myAdapter to the list. getView reuses a recycled
 * row when the list offers one. Otherwise it inflates item_personcenter_fans and tags it with a
 * ViewHolder. The item at the position is not read, so every row shows the layout as inflated.
 */
package com.meldevo.trunk.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.bean.PersonFansBean;

/** 个人中心 粉丝 
 */
public class PersonalFansFragment extends BaseFragment {

	private ListView lv;
	private myAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_personworks_fans, null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		lv = (ListView) view.findViewById(R.id.lv);
		adapter = new myAdapter(getActivity());
		// The demo list sets the number of rows the adapter reports.
		adapter.setItems(AppHelper.context().getDemoData());
		lv.setAdapter(adapter);
	}
	
	/**
	 * Holder stored in each row's tag so a recycled row keeps it.
	 */
	class ViewHolder {
		ImageView view_bottom;
		ImageView view_bottom_line;
	}
	
	class myAdapter extends ListAdapter<PersonFansBean> {

		public myAdapter(Activity activity) {
			super(activity);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A null convertView means the list has no row to reuse, so a new one is inflated and
			// tagged.
			if (convertView == null) {
				ViewHolder holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_personcenter_fans, null);

				convertView.setTag(holder);
			} else {
				ViewHolder holder = (ViewHolder) convertView.getTag();
			}
			return convertView;
		}

	}

	@Override
	protected void LoadData() {

	}

}
