/*
 * Progress bar that paints a green band growing outward from the center. Each redraw widens both
 * edges by 1/(2*max) of the width, so progress values matter only at 0, which puts the band back
 * at the center, and at max, which spans it edge to edge.
 */
package com.meldevo.trunk.widget.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.meldevo.trunk.common.IConstants;

public class MyProgressBar_from_mid_to_side extends ProgressBar implements
		IConstants {
	Paint mPaint;

	/**
	 * Right and left band edges as fractions of the width, both starting at the center.
	 */
	private float speed1 = 0.5f;
	private float speed2 = 0.5f;



	public MyProgressBar_from_mid_to_side(Context context) {
		super(context);
		initText();
	}

	public MyProgressBar_from_mid_to_side(Context context, int gr) {
		super(context);
		initText();
	}

	public MyProgressBar_from_mid_to_side(Context context, AttributeSet attrs) {
		super(context, attrs);
		initText();
	}

	public MyProgressBar_from_mid_to_side(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initText();
	}

	@Override
	public synchronized void setProgress(int progress) {
		if (progress == getMax()) {
			speed1 = 1f;
			speed2 = 0.0f;
		} else if (progress == 0) {
			speed1 = 0.5f;
			speed2 = 0.5f;
		}
		super.setProgress(progress);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// With a max of 100 the step is 0.005, so after 100 redraws the edges go from 0.5 to 0 and
		// 1.
		float speed = 1.0f / (getMax() * 2);

		speed1 = speed1 + speed;
		speed2 = speed2 - speed;

		RectF rect = new RectF(getWidth() * speed2, 0, getWidth() * speed1,
				getHeight());
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.parseColor("#4de022"));
		canvas.drawRoundRect(rect, 0, 0, mPaint);

	}

	private void initText() {
		mPaint = new Paint();
	}

}
