package net.wellevo.lib;

import android.content.Context;
import android.util.Log;

/**
 * The library's entry point. It keeps the application context for the static helpers and starts
 * the background synchronization (restore of transactions, tariff update).
 */
public class Monetization {

    private static final String TAG = "Monetization";

    private static Context context;

    public Monetization(Context context) {
        // The application context is kept, so holding it in a static field does not leak an
        // Activity.
        Monetization.context = context.getApplicationContext();
        // Each new Monetization builds another synchronizer.
        new AsyncHttpSynchronizer(Monetization.context);
    }

    public static String getServerHost() {
        // Before any Monetization is constructed, the static context is still null.
        return new DonateServiceUtils(context).getServerHost();
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void errorLog(Context context, String message) {
        Log.e(TAG, message);
    }

    public static void errorLog(Context context, String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
