/*
 * Registers a phone number in two steps: it asks the server to text a verification code, then
 * passes the number and the typed code on for checking. Every outcome becomes an integer message
 * sent to one Handler, MyHanlder, which dismisses progressDialog if one is set and then shows a
 * toast or opens RegisterCompleteActivity. UserActionUtils.userActionCheckCode gets that same
 * handler, so its replies go through the same switch. recLen drives the 60-second resend countdown
 * on the code button, and also acts as the flag that no countdown is running.
 */
package com.meldevo.trunk.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

public class RegisterMainActivity extends BaseActivity implements View.OnClickListener,IConstants {
	CustomEditText et_userName;
	EditText et_securityCode;
	RelativeLayout mBtnBack;
	TextView getCode, registerComplete, agreement; 
	private Handler mHandler;
	/**
	 * Seconds left before a new code may be requested. The value 60 means no countdown is active,
	 * and onClick refuses new requests while it differs from 60.
	 */
	private int recLen = 60;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_main);
		init();
		initView();
	}

	private void init() {
		// Built in onCreate, so the handler is bound to the main looper and handleMessage can
		// touch views. It must exist before any listener is attached, because every click path
		// sends messages to it.
		mHandler = new MyHanlder();
		et_userName = (CustomEditText) this.findViewById(R.id.username);
		et_securityCode = (EditText) this.findViewById(R.id.password);
		getCode = (TextView) this.findViewById(R.id.getcode);
		registerComplete = (TextView) this.findViewById(R.id.submit);
		agreement = (TextView) this.findViewById(R.id.agreement);
		mBtnBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
	}

	private void initView() {
		SpannableStringBuilder builder = new SpannableStringBuilder(agreement
				.getText().toString().trim());
		ForegroundColorSpan mSpanColor = new ForegroundColorSpan(getResources()
				.getColor(R.color.default_green));
		// Colours the last 10 characters of the trimmed agreement text. The text must be at least
		// 10 characters long, or the negative span start makes setSpan throw.
		builder.setSpan(mSpanColor, builder.length() - 10, builder.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreement.setText(builder);

		agreement.setOnClickListener(this);
		registerComplete.setOnClickListener(this);
		getCode.setOnClickListener(this);
		mBtnBack.setOnClickListener(this);

		((TextView) this.findViewById(R.id.topbar_title)).setText("注册账号");

	}

	/**
	 * 获取验证码
	 */
	private void getSecurityCode(String phoneNum) {
		// Clears any earlier code, so a code from a previous request is not submitted alongside
		// the new one.
		et_securityCode.setText("");
		// Input errors never reach the network: -1 means a blank number and -6 means a number that
		// fails AppHelper.isMobileNO.
		if (StringUtil.isBlank(phoneNum)) {
			mHandler.sendEmptyMessage(-1);
		} else if (!AppHelper.isMobileNO(phoneNum)) {
			mHandler.sendEmptyMessage(-6);
		} else {
			HttpUtils xUtils = SingleUtils.getXutils();
			// Without a shared client, the method returns without sending anything or showing a
			// message.
			if (xUtils == null)
				return;
			RequestParams params = new RequestParams();
			params.addBodyParameter("mobile", phoneNum);
			xUtils.send(HttpRequest.HttpMethod.POST, "http://api.example/api/sms/code.json", params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0,
								String arg1) {
							Log.v("zxw", "shibai");
							mHandler.sendEmptyMessage(0);
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.v("zxw", "chenggong");
							try {
								// A null body is handled like a network failure: message 0, the
								// "server busy" toast.
								if (arg0.result == null) {
									mHandler.sendEmptyMessage(0);
								} else {
									JSONObject jsonObject = new JSONObject(
											arg0.result);
									// A reply with "result" equal to "success" disables the
									// button, starts the countdown and reports the code as sent
									// (-5). Otherwise "code" 10001 means the number is already
									// registered (-4), and anything else gives 0. If either key is
									// missing, getString throws and the catch only prints the
									// trace.
									if (jsonObject.getString("result").equals(
											"success")) {
										getCode.setEnabled(false);
										CountDown();
										mHandler.sendEmptyMessage(-5);
									} else if (jsonObject.getString("code")
											.equals("10001")) {
										mHandler.sendEmptyMessage(-4);
									} else {
										mHandler.sendEmptyMessage(0);
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});
		}
	}

	/**
	 * 验证码倒计时
	 */
	private void CountDown() {
		// The Handler is bound to the looper of the calling thread, and the runnable re-posts
		// itself on it once per second.
		final Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Trace: the first tick, after 1 s, shows 59 and the last visible value is 0. On
				// the 61st tick recLen drops to -1, so the label is restored, recLen goes back to
				// 60 and the button is enabled again.
				recLen--;
				if (recLen < 0) {
					getCode.setText("获取验证码");
					recLen = 60;
					getCode.setEnabled(true);
				} else {
					getCode.setText("重发验证码" + recLen);
					handler.postDelayed(this, 1000);
				}
			}
		};
		handler.postDelayed(runnable, 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_rela_back:
			finish();
			break;
		case R.id.agreement:
			startActivity(new Intent(getApplicationContext(),
					AgreementActivity.class));

			break;
		case R.id.getcode:
			if (recLen != 60) {
				AppHelper.showToast("不要再点了,时间还没到呢!!!");
			} else {
				getSecurityCode(et_userName.getText().toString().trim());
			}
			break;

		case R.id.submit:
			// Both fields are required. If either is blank, nothing is sent and the handler shows
			// the -1 toast.
			if (StringUtil.isBlank(et_securityCode.getText().toString().trim())
					|| StringUtil.isBlank(et_userName.getText().toString()
							.trim())) {
				mHandler.sendEmptyMessage(-1);
			} else {
				// The check result comes back on mHandler. In its switch, case 1 starts the next
				// screen.
				UserActionUtils.userActionCheckCode(et_userName.getText().toString().trim(),
						et_securityCode.getText().toString().trim(), mHandler);
			}
			break;
		}
	}

	private class MyHanlder extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// Any open dialog is dismissed before the switch, whatever the message code.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				AppHelper.showToast("手机号或验证码为空!");
				break;
			case -2:
				AppHelper.showToast("验证码错误,请重新输入!");
				break;
			case -4:
				AppHelper.showToast("手机号已注册,请登录!");
				break;
			case -5:
				AppHelper.showToast("验证码发送成功,请查收!");
				break;
			case -6:
				AppHelper.showToast("请输入正确的手机号!");
				break;
			case 0:
				AppHelper.showToast("服务器忙，请稍后再试!");
				break;
			case 1:
				// The fields are read when the message arrives, not when submit was pressed, so
				// RegisterCompleteActivity gets whatever the fields hold at that moment.
				Intent intent = new Intent(getApplicationContext(),
						RegisterCompleteActivity.class).putExtra("code",
						et_securityCode.getText().toString().trim()).putExtra(
						"mobile", et_userName.getText().toString().trim());
				startActivity(intent);
				break;
			}

		}
	}
}
