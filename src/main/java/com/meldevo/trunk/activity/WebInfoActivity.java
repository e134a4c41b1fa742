/*
 * Shows a web page full-screen. initUI inflates the layout, wires the top-bar back button to
 * finish, and loads the page named by the launching intent's "url" extra into a WebView with
 * JavaScript on. Once the page's title arrives, it replaces the top-bar text.
 */
package com.meldevo.trunk.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;

/**
 * 广告详情：用WebView打开 "url" 指向的网页，标题栏显示网页标题
 */
public class WebInfoActivity extends BaseActivity implements View.OnClickListener {

	RelativeLayout mBtnTopbarBack;
	TextView mTvTitle;
	WebView webview;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.activity_web_info);
		mBtnTopbarBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
		mTvTitle = (TextView) findViewById(R.id.topbar_title);
		webview = (WebView) findViewById(R.id.webview);
		mBtnTopbarBack.setOnClickListener(this);
		webview.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webview.setWebViewClient(new WebViewClient());
		webview.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onReceivedTitle(WebView view, String title) {
				mTvTitle.setText(title);
			}
		});
		webview.loadUrl(getIntent().getStringExtra("url"));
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
