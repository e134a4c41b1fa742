/*
 * Shows the bundled user agreement page from the app's assets in a WebView. Either the top-bar
 * back button or the page's own script can close the screen.
 */
package com.meldevo.trunk.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;

/*
 * 用户协议
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener{

	RelativeLayout mBtnTopbarBack;
	TextView mTvTitle;
	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		init();
		initView();
	}

	private void init() {
		mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mTvTitle = (TextView) findViewById(R.id.topbar_title);
		webview = (WebView) findViewById(R.id.webview);
	}

	@SuppressLint("JavascriptInterface") 
	private void initView() {
		mTvTitle.setText("达此用户协议");
		mBtnTopbarBack.setOnClickListener(this);
		WebSettings webSettings = webview.getSettings();
		// JavaScript is enabled so the page can call Finish on the object exposed under the name
		// Android. The plain WebViewClient keeps link navigation inside this WebView instead of
		// handing it to a browser.
		webSettings.setJavaScriptEnabled(true);
		// GBK is the fallback decoding for the asset when the page does not declare its own
		// encoding.
		webSettings.setDefaultTextEncodingName("GBK"); // 设置编码格式
		webview.setWebViewClient(new WebViewClient());
		webview.addJavascriptInterface(new WebAppInterface(AgreementActivity.this), "Android");
		webview.loadUrl("file:///android_asset/daci_agreement.html");
	}

	// JS交互接口
	public class WebAppInterface {  
	    Context mContext;  
	  
	    WebAppInterface(Context c) {  
	        mContext = c;  
	    }  
	  
	    /**
	     * toString returns the same name the object is registered under in addJavascriptInterface.
	     */
	    @Override
	    public String toString() {
	        return "Android";
	    }
	
		//控制结束
		@JavascriptInterface 
		public void Finish() {
			finish();
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_rela_back:
			finish();
			break;
		default:
			break;
		}
	}
}
