/*
 * Keeps the manager's billingService field in step with the binding: it is set to the service
 * interface on connect and set to null on disconnect, and nothing else happens on connection.
 */
package net.wellevo.lib.googleinappv3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class BillingManagerServiceConnection implements ServiceConnection {
    private GoogleInAppBillingManagerV3 manager;

    BillingManagerServiceConnection(GoogleInAppBillingManagerV3 manager) {
        this.manager = manager;
    }

    @Override
    final public void onServiceConnected(ComponentName name, IBinder service) {
        manager.billingService = IInAppBillingService.Stub.asInterface(service);
    }

    @Override
    final public void onServiceDisconnected(ComponentName name) {
        manager.billingService = null;
    }
}
