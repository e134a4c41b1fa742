/*
 * Keeps the context, temporary file and its Uri in static fields, so the result handler can read
 * them after the camera or gallery returns without holding this object. Each dialog choice first
 * runs newImgFile, then starts its activity with request code 1006 or 1007. cropCamaraUriImg
 * reuses that same Uri, so it has to follow a capture.
 */
package com.meldevo.trunk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.IConstants;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 选择本地图片：拍照或从相册选取，再裁剪。
 * 结果由调用界面的onActivityResult处理：1006 拍照完成（接着调用cropCamaraUriImg），1007 裁剪完成。
 * 拍照与裁剪共用AppHelper.SD_CARD_TEMP_DIR这个临时文件。
 */
public class CheckLocaleImgUtils {

	/**
	 * The calling Activity's onActivityResult must match on these two request codes.
	 */
	private static final int RESULT_FOR_CAMARA = 1006;
	private static final int RESULT_FOR_CROPIMG = 1007;

	/**
	 * Static, so each new instance replaces the context that every static method here uses.
	 */
	private static Context context;
	private static Uri imgUri;
	private static File imgFile;

	public CheckLocaleImgUtils(Context context) {
		CheckLocaleImgUtils.context = context;
	}

	// 拍照 / 相册 / 取消 选择框
	public void checkUserImg() {
		// The layout must be set after show(): the dialog installs its own content when first
		// shown, which would replace a layout set earlier.
		final AlertDialog checkDialog = new AlertDialog.Builder(context).create();
		checkDialog.setCanceledOnTouchOutside(true);
		checkDialog.show();
		Window window = checkDialog.getWindow();
		window.setContentView(R.layout.checkmediadialog);
		window.setGravity(Gravity.BOTTOM);
		// Full-width sheet anchored at the bottom of the screen.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.findViewById(R.id.checkimg_camara).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkDialog.dismiss();
				newImgFile();
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera write the full photo into the temp file instead of
				// returning a thumbnail.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
				((Activity) context).startActivityForResult(intent, RESULT_FOR_CAMARA);
			}
		});
		window.findViewById(R.id.checkimg_gallery).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkDialog.dismiss();
				newImgFile();
				// 相册选图并由系统裁剪成正方形，写入同一个临时文件
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				// With return-data false and EXTRA_OUTPUT set, the cropped picture is written to
				// the temp file rather than returned as a bitmap in the result Intent.
				intent.putExtra("return-data", false);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
				((Activity) context).startActivityForResult(intent, RESULT_FOR_CROPIMG);
			}
		});
		window.findViewById(R.id.checkimg_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkDialog.dismiss();
			}
		});
	}

	// 新的一次选图：清掉上次的临时文件
	private static void newImgFile() {
		// The same path every time; mkdirs creates the folder if needed, and delete removes the
		// previous picture so getImgFile cannot hand back a stale one.
		imgFile = new File(AppHelper.SD_CARD_TEMP_DIR);
		imgFile.getParentFile().mkdirs();
		imgFile.delete();
		imgUri = Uri.fromFile(imgFile);
	}

	// 拍照完成后裁剪照片（应用自己的裁剪界面，结果写回临时文件）
	public static void cropCamaraUriImg() {
		// Passes imgUri to the in-app crop screen; it is still null if no dialog choice has run
		// yet.
		Intent intent = new Intent(IConstants.ACTION_CROP_IMAGE);
		intent.putExtra(IConstants.IMAGE_URI, imgUri);
		((Activity) context).startActivityForResult(intent, RESULT_FOR_CROPIMG);
	}

	public static Uri getImgUri() {
		return imgUri;
	}

	// 还没选到图片时为null
	public static File getImgFile() {
		// The exists() check also covers a cancelled capture, when nothing was written.
		if (imgFile != null && imgFile.exists()) {
			return imgFile;
		}
		return null;
	}

	public static Bitmap decodeUriBitmap(Uri uri) throws FileNotFoundException {
		return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
	}
}
