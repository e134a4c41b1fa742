package com.meldevo.trunk.adapter;

import android.content.Context;
import android.view.View;

import com.meldevo.trunk.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The follow feed: MV, singles and albums of followed users mixed in one list. All rows share one layout
 * (MediaAdapter reuses recycled rows as they are); only singles ("3") show the inline player, the
 * others open their page on a row tap.
 */
public class MediaFouceAdapter extends MediaSinglesAdapter {
	private DisplayImageOptions options_mv, options_albums;

	public MediaFouceAdapter(Context context) {
		super(context);
		options_mv = buildOptions(R.drawable.bg_default_mv);
		options_albums = buildOptions(R.drawable.bg_default_albums);
	}

	@Override
	public void InitLayout() {
		LayoutId = R.layout.item_person_fouce_media;
	}

	@Override
	public void mMediaAction(int position, View view) {
		boolean isSingles = "3".equals(item.type);
		int visible = isSingles ? View.VISIBLE : View.GONE;
		holder.img_play.setVisibility(visible);
		holder.seekBar.setVisibility(visible);
		holder.curTime.setVisibility(visible);
		holder.totalTime.setVisibility(visible);
		if ("2".equals(item.type)) {
			loadImg(BASEURL_MV_IMG, options_mv, R.drawable.bg_default_mv);
		} else if ("4".equals(item.type)) {
			loadImg(BASEURL_ALBUMS_IMG, options_albums, R.drawable.bg_default_albums);
		} else {
			loadImg(BASEURL_SINGLES_IMG, options_img, R.drawable.bg_default_singles);
			if (isSingles) {
				bindPlayState(position);
			}
		}
	}
}
