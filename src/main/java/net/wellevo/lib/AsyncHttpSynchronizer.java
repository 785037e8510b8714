/*
 * Starts the background sync work when constructed. Under a class-wide lock it starts a
 * transaction-restore thread only if the fair single-permit semaphore is free, then always starts
 * a tariff-update thread.
 */
package net.wellevo.lib;

import android.content.Context;

import java.util.concurrent.Semaphore;

/**
 * Starts the background synchronization threads.
 */
public class AsyncHttpSynchronizer {

    Context context;

    private static final Object lock = new Object();
    private static Semaphore semaphore = new Semaphore(1, true);


    public AsyncHttpSynchronizer(Context context) {
        this.context = context;


        synchronized (lock) {
            if (semaphore.tryAcquire()) {
                try {
                    new RestoreTransactionsThread(this).start();
                } finally {
                    semaphore.release();
                }
            }
            new UpdateTariffsThread(this).start();
        }
    }
}
