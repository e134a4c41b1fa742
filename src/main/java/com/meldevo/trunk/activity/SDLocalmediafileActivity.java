/*
 * Lets the user walk directories from "startPath" and tick files of the "type" extra, reusing the
 * parent's selection, adapter and result. initBrowser is replaced, so no scan runs. openDir lists
 * one directory at a time, and curDir tracks where the user is.
 */
package com.meldevo.trunk.activity;

import com.meldevo.trunk.bean.BXFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 浏览SD卡目录选择媒体文件：从 "startPath" 开始，列出子目录和 "type"（audio / video，缺省为全部）类型的文件；
 * 返回方式同LocaleMediaFileBrowser
 */
public class SDLocalmediafileActivity extends LocaleMediaFileBrowser {

	private File startDir, curDir;

	@Override
	protected void initBrowser() {
		mTvTitle.setText("浏览本地文件");
		type = getIntent().getStringExtra("type");
		startDir = new File(getIntent().getStringExtra("startPath"));
		openDir(startDir);
	}

	// 目录在前，文件在后，各自按名称排序
	private void openDir(File dir) {
		curDir = dir;
		mTvCurDir.setText(dir.getAbsolutePath());
		List<BXFile> dirs = new ArrayList<BXFile>();
		List<BXFile> files = new ArrayList<BXFile>();
		File[] all = dir.listFiles();
		if (all != null) {
			// Sorting by path before the split keeps each group in name order.
			Arrays.sort(all);
			for (File f : all) {
				if (f.getName().startsWith(".")) {
					continue;
				}
				if (f.isDirectory()) {
					dirs.add(new BXFile(f));
				} else if (isMediaFile(f.getName(), type)) {
					files.add(new BXFile(f));
				}
			}
		}
		dirs.addAll(files);
		adapter.setItems(dirs);
		mListView.setSelection(0);
	}

	@Override
	protected void onFileClick(BXFile file) {
		if (file.isDir()) {
			// Ticks survive moving between directories, because chooseFiles is not cleared here.
			openDir(new File(file.getFilePath()));
		} else {
			super.onFileClick(file);
		}
	}

	// 返回键先回到上一级目录，到了起始目录再关闭
	@Override
	public void onBackPressed() {
		// Climbs one level per back press until it reaches the start directory or a path with no
		// parent, then the inherited back handling runs.
		if (!curDir.equals(startDir) && curDir.getParentFile() != null) {
			openDir(curDir.getParentFile());
		} else {
			super.onBackPressed();
		}
	}
}
