// Stand-in for the Tapjoy offer-wall SDK (com.tapjoy.TapjoyConnect). It keeps the points balance
// itself, 0 at start; no offer wall opens and nothing earns points except a test's own call to
// awardTapPoints. Notifiers are answered at once on the caller's thread.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public final class TapjoyConnect {
    private static final String TAG = "TapjoyConnect";
    private static final String CURRENCY = "points";

    private static TapjoyConnect instance;
    private static boolean logging;
    private static int points;

    private TapjoyConnect() {
    }

    public static void enableLogging(boolean enable) {
        logging = enable;
    }

    public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
        instance = new TapjoyConnect();
        log("connected " + appId);
    }

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    /** For tests only: the app never awards points itself. */
    public static synchronized void awardTapPoints(int amount) {
        points += amount;
    }

    public void getTapPoints(TapjoyNotifier notifier) {
        notifier.getUpdatePoints(CURRENCY, balance());
    }

    public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
        int left = -1;
        synchronized (TapjoyConnect.class) {
            if (amount > 0 && amount <= points) {
                points -= amount;
                left = points;
            }
        }
        if (left < 0) {
            notifier.getSpendPointsResponseFailed("cannot spend " + amount + " of " + balance());
        } else {
            notifier.getSpendPointsResponse(CURRENCY, left);
        }
    }

    public void showOffers() {
        log("showOffers: no offer wall in this build");
    }

    private static synchronized int balance() {
        return points;
    }

    private static void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }
}
