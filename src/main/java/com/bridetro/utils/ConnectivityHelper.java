/*
 * Reports whether any network listed by the system connectivity service is connected or
 * connecting.
 */
package com.bridetro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityHelper {

    public static boolean isInternetConnectionAvailable(Context context) {
        boolean isAvailable = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service or null network list gives false; null entries are skipped, and one
        // connected or connecting entry is enough, since the flag is never reset.
        if (connectivityManager != null) {
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    if (ni != null && ni.isConnectedOrConnecting()) {
                        isAvailable = true;
                    }
                }
            }
        }

        return isAvailable;
    }
}
