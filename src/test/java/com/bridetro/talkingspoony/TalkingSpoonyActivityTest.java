/*
 * Robolectric tests that drive the launcher activity through declining and accepting the first-run
 * download, a failed download, touches and swipes, heard and repeated speech, a bought animation,
 * a lost and remade surface, and parsing an animation set. Each test begins as a new process with
 * the stub server running and a silent microphone, and ends by destroying every launched activity
 * and service and stopping the server. Time passes only through run and runUntil, which step the
 * main looper while also sleeping in real time, so the download and audio threads advance
 * alongside the looper.
 */
package com.bridetro.talkingspoony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bridetro.talkingspoony.animation.AnimationSet;
import com.bridetro.talkingspoony.animation.auxanimation.DelayedAnimationController;
import com.bridetro.talkingspoony.coins.CoinKeeper;
import com.bridetro.talkingspoony.install.InstallationManager;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.purchases.PurchaseController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TalkingSpoonyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The launch intent resolved for the app's own package, so the first activity starts as a tap
     * on its launcher icon would start it.
     */
    private final Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

    @Before
    public void newProcess() throws Exception {
        // Clears the managers' singleton instances, so installation state or products from an
        // earlier test do not carry over into the new Application.
        Start.newProcess();
        StubServer.start();
        // A null path gives an empty sample array, so every microphone read returns zeros until a
        // test feeds a WAV.
        Start.feedMicrophone(null);
    }

    @After
    public void leave() {
        // Also empties Start.launched, so Start.launched.get(0) in the next test is that test's
        // own controller.
        Start.destroyAll();
        StubServer.stop();
    }

    @Test
    public void firstStartAsksToDownloadAndDecliningCloses() {
        TalkingSpoonyActivity activity = Start.launch(launcher);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.animation_preview_installation_confirm), message(dialog));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the click's work queued on the main looper run before the activity's state is
        // checked.
        run(100);
        assertTrue(activity.isFinishing());
        assertFalse(new File(app.getExternalFilesDir(null), "animations/AnimationSet.xml").exists());
    }

    @Test
    public void agreeingInstallsThePackWithProgressAndRestartsIntoTheIdleScene() throws Exception {
        TalkingSpoonyActivity first = Start.launch(launcher);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // About five looper steps are enough for the progress dialog to replace the confirmation
        // dialog.
        run(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // Waits until the app starts another activity, which is the restart that follows a
        // finished install.
        Intent restart = runUntil(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(TalkingSpoonyActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertTrue(new File(app.getExternalFilesDir(null), "animations/AnimationSet.xml").exists());
        assertTrue(new File(app.getExternalFilesDir(null), "animations/skins/default/idle/idle/001.jpg").exists());
        // The downloaded archive must be gone once it has been unpacked.
        assertFalse(new File(app.getExternalFilesDir(null), "animations.zip").exists());

        TalkingSpoonyActivity activity = Start.launch(restart);
        // The scene must start first and then settle into the idle animation before the overlay is
        // checked.
        runUntil(() -> activity.isSceneStarted() ? true : null);
        runUntil(() -> "idle".equals(activity.animationEngine.getCurrentAnimationTypeName()) ? true : null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_overlay).getVisibility());
    }

    @Test
    public void failedDownloadShowsTheErrorDialog() {
        // With the server stopped before the launch, agreeing leads to a failed download rather
        // than to a delay.
        StubServer.stop();
        Start.launch(launcher);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Returns null until the latest dialog is showing with the error text, so runUntil keeps
        // polling.
        runUntil(() -> ShadowDialog.getLatestDialog().isShowing() && app.getString(
                R.string.animation_preview_installation_error).equals(message(ShadowDialog.getLatestDialog())) ? true : null);
        assertEquals(InstallationManager.InstallationState.ERROR,
                InstallationManager.getInstance(app).getInstallationState());
    }

    @Test
    public void touchesAndSwipesPlayTheirAnimations() throws Exception {
        TalkingSpoonyActivity activity = startScene(launcher);
        View surface = activity.findViewById(R.id.surface_view);

        // Rows 0-5 of the 15-row grid over the 480-high set are the head, 6-10 the belly.
        tap(surface, 160, 100);
        // At 480 / 15 = 32 units a row, y = 100 lies in row 3, inside the head rows.
        assertPlays(activity, "head");
        // y = 250 gives row 7, inside the belly rows.
        tap(surface, 160, 250);
        assertPlays(activity, "belly");
        // A short move of 15 by 10 within the belly is expected to count as a tickle, not a swipe.
        swipe(surface, 160, 250, 175, 260);
        assertPlays(activity, "tickle");
        swipe(surface, 300, 200, 20, 200);
        assertPlays(activity, "38");
        swipe(surface, 160, 50, 160, 400);
        assertPlays(activity, "36");
        // This is the last step, so the test waits only for "41" to start and does not wait for
        // the return to idle.
        swipe(surface, 20, 200, 300, 200);
        runUntil(() -> "41".equals(activity.animationEngine.getCurrentAnimationTypeName()) ? true : null);
    }

    @Test
    public void speechIsHeardAndRepeatedWithLipSync() throws Exception {
        File wav = speechWav();
        TalkingSpoonyActivity activity = startScene(launcher);
        // Clears the log so that logged() counts only events caused by this speech.
        ShadowLog.clear();
        Start.feedMicrophone(wav.getPath());

        AudioTrack firstTrack = null;
        // The log counts are cumulative, so after utterance n each scene event has been logged n
        // times.
        for (int utterance = 1; utterance <= 2; utterance++) {
            runUntil(() -> "speaking".equals(activity.animationEngine.getCurrentAnimationTypeName()) ? true : null);
            if (firstTrack == null) {
                // Keeps the first utterance's AudioTrack, read through reflection, so the test can
                // check at the end that it was released.
                firstTrack = ReflectionHelpers.getField(activity.sceneController.samplePlayer, "audioTrack");
            }
            Set<Integer> levels = new HashSet<>();
            runUntil(() -> {
                // Samples the sound level on every poll; more than two distinct values shows the
                // mouth tracking the sound and not a fixed level.
                levels.add(activity.sceneController.samplePlayer.getSoundLevel(1, 10));
                return "idle".equals(activity.animationEngine.getCurrentAnimationTypeName()) ? true : null;
            });
            assertTrue("the mouth follows the sound level: " + levels, levels.size() > 2);
            assertEquals(utterance, logged("scene: listening"));
            assertEquals(utterance, logged("scene: talking"));
        }
        assertEquals("the first repeat's track is released", AudioTrack.STATE_UNINITIALIZED, firstTrack.getState());
    }

    @Test
    public void ownedAuxAnimationPlaysFromTheToolbar() throws Exception {
        TalkingSpoonyActivity activity = startScene(launcher);
        new CoinKeeper(app).addCoins(20);
        // buy must return true after 20 coins have been added.
        assertTrue(new PurchaseController(activity).buy(
                ProductManager.getInstance(app).getProduct(ProductCategory.ANIMATIONS, "rabbit_hat")));

        // The toolbar item is found by its tag, which equals the product id.
        View item = activity.findViewById(R.id.animations_panel).findViewWithTag("rabbit_hat");
        item.findViewById(R.id.item_main_button).performClick();
        assertPlays(activity, "rabbit_hat");

        // A delayed chain resumed after its last code has played goes no further.
        DelayedAnimationController chain = new DelayedAnimationController(activity.animationEngine,
                activity.animationEngine.getAnimationCodesBySequenceName("royal"));
        chain.start();
        runUntil(() -> chain.isFinished() ? true : null);
        // Resuming a chain that has already finished must not start another animation, so the next
        // thing played must be "royal" played directly.
        chain.resume();
        assertPlays(activity, "royal");
    }

    @Test
    public void sceneHiddenAndShownAgainGoesOnPlaying() throws Exception {
        TalkingSpoonyActivity activity = startScene(launcher);
        // The only controller in the list, because destroyAll cleared it after the previous test.
        ActivityController<?> controller = Start.launched.get(0);
        View surface = activity.findViewById(R.id.surface_view);
        ShadowSceneSurfaceView window = Shadow.extract(surface);
        // Coming back, the activity resumes before its surface is made again.
        controller.pause().stop();
        // Destroying the surface stands for the scene losing its window while the activity is
        // stopped.
        window.destroy();
        run(100);
        controller.restart().resume().windowFocusChanged(true);
        run(100);
        // The surface is remade at the view's own size; the tap then shows that both drawing and
        // touch handling have resumed.
        window.create(surface.getWidth(), surface.getHeight());
        tap(surface, 160, 100);
        assertPlays(activity, "head");
    }

    @Test
    public void gestureOfAnUnknownNameLeavesTheSequencesAfterIt() throws Exception {
        File xml = File.createTempFile("set", ".xml");
        // "pinch" is a gesture name the parser does not recognise, followed by a sequence that
        // must still be read.
        Files.write(xml.toPath(), ("<AnimationSet><AnimationAttributes width=\"320\" height=\"480\" /><Gestures>"
                + "<Gesture name=\"pinch\"><Animation type=\"head\" /></Gesture></Gestures><AnimationSequences>"
                + "<AnimationSequence name=\"jump\"><Animation type=\"36\" /></AnimationSequence></AnimationSequences>"
                + "</AnimationSet>").getBytes());
        AnimationSet set = AnimationSet.getAnimationSet(app, xml.getPath(), app.getFilesDir().getPath(), "default");
        assertEquals(java.util.Arrays.asList("36"), set.getAnimationSequence("jump"));
    }

    /** The pack as the installer leaves it, then the launcher activity up to its running scene. */
    private TalkingSpoonyActivity startScene(Intent intent) throws Exception {
        File dir = app.getExternalFilesDir(null);
        // The same archive the stub server serves, unpacked into the external files directory just
        // as the installer would leave it.
        try (ZipFile zip = new ZipFile(new File(StubServer.DATA, "animations.zip"))) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                File file = new File(dir, entry.getName());
                // Creates any nested folders, such as skins/default/idle/idle, before the file is
                // written.
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, file.toPath());
                }
            }
        }
        TalkingSpoonyActivity activity = Start.launch(intent);
        runUntil(() -> activity.isSceneStarted() ? true : null);
        runUntil(() -> "idle".equals(activity.animationEngine.getCurrentAnimationTypeName()) ? true : null);
        return activity;
    }

    private static String message(Dialog dialog) {
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        // Returns null when the dialog has no standard message view.
        return message == null ? null : message.getText().toString();
    }

    private static int logged(String event) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatisticsManager")) {
            // A prefix match, so messages that carry extra text after the event name still count.
            if (item.msg.startsWith(event)) {
                count++;
            }
        }
        return count;
    }

    private static void assertPlays(TalkingSpoonyActivity activity, String type) {
        // Waiting for the type and then for idle means the next touch always starts from the idle
        // scene; each wait allows up to 15 s.
        runUntil(() -> type.equals(activity.animationEngine.getCurrentAnimationTypeName()) ? true : null);
        runUntil(() -> "idle".equals(activity.animationEngine.getCurrentAnimationTypeName()) ? true : null);
    }

    private static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the same point, timed from uptimeMillis, make a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(50);
    }

    /** A quick swipe, well within the 250 ms the gestures allow. */
    private static void swipe(View view, float x1, float y1, float x2, float y2) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Four moves 10 ms apart; for 160,250 to 175,260 they land at (163.75, 252.5), (167.5,
        // 255), (171.25, 257.5) and (175, 260), and the up follows at 50 ms.
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x2, y2, 0));
        run(50);
    }

    /** Silence for the noise measuring, then two utterances of a second of a voiced sound that swells and fades, 2 s apart: 8 kHz mono. */
    private static File speechWav() throws Exception {
        // 8000 samples a second for 9 seconds gives 72000 samples.
        int n = 8000 * 9;
        ByteBuffer data = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        // Leaves 44 zero bytes in place of a header, since readWav skips the first 44 bytes
        // without reading them.
        data.position(44);
        for (int i = 0; i < n; i++) {
            double v = 0;
            // Harmonics are added only in seconds 3 and 6: ten harmonics of 150 Hz at amplitude
            // 1/h. Every other second keeps v at 0 and so stays silent.
            for (int h = 1; h <= 10 && (i / 8000 == 3 || i / 8000 == 6); h++) {
                v += Math.sin(2 * Math.PI * 150 * h * i / 8000.0) / h;
            }
            // The half-sine envelope rises from 0 to 1 at mid-second and falls back to 0. Since v
            // stays below the sum of 1/h for h up to 10, about 2.93, the peak of 9000 × 2.93 ≈
            // 26400 fits in a short.
            data.putShort((short) (9000 * Math.sin(Math.PI * (i % 8000) / 8000) * v));
        }
        File wav = File.createTempFile("speech", ".wav");
        try (OutputStream out = new FileOutputStream(wav)) {
            out.write(data.array());
        }
        return wav;
    }

    private static void run(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            // Advances the looper's clock by 20 ms, and the sleep then gives real threads the same
            // 20 ms, so run(100) makes about five steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper in real time until the condition gives a value; 15 s at most. */
    private static <T> T runUntil(Callable<T> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            // The condition is checked before the first wait; a value computed after the 15 s
            // deadline is discarded and the loop ends in a timeout.
            for (T value = condition.call(); System.currentTimeMillis() < end; value = condition.call()) {
                if (value != null) {
                    return value;
                }
                run(40);
            }
        } catch (Exception e) {
            // Wraps any exception the condition throws, so test methods need not declare it and it
            // fails the test.
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }
}
