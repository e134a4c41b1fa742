/*
 * Sets a new password for an account that has already been verified. The new password must have at
 * least six characters after trimming and must match its confirmation. It is then posted together
 * with the "mobile" and "code" extras of the starting Intent. On success the user is sent to
 * LoginActivity in a new task; on failure a toast is shown. The progress dialog pd stays open from
 * the moment the request is sent until either callback dismisses it.
 */
package com.meldevo.trunk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.ViewUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class ResetPassWordActivity extends BaseActivity implements
		View.OnClickListener,IConstants {

	EditText mEtvPsw, mEtvPswConfirm;
	TextView mBtnSubmit;
	RelativeLayout mBtnBack;
	/**
	 * These hold the trimmed inputs and are refilled on every Submit call.
	 */
	String mStrPsw, mStrPswConfirm;

	Dialog pd;
	Context mContext;
	Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_psw);
		init();
		initView();
	}

	private void init() {
		mContext = this;
		mEtvPsw = (EditText) this.findViewById(R.id.password);
		mEtvPswConfirm = (EditText) this.findViewById(R.id.password1);
		mBtnSubmit = (TextView) this.findViewById(R.id.sure);
		mBtnBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
	}

	private void initView() {
		mBtnSubmit.setOnClickListener(this);
		mBtnBack.setOnClickListener(this);
	}

	private void Submit(){
		mStrPsw=mEtvPsw.getText().toString().trim();
		mStrPswConfirm=mEtvPswConfirm.getText().toString().trim();
		// The length is counted after trimming, so " abc12 " counts as 5 characters and is
		// rejected.
		if(mStrPsw.length()<6){
			AppHelper.showToast("新密码太短,请重新输入!");
		}else{
			// The comparison is exact and case-sensitive. A mismatch only shows a toast; no
			// request is sent.
			if(mStrPsw.equals(mStrPswConfirm)){
				pd=ViewUtils.showProgressBar(mContext);
				pd.show();
				HttpUtils xutils=SingleUtils.getXutils();
				if(xutils==null)
					return;
				RequestParams params=new RequestParams();
 				// getExtras() must be non-null here, so the launching screen has to supply both
 				// "mobile" and "code".
 				params.addBodyParameter("mobile", getIntent().getExtras().getString("mobile"));
				params.addBodyParameter("code", getIntent().getExtras().getString("code"));
				params.addBodyParameter("newPwd", mStrPsw);
				xutils.send(HttpRequest.HttpMethod.POST, "https://api.example/api/user/resetPwd.json", params, new RequestCallBack<String>(){

					@Override
					public void onFailure(
							HttpException arg0,
							String arg1) {
						CommentUitls.showToast(mContext, "服务器忙，请稍后再试!");
						pd.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						pd.dismiss();
						// Success is decided by CommentUitls.isJsonSuccess on the raw response
						// body.
						if(CommentUitls.isJsonSuccess(arg0.result)){
							CommentUitls.showToast(mContext, "修改成功");
							// CLEAR_TASK together with NEW_TASK empties the back stack, so Back
							// from the login screen cannot return to the reset flow.
							startActivity(new Intent(getApplicationContext(),LoginActivity.class).addFlags(
									Intent.FLAG_ACTIVITY_CLEAR_TASK
								|	Intent.FLAG_ACTIVITY_NEW_TASK));
						}else{
							CommentUitls.showToast(mContext, "修改失败");
						}
					}});
				
			}else{
				AppHelper.showToast("两次输入的新密码不一致,请重新输入!");
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_rela_back:
			finish();
			break;
		case R.id.sure:
			Submit();
			break;
		}
	}
}
