/*
 * Lets a user request an SMS reset code for a mobile number and then submit that code for checking
 * before moving to the reset-password screen. Every outcome, from input checks, the SMS request
 * callback and UserActionUtils.userActionCheckCode, is posted to mHandler as an integer message
 * code, and MyHanlder turns each code into a toast or, for 1, into navigation. A successful send
 * disables the get-code button and starts a once-a-second countdown driven by recLen, which
 * re-enables the button when it runs out.
 */
package com.meldevo.trunk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.StringUtil;
import com.meldevo.trunk.util.UserActionUtils;
import com.meldevo.trunk.widget.CustomEditText;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassWordActivity extends BaseActivity implements
		android.view.View.OnClickListener, IConstants {
	RelativeLayout mBtnBack;
	CustomEditText et_userName;
	EditText et_securityCode;
	TextView mBtnSubmit;
	TextView mBtnGetCode;
	Context mContext;
	Handler mHandler;
	/**
	 * Seconds left before another code may be requested; the countdown runnable decrements it and
	 * resets it to 60 when done.
	 */
	int recLen = 60;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_psw);
		init();
		initView();
	}

	private void init() {
		mContext = this;
		// Must exist before any click, since getSecurityCode and Submit post their results to it.
		mHandler = new MyHanlder();
		et_userName = (CustomEditText) findViewById(R.id.username);
		et_securityCode = (EditText) findViewById(R.id.password);
		mBtnSubmit = (TextView) findViewById(R.id.sure);
		mBtnGetCode = (TextView) findViewById(R.id.getcode);
		mBtnBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
	}

	private void initView() {
		((TextView) findViewById(R.id.topbar_title)).setText("忘记密码");
		mBtnSubmit.setOnClickListener(this);
		mBtnGetCode.setOnClickListener(this);
		mBtnBack.setOnClickListener(this);
	}

	// 获取手机短信验证码
	private void getSecurityCode(String phoneNum) {
		// Clears any previously typed code so an old code is not submitted alongside a new
		// request.
		et_securityCode.setText("");
		// A blank number posts -1 and a number AppHelper.isMobileNO rejects posts -6; neither
		// sends a request.
		if (StringUtil.isBlank(phoneNum))
			mHandler.sendEmptyMessage(-1);
		else if (!AppHelper.isMobileNO(phoneNum))
			mHandler.sendEmptyMessage(-6);
		else {
			HttpUtils mHttpUtils = SingleUtils.getXutils();
			// If no HttpUtils instance is returned, nothing is sent and no message is posted, so
			// the user sees no feedback.
			if (mHttpUtils != null) {
				RequestParams params = new RequestParams();
				params.addBodyParameter("mobile", phoneNum);
				mHttpUtils.send(HttpRequest.HttpMethod.POST,
						"http://android.app.example/api/sms/resetPassword.json", params,
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException error,
									String msg) {
								Log.v("zxw", "shibai");
								mHandler.sendEmptyMessage(0);
							}

							@Override
							public void onSuccess(ResponseInfo<String> result) {
								Log.v("zxw", "chenggong");
								JSONObject ob;
								try {
									if (result.result != null) {
										ob = new JSONObject(result.result);
										// Only a "result" of "success" counts; the button is
										// disabled before the countdown starts so it cannot be
										// tapped during it.
										if (ob.getString("result").equals(
												"success")) {
											mBtnGetCode.setEnabled(false);
											CountDown();
											mHandler.sendEmptyMessage(-5);
										} else {
											try {
												// Error code "10005" maps to -7, the
												// unregistered-number toast; any other code, or a
												// missing "code" key (caught below), falls through
												// to 0.
												if (ob.getString("code")
														.equals("10005")) {
													mHandler.sendEmptyMessage(-7);
													return;
												}
											} catch (JSONException e) {
												e.printStackTrace();
											}
											mHandler.sendEmptyMessage(0);
										}

									} else {
										mHandler.sendEmptyMessage(0);
									}
								} catch (JSONException e) {
									// A body that is not JSON or has no "result" key is only
									// logged, and no message is posted.
									e.printStackTrace();
								}

							}
						});
			}

		}
	}

	// 短信验证码倒计时

	private void CountDown() {
		// Traced: recLen 60 becomes 59 on the first tick, and the 60th tick shows 0; the 61st tick
		// drops it to -1, which restores the label, resets recLen to 60 and re-enables the button.
		final Handler handler = new Handler();

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// handler自带方法实现定时器
				recLen--;
				if (recLen < 0) {
					mBtnGetCode.setText("获取验证码");
					recLen = 60;
					mBtnGetCode.setEnabled(true);
				} else {
					mBtnGetCode.setText("重发验证码" + String.valueOf(recLen));
					handler.postDelayed(this, 1000);
				}
			}
		};
		handler.postDelayed(runnable, 1000);// 每隔1s执行
	}

	// 点击提交时，验证验证码是否正确
	private void Submit() {
		// Both the trimmed number and the trimmed code must be non-blank; otherwise -1 is posted.
		if (StringUtil.isBlank(et_userName.getText().toString().trim())
				|| StringUtil.isBlank(et_securityCode.getText().toString()
						.trim())) {
			mHandler.sendEmptyMessage(-1);
		} else {
			// The check runs asynchronously and reports back through mHandler.
			UserActionUtils.userActionCheckCode(et_userName.getText().toString().trim(),
					et_securityCode.getText().toString().trim(), mHandler);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getcode:
			getSecurityCode(et_userName.getText().toString().trim());
			break;
		case R.id.sure:
			Submit();
			break;
		case R.id.topbar_rela_back:
			finish();
			break;
		}

	}

	private class MyHanlder extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Codes used: -1 empty input, -2 wrong code, 0 server error, -5 code sent, -6 bad
			// number, -7 unregistered number, 1 success.
			switch (msg.what) {
			case -2:
				AppHelper.showToast("验证码错误,请重新输入!");
				break;
			case -1:
				AppHelper.showToast("手机号或验证码为空!");
				break;
			case 0:
				AppHelper.showToast("服务器繁忙，请稍后再试!");
				break;
			case -5:
				AppHelper.showToast("验证码发送成功,请查收!");
				break;
			case 1:
				// The code and mobile are read from the fields when message 1 arrives, not when
				// Submit was pressed.
				startActivity(new Intent(getApplicationContext(),
						ResetPassWordActivity.class)
						.putExtra("code",
								et_securityCode.getText().toString().trim())
						.putExtra("mobile",
								et_userName.getText().toString().trim()));
				break;
			case -6:
				AppHelper.showToast("请输入正确的手机号!");
				break;
			case -7:
				AppHelper.showToast("该手机号没有注册,请先注册!");
				break;
			}

		}
	}
}
