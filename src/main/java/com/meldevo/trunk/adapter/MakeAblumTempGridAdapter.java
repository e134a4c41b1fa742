/*
 * Shows album templates in a grid: each cell shows a cover and a name, and a tap opens the preview
 * screen for that template's url. The constructor copies the given templates into the adapter's
 * own list, so later changes to the caller's list are not seen.
 */
package com.meldevo.trunk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.trunk.R;
import com.meldevo.trunk.activity.AblumTempPreviewActivity;
import com.meldevo.trunk.bean.AblumTempBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 专辑模板格子: 封面和名称, 点击打开模板预览(模板的 url).
 */
public class MakeAblumTempGridAdapter extends ListAdapter<AblumTempBean.TempItem> {
	private DisplayImageOptions options;

	public MakeAblumTempGridAdapter(List<AblumTempBean.TempItem> list, Context context) {
		super(context);
		itemList.addAll(list);
		// Empty and failing cover URLs both fall back to the default album picture; covers are
		// cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.makeablum_defaultimg)
				.showImageOnFail(R.drawable.makeablum_defaultimg).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.ablumtempitem_layout, parent, false);
		}
		final AblumTempBean.TempItem temp = getItemList().get(position);
		ImageView img = (ImageView) convertView.findViewById(R.id.ablumtemp_img);
		TextView title = (TextView) convertView.findViewById(R.id.ablumtemp_title);
		title.setText(temp.name);
		// With no cover name, the placeholder is set directly, because no load runs that would
		// replace a recycled cell's old cover.
		if (temp.image == null || temp.image.length() == 0) {
			img.setImageResource(R.drawable.makeablum_defaultimg);
		} else {
			ImageLoader.getInstance().displayImage(IConstants.BASEURL_ALBUMS_IMG
					+ CommentUitls.getImgRandomParm(1, 300, 300) + temp.image, img, options);
		}
		// The listener is replaced on each bind and temp is final, so a recycled cell opens the
		// template it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AblumTempPreviewActivity.OpenTempPre(mContext, temp.url);
			}
		});
		return convertView;
	}
}
