/*
 * Hosts the purchase flow as an activity. Creating it binds to the billing service through an
 * ActivityServiceConnection, and a result with request code 1001 goes to a PurchaseResultHandler,
 * which is started before the activity finishes. Static fields carry the product being bought and
 * a weak Monetization reference across the launch, so a second purchase started before the first
 * is handled overwrites them. Static helpers turn billing response codes into readable text.
 */
package net.wellevo.lib.googleinappv3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.lang.ref.WeakReference;

import net.wellevo.lib.Monetization;

public class GoogleActivitySupport extends Activity {
    /**
     * Held weakly, so get() may return null once Monetization has been collected.
     */
    public static WeakReference<Monetization> weakMonetization;
    public static String productName;
    public static String productId;
    public static String metaInfo;

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final String RESPONSE_CODE = "RESPONSE_CODE";

    /**
     * Helper error codes count down from this base: -1001, -1002 and so on, as getResponseDesc
     * maps them.
     */
    public static final int IABHELPER_ERROR_BASE = -1000;

    // Billing service
    IInAppBillingService billingService;

    // service connection
    private ServiceConnection serviceConnection = new ActivityServiceConnection(this);

    /**
     * Reads the response code from the given intent.
     * 
     * @return 0 if ok
     */
    static int getResponseCode(Intent i) {
        // By default, return a successful response code.
        int result = BILLING_RESPONSE_RESULT_OK;

        Object o = i.getExtras().get(RESPONSE_CODE);
        // A missing extra counts as OK, a Long is narrowed to int, and any other type aborts with
        // a RuntimeException.
        if (o != null) {
            if (o instanceof Integer) {
                result = ((Integer) o).intValue();
            } else if (o instanceof Long) {
                result = (int) ((Long) o).longValue();
            } else {
                throw new RuntimeException("Unexpected type for intent response code: " + o.getClass().getName());
            }
        }

        return result;
    }

    public static String getResponseDesc(int code) {
        String[] responses = "0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned"
                .split("/");
        String[] iab_msgs = "0:OK/-1001:Remote exception during initialization/-1002:Bad response received/-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error"
                .split("/");

        // For helper codes the index is the base minus the code: -1003 gives index 3,
        // "-1003:Purchase signature verification failed", while -1009 gives index 9, past the nine
        // messages, so "-1009:Unknown IAB Helper Error". Codes 0 to 8 index responses directly,
        // and 9 or -5 give "9:Unknown" or "-5:Unknown".
        if (code <= GoogleActivitySupport.IABHELPER_ERROR_BASE) {
            int index = GoogleActivitySupport.IABHELPER_ERROR_BASE - code;
            return (index >= 0 && index < iab_msgs.length) ? iab_msgs[index] : String.valueOf(code) + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= responses.length)
            return String.valueOf(code) + ":Unknown";
        else
            return responses[code];
    }

    public static void setMonetization(Monetization monetization) {
        weakMonetization = new WeakReference<Monetization>(monetization);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 1001) {
            PurchaseResultHandler handler = new PurchaseResultHandler(this, data, resultCode);
            handler.start();
        }
        // Runs for every result, matched or not, so the activity closes as soon as the purchase
        // screen returns.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding made here is released by unbindService in onDestroy.
        bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND"), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }
}
