/*
 * Abstract receiver: for intents whose action equals the subclass's broadcast name, it puts the
 * "music" parcel from the intent into one row of the subclass's adapter and redraws the list.
 */
package com.meldevo.trunk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.model.MusicInfo;

public abstract class MediaChangeBroadcast extends BroadcastReceiver implements
		IConstants {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(initBroadcastName())) {
			MusicInfo mi = new MusicInfo();
			Bundle bundle = intent.getBundleExtra("music");
			// A missing "_id" extra reads as 0, so the first row is replaced.
			int curIndex = intent.getIntExtra("_id", 0);
			// A missing bundle or an index outside the list drops the update, so set() cannot go
			// out of range.
			if (bundle != null && curIndex >= 0
					&& curIndex < initMediaAdapter().getItemList().size()) {
				mi = bundle.getParcelable("music");

				Log.d("MediaBroad", "get ablum info ablum=="+mi.title+":::get position==="+curIndex);
				initMediaAdapter().getItemList().set(curIndex, mi);
				initMediaAdapter().notifyDataSetChanged();
			}
		}
	}

	public abstract String initBroadcastName();

	public abstract MediaAdapter initMediaAdapter();

}
