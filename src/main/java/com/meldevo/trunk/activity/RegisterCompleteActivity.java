/*
 * Collects the rest of a sign-up (nickname, password, sex, instrument, region and an optional
 * avatar) and posts it with the mobile number and code taken from the launching intent's extras.
 * The instrument is picked from a list fetched over HTTP and shown in a full-screen dialog. The
 * region comes back from AddressChangeActivity through onActivityResult. An avatar path arrives
 * through onNewIntent and is uploaded at once. Network callbacks report by sending message codes
 * to MyHanlder, which shows toasts and, on code 1, stores the login and opens HomeActivity.
 * headImage carries whatever mUserImg holds at submit time, so an upload still in flight is not
 * included.
 */
package com.meldevo.trunk.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.bean.BaseBean;
import com.meldevo.trunk.bean.InstrumentCategoryBean;
import com.meldevo.trunk.bean.PersonalImageUploadBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SDCardImageLoader;
import com.meldevo.trunk.util.ScreenUtils;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.StringUtil;
import com.meldevo.trunk.util.ViewUtils;
import com.meldevo.trunk.widget.CircleImageView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RegisterCompleteActivity extends BaseActivity implements View.OnClickListener,IConstants{
	
	RadioButton mRioSexMen,mRioSexWomen,mRioSexOther;
	/**
	 * Holds the literal value posted as "sex"; onCreate sets it to the first option, matching the
	 * men button that initView marks selected.
	 */
	String mUserSex = "";
	/**
	 * Set only by a tap in the instrument dialog and cleared on each reload; doRegister refuses to
	 * submit while it is blank.
	 */
	String mUserGoodAt;//擅长
	/**
	 * Set only by onActivityResult; blank until a region has been returned.
	 */
	String mUserCity;//城市
	String mUserNick;
	String mUserPsw;
	
	/**
	 * Taken from the data field of a successful registration response and read by MyHanlder case
	 * 1.
	 */
	String mUserId;
	/**
	 * First entry of a successful upload response's data; stays null if no upload has succeeded,
	 * and is sent and stored as it is.
	 */
	String mUserImg;
	
	/**
	 * Replaced by each showDialogGoodAt call and read by that dialog's item listener to map a
	 * position to its item.
	 */
	ListAdapter<InstrumentCategoryBean.CategoryItem> mGvAdapter;
	RelativeLayout mBtnBack;
	LinearLayout mLinGoodAt,mLinCity,mLinNick,mLinPsw;
	CircleImageView mHeadImage;
	EditText mEtvNick,mEtvPsw;
	TextView mBtnCity,mBtnGoodAt,mBtnComplete;//完成
	Context mContext;
	/**
	 * Created in onCreate on the main thread, so messages sent from network callbacks are handled
	 * on the UI thread.
	 */
	Handler mHandler;
	SDCardImageLoader loader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_complete);
		mUserSex="男";
		init();
		initView();
	}

	private void initView() {
		mHeadImage=(CircleImageView)findViewById(R.id.headimg);
		mEtvNick = (EditText)findViewById(R.id.nick);
		mEtvPsw = (EditText)findViewById(R.id.psw);
		mBtnCity = (TextView)findViewById(R.id.city);
		mBtnGoodAt = (TextView)findViewById(R.id.goodat);
		mBtnComplete=(TextView)findViewById(R.id.submit);
		mRioSexMen =(RadioButton)findViewById(R.id.men);
		mRioSexWomen=(RadioButton)findViewById(R.id.women);
		mRioSexOther=(RadioButton)findViewById(R.id.other);
		mLinGoodAt=(LinearLayout)findViewById(R.id.line_goodat);
		mLinCity=(LinearLayout)findViewById(R.id.line_city);
		mLinPsw=(LinearLayout)findViewById(R.id.line_psw);
		mLinNick=(LinearLayout)findViewById(R.id.line_nick);
		mBtnBack=(RelativeLayout)findViewById(R.id.topbar_rela_back);
		// The sex buttons are driven by selected state and text color, not by a checked group, so
		// initView sets the starting highlight by hand to match mUserSex.
		mRioSexMen.setSelected(true);
		
		mRioSexMen.setTextColor(getResources().getColor(R.color.white));
		mHeadImage.setOnClickListener(this);
		mLinCity.setOnClickListener(this);
		mBtnComplete.setOnClickListener(this);
		mRioSexMen.setOnClickListener(this);
		mRioSexWomen.setOnClickListener(this);
		mRioSexOther.setOnClickListener(this);
		mLinGoodAt.setOnClickListener(this);
		// Taps on the nickname and password rows only move focus to their field and raise the
		// keyboard.
		mLinNick.setOnClickListener(this);
		mLinPsw.setOnClickListener(this);
		mBtnBack.setOnClickListener(this);
		
	}

	private void init() {
		mContext = this;
		mHandler = new MyHanlder();
		loader = new SDCardImageLoader(ScreenUtils.getScreenW(),ScreenUtils.getScreenH());
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.submit://完成
			doRegister();
			break;
		case R.id.headimg:   
			 i = new Intent(getApplicationContext(), PhotoWallActivity.class).putExtra("from", "register");
			 startActivity(i);
			break;
		case R.id.line_nick:
			mEtvNick.requestFocus();
			AppHelper.ShowKeyboard(mEtvNick);
			break;	
		case R.id.line_psw://密码
			mEtvPsw.requestFocus();
			AppHelper.ShowKeyboard(mEtvPsw);
			break;
		case R.id.men:   
			// All three buttons are reset before one is marked, so only one is highlighted and
			// mUserSex matches it.
			clearSelect();
			mRioSexMen.setSelected(true);
			mRioSexMen.setTextColor(getResources().getColor(R.color.white));
			mUserSex = "男";
			break;
		case R.id.women:   
			clearSelect();
			mRioSexWomen.setSelected(true);
			mRioSexWomen.setTextColor(getResources().getColor(R.color.white));
			mUserSex = "女";
			break;
		case R.id.other:   
			clearSelect();
			mRioSexOther.setSelected(true);
			mRioSexOther.setTextColor(getResources().getColor(R.color.white));
			mUserSex = "外星人";
			break;	
		case R.id.line_city://城市
			// Request code 0 is not checked later; onActivityResult switches only on the result
			// code.
			startActivityForResult(new Intent(getApplicationContext(), AddressChangeActivity.class), 0);
			break;
		case R.id.line_goodat://擅长
			getInstrumentCategoryJson();//获取网络乐器数据弹框
			break;	
		case R.id.topbar_rela_back:
			finish();
			break;				
		default:
			break;
		}
		
	}

	/**
	 * Returns the three sex buttons to the unselected state and the faded text color.
	 */
	private void clearSelect(){
		mRioSexMen.setSelected(false);
		mRioSexWomen.setSelected(false);
		mRioSexOther.setSelected(false);
		mRioSexMen.setTextColor(getResources().getColor(R.color.black_40_transparent));
		mRioSexWomen.setTextColor(getResources().getColor(R.color.black_40_transparent));
		mRioSexOther.setTextColor(getResources().getColor(R.color.black_40_transparent));
	}
	/**
	 * Trims both fields first, so a nickname of "   " becomes "" and the submit is refused with
	 * -3. It reads "mobile" and "code" from the launching intent's extras, so that intent must
	 * carry extras. If no HttpUtils is returned, nothing is sent and no message is shown.
	 */
	private void doRegister() {
		mUserPsw = mEtvPsw.getText().toString().trim();
		mUserNick = mEtvNick.getText().toString().trim();
		if (StringUtil.isBlank(mUserPsw) || StringUtil.isBlank(mUserNick) 
				|| StringUtil.isBlank(mUserGoodAt) || StringUtil.isBlank(mUserCity)) {
			mHandler.sendEmptyMessage(-3);
			return;
		}

		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			RequestParams param = new RequestParams();
			param.addBodyParameter("mobile", getIntent().getExtras().getString("mobile"));
			param.addBodyParameter("code", getIntent().getExtras().getString("code"));
			param.addBodyParameter("artistName", mUserNick);//artistName
			param.addBodyParameter("sex", mUserSex);
			param.addBodyParameter("password", mUserPsw);
			param.addBodyParameter("instrument", mUserGoodAt);
			param.addBodyParameter("region", mUserCity);//region
			param.addBodyParameter("headImage", mUserImg);
			xUtil.send(HttpRequest.HttpMethod.POST, "https://android.musicapp.example/api/user/registeNew.json", param,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException error, String msg) {
							mHandler.sendEmptyMessage(0);
						}

						@Override
						public void onSuccess(ResponseInfo<String> info) {
							if (CommentUitls.isJsonSuccess(info.result)) {
								Gson gson = new Gson();
								// Parsed with the raw BaseBean class; the data field is read as
								// the new user id string.
								BaseBean<String> bean = gson.fromJson(
										info.result, BaseBean.class);
								mUserId = bean.getData();
								mHandler.sendEmptyMessage(1);
							} else {
								mHandler.sendEmptyMessage(0);
							}
						}
					});
		}
	}
	/**
	 * GETs the instrument list. onStart shows a spinner and both failure and success dismiss it. A
	 * dialog opens only when the response succeeds and has at least one item; otherwise only the
	 * cleared state remains, with no extra message on success paths.
	 */
	private void getInstrumentCategoryJson() {
		// Cleared before loading so an older choice cannot be submitted. If the load fails or
		// returns no items, it stays empty, the label shows its hint again and doRegister
		// rejects with -3.
		mUserGoodAt = "";
		mBtnGoodAt.setText("");
		HttpUtils xUtil = SingleUtils.getXutils();
		if (xUtil != null) {
			xUtil.send(HttpRequest.HttpMethod.GET, "http://android.musicapp.example/api/tag/instrument.json",
					new RequestCallBack<String>() {

						// Kept local, like the one of each uploadImg call, so the requests never
						// dismiss each other's spinner.
						private Dialog pd;

						@Override
						public void onStart() {
							pd = ViewUtils.showProgressBar(mContext);
							pd.show();
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							CommentUitls.showToast(mContext, "获取乐器数据失败");
							pd.dismiss();
						}

						@Override
						public void onSuccess(ResponseInfo<String> info) {
							if (CommentUitls.isJsonSuccess(info.result)) {
								Gson gson = new Gson();
								InstrumentCategoryBean bean = gson.fromJson(
										info.result,
										InstrumentCategoryBean.class);
							     if (bean.data != null && bean.data.size() > 0) {
							    	 showDialogGoodAt(bean.data);
							     }
							}
							pd.dismiss();
						}
					});
		}
	}
	@SuppressLint("NewApi")
	private void showDialogGoodAt(List<InstrumentCategoryBean.CategoryItem> list) {
		mGvAdapter = new mGvAdapter(mContext);
		mGvAdapter.setItems(list);
		final Dialog dialog = new Dialog(mContext, R.style.dialog_fullscreen);
		View DialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_interest_choose, null);
		TextView title = (TextView) DialogView.findViewById(R.id.topbar_title);
		title.setText("常用乐器修改");
		DialogView.findViewById(R.id.topbar_rela_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				});
		// The right-hand top bar button is hidden because a pick is made by tapping a row.
		DialogView.findViewById(R.id.topbar_rela_rightbtn).setVisibility(
				View.GONE);

		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		ListView gv = (ListView) DialogView.findViewById(R.id.lv);

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes the adapter's own list; the tagName is both stored for
				// submit and shown on the label before the dialog closes.
				InstrumentCategoryBean.CategoryItem item = mGvAdapter.getItemList().get(position);
				mUserGoodAt = item.tagName;
				mBtnGoodAt.setText(item.tagName);
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		gv.setAdapter(mGvAdapter);

	}
	/**
	 * Binds only each item's tagName into the normal text view; the other two holder views are
	 * looked up but never set.
	 */
	class mGvAdapter extends ListAdapter<InstrumentCategoryBean.CategoryItem> {

		public mGvAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A recycled row reuses the holder stored in its tag, so lookups run once per inflated
			// row.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = mInflater.inflate(R.layout.item_gv_register,
						parent, false);
				holder = new ViewHolder();
				holder.normal = (TextView) convertView
						.findViewById(R.id.normal);
				holder.tv_select = (TextView) convertView
						.findViewById(R.id.tv_select);
				holder.select = (RelativeLayout) convertView
						.findViewById(R.id.select);
				convertView.setTag(holder);
			}
			InstrumentCategoryBean.CategoryItem bean = getItemList().get(position);
			holder.normal.setText(bean.tagName);
			return convertView;
		}

		class ViewHolder {
			TextView normal;
			TextView tv_select;
			RelativeLayout select;
		}
	}	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// data is null when the picker closes without a result, leaving the region unchanged.
		if (data != null) {
			String area = data.getStringExtra("area");
			switch (resultCode) {
			// Only result code 130 is taken as a region pick; any other code is ignored even when
			// it carries an area extra.
			case 130:
				mBtnCity.setText(area);
				mUserCity = area;
				break;

			default:
				break;
			}
		}
	}
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Acts only when the code extra is 100; the default of -1 makes any other intent a no-op.
		if (intent.getIntExtra("code", -1) == 100) {
			ArrayList<String> list = intent.getStringArrayListExtra("paths");
			// Every path is shown and uploaded. With two paths, both uploads run and mUserImg ends
			// with the reference from whichever successful callback arrives last.
			for (String path : list) {
				mHeadImage.setTag(path);
				loader.loadImage(1, path, mHeadImage);
				uploadImg(path);
			}
		}
	}

	/**
	 * Posts the file as the "mediaimg" part with the type string "jpg", showing a spinner for this
	 * request alone.
	 */
	private void uploadImg(String path) {
		HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			// Each upload has its own spinner, closed by its own callback.
			final Dialog pd = ViewUtils.showProgressBar(this);
			pd.show();
			RequestParams params = new RequestParams();
			params.addBodyParameter("mediaimg", new File(path), "jpg");
			xutils.send(HttpRequest.HttpMethod.POST, "http://img.musicapp.example/img/upload/userCenterImg.json",
					params, new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException error, String msg) {
							mHandler.sendEmptyMessage(0);
							pd.dismiss();
						}

						@Override
						public void onSuccess(ResponseInfo<String> info) {
							Log.v("zxw", info.result);
							pd.dismiss();
							// The data list is checked to be present before its first entry is
							// read.
							if (CommentUitls.isJsonSuccessAndHasData(info.result)) {
								Gson gson = new Gson();
								PersonalImageUploadBean bean = gson.fromJson(
										info.result, PersonalImageUploadBean.class);
								mUserImg = bean.getData().get(0);
							} else {
								mHandler.sendEmptyMessage(0);
							}
						}
					});
		}
	}
	
	/**
	 * Maps message codes to toasts. Within this activity doRegister sends -3 and the callbacks
	 * send 0 and 1. Case 1 saves the collected profile through AppHelper before leaving.
	 */
	private class MyHanlder extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				AppHelper.showToast("手机号或验证码为空!");
				break;
			case -2:
				AppHelper.showToast("验证码错误,请重新输入!");
				break;
			case -3:
				AppHelper.showToast("填写信息不完整，无法提交!");
				break;
			case -4:
				AppHelper.showToast("手机号已注册,请使用动态密码登录!");
				break;
			case -5:
				AppHelper.showToast("验证码发送成功,请查收!");
				break;	
			case -6:
				AppHelper.showToast("请输入正确的手机号!");
				break;	
			case -7:
				AppHelper.showToast("密码输入有误,请重新输入!");
				break;		
			case 0:
				AppHelper.showToast("服务器繁忙，请稍后再试!");
				break;
			case 1:
				AppHelper.showToast("注册成功");
				AppHelper.context().initLogin(mUserId, mUserNick, mUserSex, mUserGoodAt, mUserCity, mUserImg);
				Intent in = new Intent(getApplicationContext(),HomeActivity.class);
				
				// NEW_TASK with CLEAR_TASK drops this activity and any screens below it, so Back
				// from the home screen does not return to sign-up.
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(in); 
				break;			

			default:
				break;
			}
		}
	}
}
