/*
 * Consumes one purchase as soon as the billing service connects, using the context, purchase and
 * connection that GoogleTransactionConsumer holds. The finally block unbinds even when consumption
 * throws. Disconnection only clears the service reference.
 */
package net.wellevo.lib.googleinappv3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class TransactionConsumerServiceConnection implements ServiceConnection {
    private GoogleTransactionConsumer consumer;

    TransactionConsumerServiceConnection(GoogleTransactionConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    final public void onServiceConnected(ComponentName name, IBinder service) {
        consumer.billingService = IInAppBillingService.Stub.asInterface(service);
        try {
            GoogleTransactionConsumer.consumePurchase(consumer.context, consumer.billingService, consumer.purchase);
        } catch (Exception e) {
        } finally {
            // Unbinding is skipped when the consumer holds no connection object.
            if (consumer.serviceConnection != null) consumer.context.unbindService(consumer.serviceConnection);
        }
    }

    @Override
    final public void onServiceDisconnected(ComponentName name) {
        consumer.billingService = null;
    }
}
