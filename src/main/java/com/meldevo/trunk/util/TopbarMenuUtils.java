/*
 * showTopMenu opens a full-width menu whose items lead to collect, showReportDialog or
 * showLetterDialog, and each item closes the menu after starting its action. Favouriting and
 * private letters go through UserActionUtils with a Handler for the reply, while reporting posts
 * directly with the shared xUtils client. All outcomes appear as toasts. The report and letter
 * dialogs share one input layout, relabelled per use and sized by createInputDialog, and the
 * current user id is read from AppHelper at send time.
 */
package com.meldevo.trunk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.model.MusicInfo;

/**
 * 作品详情页右上角菜单(收藏/举报/私信/取消), 与话题详情页的菜单相同
 */
public class TopbarMenuUtils {

	/**
	 * @param type 资源类型(2:视频 3:单曲 4:专辑), 收藏和举报时提交
	 * @param context 所在Activity
	 * @param music 当前作品, 收藏状态直接改在这个对象上
	 * @param position 作品在来源列表中的位置
	 */
	public static void showTopMenu(final String type, final Context context, final MusicInfo music, int position) {
		// Window setup follows show() because the AlertDialog installs its own content when first
		// shown, and the attributes then apply to the live window.
		final AlertDialog menuDialog = new AlertDialog.Builder(context).create();
		menuDialog.setCanceledOnTouchOutside(true);
		menuDialog.show();
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = menuDialog.getWindow().getAttributes();
		// Display width in pixels, so the menu spans the whole screen.
		lp.width = display.getWidth();
		menuDialog.getWindow().setAttributes(lp);

		Window menuview = menuDialog.getWindow();
		menuview.setContentView(R.layout.topbar_menulayout);
		menuview.setWindowAnimations(R.style.topbarmenu_anim);

		View menu_dismiss = menuview.findViewById(R.id.topbarmenu_dismiss);
		TextView menu_collection = (TextView) menuview.findViewById(R.id.topbarmenu_collection);
		TextView menu_report = (TextView) menuview.findViewById(R.id.topbarmenu_report);
		TextView menu_message = (TextView) menuview.findViewById(R.id.topbarmenu_message);
		TextView menu_cancle = (TextView) menuview.findViewById(R.id.topbarmenu_canncle);
		// The label reflects music.isFav at the moment the menu opens.
		if (music.isFav) {
			menu_collection.setText("取消收藏");
		} else {
			menu_collection.setText("收藏");
		}

		// One listener shared by the backdrop area and the cancel item.
		View.OnClickListener dismiss = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				menuDialog.dismiss();
			}
		};
		menu_dismiss.setOnClickListener(dismiss);
		menu_cancle.setOnClickListener(dismiss);
		menu_collection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only starts the request; the reply arrives later through collect's Handler,
				// after the menu is gone.
				collect(type, context, music);
				menuDialog.dismiss();
			}
		});
		menu_report.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showReportDialog(type, context, music);
				menuDialog.dismiss();
			}
		});
		menu_message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showLetterDialog(context, music.authId, music.authName);
				menuDialog.dismiss();
			}
		});
	}

	// 收藏或取消收藏, 成功后改变music.isFav
	private static void collect(String type, final Context context, final MusicInfo music) {
		// Created on the UI thread inside a click, so replies are handled there; what 1 is success
		// and any other value failure.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					// The flag flips only on success, so the toast reads the new state: true means
					// the work was just favourited.
					music.isFav = !music.isFav;
					CommentUitls.showToast(context, music.isFav ? "收藏成功啦~" : "取消成功啦~");
				} else {
					// On failure isFav is unchanged, so true here means removing the favourite
					// failed.
					CommentUitls.showToast(context, music.isFav ? "阿，取消收藏失败啦~" : "阿，收藏失败啦~");
				}
			}
		};
		// The current flag picks the request: an existing favourite is cancelled, otherwise one is
		// added.
		if (music.isFav) {
			UserActionUtils.userActionCollectCancel(type, AppHelper.context().getUsrId(), music.resourceId, handler);
		} else {
			UserActionUtils.userActionCollect(type, AppHelper.context().getUsrId(), music.resourceId, handler);
		}
	}

	/**
	 * Shows the dialog before returning it, so callers receive it already visible.
	 */
	private static Dialog createInputDialog(Context context, View dialogView) {
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(true);
		// 宽度为屏幕的0.9
		Window dialogWindow = dialog.getWindow();
		Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
		Point point = new Point();
		d.getSize(point);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Example: a 1080 px wide screen gives a 972 px dialog.
		p.width = (int) (point.x * 0.9);
		dialogWindow.setAttributes(p);
		dialog.show();
		return dialog;
	}

	/**
	 * Reuses the private letter layout, relabelling title, hint and button for a report.
	 */
	private static void showReportDialog(final String type, final Context context, final MusicInfo music) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_send_privateletter, null);
		final EditText edit = (EditText) dialogView.findViewById(R.id.username);
		TextView send = (TextView) dialogView.findViewById(R.id.send);
		TextView receiveName = (TextView) dialogView.findViewById(R.id.receiveName);
		receiveName.setText("举报内容");
		edit.setHint("举报信息");
		send.setText("举报");
		final Dialog dialog = createInputDialog(context, dialogView);
		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The trimmed text is sent as is, including an empty string.
				reportContent(type, context, music, edit.getText().toString().trim());
				dialog.dismiss();
			}
		});
	}

	private static void reportContent(String type, final Context context, MusicInfo music, String content) {
		// When the shared client is null nothing is sent and no message is shown.
		HttpUtils xutils = SingleUtils.getXutils();
		if (xutils != null) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("reportUserId", AppHelper.context().getUsrId());
			params.addBodyParameter("reportContent", content);
			params.addBodyParameter("contentId", music.resourceId);
			// type is the code passed to showTopMenu, and contentId is the work's resourceId.
			params.addBodyParameter("reportContentType", type);
			xutils.send(HttpRequest.HttpMethod.POST, "http://android.musicapp.example/api/report/reportContent.json", params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							CommentUitls.showToast(context, "阿，举报失败啦~");
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							// An HTTP success still shows failure unless the JSON result is
							// "success".
							if (CommentUitls.isJsonSuccess(arg0.result))
								CommentUitls.showToast(context, "举报成功啦~");
							else
								CommentUitls.showToast(context, "阿，举报失败啦~");
						}
					});
		}
	}

	// 给作者发私信
	private static void showLetterDialog(Context context, final String receiveId, String receiverName) {
		// Same layout as the report dialog, with the receiver's name in the title.
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_send_privateletter, null);
		final EditText edit = (EditText) dialogView.findViewById(R.id.username);
		TextView send = (TextView) dialogView.findViewById(R.id.send);
		TextView receiveName = (TextView) dialogView.findViewById(R.id.receiveName);
		receiveName.setText("给" + receiverName + "发送私信");
		final Dialog dialog = createInputDialog(context, dialogView);
		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissed first, so a blank message closes the dialog without sending anything
				// or showing a toast.
				dialog.dismiss();
				Handler mHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						// 0 shows failure and 1 success; any other value shows nothing.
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
				if (!StringUtil.isBlank(edit.getText().toString().trim()))
					UserActionUtils.userActionSendPrivateLetter(edit.getText().toString().trim(),
							AppHelper.context().getUsrId(), receiveId, mHandler);
			}
		});
	}
}
