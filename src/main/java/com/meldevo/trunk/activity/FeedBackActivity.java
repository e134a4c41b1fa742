/*
 * Collects feedback text and an optional picture, then posts them with the user id. Tapping the
 * picture opens PhotoWallActivity with the extra from set to feedback. The chosen paths come back
 * through onNewIntent, where each one is shown and uploaded, and the upload's returned address is
 * kept in url. Submit sends the trimmed text together with that url. Every submit outcome goes
 * through mHandler, which shows a toast and closes the screen on success.
 */
package com.meldevo.trunk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.PersonalImageUploadBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SDCardImageLoader;
import com.meldevo.trunk.util.ScreenUtils;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.StringUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;

/**
 * 提交反馈界面
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener,
		IConstants {
	EditText content;
	ImageView img;
	RelativeLayout mBtnTopbarBack;
	RelativeLayout mBtnTopbarRight;
	TextView mTvTitle;
	LinearLayout mBtnSubmit;// 提交反馈按钮
	SDCardImageLoader loader;
	
	/**
	 * Holds the address returned by the latest successful image upload. It stays null when no
	 * picture was uploaded and is sent as is with the feedback.
	 */
	String url;
	
	Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		init();
		initView();
	}

	private void init() {
		loader = new SDCardImageLoader(ScreenUtils.getScreenW(), ScreenUtils.getScreenH());
		img = (ImageView) findViewById(R.id.img);
		content = (EditText) findViewById(R.id.edit);
		mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mBtnTopbarRight = (RelativeLayout) findViewById(R.id.topbar_rela_rightbtn);
		mTvTitle = (TextView) findViewById(R.id.topbar_title);
		mBtnSubmit = (LinearLayout) findViewById(R.id.line_submit);
		
        // Message codes are -1 for a network or server failure, 0 for blank text, and 1 for
        // accepted, which also finishes the activity. Any other code is ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) { 
                case -1:
                	AppHelper.showToast(getResources().getString(R.string.network_err));
                	break;
                case 0:
                	AppHelper.showToast("内容为空,请重新输入!");
                	break;
                case 1:
                	AppHelper.showToast("提交成功");
                	finish();
                    break;
                }
            }
        };
	}

	private void initView() {
		img.setOnClickListener(this);
		content.setOnClickListener(this);
		mBtnSubmit.setOnClickListener(this);
		mBtnTopbarBack.setOnClickListener(this);
		mBtnTopbarRight.setVisibility(View.GONE);
		mBtnTopbarRight.setOnClickListener(this);

		mTvTitle.setText("提交反馈");
	}

	

	@SuppressWarnings("unchecked")
	private void uploadImg(String path) {
		HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams params = new RequestParams();
			// The picture file is sent as the multipart field mediaimg.
			params.addBodyParameter("mediaimg", new File(path), "jpg");
			xutils.send(HttpRequest.HttpMethod.POST, "http://img.app.example/img/upload/userCenterImg.json", params,new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException exception, String msg) {
					AppHelper.showToast(getResources().getString(R.string.network_err));
				}
				@Override
				public void onSuccess(ResponseInfo<String> info) {
					Log.v("debug",info.result);
					// Only a success response that also carries data is parsed. The first entry of
					// its data list becomes url, overwriting any earlier upload.
					if (CommentUitls.isJsonSuccessAndHasData(info.result)) {
						Gson gson = new Gson();
						PersonalImageUploadBean bean = gson.fromJson(info.result,PersonalImageUploadBean.class);
						url = bean.getData().get(0);
						AppHelper.showToast("图片上传成功~");
					}else{
						AppHelper.showToast("图片上传失败~");
					}
				}
			});
		}
	}
	private void SubmitFeedback(String content,String url) {
		// Blank text never reaches the network: message 0 only shows the prompt and keeps the
		// screen open.
		if(StringUtil.isBlank(content)){
			mHandler.sendEmptyMessage(0);
		}else{
			HttpUtils xutils = SingleUtils.getXutils();
			if (xutils != null) {
				RequestParams param = new RequestParams();
				param.addBodyParameter("content", content);
				param.addBodyParameter("userId", AppHelper.context()
						.getUsrId());
				// url is null here when no upload has succeeded yet.
				param.addBodyParameter("url", url);
				xutils.send(HttpRequest.HttpMethod.POST, "http://android.app.example/api/comment/submitFeed.json", param,
						new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException exception, String msg) {
						AppHelper.showToast(getResources().getString(R.string.network_err));
						mHandler.sendEmptyMessage(-1);
					}
					
					@Override
					public void onSuccess(ResponseInfo<String> info) {
						Log.v("debug",info.result);
						// A server reply that is not a success is reported with the same -1 code
						// as a network error.
						if (CommentUitls.isJsonSuccess(info.result)) 
							mHandler.sendEmptyMessage(1);
						else{
							mHandler.sendEmptyMessage(-1);
						}
					}
				});
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_rela_back:
			finish();
			break;
		case R.id.line_submit:
			SubmitFeedback(content.getText().toString().trim(),url);
			break;
		case R.id.img:
			Intent intent = new Intent(getApplicationContext(),PhotoWallActivity.class)
				.putExtra("from", "feedback");
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only intents whose code extra is 100 carry picked paths; a missing code defaults to -1
		// and is ignored. With several paths, each one replaces the previous image and starts its
		// own upload, so url ends up as whichever upload succeeds last.
		if(intent.getIntExtra("code", -1)==100){
			ArrayList<String> paths = intent.getStringArrayListExtra("paths");
			for(String item:paths){
				img.setTag(item);
				loader.loadImage(1, item, img);
				uploadImg(item);
			}
		}
	}
}
