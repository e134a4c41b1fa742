/*
 * Lets the user pick a new region and saves it to their profile. On start it posts to the area
 * list endpoint and fills the left list with the returned areas. Tapping one of those posts that
 * area's code to the same endpoint, fills the right list with the result and remembers the tapped
 * area's name. Tapping a row in the right list, or the overseas button, passes the chosen text to
 * changeUserArea. That method posts the text with the user id, hands it back to the caller under
 * result code 131 on success, and closes the screen once the server answers.
 */
package com.meldevo.trunk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.bean.PersonalAreaBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.ViewUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 修改所在地地区选择界面
 */
public class AddressLocationActivity extends BaseActivity implements
		View.OnClickListener, IConstants {
	private RelativeLayout exit;
	/**
	 * Adapter for the first-level list. It stays null until a load returns at least one area, so
	 * the list has no rows to tap before then.
	 */
	private mAreaAdapter provinceAdapter;

	private ListView provinceListView,cityListView;
	private LinearLayout mLayoutCountry;
	private TextView mBtnDomestic,mBtnOverseas;
	
	private mAreaAdapter cityAdapter;
	/**
	 * Name of the last tapped first-level area. It is joined with the second-level name when a
	 * city row is tapped.
	 */
	private String province;
	Context mContext;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addresslocation);
		init();
		initView();
		loadProvinceData();
	}

	private void init() {
		mContext = this;
	}

	private void initView() {
		findViewById(R.id.topbar_rela_rightbtn).setVisibility(View.GONE);
		((TextView) findViewById(R.id.topbar_title)).setText("选择地区");
		provinceListView = (ListView) findViewById(R.id.mingxiao_lv);
		cityListView = (ListView) findViewById(R.id.mingxiao_lv1);
		exit = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mLayoutCountry = (LinearLayout) findViewById(R.id.line_country);
		mBtnDomestic = (TextView) findViewById(R.id.domestic);
		mBtnOverseas = (TextView) findViewById(R.id.overseas);
		mBtnDomestic.setOnClickListener(this);
		mBtnOverseas.setOnClickListener(this);
		exit.setOnClickListener(this);
		provinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Both lines run on the UI thread before the city response can arrive, so province
				// is already set by the time a city row exists to be tapped.
				loadCityData(provinceAdapter.getItemList().get(position).code);
				province = provinceAdapter.getItemList().get(position).name;
			}
		});
		// A city tap saves the two names joined by a middle dot. For example, province "A" and
		// city "B" give "A·B".
		cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 选择地区成功
				changeUserArea(province + "·" + cityAdapter.getItemList().get(position).name);
			}
		});
	}

	
	private void loadProvinceData(){
		HttpUtils xutils = SingleUtils.getXutils();
		// When SingleUtils returns no HttpUtils, the request is skipped silently and the list
		// stays empty.
		if (xutils != null) {
			xutils.send(HttpRequest.HttpMethod.POST, "http://android.app.example/api/area/list.json", new RequestCallBack<String>() {
				// The progress dialog is created in onStart and dismissed by whichever of
				// onFailure or onSuccess ends the request.
				private Dialog pd;
				@Override
				public void onStart() {
					pd = ViewUtils.showProgressBar(mContext);
					pd.show();
				}
				@Override
				public void onFailure(HttpException exception, String msg) {
					CommentUitls.showToast(mContext, getResources().getString(R.string.network_err));
					pd.dismiss();
				}
				@Override
				public void onSuccess(ResponseInfo<String> info) {
					pd.dismiss();
					if (CommentUitls.isJsonSuccess(info.result)) {
						 
						Gson gson = new Gson();
						PersonalAreaBean areaBean = gson.fromJson(info.result, PersonalAreaBean.class);

						// An empty data list leaves provinceAdapter null and the list without an
						// adapter.
						if(areaBean.data.size()>0){
							provinceAdapter = new mAreaAdapter(AddressLocationActivity.this.mContext);
							provinceAdapter.setItems(areaBean.data);
							provinceListView.setAdapter(provinceAdapter);
						}
					}else{
						CommentUitls.showToast(mContext, getResources().getString(R.string.generic_server_down));
					}
				}
			});
		}
	}
	@SuppressWarnings("unchecked")
	private void loadCityData(String province_pcode) {
		HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams params = new RequestParams();
			// This is the only difference from the province request: the tapped area's code is
			// sent as the body field code.
			params.addBodyParameter("code",province_pcode);
			xutils.send(HttpRequest.HttpMethod.POST, "http://android.app.example/api/area/list.json",params,new RequestCallBack<String>() {
				private Dialog pd;
				@Override
				public void onStart() {
					pd = ViewUtils.showProgressBar(mContext);
					pd.show();
				}
				@Override
				public void onFailure(HttpException exception, String msg) {
					CommentUitls.showToast(mContext, getResources().getString(R.string.network_err));
					pd.dismiss();
				}
				@Override
				public void onSuccess(ResponseInfo<String> info) {
					pd.dismiss();
					if (CommentUitls.isJsonSuccess(info.result)) {
						 
						Gson gson = new Gson();
						PersonalAreaBean areaBean = gson.fromJson(info.result, PersonalAreaBean.class);
						Log.v("debug", info.result);
						// When the chosen area has no children, the city list is hidden, so no
						// region can be saved from it. Otherwise a fresh adapter replaces the
						// previous one.
						if(areaBean.data.size()>0){
							cityAdapter = new mAreaAdapter(AddressLocationActivity.this.mContext);
							cityAdapter.setItems(areaBean.data);
							cityListView.setAdapter(cityAdapter);
							cityListView.setVisibility(View.VISIBLE);
						}else{
							cityListView.setVisibility(View.GONE);
						}
					}else{
						CommentUitls.showToast(mContext, getResources().getString(R.string.generic_server_down));
					}
				}
			});
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_rela_back:
			finish();
			break;
		case R.id.domestic://国内
			// Domestic only reveals the province list. Overseas skips both lists and saves its
			// fixed text at once.
			provinceListView.setVisibility(View.VISIBLE);
			break;
		case R.id.overseas://海外
			changeUserArea("海外");
			break;
		default:
			break;
		}
	}

	/**
	 * Shows each AreaItem's name in item_user_address. Recycled rows are reused through a
	 * ViewHolder kept in the view tag, so findViewById runs once per inflated row.
	 */
	class mAreaAdapter extends ListAdapter<PersonalAreaBean.AreaItem>{
		public mAreaAdapter(Context context){
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = mInflater.inflate(R.layout.item_user_address, parent, false);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.tv);
				convertView.setTag(holder);
			}
			holder.name.setText(getItemList().get(position).name);
			return convertView;
		}
		class ViewHolder {
			TextView name;
		}
		
	}
	
	/**
	 * 修改用户地址信息
	 */
	@SuppressWarnings("unchecked")
	private void changeUserArea(final String info) {
		HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams params = new RequestParams();
			// The user id and the chosen region text are the two fields the modify request
			// carries.
			params.addBodyParameter("userId", AppHelper.context().getUsrId());
			params.addBodyParameter("region", info);
			
			xutils.send(HttpRequest.HttpMethod.POST, "http://android.app.example/api/user/modify.json",params,new RequestCallBack<String>() {
				private Dialog pd;
				@Override
				public void onStart() {
					pd = ViewUtils.showProgressBar(mContext);
					pd.show();
				}
				@Override
				public void onFailure(HttpException exception, String msg) {
					CommentUitls.showToast(mContext, getResources().getString(R.string.network_err));
					pd.dismiss();
				}
				@Override
				public void onSuccess(ResponseInfo<String> response) {
					pd.dismiss();
					if (CommentUitls.isJsonSuccess(response.result)) {
						Intent mIntent = new Intent();
						mIntent.putExtra("area", info);
						// Result code 131, with the region under the extra area, is how the caller
						// learns the new value. On a server error nothing is set and the screen
						// still closes. A network failure only shows a toast and leaves the screen
						// open.
						setResult(131, mIntent);
					}else{
						CommentUitls.showToast(mContext, "修改失败,请重试~");
					}
					finish();
				}
			});
		}
	}
}
