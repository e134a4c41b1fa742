/*
 * Progress bar that draws a recording-time label over itself, with the text filled by a
 * white-to-red gradient whose color edge moves right a little on every redraw. Either setProgress
 * turns a value into minutes and seconds through setText, resets the moving edge at 0 or 1000, and
 * then hands the progress to ProgressBar. onDraw advances the edge, measures the text and draws it
 * centered or at the left.
 */
package com.meldevo.trunk.widget.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.R;
import com.meldevo.trunk.common.IConstants;

import java.text.DecimalFormat;

public class MyProgressBar extends ProgressBar implements IConstants {
	Paint mPaint;

	/**
	 * Gradient stop positions as fractions of the width; they are always equal, so the gradient is
	 * a hard white-to-red edge at that point.
	 */
	private float speed1;
	private float speed2;

	// 0 draws the text centered, any other value draws it at the left edge
	private int gravity = 0;

	String text;

	public MyProgressBar(Context context) {
		super(context);
		initText();
	}

	public MyProgressBar(Context context, int gr) {
		super(context);
		initText();
		this.gravity = gr;
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initText();
	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initText();
	}

	@Override
	public synchronized void setProgress(int progress) {
		setText(progress);
		if (progress == 0 || progress == 1000) {
			speed1 = 0;
			speed2 = 0;
		}
		Log.v("zxw", "progress==" + progress);
		super.setProgress(progress);
	}

	/**
	 * Shows the time for flag while the bar itself shows progress.
	 */
	public void setProgress(int progress, int flag) {
		setText(flag);
		Log.v("zxw", "flag==" + flag);
		if (progress == 0 || progress == 1000) {
			speed1 = 0;
			speed2 = 0;
		}
		super.setProgress(progress);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		speed1 = speed1 + 0.001f;
		speed2 = speed2 + 0.001f;

		Log.v("zxw", "speed1==" + speed1 + "speed2==" + speed2);

		// With both stops at, say, 0.3, pixels left of 30% of the width are white and the rest are
		// red.
		Shader mShader = new LinearGradient(0, 0, getWidth(), 0, new int[] { 0xFFFFFFFF, 0xFFFF0000 }, new float[] { speed1, speed2 }, Shader.TileMode.CLAMP);

		Rect rectT = new Rect();
		mPaint.setTextSize(getResources().getDimension(R.dimen.px40));
		mPaint.getTextBounds(text, 0, text.length(), rectT);
		mPaint.setShader(mShader);
		mPaint.setTypeface(Typeface.DEFAULT_BOLD);

		// Offsets by the center of the bounds so the measured text, not its baseline, sits in the
		// middle.
		int x = getWidth() / 2 - rectT.centerX();
		int y = getHeight() / 2 - rectT.centerY();

		if (gravity == 0) {
			canvas.drawText(text, x, y, mPaint);
		} else {
			canvas.drawText(text, 0, y, mPaint);
		}

	}

	private void initText() {
		mPaint = new Paint();
	}

	public void setText(int progress) {

		// Integer math, multiplied first: with a limit of 300 and a max of 1000, progress 500
		// gives 150, formatted as 02:30.
		int interval = progress * AppHelper.context().MAX_INTERVAL_TIME / getMax();
		DecimalFormat df = new DecimalFormat();
		String style = "00";
		df.applyPattern(style);
		text = "录制单曲1" +" 正在录音 " + df.format((interval / 60)) + ":" + df.format((interval % 60));
	};
}
