/*
 * Lists image folders for the photo wall: a synthetic recent-photos row built from intent extras,
 * then one row for each folder on external storage that directly holds images. findImageFolders
 * finds the folders on a background thread, and a posted runnable adds them to the adapter.
 * Picking a row, the back key and the top-bar back all bring PhotoWallActivity forward rather than
 * finishing this activity. The intent carries code 200 for the recent row, or 100 with the folder
 * path, and "from" when it was given.
 */
package com.meldevo.trunk.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.util.SDCardImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 相册列表：第一行是"最近照片"，其后是SD卡上含有图片的文件夹。
 * 选中后回到PhotoWallActivity（onNewIntent）：最近照片 code=200，文件夹 code=100 + "folderPath"。
 */
public class PhotoAlbumActivity extends BaseActivity {

	private ListView mListView;
	private AlbumAdapter adapter;
	private String from;
	private SDCardImageLoader loader;
	private Handler mHandler = new Handler();

	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.photo_album);
		((TextView) findViewById(R.id.topbar_title)).setText("选择相册");
		findViewById(R.id.topbar_rela_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backAction();
			}
		});
		from = getIntent().getStringExtra("from");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		loader = new SDCardImageLoader(dm.widthPixels, dm.heightPixels);
		adapter = new AlbumAdapter();
		// latest_count 含照片墙的拍照占位格，照片数要减一
		Album latest = new Album();
		latest.name = "最近照片";
		// Example: a latest_count of 13 gives 12. A missing extra gives 0 - 1, clamped to 0.
		latest.count = Math.max(getIntent().getIntExtra("latest_count", 0) - 1, 0);
		latest.firstImg = getIntent().getStringExtra("latest_first_img");
		adapter.getItemList().add(latest);
		mListView = (ListView) findViewById(R.id.lv);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = wallIntent();
				// Position 0 is the recent row, because it is added before any folder.
				if (position == 0) {
					intent.putExtra("code", 200);
				} else {
					intent.putExtra("code", 100);
					intent.putExtra("folderPath", adapter.getItem(position).folderPath);
				}
				startActivity(intent);
			}
		});
		new Thread() {

			@Override
			public void run() {
				final LinkedHashMap<String, ArrayList<String>> folders = new LinkedHashMap<String, ArrayList<String>>();
				findImageFolders(Environment.getExternalStorageDirectory(), folders);
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						for (Map.Entry<String, ArrayList<String>> e : folders.entrySet()) {
							Album album = new Album();
							album.folderPath = e.getKey();
							album.name = new File(e.getKey()).getName();
							album.count = e.getValue().size();
							// A folder key is created only when an image is added, so each list
							// has at least one path.
							album.firstImg = e.getValue().get(0);
							adapter.getItemList().add(album);
						}
						adapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
	}

	/** 递归查找含有图片的文件夹（跳过隐藏目录和拍照/裁剪的临时文件），文件夹路径 -> 其中的图片路径 */
	static void findImageFolders(File dir, LinkedHashMap<String, ArrayList<String>> folders) {
		File[] all = dir.listFiles();
		if (all == null) {
			return;
		}
		for (File f : all) {
			if (f.getName().startsWith(".")) {
				continue;
			}
			if (f.isDirectory()) {
				findImageFolders(f, folders);
			} else if (AppHelper.isImage(f.getName()) && !f.getAbsolutePath().equals(AppHelper.SD_CARD_TEMP_DIR)) {
				// Images are grouped under their own directory, not under any ancestor. Folders
				// appear in the order the recursion meets them.
				ArrayList<String> images = folders.get(dir.getAbsolutePath());
				if (images == null) {
					images = new ArrayList<String>();
					folders.put(dir.getAbsolutePath(), images);
				}
				images.add(f.getAbsolutePath());
			}
		}
	}

	// 照片墙已在栈中，移到前台（不关闭本界面，照片墙再回来时沿用）
	private Intent wallIntent() {
		Intent intent = new Intent(this, PhotoWallActivity.class);
		// REORDER_TO_FRONT moves an existing PhotoWallActivity to the top of the task and hands it
		// this intent through onNewIntent. This activity stays in the stack below it.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		if (null != from) {
			intent.putExtra("from", from);
		}
		return intent;
	}

	private void backAction() {
		startActivity(wallIntent());
	}

	@Override
	public void onBackPressed() {
		backAction();
	}

	private static class Album {
		String name, folderPath, firstImg;
		int count;
	}

	private class AlbumAdapter extends ListAdapter<Album> {

		AlbumAdapter() {
			super(PhotoAlbumActivity.this);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.photo_album_lv_item, parent, false);
			}
			Album album = getItem(position);
			ImageView img = (ImageView) convertView.findViewById(R.id.img);
			((TextView) convertView.findViewById(R.id.name)).setText(album.name);
			((TextView) convertView.findViewById(R.id.num)).setText("(" + album.count + ")");
			// The tag records which path this recycled row now shows. The placeholder is set first
			// so that an old image does not linger while the new one loads.
			img.setTag(album.firstImg);
			img.setImageResource(R.drawable.empty_photo);
			// The recent row has no image when latest_first_img was not passed.
			if (album.firstImg != null) {
				loader.loadImage(4, album.firstImg, img);
			}
			return convertView;
		}
	}
}
