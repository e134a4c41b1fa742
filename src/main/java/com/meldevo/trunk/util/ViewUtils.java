/*
 * Builds and shows a loading dialog with a message that outside touches do not close; the
 * one-argument form uses the default loading text. The caller owns the returned dialog and has to
 * dismiss it.
 */
package com.meldevo.trunk.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldevo.trunk.R;

public class ViewUtils {

	/**
	 * 显示加载对话框并返回, 由调用者在请求结束后dismiss
	 */
	public static Dialog showProgressBar(Context context) {
		return showProgressBar(context, context.getString(R.string.common_loading_msg));
	}

	public static Dialog showProgressBar(Context context, String message) {
		Dialog dialog = new Dialog(context, R.style.loading_dialog);
		dialog.setContentView(R.layout.loading_dialog);
		((TextView) dialog.findViewById(R.id.tv)).setText(message);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}
}
