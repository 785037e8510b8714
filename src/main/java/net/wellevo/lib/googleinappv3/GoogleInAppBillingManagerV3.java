/*
 * Entry point for buying through the billing service. The constructor records the listener and
 * context weakly and requires a promotion ID. requestPurchase stashes the product in
 * GoogleActivitySupport's static fields and launches that activity, and processHttpCall writes the
 * server's answers for a stored transaction into the database. The listener and context sit in
 * static weak references, so all instances share the most recently constructed ones, and those can
 * disappear once collected.
 */
package net.wellevo.lib.googleinappv3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.lang.ref.WeakReference;

import net.wellevo.lib.BillingManagerHelper;
import net.wellevo.lib.BillingService;
import net.wellevo.lib.DonateServiceUtils;
import net.wellevo.lib.Monetization;
import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.PurchaseListener;
import net.wellevo.lib.exception.PurchaseConfigurationException;
import net.wellevo.lib.exception.PurchaseException;

public class GoogleInAppBillingManagerV3 {

    // synchronize before using it, because it is static and can be used from different places.
    // Always check listenerRef!=null, because it may be deleted any time.
    private static volatile WeakReference<PurchaseListener> listenerRef = null;
    /**
     * Static, so each new construction replaces the context that every instance's requestPurchase
     * uses.
     */
    private static volatile WeakReference<Context> contextRef;
    private static final Object lock = new Object();
    private String promotionId;

    public GoogleInAppBillingManagerV3() {
    }

    // Billing service
    IInAppBillingService billingService;

    /**
     * A null listener leaves any earlier listenerRef in place but is still passed to
     * BillingService.setListener. The promotion check runs after the listener and context are
     * stored, and it throws when the ID is null, empty or whitespace.
     */
    public GoogleInAppBillingManagerV3(Context context, PurchaseListener listener) throws PurchaseConfigurationException {
        if (listener != null) {
            synchronized (lock) {
                listenerRef = new WeakReference<PurchaseListener>(listener);
            }
        }
        BillingService.setListener(listener);
        contextRef = new WeakReference<Context>(context);

        DonateServiceUtils dsu = new DonateServiceUtils(context);
        promotionId = dsu.getPromotionId();
        if (promotionId == null || promotionId.trim().length() == 0)
            throw new PurchaseConfigurationException(DonateServiceUtils.PROMOTION_ID_PARAMETER + " cannot be empty");
    }

    public void getPurchases(Context context) {
        BillingManagerServiceConnection mSC = new BillingManagerServiceConnection(this);

        // get purchases
        try {
            billingService.getPurchases(3, context.getPackageName(), "inapp", null);
        } catch (RemoteException e) {
            Monetization.errorLog(context, "GoogleInAppBillingManagerV3 remote exception: " + e.toString(), e);
        }
    }

    public boolean isBillingAvailable(Context c) {
        return true;
    }

    /**
     * Process result from server and write it into db.
     */
    public void processHttpCall(Context context, String url, String result, int notificationId) {
        Monetization.info("GoogleInAppBillingManagerV3.processHttpCall called for url: " + url + ", content: " + result + " notificationId: "
                + notificationId);
        BillingManagerHelper bmh = new BillingManagerHelper(context, PaymentMethod.PAYMENT_METHOD2);
        // Answers are matched as raw JSON string literals, quotes included and case-sensitive.
        // "confirmed" calls setServerInformed with true,true and setApplicationInformed with
        // false,true, "unavailable_app_server" calls setServerInformed with true,false, and any
        // other text leaves the database unchanged.
        if ("\"confirmed\"".equals(result)) {
            // update database.
            bmh.setServerInformed(notificationId, true, true);
            bmh.setApplicationInformed(notificationId, false, true);
        } else if ("\"unavailable_app_server\"".equals(result)) {
            bmh.setServerInformed(notificationId, true, false);
        }
    }

    public boolean requestPurchase(String productId, String productName, String metaInfo, Activity activity) throws PurchaseException {
        // Fails with UNDEFINED when the weakly held context has been collected.
        Context c = contextRef.get();
        if (c == null)
            throw new PurchaseException(PurchaseException.ErrorCode.UNDEFINED, "Context is null");

        // Set before the launch because the activity flow reads these statics;
        // TransactionInfoGetterForGoogle.prepare later takes productName from here.
        GoogleActivitySupport.productName = productName;
        GoogleActivitySupport.productId = productId;
        GoogleActivitySupport.metaInfo = metaInfo;

        Intent i = new Intent(c, GoogleActivitySupport.class);
        // Android requires this flag when an activity is started from a plain Context rather than
        // an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (activity != null) {
            // With an activity, the result returns to it under request code 55; without one, the
            // launch goes through the stored context and no result comes back.
            activity.startActivityForResult(i, 55);
        } else
            c.startActivity(i);

        return true;
    }

    public boolean unregisterListener(PurchaseListener listener) {
        return false;
    }
}
