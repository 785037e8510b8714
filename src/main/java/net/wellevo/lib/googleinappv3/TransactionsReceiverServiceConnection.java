/*
 * When the billing service connects, stores it on the receiver and starts a
 * TransactionsReceiverThread, so restoring purchases and the later unbind run off the callback
 * thread.
 */
package net.wellevo.lib.googleinappv3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class TransactionsReceiverServiceConnection implements ServiceConnection {
    /**
     * Package-visible so TransactionsReceiverThread can reach the receiver's context, service and
     * connection.
     */
    final GoogleTransactionsReceiver receiver;

    TransactionsReceiverServiceConnection(GoogleTransactionsReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    final public void onServiceConnected(ComponentName name, IBinder service) {
        receiver.billingService = IInAppBillingService.Stub.asInterface(service);
        new TransactionsReceiverThread(this).start();
    }

    @Override
    final public void onServiceDisconnected(ComponentName name) {
        receiver.billingService = null;
    }
}
