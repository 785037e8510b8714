// Stand-in for Google Play's billing service, which the app binds to with the action
// com.android.vending.billing.InAppBillingService.BIND (declared in AndroidManifest.xml). It
// answers as for a user who has not paid: every buy request comes back "user canceled" with no
// buy intent, and no purchase is owned unless a test's own call adds one.
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService extends Service {
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final ArrayList<String> skus = new ArrayList<String>();
    private static final ArrayList<String> purchases = new ArrayList<String>();
    private static final ArrayList<String> signatures = new ArrayList<String>();
    private static final ArrayList<String> tokens = new ArrayList<String>();

    /** For tests only: makes the service report one owned purchase, given as Play's JSON. */
    public static synchronized void addOwnedPurchase(String purchaseData, String signature)
            throws JSONException {
        JSONObject purchase = new JSONObject(purchaseData);
        skus.add(purchase.getString("productId"));
        tokens.add(purchase.optString("purchaseToken", purchase.optString("token")));
        purchases.add(purchaseData);
        signatures.add(signature);
    }

    private static synchronized Bundle ownedPurchases() {
        Bundle owned = new Bundle();
        owned.putInt("RESPONSE_CODE", RESULT_OK);
        owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(skus));
        owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(purchases));
        owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>(signatures));
        return owned;
    }

    private static synchronized int consume(String purchaseToken) {
        int i = tokens.indexOf(purchaseToken);
        if (i < 0) {
            return RESULT_ITEM_NOT_OWNED;
        }
        skus.remove(i);
        purchases.remove(i);
        signatures.remove(i);
        tokens.remove(i);
        return RESULT_OK;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IInAppBillingService.Stub() {
            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                    String developerPayload) {
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
                return answer;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type,
                    String continuationToken) {
                // Type and continuation token are ignored: every owned item comes back at once,
                // whereas Play lists only items of the asked type and may page them.
                return ownedPurchases();
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                return consume(purchaseToken);
            }
        };
    }
}
