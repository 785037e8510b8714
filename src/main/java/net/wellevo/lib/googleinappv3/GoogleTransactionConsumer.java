package net.wellevo.lib.googleinappv3;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Consumes one purchase. Binding starts only when consume() is called, not in the constructor.
 */
public class GoogleTransactionConsumer {

    IInAppBillingService billingService;
    Context context;
    ServiceConnection serviceConnection;

    Purchase purchase;

    /**
     * Consumes the given purchase once the billing service is bound.
     */
    public GoogleTransactionConsumer(Context context, Purchase purchase) {
        serviceConnection = new TransactionConsumerServiceConnection(this);
        this.context = context;
        this.purchase = purchase;
    }

    // Called from the service connection once the billing service is available.
    static void consumePurchase(Context context, IInAppBillingService service, Purchase purchase) throws RemoteException {
        // Billing API version 3; a response code other than OK is not reported.
        service.consumePurchase(3, context.getPackageName(), purchase.getToken());
    }

    public void consume() {
        context.bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND"), serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
