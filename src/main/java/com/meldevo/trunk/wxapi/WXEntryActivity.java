/*
 * Empty subclass that takes all its behavior from WXCallbackActivity.
 */
package com.meldevo.trunk.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
