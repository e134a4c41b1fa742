/*
 * Each picture cell loads its file through an SDCardImageLoader sized to the screen. Every tap
 * rewrites the "select" entry and redraws the whole grid.
 */
package com.meldevo.trunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.util.SDCardImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * 照片墙适配器：单选一张图片，选中的下标以字符串存在getObj()的 "select" 中（"-1"为未选）。
 * 路径为 "index" 的格子是拍照入口，照片写入AppHelper.SD_CARD_TEMP_DIR，请求码2。
 */
public class PhotoWallAdapter extends ListAdapter<String> {

	private JSONObject obj = new JSONObject();
	private SDCardImageLoader loader;

	public PhotoWallAdapter(Context context, ArrayList<String> paths) {
		super(context);
		// The caller's list is kept, not copied, so its later changes appear after a refresh.
		itemList = paths;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		loader = new SDCardImageLoader(dm.widthPixels, dm.heightPixels);
		// Starts with no selection, so getObj never lacks the "select" key.
		setSelect(-1);
	}

	public JSONObject getObj() {
		return obj;
	}

	/**
	 * The key is a constant and the value a String, so the catch only logs.
	 */
	private void setSelect(int position) {
		try {
			obj.put("select", String.valueOf(position));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.photo_wall_item, parent, false);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.img);
		ImageView check = (ImageView) convertView.findViewById(R.id.select);
		final String path = getItem(position);
		img.setTag(path);
		if ("index".equals(path)) {
			img.setImageResource(R.drawable.icn_picture);
			check.setVisibility(View.GONE);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					File f = new File(AppHelper.SD_CARD_TEMP_DIR);
					// The camera app writes to that file, so its folder is created first.
					f.getParentFile().mkdirs();
					// mContext must be an Activity, because the result is requested from it with
					// code 2; any other Context fails the cast.
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
					((Activity) mContext).startActivityForResult(intent, 2);
				}
			});
		} else {
			// The placeholder goes in first, so a recycled cell doesn't show another photo while
			// this one loads.
			img.setImageResource(R.drawable.empty_photo);
			loader.loadImage(3, path, img);
			check.setVisibility(String.valueOf(position).equals(obj.optString("select")) ? View.VISIBLE : View.GONE);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 再点一次已选中的图片即取消选择
					setSelect(String.valueOf(position).equals(obj.optString("select")) ? -1 : position);
					// The whole grid is redrawn so the previous cell's mark clears too: with "4"
					// selected, tapping 6 stores "6", and tapping 6 again stores "-1".
					notifyDataSetChanged();
				}
			});
		}
		return convertView;
	}
}
