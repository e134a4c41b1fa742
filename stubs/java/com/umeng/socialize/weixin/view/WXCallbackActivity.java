package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Stand-in for the social service's WeChat callback screen: a plain Activity (no WeChat here).
 */
public class WXCallbackActivity extends Activity {
}
