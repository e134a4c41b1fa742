/*
 * Scans external storage on a background thread for files of one media type and lets the user tick
 * them. The choice is returned as a list in click order. The type comes from the intent data: the
 * video media URI selects video, and anything else selects audio. The scan fills a local list and
 * posts it to the main thread, where the adapter gets the items and the count is shown. The
 * selection lives in chooseFiles, keyed by path, and the adapter reads it when checking each row.
 * Subclasses may override initBrowser and onFileClick to browse instead of scan.
 */
package com.meldevo.trunk.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.ListAdapter;
import com.meldevo.trunk.bean.BXFile;
import com.meldevo.trunk.common.CommentUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 自动扫描本地媒体文件：按intent的data（音频或视频的媒体库Uri）决定类型，
 * 扫描SD卡上该类型的文件供勾选，确定后以resultCode 1 返回 "choosefiles"（ArrayList<BXFile>）
 */
public class LocaleMediaFileBrowser extends BaseActivity implements View.OnClickListener {

	private static final String[] AUDIO_EXT = { ".mp3", ".wav", ".amr", ".aac", ".m4a", ".ogg", ".flac", ".wma" };
	private static final String[] VIDEO_EXT = { ".mp4", ".3gp", ".avi", ".mkv", ".mov", ".flv", ".wmv", ".rmvb" };

	protected TextView mTvTitle, mTvCurDir, mTvChooseNum;
	protected ListView mListView;
	protected FileAdapter adapter;
	/** "audio"、"video"，null 表示所有文件 */
	protected String type;
	/**
	 * Keyed by file path, so each file is held once. Insertion order keeps the click order for the
	 * result.
	 */
	protected LinkedHashMap<String, BXFile> chooseFiles = new LinkedHashMap<String, BXFile>();
	/**
	 * Created with the activity on the main thread, so posted runnables run there and may touch
	 * views.
	 */
	protected Handler mHandler = new Handler();

	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.localefile_browser);
		mTvTitle = (TextView) findViewById(R.id.topbar_title);
		mTvCurDir = (TextView) findViewById(R.id.curDir);
		mTvChooseNum = (TextView) findViewById(R.id.autoscan_filenum);
		mListView = (ListView) findViewById(R.id.lv);
		adapter = new FileAdapter();
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onFileClick(adapter.getItem(position));
			}
		});
		findViewById(R.id.topbar_rela_back).setOnClickListener(this);
		findViewById(R.id.sure).setOnClickListener(this);
		// Shows zero before anything is picked.
		updateChooseNum();
		initBrowser();
	}

	protected void initBrowser() {
		final String title = getIntent().getStringExtra("title");
		mTvTitle.setText(title);
		// type is set before the thread starts, so the scan thread sees its value.
		type = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(getIntent().getData()) ? "video" : "audio";
		final File root = Environment.getExternalStorageDirectory();
		mTvCurDir.setText("正在扫描 " + root.getAbsolutePath());
		new Thread() {

			@Override
			public void run() {
				final List<BXFile> found = new ArrayList<BXFile>();
				scanDir(root, found);
				// Views are updated only inside this posted runnable, never from the scan thread.
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						mTvCurDir.setText("共找到" + found.size() + "个" + title + "文件");
						adapter.setItems(found);
					}
				});
			}
		}.start();
	}

	private void scanDir(File dir, List<BXFile> found) {
		File[] all = dir.listFiles();
		// listFiles gives null for unreadable paths, which are skipped.
		if (all == null) {
			return;
		}
		for (File f : all) {
			// Names starting with a dot are skipped, whether files or directories.
			if (f.getName().startsWith(".")) {
				continue;
			}
			if (f.isDirectory()) {
				scanDir(f, found);
			} else if (isMediaFile(f.getName(), type)) {
				found.add(new BXFile(f));
			}
		}
	}

	// 按扩展名判断文件是否为要找的类型
	protected static boolean isMediaFile(String name, String type) {
		String[] exts;
		// Example: "Song.MP3" with type "audio" gives true. With a null or unknown type, every
		// name passes.
		if ("audio".equals(type)) {
			exts = AUDIO_EXT;
		} else if ("video".equals(type)) {
			exts = VIDEO_EXT;
		} else {
			return true;
		}
		String lower = name.toLowerCase();
		for (String ext : exts) {
			if (lower.endsWith(ext)) {
				return true;
			}
		}
		return false;
	}

	// 点击文件：勾选 / 取消勾选
	protected void onFileClick(BXFile file) {
		if (chooseFiles.containsKey(file.getFilePath())) {
			chooseFiles.remove(file.getFilePath());
		} else {
			chooseFiles.put(file.getFilePath(), file);
		}
		adapter.notifyDataSetChanged();
		updateChooseNum();
	}

	private void updateChooseNum() {
		mTvChooseNum.setText("已选择" + chooseFiles.size() + "个文件");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_rela_back:
			finish();
			break;
		case R.id.sure:
			if (chooseFiles.isEmpty()) {
				CommentUitls.showToast(this, "请选择文件");
			} else {
				Intent data = new Intent();
				// The values are copied into a new ArrayList so the extra holds a plain list.
				data.putExtra("choosefiles", new ArrayList<BXFile>(chooseFiles.values()));
				// The result code is 1 (RESULT_FIRST_USER), not RESULT_OK, so callers must check
				// for 1.
				setResult(1, data);
				finish();
			}
			break;
		default:
			break;
		}
	}

	protected class FileAdapter extends ListAdapter<BXFile> {

		FileAdapter() {
			super(LocaleMediaFileBrowser.this);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.locale_file_item, parent, false);
			}
			BXFile file = getItem(position);
			ImageView icon = (ImageView) convertView.findViewById(R.id.img);
			TextView name = (TextView) convertView.findViewById(R.id.name);
			TextView size = (TextView) convertView.findViewById(R.id.info);
			CheckBox cbx = (CheckBox) convertView.findViewById(R.id.cbx);
			name.setText(file.getFileName());
			// scanDir here adds files only. Directory rows come from SDLocalmediafileActivity's
			// listing, and they get no checkbox because clicking one opens it.
			if (file.isDir()) {
				icon.setImageResource(R.drawable.bxfile_file_dir);
				size.setText("");
				cbx.setVisibility(View.GONE);
			} else {
				if (isMediaFile(file.getFileName(), "audio")) {
					icon.setImageResource(R.drawable.bxfile_file_mp3);
				} else if (isMediaFile(file.getFileName(), "video")) {
					icon.setImageResource(R.drawable.bxfile_file_video);
				} else {
					icon.setImageResource(R.drawable.bxfile_file_unknow);
				}
				size.setText(Formatter.formatFileSize(LocaleMediaFileBrowser.this, file.getFileSize()));
				cbx.setVisibility(View.VISIBLE);
				// The tick is read from chooseFiles on every bind, so recycled rows do not keep an
				// old state.
				cbx.setChecked(chooseFiles.containsKey(file.getFilePath()));
			}
			return convertView;
		}
	}
}
