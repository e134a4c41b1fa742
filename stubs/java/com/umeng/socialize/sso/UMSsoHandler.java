package com.umeng.socialize.sso;

import android.content.Intent;

/**
 * Stand-in for the social service's sign-in (SSO) handler type: receives an activity result.
 * The stand-in registers no sign-in platform, so no instance is ever handed out.
 */
public abstract class UMSsoHandler {

    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
