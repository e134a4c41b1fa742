package com.meldevo.trunk.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.meldevo.trunk.bean.RecorderTimeBean;
import com.google.gson.Gson;

/**
 * 视频录制时长进度条：START开始从0计时增长，PAUSE停在当前位置。
 * 总时长与StartRecorderVideoActivity的倒计时一致(最长录制时间取整分钟，默认300秒)。
 */
public class RecorderProgress extends View {

	public enum State {
		START, PAUSE
	}

	private State mState = State.PAUSE;
	private long mStartTime;
	private long mElapsed;
	private long mTotal;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RecorderProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		int maxtime = 300;
		SharedPreferences preferences = getContext().getSharedPreferences("recorderset", Activity.MODE_PRIVATE);
		String time = preferences.getString("recordertime", null);
		if (time != null && !time.equals("")) {
			RecorderTimeBean timeBean = new Gson().fromJson(time, RecorderTimeBean.class);
			maxtime = Integer.valueOf(timeBean.data.split("/")[1]);
		}
		mTotal = maxtime / 60 * 60 * 1000L;
		mPaint.setColor(Color.parseColor("#4de022"));
	}

	public void setCurrentState(State state) {
		if (state == State.START) {
			mStartTime = SystemClock.uptimeMillis();
			mElapsed = 0;
		} else if (mState == State.START) {
			mElapsed = SystemClock.uptimeMillis() - mStartTime;
		}
		mState = state;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long elapsed = mState == State.START ? SystemClock.uptimeMillis() - mStartTime : mElapsed;
		float ratio = mTotal <= 0 ? 1f : Math.min(1f, elapsed / (float) mTotal);
		canvas.drawRect(0, 0, getWidth() * ratio, getHeight(), mPaint);
		if (mState == State.START && ratio < 1f) {
			postInvalidateDelayed(100);
		}
	}
}
