/*
 * Covers the offer wall: OfferWallService fetches the offer list, OfferWallStorage keeps it on
 * disk, and OfferWallActivity lists the offers whose packages are not installed. update runs the
 * service synchronously and then drains the main looper. After that, tests inspect the stored
 * file, the update broadcast and the preference flag for new offers. A server answering "[]"
 * counts as an update that empties the wall, while an unreachable one leaves the stored offers,
 * the broadcast and the flag untouched.
 */
package com.bridetro.talkingspoony.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetro.talkingspoony.OfferWallActivity;
import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfferWallTest {

    /**
     * A one-item JSON array written straight to storage, so a test can tell whether an update
     * replaced or kept it.
     */
    private static final String ONE_OFFER =
            "[{\"id\":\"com.example.kept\",\"title\":\"Kept\",\"link\":\"market://details?id=com.example.kept\"}]";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * handleIntent runs the service's work on the test thread, so the download has finished when
     * it returns; idling the main looper afterwards delivers what the service posted, such as the
     * broadcast to an open activity.
     */
    private void update() {
        Robolectric.buildIntentService(OfferWallService.class, OfferWallService.getStartUpdateIntent(app))
                .create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every broadcast the application sent during the test for the offer-wall-updated
     * action; order and count don't matter.
     */
    private boolean updateBroadcast() {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (OfferWallService.ACTION_OFFER_WALL_UPDATED.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new storage object loads the file, so the count reflects what is on disk rather than an
     * in-memory copy.
     */
    private int storedOffers() {
        OfferWallStorage storage = new OfferWallStorage(app);
        storage.loadFromFile();
        return storage.getOffers().size();
    }

    @Test
    public void wallListsServerOffersNotInstalledAndARowOpensItsLink() throws Exception {
        StubServer.start();
        update();
        // The racer package is installed after the update but before the wall opens; of the stub
        // server's three offers it is the one left out, which gives two rows.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.offers.racer";
        shadowOf(app.getPackageManager()).installPackage(installed);

        OfferWallActivity activity = Robolectric.buildActivity(OfferWallActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.offer_wall_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("com.example.offers.puzzle", ((OfferWallItem) list.getAdapter().getItem(0)).getId());
        assertEquals("com.example.offers.piano", ((OfferWallItem) list.getAdapter().getItem(1)).getId());

        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Pocket Piano", ((TextView) row.findViewById(R.id.offerwall_item_title)).getText().toString());
        // Clicking row 1 opens its market link with referrer=talkingspoony appended as a query
        // parameter, and with FLAG_ACTIVITY_NEW_TASK set.
        list.performItemClick(row, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.offers.piano&referrer=talkingspoony"), opened.getData());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openWallRefreshesWhenTheServiceUpdates() throws Exception {
        // The wall is opened before any update, with nothing stored, so the list is empty and the
        // updates flag is false.
        OfferWallActivity activity = Robolectric.buildActivity(OfferWallActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.offer_wall_list);
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(new PreferencesHelper(app).hasOfferUpdates());

        StubServer.start();
        update();
        assertTrue(updateBroadcast());
        assertTrue(new PreferencesHelper(app).hasOfferUpdates());
        // The already-open list now shows all three offers: the broadcast reached it, and nothing
        // is installed in this test to filter out.
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void unreachableServerKeepsTheStoredOffers() throws Exception {
        new OfferWallStorage(app).saveToFile(ONE_OFFER);
        // No server is started here, so the request fails; the one saved offer stays, and neither
        // the broadcast nor the flag is set.
        update();
        assertEquals(1, storedOffers());
        assertFalse(updateBroadcast());
        assertFalse(new PreferencesHelper(app).hasOfferUpdates());
    }

    @Test
    public void emptyListFromTheServerEmptiesTheWall() throws Exception {
        new OfferWallStorage(app).saveToFile(ONE_OFFER);
        // A one-off server on the stub server's port answers every path with 200 and an empty JSON
        // array; it is stopped in finally so the port is released even if update throws.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", StubServer.PORT), 0);
        server.createContext("/", exchange -> StubServer.send(exchange, 200, "application/json", "[]".getBytes()));
        server.start();
        try {
            update();
        } finally {
            server.stop(0);
        }
        // Unlike a failed request, an empty answer replaces the stored offer and still sends the
        // update broadcast.
        assertEquals(0, storedOffers());
        assertTrue(updateBroadcast());
    }

    @Test
    public void coinBonusPopupShowsTheCoins() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // run is called directly on the test thread; the popup is a toast with a custom view whose
        // textTitle shows the amount as "+7 coins!".
        new OfferWallService.CoinBonusPopupRunnable(activity, 7).run();
        TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textTitle);
        assertEquals("+7 coins!", text.getText().toString());
    }
}
