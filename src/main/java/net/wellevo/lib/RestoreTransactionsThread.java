package net.wellevo.lib;

import net.wellevo.lib.transactionstorage.TransactionStorageManager;

/**
 * Restores the transactions known to Google and to the server.
 */
final class RestoreTransactionsThread extends Thread {
    private final AsyncHttpSynchronizer synchronizer;

    RestoreTransactionsThread(AsyncHttpSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void run() {
        // The whole restore runs on this thread, with a new manager on each run.
        new TransactionStorageManager(synchronizer.context).restoreTransactionsFromServer();
    }
}
