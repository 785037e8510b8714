/*
 * Android service that turns incoming intents into purchase callbacks. onStartCommand matches the
 * intent action against three constants, rebuilds the PaymentState from an int extra, and calls
 * the listener set through setListener. For charged and server-notified events it then records in
 * storage, via BillingManagerHelper, which side has been informed. The listener is held only
 * through a static WeakReference, so a listener with no other strong reference can be collected,
 * and events are then dropped.
 */
package net.wellevo.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.lang.ref.WeakReference;

import net.wellevo.lib.googleinappv3.Purchase;

/**
 * Receives purchase events and forwards them to the registered purchase listener.
 */
public class BillingService extends Service {

    public static final String ACTION_MONEY_CHARGED = "wellevo.MONEY_CHARGED";
    public static final String ACTION_CANCELLED = "ACTION_CANCELLED";
    public static final String ACTION_NOTIFIED_SDK_SERVER = "wellevo.NOTIFIED_SDK_SERVER";
    public static final String BILLING_SERVICE_REQUEST_PURCHASE = "BILLING_SERVICE_REQUEST_PURCHASE";


    public static boolean testMode = false;
    public static Class<?> testMarketService = null;

    /**
     * Shared by all instances and replaced wholesale by setListener. It starts out empty, so get()
     * returns null until a listener is set.
     */
    private static WeakReference<PurchaseListener> listenerRef = new WeakReference<PurchaseListener>(null);
    /**
     * Counts constructed instances; each instance takes the current value as its instanceNumber,
     * so the first gets 0.
     */
    private static int instanceCounter = 0;
    private int instanceNumber = 0;

    public BillingService() {
        instanceNumber = instanceCounter++;
    }

    public static void setListener(PurchaseListener purchaseListener) {
        listenerRef = new WeakReference<PurchaseListener>(purchaseListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        try {
            if (intent != null) {
                String action = intent.getAction();

                if (BillingService.ACTION_MONEY_CHARGED.equals(action)) {
                    Purchase purchase = (Purchase) intent.getSerializableExtra("purchase");
                    int paymentStateId = intent.getIntExtra("paymentState", 0);
                    // The extra is an ordinal into PaymentState.values(). 0, the default when the
                    // extra is missing, selects the first constant, and an out-of-range value
                    // throws and is absorbed by the outer catch.
                    PaymentState paymentState = PaymentState.values()[paymentStateId];

                    PurchaseListener purchaseListener = listenerRef.get();
                    // The storage update below sits inside this branch, so with no listener the
                    // record is not marked as informed.
                    if (purchaseListener != null)
                        try {
                            purchaseListener.onPurchaseEventReceive(PaymentMethod.PAYMENT_METHOD2, paymentState, purchase.getOrderId(), purchase.getDeveloperPayload());

                            if (purchase.getOrderId() != null) {
                                BillingManagerHelper helper = new BillingManagerHelper(getApplicationContext(), PaymentMethod.PAYMENT_METHOD2);
                                // Passes informAndroidMonetizationServer as true and
                                // informApplicationServer as false for this order id.
                                helper.setApplicationInformed(purchase.getOrderId(), true, false);
                            }
                        } catch (Exception ex) {
                        }
                }
                if (BillingService.ACTION_CANCELLED.equals(action)) {
                    PurchaseListener purchaseListener = listenerRef.get();
                    int paymentStateId = intent.getIntExtra("paymentState", 0);
                    PaymentState paymentState = PaymentState.values()[paymentStateId];
                    if (purchaseListener != null)
                        try {
                            purchaseListener.onPurchaseEventReceive(PaymentMethod.PAYMENT_METHOD2, paymentState, null, null);
                        } catch (Exception ex) {
                        }
                }

                if (BillingService.ACTION_NOTIFIED_SDK_SERVER.equals(action)) {
                    Purchase purchase = (Purchase) intent.getSerializableExtra("purchase");
                    int paymentStateId = intent.getIntExtra("paymentState", 0);
                    PaymentState paymentState = PaymentState.values()[paymentStateId];

                    PurchaseListener purchaseListener = listenerRef.get();
                    if (purchaseListener != null)
                        try {
                            purchaseListener.onPurchaseEventReceive(PaymentMethod.PAYMENT_METHOD2, paymentState, purchase.getOrderId(), purchase.getDeveloperPayload());

                            if (purchase.getOrderId() != null) {
                                BillingManagerHelper helper = new BillingManagerHelper(getApplicationContext(), PaymentMethod.PAYMENT_METHOD2);
                                // Mirror of the charged case: only informApplicationServer is
                                // passed as true.
                                helper.setApplicationInformed(purchase.getOrderId(), false, true);
                            }
                        } catch (Exception ex) {
                        }
                }
            }
        } catch (Exception ex) {
        }

        // START_STICKY asks the system to recreate the service after it is killed; the intent may
        // then be null, which the null check above covers.
        return Service.START_STICKY;
    }

}
