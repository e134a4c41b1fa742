/*
 * Shows up to 99 of the newest images on external storage in a grid and lets the user pick up to
 * MAX_SELECT of them for a new forum post. The background thread reuses
 * PhotoAlbumActivity.findImageFolders, flattens the folders, sorts the paths by modification time
 * and posts the first 99 to the adapter. Taps toggle a path in selects. The complete button sends
 * the paths, in selection order, to ForumCreateForumActivity with code 100, and then this screen
 * closes.
 */
package com.meldevo.trunk.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.util.SDCardImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * 发表话题时多选图片（最多9张，取SD卡上最新的99张）：
 * 完成后以 code=100 + "paths" 回到ForumCreateForumActivity（onNewIntent）
 */
public class PhotoWallDynamicActivity extends BaseActivity {

	private static final int MAX_SELECT = 9;

	private ArrayList<String> selects = new ArrayList<String>();
	private DynamicAdapter adapter;
	private SDCardImageLoader loader;
	private Handler mHandler = new Handler();

	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.photo_wall);
		((TextView) findViewById(R.id.topbar_title)).setText("选择图片");
		// Reuses the shared photo_wall layout and swaps the right button for the complete control.
		findViewById(R.id.topbar_rightbtn).setVisibility(View.GONE);
		findViewById(R.id.complete).setVisibility(View.VISIBLE);
		findViewById(R.id.topbar_rela_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.topbar_rela_rightbtn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With nothing selected, the screen just closes without opening the forum screen.
				if (selects.size() > 0) {
					Intent intent = new Intent(PhotoWallDynamicActivity.this, ForumCreateForumActivity.class);
					// CLEAR_TOP removes the activities above an existing ForumCreateForumActivity
					// in the task.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("code", 100);
					intent.putStringArrayListExtra("paths", selects);
					startActivity(intent);
				}
				finish();
			}
		});
		DisplayMetrics dm = getResources().getDisplayMetrics();
		loader = new SDCardImageLoader(dm.widthPixels, dm.heightPixels);
		adapter = new DynamicAdapter();
		((GridView) findViewById(R.id.photo_wall_grid)).setAdapter(adapter);
		new Thread() {

			@Override
			public void run() {
				LinkedHashMap<String, ArrayList<String>> folders = new LinkedHashMap<String, ArrayList<String>>();
				PhotoAlbumActivity.findImageFolders(Environment.getExternalStorageDirectory(), folders);
				final ArrayList<String> all = new ArrayList<String>();
				for (ArrayList<String> images : folders.values()) {
					all.addAll(images);
				}
				// 最新修改的在前
				Collections.sort(all, new Comparator<String>() {

					@Override
					public int compare(String a, String b) {
						// Newest first: if a was modified at 100 and b at 200, the comparison of
						// 200 with 100 is positive, so a goes after b.
						return Long.valueOf(new File(b).lastModified()).compareTo(new File(a).lastModified());
					}
				});
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						// subList is a view over the sorted list, capped at 99 entries.
						adapter.setItems(all.subList(0, Math.min(all.size(), 99)));
					}
				});
			}
		}.start();
	}

	private class DynamicAdapter extends ListAdapter<String> {

		DynamicAdapter() {
			super(PhotoWallDynamicActivity.this);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.photo_wall_item, parent, false);
			}
			final String path = getItem(position);
			ImageView img = (ImageView) convertView.findViewById(R.id.img);
			img.setTag(path);
			img.setImageResource(R.drawable.empty_photo);
			loader.loadImage(3, path, img);
			convertView.findViewById(R.id.select).setVisibility(selects.contains(path) ? View.VISIBLE : View.GONE);
			// A new listener is made on each bind and captures this row's path, so recycled rows
			// act on the path they now show.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (selects.contains(path)) {
						// path is a String, so this calls remove(Object), not removal by index.
						selects.remove(path);
					} else if (selects.size() >= MAX_SELECT) {
						CommentUitls.showToast(PhotoWallDynamicActivity.this, "最多只能选择" + MAX_SELECT + "张图片");
					} else {
						selects.add(path);
					}
					notifyDataSetChanged();
				}
			});
			return convertView;
		}
	}
}
