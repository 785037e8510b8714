// Stand-in for the BugSense crash-reporting SDK (com.bugsense.trace.BugSenseHandler): it opens and
// closes a session locally and sends nothing.
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

public final class BugSenseHandler {
    private static final String TAG = "BugSenseHandler";

    private BugSenseHandler() {
    }

    public static void initAndStartSession(Context context, String apiKey) {
        Log.d(TAG, "session started for " + context.getPackageName());
    }

    public static void closeSession(Context context) {
        Log.d(TAG, "session closed for " + context.getPackageName());
    }
}
