/*
 * Shows the system settings screen: it binds the top bar and option rows, then fetches the user's
 * follow-visibility setting from the server and mirrors it into the row label, the stored
 * "ishidefouceinfo" flag and the AppHelper context. Every tap goes through one onClick switch.
 * Toggling or resetting visibility posts the new value and broadcasts the change. Logging out
 * clears the task and returns home. Changing the password runs in a full-screen dialog that
 * validates input before posting. The hide flag is the shared state, while the server stores the
 * opposite sense (an open/visible flag), so each write inverts it.
 */
package com.meldevo.trunk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.SystemSettingIsFollowHide;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.StringUtil;
import com.meldevo.trunk.util.ViewUtils;
import com.meldevo.trunk.widget.CustomEditText;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class SystemSettingsActivity extends BaseActivity implements
		View.OnClickListener, IConstants {
	Context mContext;
	RelativeLayout mBtnTopbarBack;
	RelativeLayout mBtnTopbarRight;
	TextView mTvTitle;
	TextView mBtnLoadImg;
	TextView mBtnHideInfo;
	TextView mBtnLoginOut;
	TextView mBtnChangePassWord;
	TextView mBtnReset;
	TextView mBtnClearCache;
	TextView mBtnAgreement;
	CheckBox mCbxNewMsg;
	CheckBox mCbxLoadImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_setting);
		// init must run before initView and loadSysSetting, since both use the views it looks up;
		// otherwise the label and listener calls would hit null fields.
		init();
		initView();
		loadSysSetting();
	}

	private void init() {
		mContext = this;
		mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mBtnTopbarRight = (RelativeLayout) findViewById(R.id.topbar_rela_rightbtn);
		mTvTitle = (TextView) findViewById(R.id.topbar_title);
		mBtnLoadImg = (TextView) findViewById(R.id.tv0);
		mBtnHideInfo = (TextView) findViewById(R.id.tv1);
		mBtnLoginOut = (TextView) findViewById(R.id.tv2);
		mBtnChangePassWord = (TextView) findViewById(R.id.tv3);
		mBtnReset = (TextView) findViewById(R.id.tv4);
		mBtnClearCache = (TextView) findViewById(R.id.tv5);
		mBtnAgreement = (TextView) findViewById(R.id.tv6);
		mCbxNewMsg = (CheckBox) findViewById(R.id.cbx);
		mCbxLoadImg = (CheckBox) findViewById(R.id.cbx1);
	}

	private void initView() {

		// The first label comes from the locally held hide flag, so the screen shows the last
		// known state until the server reply in loadSysSetting overwrites it.
		if (!AppHelper.context().isHideFouceInfo())
			mBtnHideInfo.setText("隐藏我的关注信息");
		else
			mBtnHideInfo.setText("显示我的关注信息");
		mTvTitle.setText("系统设置");
		mBtnTopbarBack.setOnClickListener(this);
		mBtnTopbarRight.setVisibility(View.GONE);
		mBtnHideInfo.setOnClickListener(this);
		mBtnLoginOut.setOnClickListener(this);
		mBtnChangePassWord.setOnClickListener(this);
		mBtnReset.setOnClickListener(this);
		mBtnClearCache.setOnClickListener(this);
		mBtnAgreement.setOnClickListener(this);
		mCbxNewMsg.setOnClickListener(this);
		mCbxLoadImg.setOnClickListener(this);
	}

	private void loadSysSetting() {
		HttpUtils utils = SingleUtils.getXutils();
		// getXutils may return null; the request is then skipped without notice and the screen
		// keeps the locally held state.
		if (utils == null) {
			return;
		}
		RequestParams param = new RequestParams();
		param.addBodyParameter("userId", AppHelper.context().getUsrId());
		utils.send(HttpRequest.HttpMethod.POST, "http://app.example/api/userConfig/get.do",
				param, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						AppHelper
								.showToast(getResources().getString(
										R.string.network_err));
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.v("zxw", responseInfo.result);
						if (responseInfo.result != null) {
							Gson gson = new Gson();
							SystemSettingIsFollowHide setting = gson
									.fromJson(responseInfo.result,
											SystemSettingIsFollowHide.class);
							// Only a "success" result with at least one data entry is used; any
							// other parsed reply resets the hide flag to false without touching
							// the label.
							if (setting.result.equals("success")
									&& setting.data != null
									&& setting.data.size() > 0) {
								// The server value means follow info is open, so it is inverted:
								// value true stores hide=false and labels the row for hiding,
								// value false stores hide=true and labels it for showing.
								if (setting.data.get(0).value) {
									AppHelper.set("ishidefouceinfo", false);
									AppHelper.context().setHideFouceInfo(
											false);
									mBtnHideInfo.setText("隐藏我的关注信息");
								} else {
									AppHelper.set("ishidefouceinfo", true);
									AppHelper.context().setHideFouceInfo(
											true);
									mBtnHideInfo.setText("显示我的关注信息");
								}
							} else {
								AppHelper.set("ishidefouceinfo", false);
								AppHelper.context()
										.setHideFouceInfo(false);
							}

						}

					}
				});
	}

	/**
	 * 隐藏显示关注信息
	 */

	private void changeSysIsShowFollow(final boolean isShow) {
		HttpUtils utils = SingleUtils.getXutils();
		if (utils == null) {
			return;
		}
		RequestParams param = new RequestParams();
		param.addBodyParameter("userId", AppHelper.context().getUsrId());
		// isShow is sent as the value of isFollowOpen, so true asks the server to make follow info
		// visible.
		param.addBodyParameter("key", "isFollowOpen");
		param.addBodyParameter("value", String.valueOf(isShow));
		utils.send(HttpRequest.HttpMethod.POST, "http://app.example/api/userConfig/set.do",
				param, new RequestCallBack<String>() {
					// pd is created in onStart, which runs before either result callback, so both
					// can dismiss it.
					Dialog pd;

					@Override
					public void onStart() {
						pd = ViewUtils.showProgressBar(mContext);
						pd.show();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						AppHelper
								.showToast(getResources().getString(
										R.string.network_err));
						pd.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						pd.dismiss();
						if (CommentUitls.isJsonSuccess(responseInfo.result)) {
							// Local state changes only after the server confirms: isShow false
							// stores hide=true and switches the label to the show option, true
							// does the reverse.
							if (!isShow) {
								mBtnHideInfo.setText("显示我的关注信息");
								AppHelper.set("ishidefouceinfo", true);
								AppHelper.context().setHideFouceInfo(true);
								AppHelper.showToast("隐藏成功");
							} else {
								mBtnHideInfo.setText("隐藏我的关注信息");
								AppHelper.set("ishidefouceinfo", false);
								AppHelper.showToast("显示成功");
								AppHelper.context().setHideFouceInfo(false);

							}
							// The broadcast goes out only after a successful update, so listeners
							// are told only of changes the server accepted.
							sendBroadCast();
						} else {
							CommentUitls.showToast(mContext, "修改失败");
						}
					}

				});
	}

	private void loginOut() {
		final Dialog dialog = new Dialog(mContext, R.style.dialog);
		View DialogView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_login_out, null);
		TextView sure = (TextView) DialogView.findViewById(R.id.sure);
		TextView cancel = (TextView) DialogView.findViewById(R.id.cancel);
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		// The dialog is sized from the display: on a screen 1080 pixels wide, the width becomes
		// (int)(1080 * 0.9) = 972.
		Point point = new Point();
		d.getSize(point);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = (int) (point.x * 0.9); // 宽度设置为屏幕的0.9
		dialogWindow.setAttributes(p);
		dialog.show();
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				AppHelper.context().outLogin();
				Intent i = new Intent();
				i.setClass(getApplicationContext(), HomeActivity.class);
				// outLogin runs first; NEW_TASK|CLEAR_TASK then discards every activity in the
				// task, so HomeActivity starts alone and back cannot return to logged-in screens.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);
				finish();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
				AppHelper.showToast("取消");
			}
		});

	}

	private void showDialogChangePassword() {
		// The change-password layout is reused inside a full-screen dialog, and its top-bar views
		// are adjusted to show a title and the complete button in place of the right icon.
		final Dialog dialog = new Dialog(mContext, R.style.dialog_fullscreen);
		View DialogView = LayoutInflater.from(mContext).inflate(
				R.layout.activity_change_password, null);
		DialogView.findViewById(R.id.topbar_rela_rightbtn).setVisibility(
				View.VISIBLE);
		((TextView) DialogView.findViewById(R.id.topbar_title))
				.setText("修改密码");
		final CustomEditText mEditOldPassword = (CustomEditText) DialogView
				.findViewById(R.id.edit);
		final CustomEditText mEditNewPassword = (CustomEditText) DialogView
				.findViewById(R.id.edit1);
		final CustomEditText mEditConfirmNewPassword = (CustomEditText) DialogView
				.findViewById(R.id.edit2);
		RelativeLayout mBtnTopbarBack = (RelativeLayout) DialogView
				.findViewById(R.id.topbar_rela_back);
		((ImageView) DialogView.findViewById(R.id.topbar_rightbtn))
				.setVisibility(View.GONE);
		TextView complete = (TextView) DialogView.findViewById(R.id.complete);
		complete.setVisibility(View.VISIBLE);
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		mBtnTopbarBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		complete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inputs are trimmed, then checked in order: any blank, new and confirmation
				// differ, new equals old, new shorter than six characters; the first failure shows
				// a toast and stops. For example, new and confirmation "abc12" with old "abc123"
				// pass the first three checks and fail on length 5.
				String oldPsw = mEditOldPassword.getText().toString().trim();
				String newPsw = mEditNewPassword.getText().toString().trim();
				final String comfirmNewPsw = mEditConfirmNewPassword.getText()
						.toString().trim();
				// 检查输入的密码
				if (StringUtil.isBlank(oldPsw) || StringUtil.isBlank(newPsw)
						|| StringUtil.isBlank(comfirmNewPsw)) {
					AppHelper.showToast("密码为空请重新输入");
					return;
				}
				if (!newPsw.equals(comfirmNewPsw)) {
					AppHelper.showToast("两次输入的新密码不一致,请重新输入!");
					return;
				}
				if (newPsw.equals(oldPsw)) {
					AppHelper.showToast("新密码不能和原来一致,请重新输入!");
					return;
				}
				if (newPsw.length() < 6) {
					AppHelper.showToast("新密码太短,请重新输入!");
					return;
				}
				// The dialog is passed along so it closes only when the server accepts the change;
				// on failure it stays open for another try.
				changePersonalPassword(oldPsw, newPsw, dialog);
			}
		});
	}

	// 修改个人密码
	private void changePersonalPassword(String oldpsw, String newPsw,
			final Dialog dialog) {
		HttpUtils utils = SingleUtils.getXutils();
		if (utils == null) {
			return;
		}
		RequestParams param = new RequestParams();
		param.addBodyParameter("userId", AppHelper.context().getUsrId());
		param.addBodyParameter("oldPwd", oldpsw);
		param.addBodyParameter("newPwd", newPsw);
		utils.send(HttpRequest.HttpMethod.POST, "https://app.example/api/user/modifyPwd.json", param,
				new RequestCallBack<String>() {
					private Dialog pd;

					@Override
					public void onStart() {
						if (mContext != null) {
							pd = ViewUtils.showProgressBar(mContext);
							pd.show();
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						AppHelper
								.showToast(getResources().getString(
										R.string.network_err));
						pd.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						pd.dismiss();
						if (CommentUitls.isJsonSuccess(responseInfo.result)) {
							CommentUitls.showToast(mContext, "新密码修改成功啦~");
							if (dialog != null) {
								dialog.dismiss();
							}
						} else {
							CommentUitls.showToast(mContext, "修改失败");
						}
					}

				});
	}

	public void sendBroadCast() {
		// Receivers must register for this exact action string; the intent carries no extras, only
		// the action.
		Intent intent = new Intent("com.meldevo.trunk.broadcast.hidefouce");
		mContext.sendBroadcast(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_rela_back:
			finish();
			break;
		case R.id.tv1:
			// The current hide flag serves as the show argument: when hidden (true) the tap
			// requests showing, and when visible (false) it requests hiding, so each tap flips the
			// state.
			changeSysIsShowFollow(AppHelper.context().isHideFouceInfo());
			break;
		case R.id.tv2:
			loginOut();
			break;
		case R.id.tv3:
			showDialogChangePassword();
			break;
		case R.id.tv4:
			// Reset only affects follow visibility: it posts show=true when info is hidden and
			// otherwise does nothing, though the toast appears in both cases.
			AppHelper.showToast("设置已全部恢复");
			if (AppHelper.context().isHideFouceInfo())
				changeSysIsShowFollow(true);
			break;
		case R.id.tv6:
			startActivity(new Intent(getApplicationContext(),
					AgreementActivity.class));
			break;
		default:
			break;
		}

	}
}
