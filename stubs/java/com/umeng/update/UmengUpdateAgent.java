package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the update service: there is no update server here, so no update is ever found and
 * update() does nothing.
 */
public class UmengUpdateAgent {

    public static void update(Context context) {
    }
}
