/*
 * A confirmation dialog for removing one media item. It fills the shared common-message layout,
 * sizes its window to 90% of the screen width and sets a fixed question as the title. Confirming
 * hands the item and the caller's Handler to UserActionUtils.userActionDetele and closes the
 * dialog; cancelling only closes it.
 */
package com.meldevo.trunk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.util.ScreenUtils;
import com.meldevo.trunk.util.UserActionUtils;

public class MediaDeteleDialog extends Dialog implements View.OnClickListener{

	private TextView title, sure,cancel;
	private MusicInfo musicInfo;
	private Handler mHandler;
	public MediaDeteleDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	    init();
	}

	public MediaDeteleDialog(Context context, int themeResId) {
		super(context, themeResId);
	    init();
	}

	public MediaDeteleDialog(Context context) {
		super(context);
		init();
	}
	
	/**
	 * This constructor supplies the MusicInfo and Handler that the confirm button reads.
	 */
	public MediaDeteleDialog(Context context, int dialogStyleId, MusicInfo musicInfo, Handler handler) {
		super(context, dialogStyleId);
		this.mHandler = handler;
		this.musicInfo = musicInfo;
		init();
	}

	private void init() {
		setContentView(R.layout.dialog_common_msg);
		setCanceledOnTouchOutside(true);
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// The width is 90% of the screen width, truncated; for example, a screen width of 1080
		// gives 972.
		p.width = (int) (ScreenUtils.getScreenW() * 0.9);
		dialogWindow.setAttributes(p);
		title = (TextView) findViewById(R.id.title);
		sure = (TextView) findViewById(R.id.sure);
		cancel = (TextView) findViewById(R.id.cancel);
		title.setText("你真的要抛弃它吗？");
		sure.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			// Sends the item's type and resourceId with the current user id and passes mHandler
			// along for the reply. The dialog closes right away without waiting.
			UserActionUtils.userActionDetele(musicInfo.type, AppHelper.context().getUsrId(), musicInfo.resourceId, mHandler);
			dismiss();
			break;
		case R.id.cancel:
			dismiss();
			break;
		default:
			break;
		}
	}
}
