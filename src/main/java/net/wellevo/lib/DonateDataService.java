/*
 * Holds a process-wide static map from string id to PurchaseListener. The service itself does no
 * work and refuses binding by returning null from onBind.
 */
package net.wellevo.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service that keeps a registry of purchase listeners by id.
 */
public class DonateDataService extends Service {

    public static Map<String, PurchaseListener> purchaseListeners = new HashMap<String, PurchaseListener>();

    /**
     * Adding under an existing id replaces the earlier listener.
     */
    public static void addPurchaseListener(String id, PurchaseListener purchaseListener) {
        if (purchaseListeners.containsKey(id)) {
            purchaseListeners.remove(id);
        }
        purchaseListeners.put(id, purchaseListener);
    }

    public static PurchaseListener getPurchaseListener(String id) {
        return purchaseListeners.get(id);
    }

    /**
     * Removes every id whose value is this exact listener instance, compared by reference. Ids are
     * gathered first because removing from the map while iterating its key set would fail.
     */
    public static void removePurchaseListener(PurchaseListener purchaseListener) {
        List<String> idsToRemove = new ArrayList<String>();
        for (String id : purchaseListeners.keySet()) {
            if (purchaseListeners.get(id) == purchaseListener) {
                idsToRemove.add(id);
            }
        }
        for (String id : idsToRemove) {
            purchaseListeners.remove(id);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }


}
