// Stand-in for the Google Analytics v2 tracker (com.google.analytics.tracking.android.Tracker):
// it logs each view it is given and sends nothing.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
    private static final String TAG = "Tracker";
    private final String trackingId;

    public Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void sendView(String appScreen) {
        Log.d(TAG, trackingId + " view " + appScreen);
    }
}
