// Stand-in for the Flurry analytics SDK's internal log (com.flurry.android.ai).
package com.flurry.android;

import android.util.Log;

final class ai {
    private ai() {
    }

    static void b(String tag, String message) {
        Log.w(tag, message);
    }

    static void b(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
