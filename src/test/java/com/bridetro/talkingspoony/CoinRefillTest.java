/*
 * Drives the whole app under Robolectric against a local stub server to check how coins are
 * earned, bought and spent. Before each test newProcess resets process state, zeroes Tapjoy's
 * points, starts the stub server and loads the operator SMS tariffs; closeApp tears the main
 * screen down and stops the server. Tests open the full main scene or just the refill screen, then
 * act through helpers that click grid items and dialog buttons, read the balance text and find
 * shown dialogs and WebViews. Work done on other threads or posted messages is awaited with idle
 * and until, which pump the main looper.
 */
package com.bridetro.talkingspoony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetro.talkingspoony.coins.CoinKeeper;
import com.bridetro.talkingspoony.coins.RefillMethod;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.util.FileUtils;
import com.tapjoy.TapjoyConnect;

import net.wellevo.lib.BillingService;
import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.PaymentState;
import net.wellevo.lib.PurchaseListener;
import net.wellevo.lib.googleinappv3.GoogleActivitySupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import smsbilling.SmsBilling;
import stubserver.StubServer;

/**
 * Coins: the refill screen as the shop opens it when coins are short, each way it offers to earn or
 * buy coins, the Tapjoy points and the daily bonus that the main screen collects.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinRefillTest {

    /**
     * A product whose price the starting 5 coins do not cover, used to open the refill screen
     * directly.
     */
    private static final String FISH = "talkingspoony.animation.fish";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by scene(); closeApp destroys it when set, so no live activity carries into the
     * next test.
     */
    private ActivityController<TalkingSpoonyActivity> main;

    @Before
    public void newProcess() throws Exception {
        // Also called mid-test to stand for an app restart.
        Start.newProcess();
        // Tapjoy keeps its points in a static field that outlives a test; zeroing it by reflection
        // stops points awarded in one test from turning into coins in another.
        Field points = TapjoyConnect.class.getDeclaredField("points");
        points.setAccessible(true);
        points.set(null, 0);
        StubServer.start();
        // The default tariffs; one test swaps in its own file after this call.
        SmsBilling.useTariffs(SmsBilling.OPERATOR);
    }

    @After
    public void closeApp() {
        if (main != null) {
            // Takes the activity down in Android's order: pause, stop, then destroy.
            main.pause().stop().destroy();
        }
        StubServer.stop();
    }

    /**
     * With 5 coins the shop's apply button opens the refill screen for the pink skin instead of
     * buying it; the rating reward lifts the balance to 20, and backing out then buys the skin and
     * leaves 0 coins.
     */
    @Test
    public void shopSendsTooFewCoinsToTheRefillScreenAndLeavingItWithEnoughBuysTheProduct() throws Exception {
        TalkingSpoonyActivity activity = scene();
        activity.findViewById(R.id.magazineButton).performClick();
        // The shop opens on the main looper's schedule, so the test waits for its category list to
        // appear.
        until(() -> activity.findViewById(android.R.id.list) != null);
        ListView categories = (ListView) activity.findViewById(android.R.id.list);
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        idle();
        activity.findViewById(R.id.layout_product_selection_btn_next).performClick();
        idle();
        activity.findViewById(R.id.apply_button).performClick();

        // Pops the intent the apply click started; it must name the refill screen and carry the
        // product id.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CoinRefillActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("talkingspoony.skin.pink", opened.getStringExtra(CoinRefillActivity.EXTRA_PRODUCT_ID));
        // Built from that same intent so the screen sees the product extra.
        ActivityController<CoinRefillActivity> refill = Robolectric.buildActivity(CoinRefillActivity.class, opened).setup();
        assertEquals("5", balance(refill.get()));
        pick(refill.get(), "playmarket");
        shown(R.id.okButton).findViewById(R.id.okButton).performClick();
        assertEquals("20", balance(refill.get()));

        refill.get().onBackPressed();
        assertTrue(refill.get().isFinishing());
        assertEquals(0, new CoinKeeper(app).getBalance());
        ProductManager products = ProductManager.getInstance(app);
        assertTrue(products.isProductAvailable(products.getProduct("talkingspoony.skin.pink")));
    }

    /**
     * The rating method credits 15 coins and leaves the grid; after a simulated restart the
     * balance of 20 and the missing method both remain.
     */
    @Test
    public void ratingRewardIsPaidOnceAndStaysTakenAfterARestart() throws Exception {
        CoinRefillActivity screen = refill(FISH);
        // All seven methods in grid order while the rating one is still on offer.
        assertEquals(Arrays.asList("facebook", "vkontakte", "playmarket", "youtube", "offerwall", "talkingspoony.coins.100",
                "talkingspoony.coins.sms.50"), methods(screen));
        pick(screen, "playmarket");
        shown(R.id.okButton).findViewById(R.id.okButton).performClick();

        // Confirming the rating sends the user to the app's Play Store page.
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.bridetro.talkingspoony"), market.getData());
        assertEquals("20", balance(screen));
        assertFalse(methods(screen).contains("playmarket"));

        // main is still null here because scene() was never called, so a bare newProcess stands
        // for the restart.
        newProcess();
        CoinRefillActivity again = refill(FISH);
        assertEquals("20", balance(again));
        assertEquals(Arrays.asList("facebook", "vkontakte", "youtube", "offerwall", "talkingspoony.coins.100", "talkingspoony.coins.sms.50"),
                methods(again));
    }

    /**
     * The posted feedback earns 10 coins, taking 5 to 15, and removes the Facebook method.
     */
    @Test
    public void facebookPostFromTheFormBringsItsReward() throws Exception {
        CoinRefillActivity screen = refill(FISH);
        pick(screen, "facebook");
        Dialog form = send("Spoony talks back!");
        assertEquals("Tell your friends on Facebook", ((TextView) form.findViewById(R.id.alertTitle)).getText().toString());

        // The reward arrives asynchronously, so the balance text is polled rather than checked at
        // once.
        until(() -> "15".equals(balance(screen)));
        assertFalse(methods(screen).contains("facebook"));
    }

    /**
     * The first VK post fails with the stub server down and gives a toast and no coins; with the
     * server back a second post pays 10.
     */
    @Test
    public void vkPostAfterSigningInOnTheVkPageBringsItsRewardAndAFailedPostBringsNothing() throws Exception {
        CoinRefillActivity screen = refill(FISH);
        pick(screen, "vkontakte");
        send("Spoony talks back!");
        String signedIn = signInToVk();
        // Stopped only after sign-in, so sign-in succeeds and only the post fails.
        StubServer.stop();
        sendVkDialogTo(signedIn);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The message could not be sent.", ShadowToast.getTextOfLatestToast());
        assertEquals("5", balance(screen));

        StubServer.start();
        pick(screen, "vkontakte");
        send("Spoony talks back!");
        sendVkDialogTo(signInToVk());
        until(() -> "15".equals(balance(screen)));
        assertFalse(methods(screen).contains("vkontakte"));
    }

    /**
     * A coin pack bought through Google Play: the stub billing ends in CANCELLED, no coins arrive,
     * the method stays, and leaving does not buy the fish.
     */
    @Test
    public void googlePlayCoinPackEndsUnpaidSoLeavingBuysNothing() throws Exception {
        final List<PaymentState> events = new ArrayList<PaymentState>();
        ProductManager.getInstance(app).setPurchaseListener(new PurchaseListener() {
            @Override
            public void onPurchaseEventReceive(PaymentMethod method, PaymentState state, String orderId, String payload) {
                events.add(state);
            }
        });
        CoinRefillActivity screen = refill(FISH);
        pick(screen, "talkingspoony.coins.100");

        Intent billing = shadowOf(app).getNextStartedActivity();
        assertEquals(GoogleActivitySupport.class.getName(), billing.getComponent().getClassName());
        // Only created; the purchase then goes on in BillingService, which the loop below runs.
        Robolectric.buildActivity(GoogleActivitySupport.class, billing).create();
        until(() -> {
            Intent started;
            // Robolectric records started services without running them, so each pass drains the
            // queue and runs every BillingService intent by hand until the listener has heard an
            // event.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (started.getComponent() != null && BillingService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(BillingService.class, started).create().startCommand(0, 1);
                }
            }
            return !events.isEmpty();
        });

        assertEquals(PaymentState.CANCELLED, events.get(0));
        assertEquals("5", balance(screen));
        assertTrue(methods(screen).contains("talkingspoony.coins.100"));
        screen.onBackPressed();
        ProductManager products = ProductManager.getInstance(app);
        assertFalse(products.isProductAvailable(products.getProduct(FISH)));
        assertEquals(5, new CoinKeeper(app).getBalance());
    }

    /**
     * The SMS pack asks for confirmation with the tariff's price; OK sends one SMS to the service
     * number and closes the screen, yet the balance stays 5 because sending alone credits nothing.
     */
    @Test
    public void smsPackShowsTheTariffsPriceAndOkSendsTheRefillSmsButPaysNothing() throws Exception {
        CoinRefillActivity screen = refill(FISH);
        pick(screen, "talkingspoony.coins.sms.50");
        Dialog confirm = shown(R.id.okButton);
        assertEquals("Pay 0.99 USD by SMS?", ((TextView) confirm.findViewById(R.id.titleTextView)).getText().toString());

        confirm.findViewById(R.id.okButton).performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("7132", sms.getDestinationAddress());
        assertEquals("SPOONY refill#50", sms.getText());
        assertTrue(screen.isFinishing());
        assertEquals(5, new CoinKeeper(app).getBalance());
    }

    @Test
    public void smsPackThatNoTariffFitsTellsThatThePriceIsNotAvailable() throws Exception {
        // A tariff file with one row that, as the test expects, fits no pack; the JVM deletes it
        // on exit.
        File operator = File.createTempFile("tariffs", ".csv");
        operator.deleteOnExit();
        Files.write(operator.toPath(), Arrays.asList("prefix,amount,currency,service_number", "SPOONY,299,USD,7133"));
        SmsBilling.useTariffs(operator);
        CoinRefillActivity screen = refill(FISH);
        pick(screen, "talkingspoony.coins.sms.50");

        assertEquals("You don't have enough coins yet.",
                ((TextView) shown(R.id.okButton).findViewById(R.id.titleTextView)).getText().toString());
        // Only an OK dialog is shown, with no cancel button, and no SMS goes out.
        assertNull(shown(R.id.cancelButton));
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    /**
     * Picking YouTube closes the refill screen and starts the main screen; the first upload pays
     * 20 coins (5 to 25), a second pays nothing, and a fresh refill screen no longer offers the
     * method.
     */
    @Test
    public void youTubeUploadRewardIsPaidOnceAfterTheUpload() throws Exception {
        TalkingSpoonyActivity activity = scene();
        CoinRefillActivity screen = refill(FISH);
        pick(screen, "youtube");
        assertTrue(screen.isFinishing());
        // The main screen is already running, so the intent reaches it as a new intent rather than
        // a new activity.
        main.newIntent(shadowOf(screen).getNextStartedActivity());
        shown(R.id.okButton).findViewById(R.id.okButton).performClick();

        // The upload reads this field, so the test points it at the temp path and writes a small
        // file there.
        activity.tempVideoPath = FileUtils.getTempVideoPath(activity);
        Files.write(new File(activity.tempVideoPath).toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
        upload(activity);
        assertEquals(25, new CoinKeeper(app).getBalance());
        upload(activity);
        assertEquals(25, new CoinKeeper(app).getBalance());
        assertFalse(methods(refill(FISH)).contains("youtube"));
    }

    /**
     * Offer wall points become coins when the main screen comes back: 25 points plus 5 gives 30
     * with a toast, and a second return adds nothing, so the points are taken once.
     */
    @Test
    public void tapjoyPointsBecomeCoinsWhenTheMainScreenReturns() throws Exception {
        scene();
        CoinRefillActivity screen = refill(FISH);
        pick(screen, "offerwall");
        assertEquals(OfferWallActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, new CoinKeeper(app).getBalance());

        TapjoyConnect.awardTapPoints(25);
        // A full pause, stop, restart and resume so the main screen runs its return path.
        main.pause().stop().restart().resume();
        idle();
        assertEquals(30, new CoinKeeper(app).getBalance());
        assertNotNull(ShadowToast.getLatestToast());
        main.pause().stop().restart().resume();
        assertEquals(30, new CoinKeeper(app).getBalance());
    }

    /**
     * With the saved bonus date set to yesterday, starting the scene credits the bonus up to 11
     * coins, shows a toast and moves the date to today; after a restart on the same day nothing
     * more is paid.
     */
    @Test
    public void dailyBonusIsPaidOnceADayWhenTheSceneStarts() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        PreferencesHelper preferences = new PreferencesHelper(app);
        // 86400000 ms is one day, so this is yesterday in the same yyyy-MM-dd form.
        preferences.saveBonusDate(day.format(new Date(System.currentTimeMillis() - 86400000L)));
        preferences.saveBonusValue(4);

        scene();
        assertEquals(11, new CoinKeeper(app).getBalance());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(day.format(new Date()), preferences.getBonusDate());

        // closeApp then newProcess, so the second scene starts as after a real restart, with the
        // stub server running again.
        closeApp();
        newProcess();
        scene();
        assertEquals(11, new CoinKeeper(app).getBalance());
    }

    // --- the app as it runs --------------------------------------------------------------------

    /** The main screen from the launcher up to its scene, with the animation pack installed. */
    private TalkingSpoonyActivity scene() throws Exception {
        // Unpacks the stub server's animation zip into the app's external files folder, keeping
        // each entry's path and creating parent folders.
        try (ZipFile zip = new ZipFile(new File(StubServer.DATA, "animations.zip"))) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
                ZipEntry entry = e.nextElement();
                File file = new File(app.getExternalFilesDir(null), entry.getName());
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); FileOutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
            }
        }
        Start.feedMicrophone(null);
        // Started from the launcher intent and given window focus; setup takes it through create,
        // start and resume.
        main = Robolectric.buildActivity(TalkingSpoonyActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().windowFocusChanged(true);
        TalkingSpoonyActivity activity = main.get();
        View decor = activity.getWindow().getDecorView();
        ((ShadowSceneSurfaceView) Shadow.extract(activity.findViewById(R.id.surface_view))).create(decor.getWidth(), decor.getHeight());
        until(activity::isSceneStarted);
        return activity;
    }

    /** The refill screen as the shop opens it for a product that coins do not cover. */
    private CoinRefillActivity refill(String productId) {
        return Robolectric.buildActivity(CoinRefillActivity.class,
                new Intent(app, CoinRefillActivity.class).putExtra(CoinRefillActivity.EXTRA_PRODUCT_ID, productId)).setup().get();
    }

    private static List<String> methods(CoinRefillActivity screen) {
        GridView grid = (GridView) screen.findViewById(R.id.refill_method_view_grid);
        List<String> ids = new ArrayList<String>();
        // Each adapter item is a RefillMethod; the ids come out in grid order.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ids.add(((RefillMethod) grid.getAdapter().getItem(i)).getMethodId());
        }
        return ids;
    }

    private static void pick(CoinRefillActivity screen, String methodId) {
        GridView grid = (GridView) screen.findViewById(R.id.refill_method_view_grid);
        int position = methods(screen).indexOf(methodId);
        assertTrue(methodId, position >= 0);
        // The position doubles as the item id; idle then lets the click's posted work run.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    private static String balance(CoinRefillActivity screen) {
        return ((TextView) screen.findViewById(R.id.balance_text)).getText().toString();
    }

    /** Types the text into the feedback form and sends it. */
    private static Dialog send(String text) {
        // The feedback form is the shown dialog that holds the send button.
        Dialog form = shown(R.id.fbFeedbackSendButton);
        ((EditText) form.findViewById(R.id.fbFeedbackMessageEditText)).setText(text);
        form.findViewById(R.id.fbFeedbackSendButton).performClick();
        idle();
        return form;
    }

    /** Posts the recorded video to YouTube from the video actions and waits for its watch URL dialog. */
    private static void upload(TalkingSpoonyActivity activity) throws Exception {
        // Each step waits for the dialog the previous one opens; the final AlertDialog is closed
        // with its negative button.
        activity.showDialog(DialogIds.VIDEO_ACTIONS);
        shown(R.id.action_post_to_youtube).findViewById(R.id.action_post_to_youtube).performClick();
        until(() -> shown(R.id.dialog_upload_button_upload) != null);
        Dialog dialog = shown(R.id.dialog_upload_button_upload);
        for (int field : new int[] { R.id.dialog_edittext_username, R.id.dialog_edittext_password,
                R.id.dialog_edittext_title, R.id.dialog_edittext_description }) {
            ((EditText) dialog.findViewById(field)).setText("tina");
        }
        dialog.findViewById(R.id.dialog_upload_button_upload).performClick();
        // The upload runs off the main thread, so the test waits until an AlertDialog is the
        // latest dialog and showing.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** The WebView of the shown VK sign-in dialog. */
    private static WebView vkWebView() {
        // Later dialogs override earlier ones, so the result is the last showing dialog that holds
        // a WebView, or null.
        WebView web = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            web = dialog.isShowing() && webView(dialog.getWindow().getDecorView()) != null
                    ? webView(dialog.getWindow().getDecorView()) : web;
        }
        return web;
    }

    /**
     * Robolectric's WebView loads nothing, so the test is its browser: it opens the page the VK
     * sign-in dialog loads, signs in there and returns the address it is sent on to.
     */
    private static String signInToVk() throws Exception {
        URL page = new URL(shadowOf(vkWebView()).getLastLoadedUrl());
        // The sign-in form's address is taken from a single-quoted action attribute and resolved
        // against the page address.
        Matcher form = Pattern.compile("action='([^']*)'").matcher(read(page.openStream()));
        assertTrue(form.find());
        HttpURLConnection signIn = (HttpURLConnection) new URL(page, form.group(1)).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read.
        signIn.setInstanceFollowRedirects(false);
        signIn.setDoOutput(true);
        signIn.getOutputStream().write("email=tina%40example.com&pass=secret".getBytes(StandardCharsets.UTF_8));
        assertEquals(302, signIn.getResponseCode());
        return signIn.getHeaderField("Location");
    }

    /** The dialog's WebView starts loading the address, as a browser that follows it would. */
    private static void sendVkDialogTo(String address) {
        WebView web = vkWebView();
        // Calls the dialog's own WebViewClient as if the page had begun loading, which is how the
        // app learns the address.
        shadowOf(web).getWebViewClient().onPageStarted(web, address, null);
    }

    /**
     * Depth-first search that returns the first WebView met, or null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown dialog that holds the view, or null. */
    private static Dialog shown(int viewId) {
        // Returns the first showing dialog that has the view, or null; the null also serves to
        // check that no such dialog is shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void idle() {
        // Advances the paused main looper's clock by 50 ms, running each task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper in small steps until the condition holds, for at most 30 s. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // The deadline is real time; each round pumps the looper, then sleeps 50 ms so background
        // threads can move on, and after 30 s the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(50);
        }
    }
}
