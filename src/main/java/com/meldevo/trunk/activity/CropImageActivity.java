/*
 * Loads the image named by the IMAGE_URI extra, shows it with its centred square marked, and on
 * save writes that square, scaled to OUTPUT_SIZE, as a JPEG to AppHelper.SD_CARD_TEMP_DIR.
 * decodeUri limits the decoded size, and cropRect gives the one square that both drawFrame and
 * save use. The result intent carries the file Uri under IMAGE_URI with RESULT_OK. Discard or a
 * failed load finishes with no result set.
 */
package com.meldevo.trunk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.common.IConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪图片（action android.intent.action.CROP_TRUNK，图片Uri在 "image_uri"）：
 * 取图片居中的正方形，缩放为固定大小后写入AppHelper.SD_CARD_TEMP_DIR，返回RESULT_OK
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener, IConstants {

	private static final int OUTPUT_SIZE = 480;
	private static final int MAX_DECODE = 1024;

	/**
	 * The decoded source. drawFrame draws on a copy, so this stays unmarked for save.
	 */
	private Bitmap mBitmap;

	@Override
	protected void initUI() {
		super.initUI();
		setContentView(R.layout.cropimage);
		findViewById(R.id.crop_save).setOnClickListener(this);
		findViewById(R.id.crop_discard).setOnClickListener(this);
		Uri uri = getIntent().getParcelableExtra(IMAGE_URI);
		try {
			mBitmap = decodeUri(uri);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null bitmap means the decode failed. The activity closes before drawFrame, which needs
		// mBitmap.
		if (mBitmap == null) {
			CommentUitls.showToast(this, "图片读取失败");
			finish();
			return;
		}
		((ImageView) findViewById(R.id.crop_image)).setImageBitmap(drawFrame());
	}

	// 按不超过MAX_DECODE的大小解码
	private Bitmap decodeUri(Uri uri) throws IOException {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		// Two streams are opened because the bounds pass consumes the first one.
		InputStream in = getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, opts);
		in.close();
		int sample = 1;
		// Doubles the sample until the longer side fits. For 4000x3000 the side goes 4000, 2000,
		// then 1000 ≤ 1024, so the sample is 4 and the result is about 1000x750. If the data is
		// not an image, outWidth and outHeight are -1, the loop does not run, and the second
		// decode returns null.
		while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_DECODE) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		in = getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
		in.close();
		return bitmap;
	}

	// 居中正方形：left, top, 边长
	private int[] cropRect() {
		int w = mBitmap.getWidth(), h = mBitmap.getHeight();
		int side = Math.min(w, h);
		// Example: 1000x750 gives side 750, left 125, top 0.
		return new int[] { (w - side) / 2, (h - side) / 2, side };
	}

	// 显示用：正方形外压暗，正方形画白框
	private Bitmap drawFrame() {
		int[] r = cropRect();
		// A mutable copy is needed for the Canvas.
		Bitmap show = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(show);
		Paint dim = new Paint();
		dim.setColor(0x99000000);
		int w = show.getWidth(), h = show.getHeight();
		// Four dim bands cover everything outside the square: full width above and below it, then
		// left and right of it between its top and bottom.
		canvas.drawRect(0, 0, w, r[1], dim);
		canvas.drawRect(0, r[1] + r[2], w, h, dim);
		canvas.drawRect(0, r[1], r[0], r[1] + r[2], dim);
		canvas.drawRect(r[0] + r[2], r[1], w, r[1] + r[2], dim);
		Paint frame = new Paint();
		frame.setColor(0xffffffff);
		frame.setStyle(Paint.Style.STROKE);
		// The stroke scales with the square and is at least 2: a side of 750 gives 5.
		frame.setStrokeWidth(Math.max(2, r[2] / 150));
		canvas.drawRect(r[0], r[1], r[0] + r[2], r[1] + r[2], frame);
		return show;
	}

	private void save() {
		int[] r = cropRect();
		// Cuts from mBitmap, not from the framed copy, so the saved image has no overlay.
		Bitmap square = Bitmap.createBitmap(mBitmap, r[0], r[1], r[2], r[2]);
		Bitmap out = Bitmap.createScaledBitmap(square, OUTPUT_SIZE, OUTPUT_SIZE, true);
		File file = new File(AppHelper.SD_CARD_TEMP_DIR);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream fos = new FileOutputStream(file);
			out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			CommentUitls.showToast(this, "图片保存失败");
			return;
		}
		Intent data = new Intent();
		data.putExtra(IMAGE_URI, Uri.fromFile(file));
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.crop_save:
			save();
			break;
		case R.id.crop_discard:
			finish();
			break;
		default:
			break;
		}
	}
}
