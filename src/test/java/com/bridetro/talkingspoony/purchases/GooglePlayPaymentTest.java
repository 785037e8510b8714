package com.bridetro.talkingspoony.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.bridetro.talkingspoony.coins.CoinKeeper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.wellevo.lib.BillingService;
import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.PaymentState;
import net.wellevo.lib.PurchaseListener;
import net.wellevo.lib.googleinappv3.GoogleActivitySupport;
import net.wellevo.lib.transactionstorage.TransactionStorageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.PaymentHandler;
import stubserver.StubServer;

/**
 * Coin packs paid through Google Play (the billing stand-in) and confirmed by the payment server
 * (the replacement in stubs/). The test delivers the services the library starts, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GooglePlayPaymentTest {

    private static final String PURCHASE = "{\"orderId\":\"GPA.0001\",\"packageName\":\"com.bridetro.talkingspoony\","
            + "\"productId\":\"coins_50\",\"purchaseTime\":1,\"purchaseState\":0,\"developerPayload\":\"refill#50\","
            + "\"purchaseToken\":\"token-1\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<PaymentState> events = new ArrayList<PaymentState>();

    @Before
    public void newProcess() throws Exception {
        for (Class<?> singleton : new Class<?>[] {ProductManager.class, MonetizationManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        for (String list : new String[] {"skus", "purchases", "signatures", "tokens"}) {
            Field owned = InAppBillingService.class.getDeclaredField(list);
            owned.setAccessible(true);
            ((List<?>) owned.get(null)).clear();
        }
        TransactionStorageManager.needToCallGoogleForTransactionRestoring = true;
        ProductManager.getInstance(app).setPurchaseListener(new PurchaseListener() {
            @Override
            public void onPurchaseEventReceive(PaymentMethod method, PaymentState state, String orderId, String payload) {
                events.add(state);
            }
        });
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void coinPackBoughtByTheUserEndsUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        MonetizationManager.getInstance(app).GPlayPay(new PurchaseController(activity).getMarketProduct("coins_50"), "refill#50");

        Intent billing = shadowOf(app).getNextStartedActivity();
        assertEquals(GoogleActivitySupport.class.getName(), billing.getComponent().getClassName());
        GoogleActivitySupport screen = Robolectric.buildActivity(GoogleActivitySupport.class, billing).create().get();
        deliverUntilAnEvent();

        assertEquals(PaymentState.CANCELLED, events.get(0));
        assertTrue(screen.isFinishing());
        assertEquals(5, new CoinKeeper(app).getBalance());
    }

    @Test
    public void purchaseReportedByGooglePlayBringsCoinsOnceTheServerConfirms() throws Exception {
        InAppBillingService.addOwnedPurchase(PURCHASE, PaymentHandler.sign(PURCHASE));
        MonetizationManager.getInstance(app);
        deliverUntilAnEvent();

        assertEquals(PaymentState.PURCHASE_CONFIRMED, events.get(0));
        assertEquals(55, new CoinKeeper(app).getBalance());
    }

    @Test
    public void purchaseWhoseDataWasAlteredIsRefusedAndGrantsNothing() throws Exception {
        InAppBillingService.addOwnedPurchase(PURCHASE.replace("refill#50", "refill#5000"), PaymentHandler.sign(PURCHASE));
        MonetizationManager.getInstance(app);
        deliverUntilAnEvent();

        assertEquals(PaymentState.FAILED, events.get(0));
        assertEquals(5, new CoinKeeper(app).getBalance());
    }

    /** Runs the main looper and hands the library's BillingService intents to the service. */
    private void deliverUntilAnEvent() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (events.isEmpty()) {
            assertTrue("no payment event", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (started.getComponent() != null && BillingService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(BillingService.class, started).create().startCommand(0, 1);
                }
            }
            Thread.sleep(20);
        }
    }
}
