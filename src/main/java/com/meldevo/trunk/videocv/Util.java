package com.meldevo.trunk.videocv;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 视频录制的输出文件
 */
public class Util {
	/** 最近一次createFinalPath生成的视频在媒体库中的信息 */
	public static ContentValues videoContentValues = null;

	/**
	 * 生成新的视频文件路径(.mp4)，并填好videoContentValues
	 */
	public static String createFinalPath(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		dir.mkdirs();
		long dateTaken = System.currentTimeMillis();
		String title = "video_" + dateTaken;
		String filePath = new File(dir, title + ".mp4").getAbsolutePath();

		videoContentValues = new ContentValues(5);
		videoContentValues.put(MediaStore.Video.Media.TITLE, title);
		videoContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, title + ".mp4");
		videoContentValues.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
		videoContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		videoContentValues.put(MediaStore.Video.Media.DATA, filePath);
		return filePath;
	}
}
