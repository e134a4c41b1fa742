/*
 * Shows album rows: it picks the personal-center albums layout and, for each bound row, loads the
 * album cover into the row image with an album placeholder, leaving all shared views to
 * MediaAdapter.
 */
package com.meldevo.trunk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.meldevo.trunk.R;
import com.meldevo.trunk.common.CommentUitls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class MediaAlbumsAdapter extends MediaAdapter {
	private DisplayImageOptions options_img;
	public MediaAlbumsAdapter(Context context) {
		super(context);
		    // Cover options fall back to the album placeholder on an empty URI or a failed load,
		    // and cache in memory and on disk.
		    options_img = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.bg_default_albums)
			.showImageOnFail(R.drawable.bg_default_albums).cacheInMemory(true)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
			.build();
	}




	@Override
	public void mMediaAction(int position, View view) {
		// Reads the item and holder that MediaAdapter.getView set just before calling this.
		if (item.imageUrl==null||item.imageUrl.length()==0) {
			holder.img.setImageResource(R.drawable.bg_default_albums);
		} else {
			loadImg();
		}
	}
	private void loadImg() {
		String url = "http://img4.sample-media.example/img/show"+ CommentUitls.getImgRandomParm(1,500, 500) + item.imageUrl;
		imageLoader.displayImage(url, holder.img, options_img);
	}




	@Override
	public void InitLayout() {
		LayoutId=R.layout.item_personcenter_albums;
		
	}

}
