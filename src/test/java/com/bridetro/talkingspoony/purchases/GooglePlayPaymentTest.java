/*
 * Runs the coin-pack payment flow of the billing library inside Robolectric. It covers starting a
 * purchase, restoring purchases that Google Play reports as owned and confirming them with the
 * stub payment server, and queueing a failed confirmation call for retry. It also covers the
 * library's own databases and the TLS host-name check. Each test resets the two app singletons and
 * the billing service's static lists, registers a listener that records every PaymentState, and
 * starts the stub server. deliverUntilAnEvent then pumps the looper and BillingService until the
 * listener has recorded a state or 30 seconds pass.
 */
package com.bridetro.talkingspoony.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.bridetro.talkingspoony.coins.CoinKeeper;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import net.wellevo.lib.BillingService;
import net.wellevo.lib.ExcellentSSLSocketFactory;
import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.PaymentState;
import net.wellevo.lib.PurchaseListener;
import net.wellevo.lib.asynchttptask.AsyncHttpDbAdapter;
import net.wellevo.lib.asynchttptask.AsyncHttpTaskManager;
import net.wellevo.lib.db.DonateDatabaseHelper;
import net.wellevo.lib.db.DonateSQLHelper;
import net.wellevo.lib.exception.PurchaseException;
import net.wellevo.lib.googleinappv3.GoogleActivitySupport;
import net.wellevo.lib.googleinappv3.GoogleInAppBillingManagerV3;
import net.wellevo.lib.transactionstorage.TransactionStorageDbAdapter;
import net.wellevo.lib.transactionstorage.TransactionStorageManager;
import net.wellevo.lib.transactionstorage.TransactionStorageSQLHelper;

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

    /**
     * An owned purchase of coins_50 with developer payload "refill#50"; tests pair it with a
     * signature from PaymentHandler.sign, and the altered-data test keeps that signature while
     * changing the payload.
     */
    private static final String PURCHASE = "{\"orderId\":\"GPA.0001\",\"packageName\":\"com.bridetro.talkingspoony\","
            + "\"productId\":\"coins_50\",\"purchaseTime\":1,\"purchaseState\":0,\"developerPayload\":\"refill#50\","
            + "\"purchaseToken\":\"token-1\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every PaymentState the listener receives, in arrival order; tests read only the first.
     */
    private final List<PaymentState> events = new ArrayList<PaymentState>();

    @Before
    public void newProcess() throws Exception {
        // Nulling the static instance fields makes getInstance build new managers, as after a
        // process restart; the listener below is registered on the new ProductManager.
        for (Class<?> singleton : new Class<?>[] {ProductManager.class, MonetizationManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // InAppBillingService keeps owned items in these four static lists, so they are emptied
        // before each test; addOwnedPurchase refills them where a test needs an owned purchase.
        for (String list : new String[] {"skus", "purchases", "signatures", "tokens"}) {
            Field owned = InAppBillingService.class.getDeclaredField(list);
            owned.setAccessible(true);
            ((List<?>) owned.get(null)).clear();
        }
        // The flag is static as well, so each test starts with it set to true.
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
        // Starts a purchase of coins_50 with payload "refill#50"; the library launches
        // GoogleActivitySupport from the application context, and the test builds that screen
        // itself from the captured intent.
        MonetizationManager.getInstance(app).GPlayPay(new PurchaseController(activity).getMarketProduct("coins_50"), "refill#50");

        Intent billing = shadowOf(app).getNextStartedActivity();
        assertEquals(GoogleActivitySupport.class.getName(), billing.getComponent().getClassName());
        GoogleActivitySupport screen = Robolectric.buildActivity(GoogleActivitySupport.class, billing).create().get();
        deliverUntilAnEvent();

        // Here the billing flow ends in CANCELLED: the support screen finishes and the starting 5
        // coins stay at 5.
        assertEquals(PaymentState.CANCELLED, events.get(0));
        assertTrue(screen.isFinishing());
        assertEquals(5, new CoinKeeper(app).getBalance());
    }

    @Test
    public void purchaseReportedByGooglePlayBringsCoinsOnceTheServerConfirms() throws Exception {
        // The purchase is added before MonetizationManager exists, so the new manager finds it at
        // startup; once the server confirms, 5 + 50 = 55.
        InAppBillingService.addOwnedPurchase(PURCHASE, PaymentHandler.sign(PURCHASE));
        MonetizationManager.getInstance(app);
        deliverUntilAnEvent();

        assertEquals(PaymentState.PURCHASE_CONFIRMED, events.get(0));
        assertEquals(55, new CoinKeeper(app).getBalance());
    }

    @Test
    public void purchaseWhoseDataWasAlteredIsRefusedAndGrantsNothing() throws Exception {
        // The payload is raised to "refill#5000", but the signature still covers the original
        // text, so the state is FAILED and the balance stays at 5.
        InAppBillingService.addOwnedPurchase(PURCHASE.replace("refill#50", "refill#5000"), PaymentHandler.sign(PURCHASE));
        MonetizationManager.getInstance(app);
        deliverUntilAnEvent();

        assertEquals(PaymentState.FAILED, events.get(0));
        assertEquals(5, new CoinKeeper(app).getBalance());
    }

    @Test
    public void confirmationCallThatFailsAfterAnEarlierSuccessIsLeftForRetry() throws Exception {
        // Any path the stub server serves will do; offers.json is used only as a reachable URL.
        String url = "http://localhost:" + StubServer.PORT + "/offerwall/offers.json";
        AsyncHttpTaskManager manager = AsyncHttpTaskManager.getInstance(app);
        // The first call succeeds while the server is up; the second, after stop, must throw
        // PurchaseException.
        assertNotNull(manager.getUrlDirectly(app, url, GoogleInAppBillingManagerV3.class, 1, 0));
        StubServer.stop();
        try {
            manager.getUrlDirectly(app, url, GoogleInAppBillingManagerV3.class, 1, 0);
            fail("the server is down");
        } catch (PurchaseException expected) {
        }
        // The failed call is kept as the first pending HTTP task, with the same URL, so it can be
        // tried again.
        assertEquals(url, new AsyncHttpDbAdapter(app).getAllPendingHttpTasks().get(0).getUrl());
    }

    @Test
    public void libraryDatabasesOpenedOrCreatedByTheirHelpersAreTheAppsOwn() throws Exception {
        // openDataBase prepares the transaction database before the adapter uses it; one record is
        // added with PAYMENT_METHOD2 and looked up by its transaction id.
        new TransactionStorageSQLHelper(app).openDataBase();
        TransactionStorageDbAdapter transactions = new TransactionStorageDbAdapter(app);
        transactions.addTransactionRecord(PaymentMethod.PAYMENT_METHOD2, "GPA.0002", "coins_50", "refill#50", true, false, false, false, false, null);
        assertNotNull(transactions.findByTransactionId("GPA.0002"));

        TransactionStorageSQLHelper helper = new TransactionStorageSQLHelper(app);
        helper.close();
        // After the helper is closed and transaction_storage.db deleted, createDataBase must build
        // a new file that the same adapter can write to and read from.
        app.deleteDatabase("transaction_storage.db");
        helper.createDataBase();
        transactions.addTransactionRecord(PaymentMethod.PAYMENT_METHOD2, "GPA.0003", "coins_50", "refill#50", true, false, false, false, false, null);
        assertNotNull(transactions.findByTransactionId("GPA.0003"));

        new DonateSQLHelper(app).openDataBase();
        DonateDatabaseHelper donate = new DonateDatabaseHelper(app);
        // On a new donate database, isDateForUpdate(24) returns true.
        assertTrue(donate.isDateForUpdate(24));
        donate.close();
    }

    @Test
    public void paymentServerConnectionThroughATunnelIsCheckedAgainstTheHostName() throws Exception {
        // keytool -genkeypair refuses an alias that already exists, so a store left from an
        // earlier run is deleted first; the new certificate names only localhost, in both CN and
        // SAN.
        File store = new File("target/payment-server.jks");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore",
                store.getPath(), "-storepass", "changeit", "-keypass", "changeit", "-alias", "server", "-keyalg", "RSA",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("JKS");
        keys.load(new FileInputStream(store), "changeit".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, which is read back with getLocalPort.
        final SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory().createServerSocket(0);
        // Accepts clients in a loop and runs the server side of each handshake; a failed handshake
        // is ignored so the next client is still served, and closing the server socket makes
        // accept throw, which ends the thread.
        Thread accepting = new Thread() {
            @Override
            public void run() {
                try {
                    while (true) {
                        SSLSocket client = (SSLSocket) server.accept();
                        try {
                            client.startHandshake();
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception closed) {
                }
            }
        };
        accepting.start();
        // Points the JVM's default trust store at the generated store; the factory below receives
        // only an empty key store of its own.
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        try {
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            trust.load(null, null);
            ExcellentSSLSocketFactory factory = new ExcellentSSLSocketFactory(trust);
            factory.setHostnameVerifier(ExcellentSSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            // createSocket wraps an already connected plain socket in TLS, as over a tunnel, and
            // closes the underlying socket with it; the host name passed here is the one checked
            // against the certificate.
            factory.createSocket(new Socket("localhost", server.getLocalPort()), "localhost", server.getLocalPort(), true).close();
            try {
                // Same server and certificate, but under a different host name the
                // browser-compatible verifier must reject the connection with an SSLException.
                factory.createSocket(new Socket("localhost", server.getLocalPort()), "payments.example", server.getLocalPort(), true).close();
                fail("the certificate names only localhost");
            } catch (SSLException expected) {
            }
        } finally {
            // The trust-store properties are cleared and the server socket closed even when an
            // assertion fails, so later tests run with the default trust settings and the accept
            // thread stops.
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            server.close();
        }
    }

    /** Runs the main looper and hands the library's BillingService intents to the service. */
    private void deliverUntilAnEvent() throws InterruptedException {
        // Gives the library 30 seconds of wall time to report a payment state before the assertion
        // fails.
        long end = System.currentTimeMillis() + 30000;
        while (events.isEmpty()) {
            assertTrue("no payment event", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            // Drains every service start recorded since the last round; only intents aimed at
            // BillingService are run, with flags 0 and start id 1, and the others are dropped.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (started.getComponent() != null && BillingService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(BillingService.class, started).create().startCommand(0, 1);
                }
            }
            // The short sleep lets work on other threads progress between rounds.
            Thread.sleep(20);
        }
    }
}
