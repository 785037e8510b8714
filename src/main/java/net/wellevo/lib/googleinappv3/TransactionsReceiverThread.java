/*
 * Restores purchases through GoogleTransactionsReceiver on its own thread, then unbinds the
 * receiver's connection. The unbind sits inside the try, so an exception while restoring skips it.
 */
package net.wellevo.lib.googleinappv3;

final class TransactionsReceiverThread extends Thread {
    private TransactionsReceiverServiceConnection connection;

    TransactionsReceiverThread(TransactionsReceiverServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    final public void run() {
        try {
            GoogleTransactionsReceiver.restorePurchases(connection.receiver, connection.receiver.context, connection.receiver.billingService);
            if (connection.receiver.serviceConnection != null) connection.receiver.context.unbindService(connection.receiver.serviceConnection);
        } catch (Exception e) {
        }
    }
}
