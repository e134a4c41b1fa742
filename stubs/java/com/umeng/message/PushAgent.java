package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the push service's agent: there is no push service here, so onAppStart() does nothing.
 * (The served com.umeng.sdk:push:4.2.0 was tried and fails under Robolectric with a VerifyError.)
 */
public class PushAgent {

    private static PushAgent sInstance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void onAppStart() {
    }
}
