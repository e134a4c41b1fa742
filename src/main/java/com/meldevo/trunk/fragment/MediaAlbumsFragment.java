/*
 * Albums tab of the home pager: hands BaseAdFragment its layout, list URL, type "4" and a
 * MediaAlbumsAdapter with from value 2, and listens for the album media-change broadcast.
 */
package com.meldevo.trunk.fragment;

import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;

import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.MediaAdapter;
import com.meldevo.trunk.adapter.MediaAlbumsAdapter;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.receiver.MediaChangeBroadcast;

public class MediaAlbumsFragment extends BaseAdFragment implements IConstants
{
	MediaAlbumsAdapter adapter;
	private mediaChangeBroadcast mMediaChangeBroadcast;
	@Override
	public void initView(View view)
	{
		// Registered once, even when the view is built again; onDestroy releases it.
		if (mMediaChangeBroadcast == null) {
			mMediaChangeBroadcast = new mediaChangeBroadcast();
			IntentFilter filter1 = new IntentFilter();
			filter1.addAction("com.meldevo.trunk.broadcast.mediainfochange.home.albums");
			getActivity().registerReceiver(mMediaChangeBroadcast, filter1);
		}
	
		// A new adapter is built on each initView; the receiver's initMediaAdapter returns the
		// field at call time, so it reaches the newest one.
		adapter = new MediaAlbumsAdapter(getActivity());
		adapter.setFrom(2);
		setAdapter(adapter);

	}

	@Override
	public View InitLayout(LayoutInflater inflater)
	{
		return inflater.inflate(R.layout.fragment_media_homepage, null);
	}
	@Override
	public String initUrl()
	{
		return "http://android.media-host.example/api/musicsquare/albumList.do";
	}
	
	@Override
	public String initType()
	{
		return "4";
	}
	@Override
	public boolean isNeedInitRecycler()
	{
		return false;
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The null check and reset make a second onDestroy do nothing and let a later initView
		// register again.
		if (mMediaChangeBroadcast != null) {
			getActivity().unregisterReceiver(mMediaChangeBroadcast);
			mMediaChangeBroadcast = null;
		}
		
	}
	
	private class mediaChangeBroadcast extends MediaChangeBroadcast
	{
		@Override
		public String initBroadcastName()
		{
			// Matches the action added to the filter in initView.
			return "com.meldevo.trunk.broadcast.mediainfochange.home.albums";
		}
		@Override
		public MediaAdapter initMediaAdapter()
		{
			return adapter;
		}

	}
	@Override
	public String initCategoryUrl()
	{
		return null;
	}

}
