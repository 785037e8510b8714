/*
 * Exercises buying and installing shop products from the launched main activity. Coins are granted
 * with CoinKeeper, the magazine and toolbar are driven by clicks, and downloads come from
 * StubServer or, in one test, from a local HttpServer. Before each test the process is restarted
 * and the Downloads singleton is replaced by reflection; after it the server stops and
 * Start.destroyAll runs. Robolectric only records started services, so idle() hands each
 * DownloadService intent to one service controller per test, and until() keeps calling idle() so
 * downloads and the screens that follow them move on together. Results are read back from the
 * balance, the managers, files under the external files dir and the scene's drawn bitmap.
 */
package com.bridetro.talkingspoony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetro.talkingspoony.animation.AnimationLayer;
import com.bridetro.talkingspoony.coins.CoinKeeper;
import com.bridetro.talkingspoony.download.DownloadService;
import com.bridetro.talkingspoony.download.Downloads;
import com.bridetro.talkingspoony.download.MultipleDownloadController;
import com.bridetro.talkingspoony.install.DownloadController;
import com.bridetro.talkingspoony.install.DownloadController.DownloadControllerState;
import com.bridetro.talkingspoony.magazine.ProductListItem;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.skins.SkinsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import stubserver.StubServer;

/**
 * The shop's jobs through the main screen as it runs from its start: the magazine button and its
 * fragments, the toolbar's purchase dialogs, and downloads from the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * JUnit builds a new instance for each test, so this is read afresh each time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private TalkingSpoonyActivity activity;
    /**
     * Built by idle() on the first download intent and reused for the rest of the test, so the
     * service keeps its state across start commands.
     */
    private ServiceController<DownloadService> downloads;

    @Before
    public void newProcess() throws Exception {
        Start.newProcess();
        // Swaps the Downloads singleton for a new one, so no download begun in another test is
        // still tracked.
        Field instance = Downloads.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new Downloads());
        StubServer.start();
    }

    @After
    public void closeApp() throws Exception {
        StubServer.stop();
        Start.destroyAll();
    }

    @Test
    public void skinIsBoughtDownloadedAndWornByTheScene() throws Exception {
        scene();
        new CoinKeeper(app).addCoins(15);
        category(1);
        // The next button moves the skins fragment on to the product bought here; Apply on an
        // unowned skin buys it and starts its download.
        click(R.id.layout_product_selection_btn_next);
        click(R.id.apply_button);
        // The balance ends at 0, so the price is the 15 added plus the 5 the app holds with none
        // added (see the bundle test), 20 in all.
        assertEquals(0, new CoinKeeper(app).getBalance());
        // The install, and the Apply button coming back, both depend on the download service that
        // until() drives through idle().
        until(() -> SkinsManager.getInstance(app).isSkinInstalled("pink") && activity.findViewById(R.id.apply_button) != null);
        click(R.id.apply_button);
        assertEquals("pink", SkinsManager.getInstance(app).getCurrentSkinId());
        assertSceneWears("pink");
    }

    @Test
    public void utensilIsBoughtDownloadedAndTurnedOnAndOff() throws Exception {
        scene();
        new CoinKeeper(app).addCoins(5);
        category(2);
        // Apply buys the flower utensil and starts its download; once it is installed the second
        // Apply turns it on.
        click(R.id.apply_button);
        until(() -> activity.getUtensilManager().isInstalled(activity.getUtensilManager().getUtensil("flower"))
                && activity.findViewById(R.id.apply_button) != null);
        click(R.id.apply_button);
        assertEquals("Turn off", ((Button) activity.findViewById(R.id.apply_button)).getText().toString());
        closeMagazine();
        // The check compares pixels, so it waits for a frame drawn with the layer after the
        // magazine is closed.
        until(() -> drawsLayer("flower"));

        // The same button in the reopened category turns the utensil off, leaving no layers at
        // all.
        category(2);
        click(R.id.apply_button);
        assertTrue(activity.animationEngine.getLayerManager().getLayers().isEmpty());
    }

    @Test
    public void chosenVoiceIsTheOneTheSceneRepeatsWith() throws Exception {
        scene();
        category(0);
        ListView voices = list(R.id.magazine_category_scroll_view);
        int dragon = 0;
        // Scans from row 0 for the item whose text starts with 'Dragon'.
        while (!voices.getAdapter().getItem(dragon).toString().startsWith("Dragon")) {
            dragon++;
        }
        voices.performItemClick(voices.getAdapter().getView(dragon, null, voices), dragon, dragon);
        idle();
        // With no coins added the balance drops to 0, so the voice took the 5 the app starts with.
        assertEquals(0, new CoinKeeper(app).getBalance());
        // The scene controller and its voice manager must agree on the chosen voice.
        assertEquals("dragon", activity.getSceneController().getCurrentVoice().getId());
        assertEquals("dragon", activity.getSceneController().getVoiceManager().getCurrentVoice().getId());
    }

    @Test
    public void mineTabListsWhatIsOwnedAndSwitchesIt() throws Exception {
        scene();
        // With the 5 the app holds, 25 coins pay for the pink skin and the dragon voice bought
        // below.
        new CoinKeeper(app).addCoins(20);
        ProductManager products = activity.getPurchaseController().getProductManager();
        assertTrue(activity.getPurchaseController().buy(products.getProduct(ProductCategory.SKINS, "pink")));
        // The skin's archive is unpacked and marked installed directly, so it can be switched to
        // without a download.
        unpack(new File(StubServer.DATA, "skins/pink.zip"));
        SkinsManager.getInstance(app).setSkinInstalled("pink");
        assertTrue(activity.getPurchaseController().buy(products.getProduct(ProductCategory.VOICE, "dragon")));
        activity.findViewById(R.id.magazineButton).performClick();
        idle();
        click(R.id.magazines_user_tab_button);

        ListView mine = list(R.id.magazine_fragment_container);
        List<String> owned = new ArrayList<String>();
        for (int i = 0; i < mine.getAdapter().getCount(); i++) {
            owned.add(((ProductListItem) mine.getAdapter().getItem(i)).getProduct().getId());
        }
        // Voices come before skins, and within each group the bought item comes before the
        // default.
        assertEquals(Arrays.asList("talkingspoony.voice.dragon", "talkingspoony.voice.standard",
                "talkingspoony.skin.pink", "talkingspoony.skin.default"), owned);
        // Rows 0 and 2 are the dragon voice and the pink skin; their change buttons switch to
        // them.
        for (int i : new int[] { 0, 2 }) {
            View row = mine.getAdapter().getView(i, null, mine);
            assertTrue(row.findViewById(R.id.user_products_list_item_btn_change).performClick());
        }
        assertEquals("dragon", activity.getSceneController().getCurrentVoice().getId());
        assertEquals("pink", SkinsManager.getInstance(app).getCurrentSkinId());
        assertSceneWears("pink");

        // Closing the shop takes its tab with it.
        click(R.id.magazines_close_button);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.magazine_fragment_container));
    }

    @Test
    public void lockedToolbarAnimationIsBoughtWithCoinsThenDownloadedAndPlays() throws Exception {
        scene();
        new CoinKeeper(app).addCoins(5);
        // With this preference false the dialog offers a coin purchase; the bundle test sets it
        // true.
        new PreferencesHelper(app).setBoolean("bundle_animations_settings", false);
        toolbar("fish");
        Button buy = (Button) shown(R.id.buyButton).findViewById(R.id.buyButton);
        // The 5 coins added and the 5 the app starts with make exactly the 10 asked, so the
        // balance ends at 0.
        assertEquals("Buy for 10 coins", buy.getText().toString());
        assertTrue(buy.performClick());
        assertEquals(0, new CoinKeeper(app).getBalance());
        // After the buy the dialog shows its download block, which must go away once the animation
        // is installed.
        assertNotNull(shown(R.id.downloadBlock));
        until(() -> activity.getAuxAnimationButtonsController().getAuxAnimationManager().isInstalled("fish")
                && shown(R.id.downloadBlock) == null);
        // The install writes the frames into the default skin's folder for the animation.
        assertTrue(new File(app.getExternalFilesDir(null), "animations/skins/default/fish/fish/004.jpg").isFile());

        toolbar("fish");
        until(() -> "fish".equals(activity.animationEngine.getCurrentAnimationTypeName()));
    }

    @Test
    public void tooFewCoinsOpenTheRefillScreenForTheProduct() throws Exception {
        scene();
        new PreferencesHelper(app).setBoolean("bundle_animations_settings", false);
        toolbar("rabbit_hat");
        // No coins are added, so the 5 held can't pay; the buy dialog closes and the refill screen
        // is started instead.
        assertTrue(shown(R.id.buyButton).findViewById(R.id.buyButton).performClick());
        idle();
        assertNull(shown(R.id.buyButton));
        Intent refill = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoinRefillActivity.class.getName(), refill.getComponent().getClassName());
        assertEquals(5, new CoinKeeper(app).getBalance());
        // The refill screen built from that intent must show the untouched balance.
        CoinRefillActivity screen = Robolectric.buildActivity(CoinRefillActivity.class, refill).setup().get();
        assertEquals("5", ((TextView) screen.findViewById(R.id.balance_text)).getText().toString());
    }

    @Test
    public void comingSoonAnimationSaysSo() throws Exception {
        scene();
        toolbar("bubbles");
        Dialog dialog = shown(R.id.done);
        assertNotNull(dialog);
        // Only the done button is shown: shown() treats an absent buy button and a hidden one
        // alike.
        assertNull(shown(R.id.buyButton));
        assertTrue(dialog.findViewById(R.id.done).performClick());
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bundleOfferedOnEvenMinutesEndsUnpaid() throws Exception {
        scene();
        new PreferencesHelper(app).setBoolean("bundle_animations_settings", true);
        toolbar("fish");
        // With bundles on, the coin label says the item can't be paid in coins and the buy button
        // leads to a money confirmation.
        assertEquals(activity.getString(R.string.cant_pay_by_coins_label),
                ((TextView) shown(R.id.payByCoinsLabelText).findViewById(R.id.payByCoinsLabelText)).getText().toString());
        assertTrue(shown(R.id.buyButton).findViewById(R.id.buyButton).performClick());
        idle();
        assertEquals("Pay 0.99 USD?", ((TextView) shown(R.id.titleTextView).findViewById(R.id.titleTextView)).getText().toString());
        ProductManager products = activity.getPurchaseController().getProductManager();
        // Nothing completes the payment, so the product stays unavailable and the coins stay at 5.
        assertFalse(products.isProductAvailable(products.getProduct(ProductCategory.ANIMATIONS, "fish")));
        assertEquals(5, new CoinKeeper(app).getBalance());
    }

    @Test
    public void failedOrCancelledDownloadLeavesNothingInstalled() throws Exception {
        scene();
        new CoinKeeper(app).addCoins(15);
        // With the server down the download fails; the button returns to 'Apply' and nothing is
        // installed.
        StubServer.stop();
        category(1);
        click(R.id.layout_product_selection_btn_next);
        click(R.id.apply_button);
        until(() -> activity.findViewById(R.id.apply_button) != null);
        assertEquals("Apply", ((Button) activity.findViewById(R.id.apply_button)).getText().toString());
        assertFalse(SkinsManager.getInstance(app).isSkinInstalled("pink"));

        StubServer.start();
        // The second attempt is started and cancelled at once from the download screen.
        activity.findViewById(R.id.apply_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.download_cancel_button).performClick());
        // Both the button coming back and the download record ending are awaited before the
        // folders are checked.
        until(() -> activity.findViewById(R.id.apply_button) != null && !Downloads.getInstance().isDownloading("talkingspoony.skin.pink"));
        idle();
        assertFalse(SkinsManager.getInstance(app).isSkinInstalled("pink"));
        assertFalse(new File(app.getExternalFilesDir(null), "animations/skins/pink").exists());

        // What a download cancelled midway leaves is resumed from where it stopped.
        byte[] pack = Files.readAllBytes(new File(StubServer.DATA, "skins/pink.zip").toPath());
        // The half archive is written into the tmp files dir under the name the skin's first part
        // downloads to.
        Files.write(new File(app.getExternalFilesDir("tmp"), "sub_download_talkingspoony.skin.pink_0.zip").toPath(),
                Arrays.copyOf(pack, pack.length / 2));
        click(R.id.apply_button);
        until(() -> SkinsManager.getInstance(app).isSkinInstalled("pink"));
    }

    @Test
    public void packageDownloadEndsWithTheWholeArchiveOrInError() throws Exception {
        byte[] pack = Files.readAllBytes(new File(StubServer.DATA, "skins/pink.zip").toPath());
        String whole = "finished with an archive of " + pack.length;
        // A server that ignores Range, and under /chunked/ sends the archive with no length.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Port 0 lets the system pick a free port, which is read back to build the URLs.
        String base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".xml")) {
                // Every package list names one 320 by 480 package whose archive path is the
                // request path with .zip in place of .xml.
                StubServer.send(exchange, 200, "application/xml", ("<AnimationPackages><AnimationPackage width=\"320\" height=\"480\" path=\""
                        + base + path.replace(".xml", ".zip") + "\" /></AnimationPackages>").getBytes());
            } else if (path.startsWith("/chunked/") && "GET".equals(exchange.getRequestMethod())) {
                // A length of 0 makes HttpServer send the body chunked, without Content-Length;
                // only GETs take this branch, so other methods under /chunked/ get the archive
                // with its length.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(pack);
                exchange.close();
            } else {
                StubServer.send(exchange, 200, "application/zip", pack);
            }
        });
        server.start();
        try {
            // Each case needs the archive whole when unpacking began: a whole leftover, a half
            // leftover that this server answers in full, and a body with no length.
            assertEquals("a whole archive left from before", whole, download("http://localhost:8765/skins/pink.xml", pack));
            assertEquals("a part, and the whole archive answered", whole, download(base + "/whole/pack.xml", Arrays.copyOf(pack, pack.length / 2)));
            assertEquals("no length", whole, download(base + "/chunked/pack.xml", null));
        } finally {
            server.stop(0);
        }
        StubServer.stop();
        // With the stub server down and no leftover, the download must end in onError with the
        // controller in ERROR.
        assertEquals("error in state ERROR", download("http://localhost:8765/skins/pink.xml", null));
    }

    @Test
    public void waitingGroupDownloadThatIsCancelledEndsCancelled() throws Exception {
        StringBuilder end = new StringBuilder();
        MultipleDownloadController group = new MultipleDownloadController("group", new DownloadController.ProgressListener() {
            public void onProgress(String tag, DownloadControllerState state, int progress) {
            }
            public void onError(String tag) {
                end.append("error");
            }
            public void onFinish(String tag, boolean isCanceled) {
                end.append(isCanceled ? "cancelled" : "finished");
            }
        }, app.getCacheDir(), app.getCacheDir());
        // Cancelled straight after start, before its one package is fetched; onFinish must report
        // a cancel and nothing else, and the controller must end IDLE.
        group.start(new String[] {"http://localhost:8765/skins/pink.xml"}, 320, 480, true);
        group.cancel();
        idle();
        assertEquals("cancelled", end.toString());
        assertEquals(DownloadControllerState.IDLE, group.getState());
    }

    // --- the app as it runs --------------------------------------------------------------------

    private void scene() throws Exception {
        // The animation data is unpacked before the launch; the launch uses the package's launcher
        // intent.
        unpack(new File(StubServer.DATA, "animations.zip"));
        Start.feedMicrophone(null);
        activity = Start.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        until(() -> activity.isSceneStarted());
    }

    private void unpack(File pack) throws Exception {
        File dir = app.getExternalFilesDir(null);
        // Every entry is written as a file under the external files dir at its relative path, with
        // its parent folders made first.
        try (ZipFile zip = new ZipFile(pack)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
                ZipEntry entry = e.nextElement();
                File file = new File(dir, entry.getName());
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); FileOutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
            }
        }
    }

    /**
     * Downloads and unpacks a package with a controller of its own over what was left in its
     * folder: how that ended, with the archive's length when unpacking began.
     */
    private String download(String url, byte[] leftover) throws Exception {
        File tmp = new File(app.getCacheDir(), "download");
        File zip = new File(tmp, "pack.zip");
        tmp.mkdirs();
        // The shared cache folder is cleared of pack.zip and seeded with the leftover if given, so
        // each call starts from exactly that.
        zip.delete();
        if (leftover != null) {
            Files.write(zip.toPath(), leftover);
        }
        StringBuilder end = new StringBuilder();
        // Records pack.zip's length at the first UNPACKING progress; it stays -1 if unpacking
        // never starts.
        long[] unpacking = {-1};
        // A one-slot array lets onError read the state of the controller it belongs to.
        DownloadController[] controller = new DownloadController[1];
        controller[0] = new DownloadController("pack", new DownloadController.ProgressListener() {
            public void onProgress(String tag, DownloadControllerState state, int progress) {
                if (state == DownloadControllerState.UNPACKING && unpacking[0] < 0) {
                    unpacking[0] = zip.length();
                }
            }
            public void onError(String tag) {
                end.append("error in state " + controller[0].getState());
            }
            public void onFinish(String tag, boolean isCanceled) {
                end.append(isCanceled ? "cancelled" : "finished with an archive of " + unpacking[0]);
            }
        }, tmp, new File(app.getCacheDir(), "unpacked"));
        controller[0].start(url, 320, 480, false);
        // until() fails after 20 s if neither onError nor onFinish has reported.
        until(() -> end.length() > 0);
        return end.toString();
    }

    /** Opens the magazine and the category in that row: 0 voices, 1 skins, 2 utensils. */
    private void category(int row) throws Exception {
        activity.findViewById(R.id.magazineButton).performClick();
        idle();
        ListView list = list(R.id.magazine_fragment_container);
        // The click gets a row view made fresh by the adapter for that position.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    /** The list of the list fragment in that container. */
    private ListView list(int container) {
        return ((ListFragment) activity.getSupportFragmentManager().findFragmentById(container)).getListView();
    }

    private void closeMagazine() throws Exception {
        // Pops every back-stack entry, the magazine's included, then waits until the count reaches
        // 0.
        activity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        until(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    /** The dialog on show with that view on show, or null. */
    private static Dialog shown(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The view itself must also be shown, so a dialog holding it hidden does not count.
            if (dialog.isShowing() && dialog.findViewById(id) != null && dialog.findViewById(id).isShown()) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the toolbar item of that animation. */
    private void toolbar(String id) throws Exception {
        ViewGroup panel = (ViewGroup) activity.findViewById(R.id.animations_panel);
        for (int i = 0; i < panel.getChildCount(); i++) {
            // Toolbar items are matched by their view tag; an unknown id fails with
            // AssertionError.
            if (id.equals(panel.getChildAt(i).getTag())) {
                assertTrue(panel.getChildAt(i).findViewById(R.id.item_main_button).performClick());
                idle();
                return;
            }
        }
        throw new AssertionError("no toolbar item " + id);
    }

    private void click(int id) throws Exception {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // performClick returns false when no click listener is set, so a dead button fails the
        // test.
        assertTrue(view.performClick());
        idle();
    }

    /** The scene's surface shows the utensil's picture where its layer stands. */
    private boolean drawsLayer(String utensil) {
        Bitmap surface = ((ShadowSceneSurfaceView) Shadow.extract(activity.findViewById(R.id.surface_view))).getBitmap();
        Bitmap picture = BitmapFactory.decodeFile(new File(app.getExternalFilesDir(null),
                "animations/utensils/" + utensil + "/" + utensil + ".png").getPath());
        for (AnimationLayer layer : activity.animationEngine.getLayerManager().getLayers()) {
            if (layer.getName().equals(utensil)) {
                // Compares the picture's middle pixel with the surface pixel offset by the layer's
                // position: a 100 by 80 picture at left 30, top 40 compares surface (80, 80) with
                // picture (50, 40). No layer of that name gives false.
                int x = picture.getWidth() / 2, y = picture.getHeight() / 2;
                return surface.getPixel(layer.getLeft() + x, layer.getTop() + y) == picture.getPixel(x, y);
            }
        }
        return false;
    }

    /** The scene's frames are now read from the skin's downloaded frames. */
    private void assertSceneWears(String skin) {
        String frames = activity.animationEngine.getAnimationSet().getAnimationType("idle").getPrimaryAnimationList()
                .getPathFormat();
        // The idle frames' path format must point into the skin's folder, and frame 4 and the
        // listening screen must exist on disk.
        assertEquals(new File(app.getExternalFilesDir(null), "animations/skins/" + skin + "/idle/idle/%03d.jpg").getPath(), frames);
        assertTrue(new File(String.format(frames, 4)).isFile());
        assertTrue(new File(activity.animationEngine.getAnimationSet().getListeningScreenPath()).isFile());
    }

    private void until(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // A timeout fails through assertTrue after 20 s, and each round runs idle(), which
            // also feeds the download service.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper a little and hands the download service what the app starts it with, as Android would. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent intent;
        // Intents for other services are dropped; DownloadService intents go, in order, to one
        // controller made on first need.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(DownloadService.class.getName())) {
                if (downloads == null) {
                    downloads = Robolectric.buildService(DownloadService.class).create();
                }
                downloads.withIntent(intent).startCommand(0, 0);
            }
        }
        // A full idle then runs what the start commands posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
