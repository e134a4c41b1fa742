/*
 * Shows a grid filled from AppHelper's demo data and opens RegisterCompleteActivity when the
 * complete button is tapped. onCreate first finds the views, then attaches listeners, then builds
 * and attaches the adapter, so each step uses views the step before has set. Each grid cell
 * inflates the shared register item layout and binds no data.
 */
package com.meldevo.trunk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.bean.PersonFansBean;

public class RegisterInterestActivity extends BaseActivity implements View.OnClickListener{

	private ListAdapter<PersonFansBean> mGvAdapter;
	GridView gv_interest;
	TextView complete;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_interest);
		init();
		initView();
		loadData();
	}

	private void init() {
		complete = (TextView) findViewById(R.id.complete);
		gv_interest = (GridView) findViewById(R.id.gv_interest);
	}

	private void initView() {
		
		complete.setOnClickListener(this);
		gv_interest.setOnItemClickListener(new InterestItemClickListener());
	}

	private void loadData() {
		// The adapter gets the application context rather than the activity.
		mGvAdapter = new mGvAdapter(getApplicationContext());
		mGvAdapter.setItems(AppHelper.context().getDemoData());
		gv_interest.setAdapter(mGvAdapter);
		
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.complete:
			i = new Intent(getApplicationContext(),RegisterCompleteActivity.class);
			startActivity(i);
			break;


		default:
			break;
		}
		
	}
	private class InterestItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			
		}
		
	}

	class mGvAdapter extends ListAdapter<PersonFansBean> {
		/**
		 * Field initializers run after super(context) returns, so mContext is already set when
		 * this inflater is built.
		 */
		private LayoutInflater mInflater = LayoutInflater.from(mContext);
		public mGvAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder ;
			// A recycled cell reuses its holder from the tag; no data is bound, so each cell shows
			// the layout as inflated.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = mInflater.inflate(R.layout.item_gv_register,
						parent, false);
				holder = new ViewHolder();
				convertView.setTag(holder);
			}
			return convertView;
		}
		class ViewHolder {
			TextView normal;
			TextView tv_select;
			RelativeLayout select;
		}
	}
	
}
