/*
 * Shows a dialog from a layout id or a ready view; every overload ends in the four-argument
 * showDialog, which defaults to the dialog style and 0.9 of the screen width.
 */
package com.meldevo.trunk.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meldevo.trunk.R;

public class DialogUtil {

	public void showDialog(Context mContext) {
		showDialog(mContext, R.layout.dialog_common_msg);
	}

	public void showDialog(Context mContext, View DialogView) {
		showDialog(mContext, R.style.dialog, DialogView, 0.9);
	}

	public void showDialog(Context mContext, int layoutId) {
		View DialogView = LayoutInflater.from(mContext).inflate(layoutId, null);
		showDialog(mContext, R.style.dialog, DialogView, 0.9);
	}

	public void showDialog(Context mContext, int sytle, View DialogView,
			double scale) {
		// A new Dialog is made on each call, and no reference to it is kept.
		Dialog dialog = new Dialog(mContext, sytle);
		dialog.setContentView(DialogView);
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Width is the ScreenUtils screen width times scale, truncated; 1080 at 0.9 gives 972.
		p.width = (int) (ScreenUtils.getScreenW() * scale);
		dialogWindow.setAttributes(p);
		dialog.show();
	}

}
