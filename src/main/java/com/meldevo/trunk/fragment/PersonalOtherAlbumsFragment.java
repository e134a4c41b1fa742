/*
 * Shows the albums list, with the app's demo data set on the adapter and every row built from the
 * albums row layout. onCreateView inflates the screen and calls initView, which builds the inner
 * adapter, gives it the demo items and attaches it to the list. LoadData does nothing here.
 */
package com.meldevo.trunk.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.bean.PersonFansBean;
import com.meldevo.trunk.widget.MyListView1;

public class PersonalOtherAlbumsFragment extends BaseFragment {
	
	private myAdapter adapter;
	private MyListView1 lv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_personworks_other_albums , null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		lv = (MyListView1) view.findViewById(R.id.lv);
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
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			mInflater = LayoutInflater.from(mActivity);
			if (convertView == null) {
				holder = new ViewHolder();
				// A new row is inflated only when the list has none to recycle. A recycled row
				// already carries its holder in its tag, and the else branch reads it back from
				// there.
				convertView = mInflater.inflate(R.layout.item_personcenter_albums, null);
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
