/*
 * Shows one forum topic in a web view and offers a top-bar menu to favourite or unfavourite it,
 * report it, or send its author a private letter. onCreate reads the extras that
 * OpenForumDetailsActivity puts in the intent, then initView loads the topic page for forumId and
 * the logged-in user and wires the top bar. The menu dispatches to CollectTopic or
 * CollectTopicCancle, to ShowReportDialog then ReportContent, or to showWindow. Each request posts
 * form fields through the HttpUtils from SingleUtils and reports its outcome by toast. forumItem
 * is the shared state: its isFav flag picks the menu label and action, and a confirmed favourite
 * change flips it and broadcasts it with position so a list can update that row.
 */
package com.meldevo.trunk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.TopicListBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.model.JavaScript;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.StringUtil;
import com.meldevo.trunk.util.UserActionUtils;
import com.meldevo.trunk.view.DaciWebView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class ForumDetailsActivity extends BaseActivity implements View.OnClickListener{
	private ImageView details_back; 
	private TextView details_title;
	private DaciWebView details_webview;
	/**
	 * Of these, forumId feeds the topic page URL built in initView.
	 */
	private String forumId,authorId,authorName;
	private RelativeLayout topbar_menu;
	/**
	 * Topic row handed over by the opener; isFav is changed only in the favourite success
	 * callbacks and the item is sent back by RefreshBroadcast.
	 */
	private TopicListBean.dataitem forumItem;
	/**
	 * List position supplied by the opener, returned unchanged in the refresh broadcast so a
	 * receiver can find the row.
	 */
	private int position;
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forumdetails_activity);
		// Precondition: the intent must carry the extras set by OpenForumDetailsActivity, since
		// getExtras() is used directly and forumItem is dereferenced in the log line below.
		forumId=getIntent().getExtras().getString("forumid");
		authorId=getIntent().getExtras().getString("authorId");
		authorName=getIntent().getExtras().getString("authorName");
		forumItem=(TopicListBean.dataitem) getIntent().getSerializableExtra("forumItem");
		position=getIntent().getExtras().getInt("position");
		Log.d("ForumDetails", "get forum Item:::"+forumItem.title+":::get positon::"+position);
		initView();
	}
	/**
	 * The extra keys here must match those onCreate reads; the item travels as a Serializable
	 * inside a Bundle, while the other values are plain extras.
	 */
	public static void OpenForumDetailsActivity(Context ctx,String froumId,String authorId,String authorName,TopicListBean.dataitem dataitem,int position){
		Intent intent=new Intent(ctx, ForumDetailsActivity.class);
		intent.putExtra("forumid", froumId);
		intent.putExtra("authorId", authorId);
		intent.putExtra("authorName", authorName);
		Bundle bundle=new Bundle();
		bundle.putSerializable("forumItem", dataitem);
		intent.putExtras(bundle);
		intent.putExtra("position", position);
		ctx.startActivity(intent);
	}
	private void initView(){
		details_back=(ImageView) findViewById(R.id.topbar_backpress);
		details_title=(TextView) findViewById(R.id.topbar_title);
		details_title.setText("阅读话题");
		details_webview=(DaciWebView) findViewById(R.id.forumdetails_webview);
		// Exposes the JavaScript bridge to the page under the name "daci"; it is registered before
		// loadUrl so the loaded page can reach it.
		details_webview.addJavascriptInterface(JavaScript.newInstance(context, details_webview), "daci");
		// The load is posted to the view's queue, so it runs on a later pass of the UI thread once
		// onCreate has returned.
		details_webview.post(new Runnable() {
			
			@Override
			public void run() {
				// The query carries the topic id, the current user id and an os flag, e.g. forumId
				// "42" gives id=42&userId=<user>&os=android.
				details_webview.loadUrl("https://html5.topicsite.example/topic/detail.dhtm?id="+forumId+"&userId="+ AppHelper.context().getUsrId()+"&os=android");
				
			}
		});
		
		topbar_menu=(RelativeLayout) findViewById(R.id.topbar_menu);
		// Reveals the menu button; its clicks go through onClick to showTopMenu.
		topbar_menu.setVisibility(View.VISIBLE);
		topbar_menu.setOnClickListener(this);
		details_back.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		
	}

	@Override
	public void onClick(View v) {
		// The back arrow and the menu button share this listener and are told apart by view id.
		switch (v.getId()) {
		case R.id.topbar_backpress:
			finish();
			break;
		case R.id.topbar_menu:
			showTopMenu(this.forumItem,this.position);
			break;
		default:
			break;
		}
		
	}
	/**
	 * The dialog is shown before its window is customised: an AlertDialog installs its own content
	 * during show(), so the custom layout and full display width must be applied afterwards to
	 * take effect.
	 */
	private void showTopMenu(final TopicListBean.dataitem forumitem,final Integer position){
		final AlertDialog menuDialog=new AlertDialog.Builder(this).create();
		menuDialog.setCanceledOnTouchOutside(true);
		menuDialog.show();
		WindowManager windowManager=getWindowManager();
		Display display=windowManager.getDefaultDisplay();
		android.view.WindowManager.LayoutParams lp=menuDialog.getWindow().getAttributes();
		lp.width=display.getWidth();
		menuDialog.getWindow().setAttributes(lp);
		
		Window menuview=menuDialog.getWindow();
		menuview.setContentView(R.layout.topbar_menulayout);
		menuview.setWindowAnimations(R.style.topbarmenu_anim);
		
		View menu_dismiss=menuview.findViewById(R.id.topbarmenu_dismiss);
		TextView menu_collection=(TextView) menuview.findViewById(R.id.topbarmenu_collection);
		TextView menu_report=(TextView) menuview.findViewById(R.id.topbarmenu_report);
		TextView menu_message=(TextView) menuview.findViewById(R.id.topbarmenu_message);
		TextView menu_cancle=(TextView) menuview.findViewById(R.id.topbarmenu_canncle);
		// The label is set from the current isFav each time the menu opens, so it reflects the
		// last favourite change the server confirmed.
		if(forumItem.isFav){
			menu_collection.setText("取消收藏");
		}else{
			menu_collection.setText("收藏");
		}
		
		menu_dismiss.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				menuDialog.dismiss();
			}
		});
		menu_collection.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// isFav changes only after the server confirms, so the action chosen here follows
				// the last confirmed state.
				if(forumItem.isFav){
					CollectTopicCancle();
				}else{
					CollectTopic();
				}
				menuDialog.dismiss();
			}
		});
		
		menu_report.setOnClickListener(new  View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShowReportDialog();
				menuDialog.dismiss();
			}
		});
		menu_message.setOnClickListener(new  View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The letter goes to the topic author taken from the passed item.
				showWindow(forumitem.userId,forumitem.artistName);
				menuDialog.dismiss();
			}
		});
		menu_cancle.setOnClickListener(new  View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				menuDialog.dismiss();
			}
		});

		
	}

	/**
	 * Reuses the private-letter layout, relabelling its title, hint and button for a report; the
	 * window is sized to 90% of the screen width, e.g. 1080 px gives 972.
	 */
	protected void ShowReportDialog() {
		final Dialog dialog = new Dialog(context, R.style.dialog);
		View DialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_send_privateletter, null);
		final EditText edit = (EditText) DialogView.findViewById(R.id.username);
		TextView send = (TextView) DialogView.findViewById(R.id.send);
		TextView rename=(TextView) DialogView.findViewById(R.id.receiveName);
		rename.setText("举报内容");
		edit.setHint("举报信息");
		send.setText("举报");
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);

		// 获取Dialog布局参数，设置宽度
		Window dialogWindow = dialog.getWindow();
		WindowManager m = ((Activity) context).getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽度
		Point point = new Point();
		d.getSize(point);
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (point.x * 0.9);
		dialogWindow.setAttributes(p);
		dialog.show();

		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is trimmed, and unlike showWindow there is no blank check, so an empty
				// string is posted as the report content.
				ReportContent(edit.getText().toString().trim());
				dialog.dismiss();
			}
		});

	}
	/**
	 * Posts the reporter id, the text, the topic id and content type "1"; nothing is sent when
	 * getXutils returns null. A success toast shows only when isJsonSuccess accepts the body,
	 * otherwise the same failure toast as a transport error.
	 */
	protected void ReportContent(String content) {
		HttpUtils xutils= SingleUtils.getXutils();
		if(xutils != null){
			RequestParams params=new RequestParams();
			params.addBodyParameter("reportUserId", AppHelper.context().getUsrId());
			params.addBodyParameter("reportContent", content);
			params.addBodyParameter("contentId", forumItem.topicId);
			params.addBodyParameter("reportContentType", "1");
			
				xutils.send(HttpRequest.HttpMethod.POST, "http://android.topicsite.example/api/report/reportContent.json", params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommentUitls.showToast(context, "阿，举报失败啦~");
						
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						if(CommentUitls.isJsonSuccess(arg0.result))
							CommentUitls.showToast(context, "举报成功啦~");
						else
							CommentUitls.showToast(context, "阿，举报失败啦~");
						
					}
				});
			
		}
		
	}
	
	/**
	 * Same fields as CollectTopic but sent to the cancel endpoint; isFav is cleared before
	 * RefreshBroadcast so the broadcast carries the updated item.
	 */
	protected void CollectTopicCancle() {
		HttpUtils xutils=SingleUtils.getXutils();
		if(xutils != null){
			RequestParams params=new RequestParams();
			params.addBodyParameter("type", "1");
			params.addBodyParameter("userId", AppHelper.context().getUsrId());
			params.addBodyParameter("resourceId",forumItem.topicId);
			xutils.send(HttpRequest.HttpMethod.POST, "http://android.topicsite.example/api/userfavor/cancel.do", params, new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					CommentUitls.showToast(context, "阿，取消收藏失败啦~");
					
				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					if(CommentUitls.isJsonSuccess(arg0.result)){
						CommentUitls.showToast(context, "取消成功啦~");
						forumItem.isFav=false;
						RefreshBroadcast();
					}else
						CommentUitls.showToast(context, "阿，取消收藏失败啦~");
					
				}
			});
		}
		
	}
	/**
	 * Receivers must read position as a plain int extra and the item from the nested bundle under
	 * "topicbroad".
	 */
	protected void RefreshBroadcast() {
		Intent intent=new Intent("com.meldevo.trunk.broadcast.topicrefresh");
		intent.putExtra("position", position);
		Bundle bundle=new Bundle();
		bundle.putSerializable("forumItem", forumItem);
		intent.putExtra("topicbroad", bundle);
		sendBroadcast(intent);
		
	}
	/**
	 * Mirror of CollectTopicCancle against the create endpoint; on confirmed success isFav is set
	 * to true before the broadcast.
	 */
	protected void CollectTopic() {
		HttpUtils xutils=SingleUtils.getXutils();
		if(xutils != null){
			RequestParams params=new RequestParams();
			params.addBodyParameter("type", "1");
			params.addBodyParameter("userId", AppHelper.context().getUsrId());
			params.addBodyParameter("resourceId",forumItem.topicId);
			xutils.send(HttpRequest.HttpMethod.POST, "http://android.topicsite.example/api/userfavor/create.do", params, new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					CommentUitls.showToast(context, "阿，收藏失败啦~");
				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					if(CommentUitls.isJsonSuccess(arg0.result)){
						forumItem.isFav=true;
						CommentUitls.showToast(context, "收藏成功啦~");
						RefreshBroadcast();
					}else
						CommentUitls.showToast(context, "阿，收藏失败啦~");
					
				}
			});
		}
		
	}
	
	/**
	 * Static, so it relies on the inherited context field; the cast below requires that context to
	 * be an Activity.
	 */
	private static void showWindow(final String receiveId,String receiverName) {
		final Dialog dialog = new Dialog(context, R.style.dialog);
		View DialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_send_privateletter, null);
		final EditText edit = (EditText) DialogView.findViewById(R.id.username);
		TextView send = (TextView) DialogView.findViewById(R.id.send);
		TextView receiveName=(TextView) DialogView.findViewById(R.id.receiveName);
		receiveName.setText("给"+receiverName+"发送私信");
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);

		// 获取Dialog布局参数，设置宽度
		Window dialogWindow = dialog.getWindow();
		WindowManager m = ((Activity) context).getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽度
		Point point = new Point();
		d.getSize(point);
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (point.x * 0.9);
		dialogWindow.setAttributes(p);
		dialog.show();

		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog closes before any sending, so it goes away even when the text is
				// blank.
				if (dialog != null) {
					dialog.dismiss();
				}
				// Created on the UI thread inside the click, so the toasts run there; what 0 shows
				// the failure toast, 1 shows the success toast, and other codes are ignored.
				Handler mHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case 0:
							AppHelper.showToast("失败");

							break;
						case 1:
							AppHelper.showToast("成功");

							break;
						}
					}
				};
				// Blank or whitespace-only text skips the send without any message.
				if(!StringUtil.isBlank(edit.getText().toString().trim()))
				UserActionUtils.userActionSendPrivateLetter(
						edit.getText().toString().trim(), AppHelper.context()
								.getUsrId(), receiveId, mHandler);
			}
		});

	}



}
