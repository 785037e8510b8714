/*
 * Runs the super tariff update of UpdateTariffs on its own thread, with the context of the
 * synchronizer that created it.
 */
package net.wellevo.lib;

import net.wellevo.lib.db.UpdateTariffs;

/**
 * Updates the super tariffs from the server.
 */
final class UpdateTariffsThread extends Thread {
    private final AsyncHttpSynchronizer synchronizer;

    UpdateTariffsThread(AsyncHttpSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void run() {
        // The context is read when the thread runs, not when it is built.
        new UpdateTariffs(synchronizer.context).updateSuperTariffs();
    }
}
