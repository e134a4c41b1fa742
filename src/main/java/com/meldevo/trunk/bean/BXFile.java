/*
 * Records a file's absolute path, name, length and directory flag at construction; the values are
 * not refreshed if the file changes later.
 */
package com.meldevo.trunk.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 本地文件选择器中的一个文件（或目录），选中的文件以 "choosefiles" 列表返回调用者
 */
public class BXFile implements Serializable {

	/**
	 * Fixed version id for Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;

	private String filePath;
	private String fileName;
	private long fileSize;
	private boolean isDir;

	public BXFile(File file) {
		filePath = file.getAbsolutePath();
		fileName = file.getName();
		fileSize = file.length();
		isDir = file.isDirectory();
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public long getFileSize() {
		return fileSize;
	}

	public boolean isDir() {
		return isDir;
	}
}
