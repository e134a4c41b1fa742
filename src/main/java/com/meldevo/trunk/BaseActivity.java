/*
 * Base activity for the app's screens. onCreate removes the title bar, stores this activity in a
 * shared static context, reports app start to the push agent and then runs the initUI hook. Resume
 * and pause are reported to the analytics agent, and each resume also runs the login check.
 */
package com.meldevo.trunk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class BaseActivity extends Activity {
    protected static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before any content view is set. Subclasses set their
        // content inside initUI or after super.onCreate returns, so this order holds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.onAppStart();
        initUI();
    }

    protected void initUI() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AppHelper.context().isLogin();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
