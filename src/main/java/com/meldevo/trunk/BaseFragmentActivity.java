/*
 * Base for fragment-hosting activities: it starts the push agent on each creation and reports each
 * resume and pause to MobclickAgent. It sets no layout, so subclasses choose window features and
 * content themselves.
 */
package com.meldevo.trunk;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 含Fragment页面的基类, 与BaseActivity一样做统计和推送启动; 不设置布局(子类可先requestWindowFeature)。
 */
public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
