/*
 * Lists MV items on a home page: initView registers a receiver for the home MV media-change
 * action, builds a MediaMvAdapter with from value 0, hands it to the base through setAdapter and
 * loads the video tags. The overrides report the MV list address, type "2" and the video tag
 * address. The private receiver subclass gives the shared MediaChangeBroadcast the adapter to
 * update, and onDestroy unregisters it.
 */
package com.meldevo.trunk.fragment;

import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;

import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.adapter.MediaMvAdapter;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.receiver.MediaChangeBroadcast;

/**
 * Desc: 首页
 **/
public class MediaMvFragment extends BaseAdFragment implements IConstants {


	private mediaChangeBroadcast mMediaChangeBroadcast;
	MediaMvAdapter adapter;

	@Override
	public void initView(View layout) {
		// The action added here must stay equal to the one returned by initBroadcastName below.
		// The receiver is registered here once, even when the view is built again, and released
		// in onDestroy.
		if (mMediaChangeBroadcast == null) {
			mMediaChangeBroadcast = new mediaChangeBroadcast();
			IntentFilter inFilter = new IntentFilter();
			inFilter.addAction("com.meldevo.trunk.broadcast.mediainfochange.home.mv");
			getActivity().registerReceiver(mMediaChangeBroadcast, inFilter);
		}
		// A new adapter is built on every initView call; the receiver reads the field each time it
		// fires, so it always sees the latest one.
		adapter = new MediaMvAdapter(getActivity());
		adapter.setFrom(0);
		setAdapter(adapter);
		//获取后台数据
		loadHomeTag("http://android.media-api.example/api/tag/video.json");
	}

	@Override
	public View InitLayout(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_media_homepage, null);
	}

	@Override
	public String initUrl() {
		return "http://android.media-api.example/api/musicsquare/mvList.do";
	}

	@Override
	public String initType() {
		return "2";
	}

	@Override
	public boolean isNeedInitRecycler() {
		return true;
	}
	@Override
	public String initCategoryUrl() {
		return "http://android.media-api.example/api/tag/video.json";
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mMediaChangeBroadcast != null) {
			getActivity().unregisterReceiver(mMediaChangeBroadcast);
			mMediaChangeBroadcast = null;
		}
	}

	private class mediaChangeBroadcast extends MediaChangeBroadcast {

		@Override
		public String initBroadcastName() {
			return "com.meldevo.trunk.broadcast.mediainfochange.home.mv";
		}

		@Override
		public MediaAdapter initMediaAdapter() {
			// Returns the field's value at call time, not a copy taken at registration.
			return adapter;
		}

	}
}
