/*
 * Binds to the Google billing service for a purchase activity and, once connected, asks for a buy
 * intent for the product and meta info held in static fields of GoogleActivitySupport. If a buy
 * intent comes back, the purchase screen is launched from the activity and the Google restore flag
 * is raised. If none comes back, a cancelled state is sent to BillingService and the activity
 * finishes.
 */
package net.wellevo.lib.googleinappv3;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import net.wellevo.lib.BillingService;
import net.wellevo.lib.PaymentState;
import net.wellevo.lib.transactionstorage.TransactionStorageManager;

/**
 * Starts the Google purchase flow once the billing service is bound.
 */
final class ActivityServiceConnection implements ServiceConnection {

    private GoogleActivitySupport activity;

    ActivityServiceConnection(GoogleActivitySupport activity) {
        this.activity = activity;
    }

    @Override
    final public void onServiceConnected(ComponentName name, IBinder service) {
        // The service is stored on the activity for as long as the binding lasts;
        // onServiceDisconnected sets it back to null.
        activity.billingService = IInAppBillingService.Stub.asInterface(service);
        PendingIntent pendingIntent;
        try {
            Bundle buyIntentBundle = activity.billingService.getBuyIntent(3, activity.getApplicationContext().getPackageName(), GoogleActivitySupport.productId, "inapp", GoogleActivitySupport.metaInfo);
            pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // A missing BUY_INTENT is handled like a user cancel: BillingService gets the
            // CANCELLED ordinal and the activity closes.
            if (pendingIntent == null) {
                Intent paymentStateActionIntent = new Intent(BillingService.ACTION_CANCELLED);
                paymentStateActionIntent.setClass(activity.getApplicationContext(), BillingService.class);
                paymentStateActionIntent.putExtra("paymentState", PaymentState.CANCELLED.ordinal());
                activity.getApplicationContext().startService(paymentStateActionIntent);
                activity.finish();
            } else {
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
                // Makes the next restoreTransactionsFromServer call ask Google for purchases
                // again.
                TransactionStorageManager.needToCallGoogleForTransactionRestoring = true;
            }
        } catch (Exception e) {
            // Any failure in the remote call or the launch closes the activity without sending a
            // payment state.
            activity.finish();
        }
    }

    @Override
    final public void onServiceDisconnected(ComponentName name) {
        activity.billingService = null;
    }
}
