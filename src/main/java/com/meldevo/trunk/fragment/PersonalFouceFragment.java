/*
 * Shows the follows list with AppHelper's demo data, in the same way as the fans page. The page
 * layout is fragment_personworks_attention, and the row layout is item_personcenter_fans.
 * onCreateView calls initView to attach a myAdapter. getView gets its inflater from mActivity on
 * each call, reuses a recycled row or inflates and tags a new one, and binds no item data.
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

/** 关注 
 */
public class PersonalFouceFragment extends BaseFragment {

	private ListView lv;
	private myAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_personworks_attention,
				null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		lv = (ListView) view.findViewById(R.id.lv);
		adapter = new myAdapter(getActivity());
		// The demo list sets the number of rows.
		adapter.setItems(AppHelper.context().getDemoData());
		lv.setAdapter(adapter);
	}

	@Override
	protected void LoadData() {

	}

	class ViewHolder {
		ImageView view_bottom;
		ImageView view_bottom_line;
	}

	class myAdapter extends ListAdapter<PersonFansBean> {
		private LayoutInflater mInflater;

		public myAdapter(Activity activity) {
			super(activity);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Obtained again on every call, not once in the constructor.
			mInflater = LayoutInflater.from(mActivity);
			// A null convertView means no recycled row, so one is inflated and tagged with a
			// holder.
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

}
