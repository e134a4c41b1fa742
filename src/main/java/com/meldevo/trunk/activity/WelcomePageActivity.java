/*
 * Landing screen for users who are not signed in, with links to login, registration and the person
 * center, and an exit that needs two back presses within 1.5 seconds.
 */
package com.meldevo.trunk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.util.ScreenUtils;

public class WelcomePageActivity extends BaseActivity {
	Context mContext;
	TextView gotologin, gotoregister, goToCenter;
	/**
	 * Holds the time of the last back press that showed the toast; starting at 0 makes the first
	 * press always fall outside the 1.5-second window.
	 */
	Long firstTime = 0l;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		ScreenUtils.initScreen(this);
		mContext = this;
		gotologin = (TextView) findViewById(R.id.login);
		gotologin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, LoginActivity.class);
				startActivity(intent);
			}
		});
		
		gotoregister = (TextView) findViewById(R.id.register);
		gotoregister.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentRegister = new Intent(mContext,
						RegisterMainActivity.class);
				startActivity(intentRegister);
			}
		});
		
		goToCenter=(TextView) findViewById(R.id.look);
		goToCenter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						PersonCenterActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Long secondTime = System.currentTimeMillis();

			// Example: a press at time t shows the toast and stores t; a press at t+1000 ms
			// finishes the activity, while one at t+2000 ms shows the toast again.
			if (secondTime - firstTime > 1500) {// 如果两次按键时间间隔大于1.5秒，则不退出

				Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT)

				.show();

				firstTime = secondTime;// 更新firstTime

				return true;

			} else {// 两次按键小于1.5秒时，退出应用

				// After finish the key event still falls through to super.onKeyDown below.
				finish();

			}

		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// System.gc only asks the runtime to collect garbage; the runtime may ignore the request.
		System.gc();
	}
}
