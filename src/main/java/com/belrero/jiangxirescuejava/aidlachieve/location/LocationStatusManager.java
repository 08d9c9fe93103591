package com.belrero.jiangxirescuejava.aidlachieve.location;

import android.content.Context;

/**
 * Holds the state of the continuous location. MainPresenter resets it each time it starts
 * LocationService.
 */
public class LocationStatusManager {

    private static LocationStatusManager instance;

    /** Time of the last fix LocationService delivered, 0 until the first one. */
    private long lastLocationTime;

    private LocationStatusManager() {
    }

    public static synchronized LocationStatusManager getInstance() {
        if (instance == null) {
            instance = new LocationStatusManager();
        }
        return instance;
    }

    public void resetToInit(Context context) {
        lastLocationTime = 0;
    }

    public void onLocationSuccess(long time) {
        lastLocationTime = time;
    }

    public long getLastLocationTime() {
        return lastLocationTime;
    }
}
