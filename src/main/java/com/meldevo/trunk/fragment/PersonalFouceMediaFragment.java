/*
 * Shows a list of ten rows whose layout cycles through three row kinds, with the app's demo data
 * set on the adapter. onCreateView inflates the screen and calls initView, which builds the inner
 * adapter, gives it the demo items and attaches it to the list. The adapter then picks each row's
 * layout from its position and reuses recycled rows by type. LoadData does nothing here.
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

public class PersonalFouceMediaFragment extends BaseFragment {
	private myAdapter adapter;
	private ListView lv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the container's layout parameters are not applied to the
		// root view.
		View view = inflater.inflate(R.layout.fragment_personworks_attention,
				null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		lv = (ListView) view.findViewById(R.id.lv);
		adapter = new myAdapter(getActivity());
		adapter.setItems(AppHelper.context().getDemoData());

		lv.setAdapter(adapter);

	}

	class myAdapter extends ListAdapter<PersonFansBean> {

		public myAdapter(Activity activity) {
			super(activity);
		}

		private LayoutInflater mInflater;

		@Override
		public int getCount() {
			return 10;
		}

		@Override
		public int getViewTypeCount() {
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			return position % 3;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			mInflater = LayoutInflater.from(mActivity);
			if (convertView == null) {
				holder = new ViewHolder();
				// Position picks the row layout: 0, 3, 6, 9 albums; 1, 4, 7 singles; 2, 5, 8 mv.
				// The layout is chosen only when no view is recycled; a recycled view is one of
				// the same type, so it already has this position's layout.
				switch (position % 3) {
				case 0:
					convertView = mInflater.inflate(
							R.layout.item_person_fouce_albums, null);
					break;
				case 1:
					convertView = mInflater.inflate(
							R.layout.item_person_fouce_singles, null);
					break;
				case 2:
					convertView = mInflater.inflate(
							R.layout.item_person_fouce_mv, null);
					break;
				default:
					break;
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			return convertView;
		}

	}

	class ViewHolder {
		ImageView view_bottom;
		ImageView view_bottom_line;

	}

	@Override
	protected void LoadData() {
	}
}
