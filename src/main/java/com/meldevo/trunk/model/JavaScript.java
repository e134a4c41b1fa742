/*
 * Methods callable from page script in a WebView: they share a page through the Umeng share
 * helper, open an album's details screen and close the current screen, close the hosting screen,
 * open the profile screen that matches a user id, or pass an upload callback name on to the album
 * preview screen. Instances come only from the static newInstance factories. The one-argument
 * factory leaves the Context null, so only the two-argument factory suits the methods that use it.
 * The finish calls also need that Context to be an Activity.
 */
package com.meldevo.trunk.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.activity.AblumDetailsActivity;
import com.meldevo.trunk.activity.AblumTempPreviewActivity;
import com.meldevo.trunk.activity.PersonCenterActivity;
import com.meldevo.trunk.activity.PersonOtherCenterActivity;
import com.meldevo.trunk.util.UmengShareUtils;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class JavaScript {
	/**
	 * Name string kept with the bridge class.
	 */
	public static final String NAME = "daci";
	private static final String TAG = JavaScript.class.getSimpleName();
	/**
	 * Context used to start screens; cast to Activity before finish().
	 */
	private Context act;
	private UMSocialService mController;
	private WebView mWebView = null;

	private JavaScript(Context act,WebView webview) {
		this.act = act;
		this.mWebView=webview;
	}
	private JavaScript(WebView webview) {
		this.mWebView=webview;
	}

	@JavascriptInterface
	public static JavaScript newInstance(Context act,WebView webview) {
		return new JavaScript(act,webview);
	}
	@JavascriptInterface
	public static JavaScript newInstance(WebView webview) {
		return new JavaScript(webview);
	}
	/**
	 *h5调用的shareMv
	 * @param imgurl
	 * @param title
	 * @param h5url
	 */ 
	@JavascriptInterface
	public void H5CallShare(String imgurl,String title,String h5url,String nickname,String type,String refId){
		Log.d(TAG, "share mv id————————》"+h5url);
		Log.d(TAG, "share mv imgurl————————》"+imgurl);
		Log.d(TAG, "share mv title————————》"+title);
		// The social service is fetched again on each share call and stored in mController.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		UmengShareUtils utils=new UmengShareUtils();
		utils.Share(mController, act, title, h5url, imgurl, nickname, type, refId);
	}
	/**
	 * h5调用打开专辑详情并关闭当前页面
	 * @param ablumid
	 */
	@JavascriptInterface
	public void FinishActivity(String ablumid,String from) {
		Log.d("Javascript", "Call back ablumid-----"+ablumid);
		// The album is opened as not favourited and credited to the signed-in user, with index 0.
		MusicInfo musicinfo = new MusicInfo();
		musicinfo.isFav = false;
		musicinfo.authId = AppHelper.context().getUsrId();
		musicinfo.authName = AppHelper.context().getUsrNick();
		// The details screen is started before this screen finishes, so the user lands on the new
		// page.
		AblumDetailsActivity.OpenAblumDetails(act, ablumid,from, musicinfo, 0);
		((Activity)act).finish();
	}

	/**
	 * h5调用关闭activity
	 */
	@JavascriptInterface
	public void CloseActivity(){
		((Activity)act).finish();
		Log.d("ablum", "h5 call close activity");
	}
	
	@JavascriptInterface
	public void toPersoanlCenter(String userId){
		Log.d("javas", "get userid:::"+userId);
		 // The signed-in user's id opens their own profile; any other id opens the other-user
		 // screen with it as the "userId" extra.
		 if(userId.equals(AppHelper.context().getUsrId())){
		   act.startActivity(new Intent(act,PersonCenterActivity.class));
		 }else {
		   act.startActivity(new Intent(act,PersonOtherCenterActivity.class).putExtra("userId", userId));
		 }
	}
	
	
	@JavascriptInterface
	public void H5UploadImg(String callback){
		Log.d("javascript", "h5 call back android upload img :::callback" + callback);
		// Only the callback name crosses over; the preview screen's static method acts on it.
		AblumTempPreviewActivity.UploadImg(callback);
	}

}
