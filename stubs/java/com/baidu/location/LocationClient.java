package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the location service's client. The device here is a setting: start() posts to the main
 * looper one BDLocation per registered listener, whose city is the system property
 * "standin.location.city" (unset: a null city, as a failed fix). The options are ignored.
 */
public class LocationClient {

    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        final BDLocation location = new BDLocation(System.getProperty("standin.location.city"));
        final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>(mListeners);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
