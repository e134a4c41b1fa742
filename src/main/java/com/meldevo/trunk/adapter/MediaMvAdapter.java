package com.meldevo.trunk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.meldevo.trunk.R;
import com.meldevo.trunk.common.CommentUitls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * MV rows: the cover uses the MV placeholder and is requested at 500x500. A row tap opens the MV
 * page (MediaAdapter).
 */
public class MediaMvAdapter extends MediaAdapter {
	private DisplayImageOptions options_img;

	public MediaMvAdapter(Context context) {
		super(context);
		options_img = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg_default_mv)
				.showImageOnFail(R.drawable.bg_default_mv).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
	}

	@Override
	public void InitLayout() {
		LayoutId = R.layout.item_personcenter_mv;
	}

	@Override
	public void mMediaAction(int position, View view) {
		// 无封面时直接放默认图, 免得复用的行留着上一条的封面
		if (item.imageUrl == null || item.imageUrl.length() == 0) {
			holder.img.setImageResource(R.drawable.bg_default_mv);
		} else {
			String url = BASEURL_MV_IMG + CommentUitls.getImgRandomParm(1, 500, 500) + item.imageUrl;
			imageLoader.displayImage(url, holder.img, options_img);
		}
	}
}
