/*
 * Shows a work's detail page in a DaciWebView. openMediaInfodetaisActivity packs the page URL, a
 * MusicInfo wrapped in a nested Bundle and a list position into the Intent, and initUI reads the
 * same keys back, loads the URL and exposes a JavaScript bridge named daci. The top-bar menu
 * passes the MusicInfo and position to TopbarMenuUtils, and the lifecycle callbacks forward pause
 * and resume to the WebView.
 */
package com.meldevo.trunk.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.model.JavaScript;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.util.TopbarMenuUtils;
import com.meldevo.trunk.view.DaciWebView;
import com.umeng.socialize.controller.UMSocialService;

import java.lang.reflect.InvocationTargetException;

public class MediaInfoDetailsActivity  extends BaseActivity implements View.OnClickListener{
	private ImageView mediainfo_back;
	private TextView   mediainfo_title;
	private DaciWebView mediainfo_webview;
	private Dialog pd;
	private MusicInfo abluminfo;
	private int forumId;
    private  static UMSocialService mController;
	private String mvurl;
	private RelativeLayout  mediainfo_menu;
	private int position;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.mediainfodetails_layout);
		this.mediainfo_back=(ImageView) findViewById(R.id.topbar_backpress);
		this.mediainfo_title=(TextView) findViewById(R.id.topbar_title);
		this.mediainfo_webview=(DaciWebView) findViewById(R.id.mediainfo_webview);
		mediainfo_menu=(RelativeLayout) findViewById(R.id.topbar_menu);
		mediainfo_menu.setVisibility(View.VISIBLE);
		mediainfo_menu.setOnClickListener(this);
		// Pages can call the JavaScript object under the name daci; it is registered before the
		// URL loads, so the first page already sees it.
		mediainfo_webview.addJavascriptInterface(JavaScript.newInstance(context, mediainfo_webview), "daci");
		 // Keys must match openMediaInfodetaisActivity; the MusicInfo sits inside a nested Bundle
		 // stored under "music", not directly on the Intent.
		 mvurl=this.getIntent().getExtras().getString("mvurl");
		abluminfo=this.getIntent().getBundleExtra("music").getParcelable("music");
		position=this.getIntent().getExtras().getInt("position");
		// The load is posted to the view's queue, so it runs on the main thread after initUI has
		// finished.
		mediainfo_webview.post(new Runnable() {
			@Override
			public void run() {
				mediainfo_webview.loadUrl(mvurl);
				Log.d("geturl", "geturl——————》"+mvurl);
			}
		});

		mediainfo_back.setOnClickListener(this);
		mediainfo_title.setText("作品详情");
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.topbar_backpress:
				finish();
				break;
			case R.id.topbar_menu:
				TopbarMenuUtils.showTopMenu("2", context,abluminfo,position);
				break;
		}
	}


	/**
	 * 启动本界面
	 */
	public static void openMediaInfodetaisActivity(Context context,String mvurl,MusicInfo music,Integer position){
		Intent i = new Intent(context,MediaInfoDetailsActivity.class);
		i.putExtra("mvurl",mvurl);
		i.putExtra("position",position);
		Bundle b=new Bundle();
		b.putParcelable("music", music);
		i.putExtra("music",b);
		Log.d("palymv","get url——————》"+mvurl);
		context.startActivity(i);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Calls the WebView's public onResume by reflection; any lookup or call failure is
			// only printed, so the activity's resume still completes.
			mediainfo_webview.getClass().getMethod("onResume").invoke(mediainfo_webview, (Object[]) null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Pauses the WebView in the same reflective way, and failures are only printed.
			mediainfo_webview.getClass().getMethod("onPause").invoke(mediainfo_webview, (Object[]) null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen directly, whatever pages the WebView has visited.
		finish();
	}

	/**
	 * Page-load client that closes the pd dialog once a page finishes or fails to load.
	 */
	public class  MyWebClint extends WebViewClient{
		@Override
		public void onPageFinished(WebView view, String url) {
			pd.dismiss();
		}
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			pd.dismiss();
		}
	}

}
