/*
 * Drives the talking scene through recording, replay, rendering and sharing under Robolectric,
 * with a stub HTTP server, a fed microphone and the host's ffmpeg to check the rendered sound.
 * setUp calls Start.newProcess, starts the server and unzips the animation data. record() then
 * launches the activity, switches recording on and feeds a short two-tone WAV so the scene speaks.
 * The helpers poll the main looper (until) and find showing dialogs by a view they hold (shown,
 * watchDialog). The tests call onWindowFocusChanged themselves after each dialog opens or closes.
 * Shares are checked through started intents and 'Tracker' log lines.
 */
package com.bridetro.talkingspoony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bridetro.sounds.WavFileWriter;
import com.bridetro.talkingspoony.animation.AnimationList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import stubserver.StubServer;

/**
 * Recording the scene from the record button, its replay, render and shares, as the main screen
 * runs them. The test moves the window focus as the window manager does when a dialog opens or
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoTest {

    /**
     * Holds speech.wav from record() and the sound.raw that soundOf decodes into; JUnit makes a
     * new folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by record(); the writer test never calls it and never touches this field.
     */
    private TalkingSpoonyActivity activity;

    /**
     * The process and the server come first, and the animation data is unpacked before record()
     * launches the activity, so the scene finds its frames under the external files dir.
     */
    @Before
    public void setUp() throws Exception {
        Start.newProcess();
        StubServer.start();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream("stubs/data/animations.zip"))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                // Parents are made for every entry, so a file can be written even when the archive
                // lists no entry for its folder; directory entries write nothing themselves.
                file.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        zip.transferTo(out);
                    }
                }
            }
        }
    }

    @After
    public void closeApp() throws Exception {
        StubServer.stop();
        Start.destroyAll();
    }

    /** Runs the main looper in small steps until the condition holds or 30 s passed. */
    private static boolean until(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before any step, so a condition that already holds returns at
        // once. Otherwise each round checks the 30 s wall-clock deadline, runs 50 ms of
        // main-looper time, then sleeps 50 ms of real time so the app's background threads move
        // too. A false result lets the caller's assertTrue fail instead of hanging.
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return true;
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog shown(int viewId) {
        // Robolectric's list keeps dialogs that were dismissed since, so only one still showing
        // counts; the first showing dialog that holds the view wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The dialog that offers the uploaded video's page, or null. */
    private static AlertDialog watchDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The exact-class test skips plain Dialogs and AlertDialog subclasses. It returns null
            // while no such dialog is up, which the empty-field test relies on.
            if (dialog.isShowing() && dialog.getClass() == AlertDialog.class) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** Starts the scene and the recording, and says something that Spoony repeats. */
    private void record() throws Exception {
        Start.feedMicrophone(null);
        activity = Start.launch(new Intent(RuntimeEnvironment.getApplication(), TalkingSpoonyActivity.class));
        // Recording is switched on only once the scene has started and plays 'idle'.
        assertTrue(until(() -> activity.isSceneStarted()
                && "idle".equals(activity.animationEngine.getCurrentAnimationTypeName())));
        activity.findViewById(R.id.record_switch).performClick();
        assertTrue(activity.checkButton.isChecked());
        // The buffer starts zero-filled, so its first 44 bytes, the size of a canonical WAV
        // header, stay zero; the 4800 16-bit samples follow at offset 44, little-endian as WAV
        // stores them.
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * 4800).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 4800; i++) {
            // Each sample sums two sines with peaks 6000 and 3000, so its size never exceeds 9000:
            // inside the short range and far above the 300 that loud() counts as sound.
            wav.putShort(44 + 2 * i, (short) (6000 * Math.sin(Math.PI * i * 300 / 8000) + 3000 * Math.sin(Math.PI * i * 900 / 8000)));
        }
        File speech = folder.newFile("speech.wav");
        try (FileOutputStream out = new FileOutputStream(speech)) {
            out.write(wav.array());
        }
        // The speech is fed only after recording is on, so the repeated speech falls inside the
        // recording.
        Start.feedMicrophone(speech.getPath());
        assertTrue(until(() -> activity.sceneController.getLastSampleFilePath() != null
                && "speaking".equals(activity.animationEngine.getCurrentAnimationTypeName())));
    }

    /** The video actions dialog, once it shows. */
    private Dialog actions() throws Exception {
        assertTrue(until(() -> shown(R.id.action_play) != null));
        // The dialog takes the focus from the activity once it shows; the lookup is then repeated
        // to return the showing dialog.
        activity.onWindowFocusChanged(false);
        return shown(R.id.action_play);
    }

    /** Renders the recording for the share, then waits for the upload dialog. */
    private Dialog uploadDialog(Dialog actions) throws Exception {
        // The upload dialog comes only after the render this click starts, so until's 30 s bound
        // must cover the render too.
        actions.findViewById(R.id.action_post_to_youtube).performClick();
        assertTrue(until(() -> shown(R.id.dialog_upload_button_upload) != null));
        return shown(R.id.dialog_upload_button_upload);
    }

    private static void fill(Dialog upload, String user, String password) {
        ((TextView) upload.findViewById(R.id.dialog_edittext_title)).setText("Spoony and me");
        ((TextView) upload.findViewById(R.id.dialog_edittext_description)).setText("He says it back");
        ((TextView) upload.findViewById(R.id.dialog_edittext_username)).setText(user);
        ((TextView) upload.findViewById(R.id.dialog_edittext_password)).setText(password);
        // With any field empty the dialog refuses and stays up, which the empty-field test checks.
        upload.findViewById(R.id.dialog_upload_button_upload).performClick();
    }

    /** The video's sound as 8 kHz mono samples, decoded by the host's ffmpeg. */
    private ShortBuffer soundOf(File video) throws Exception {
        File raw = new File(folder.getRoot(), "sound.raw");
        // The host's ffmpeg must be on the PATH; it writes the audio as raw signed 16-bit
        // little-endian mono at 8 kHz, and -y overwrites an earlier sound.raw. inheritIO sends its
        // error output to the test's console.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", video.getPath(),
                "-ac", "1", "-ar", "8000", "-f", "s16le", raw.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        // A nonzero exit fails the test; the bytes are read back in the byte order ffmpeg wrote
        // them.
        return ByteBuffer.wrap(Files.readAllBytes(raw.toPath())).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
    }

    /** How many samples are louder than near silence. */
    private static long loud(ShortBuffer sound) {
        // Counting samples above 300 in size compares amounts of sound no matter where in the file
        // they sit.
        return IntStream.range(0, sound.limit()).filter(i -> Math.abs(sound.get(i)) > 300).count();
    }

    private static boolean logged(String event) {
        // Only the line's ending is matched, so whatever the tracker writes before ' event ' is
        // ignored.
        return ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.endsWith(" event " + event));
    }

    @Test
    public void recordedSceneIsReplayedRenderedAndShared() throws Exception {
        // Registers an app that takes ACTION_SEND of video/mp4 for this package, so the actions
        // dialog shows the matching post action; the visibility check below depends on it.
        Intent vk = new Intent(Intent.ACTION_SEND).setType("video/mp4").setPackage("com.vkontakte.android");
        ResolveInfo vkApp = new ResolveInfo();
        vkApp.activityInfo = new ActivityInfo();
        vkApp.activityInfo.packageName = "com.vkontakte.android";
        vkApp.activityInfo.name = "com.vkontakte.android.SendActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(vk, vkApp);
        record();
        // Waiting for 'idle' lets the repeated speech end before the second click on the switch
        // stops recording and brings up the actions dialog.
        assertTrue(until(() -> "idle".equals(activity.animationEngine.getCurrentAnimationTypeName())));
        activity.findViewById(R.id.record_switch).performClick();
        Dialog actions = actions();
        assertFalse(activity.checkButton.isChecked());
        String speech = activity.sceneController.getLastSampleFilePath();
        // The stored speech sample must be the sound file of one recorded fragment.
        assertTrue(activity.videoFragments.stream().anyMatch(fragment -> speech.equals(fragment.getSoundPath())));
        assertEquals(View.VISIBLE, actions.findViewById(R.id.action_post_to_vk).getVisibility());

        // Play closes the dialog; focus returns to the activity before the replay is expected to
        // start. When the replay ends the dialog shows again and takes the focus.
        actions.findViewById(R.id.action_play).performClick();
        assertFalse(actions.isShowing());
        activity.onWindowFocusChanged(true);
        assertTrue(until(() -> activity.animationEngine.isReplayMode()));
        assertTrue(activity.checkButton.isChecked());
        assertTrue(until(actions::isShowing));
        activity.onWindowFocusChanged(false);
        assertFalse(activity.animationEngine.isReplayMode());
        assertFalse(activity.checkButton.isChecked());

        // Played again at once, while the stop that ended the replay is still queued.
        activity.animationEngine.stopReplay();
        // The replay must still start and end with the dialog shown again, so the stop left queued
        // does not end the new replay.
        actions.findViewById(R.id.action_play).performClick();
        activity.onWindowFocusChanged(true);
        assertTrue(until(() -> activity.animationEngine.isReplayMode()));
        assertTrue(until(actions::isShowing));
        activity.onWindowFocusChanged(false);

        // Saving renders the video behind a dialog with a cancel button; the gallery file takes
        // the temp video's name.
        actions.findViewById(R.id.action_save_to_gallery).performClick();
        Dialog rendering = shown(R.id.buttonCancel);
        assertTrue(until(() -> !rendering.isShowing()));
        File video = new File(activity.tempVideoPath);
        File gallery = new File(Environment.getExternalStorageDirectory(),
                activity.getString(R.string.gallery_path) + "/" + video.getName());
        // The gallery file must be non-empty and as long as the temp video; the wait covers a copy
        // still going on after the render dialog closes.
        assertTrue(until(() -> gallery.length() > 0 && gallery.length() == video.length()));
        long played = loud(ShortBuffer.wrap(Start.readWav(speech)));
        long heard = loud(soundOf(gallery));
        // The integer bound allows a quarter of the speech to be lost: with 4000 loud samples in
        // the speech, more than 3000 must be loud in the video.
        assertTrue("the video's sound holds the repeated speech: " + heard + " of " + played, heard > played * 3 / 4);

        // The rendered video is reused: each share gets the gallery copy at once.
        actions.findViewById(R.id.action_send_via_email).performClick();
        // No render dialog shows, because the video already in the gallery is reused.
        assertNull(shown(R.id.buttonCancel));
        IntentForResult email = shadowOf(activity).getNextStartedActivityForResult();
        // Email is expected with request code 32 and the package post below with 44; each result
        // handed back with RESULT_OK and no data must be logged as 'OK/null'.
        assertEquals(32, email.requestCode);
        assertEquals(Intent.ACTION_SEND, email.intent.getAction());
        assertEquals(Uri.fromFile(gallery), email.intent.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(activity).receiveResult(email.intent, Activity.RESULT_OK, null);
        assertTrue(logged("video/send_by_email/OK/null"));

        actions.findViewById(R.id.action_post_to_vk).performClick();
        IntentForResult post = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(44, post.requestCode);
        assertEquals("com.vkontakte.android", post.intent.getPackage());
        assertEquals(Uri.fromFile(gallery), post.intent.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(activity).receiveResult(post.intent, Activity.RESULT_OK, null);
        assertTrue(logged("video/post_to_vk/OK/null"));

        actions.findViewById(R.id.action_post_to_fb).performClick();
        // This share starts no activity the test reads; only its logged result is awaited.
        assertTrue(until(() -> logged("video/post_to_facebook/OK/null")));

        Dialog upload = uploadDialog(actions);
        fill(upload, "tina", "secret");
        // A filled upload closes its dialog and ends with the watch dialog, whose message must be
        // the confirmation string.
        assertTrue(until(() -> watchDialog() != null));
        assertFalse(upload.isShowing());
        AlertDialog watch = watchDialog();
        assertEquals(activity.getString(R.string.video_share_link_confirmation_message), shadowOf(watch).getMessage());
        // Drains every activity started so far, so the next one read is the page opened by the
        // positive button.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        watch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page must open the stub server's watch URL for the upload; the data string serves as
        // the failure message.
        assertTrue(page.getDataString(), page.getDataString().startsWith("http://localhost:8765/youtube/watch?v=upload"));

        // The next upload offers the account that was used.
        upload = uploadDialog(actions);
        assertEquals("tina", ((TextView) upload.findViewById(R.id.dialog_edittext_username)).getText().toString());
        assertEquals("secret", ((TextView) upload.findViewById(R.id.dialog_edittext_password)).getText().toString());
    }

    @Test
    public void recordingStopsAtItsLimitAndItsRenderAndVideoCanBeCancelled() throws Exception {
        record();
        AnimationList idle = activity.animationEngine.getAnimationSet().getAnimationType("idle").getPrimaryAnimationList();
        // Feeds 630 frames of the idle list with 1-based numbers that wrap at the list's count:
        // with 20 frames, frame 25 is reported as 25 % 20 + 1 = 6.
        for (int frame = 0; frame < 630; frame++) {
            activity.frameLogController.onFrameChanged(idle, frame % idle.getCount() + 1, new ArrayList<>());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // By 630 frames the record button has switched to the checkbox_focused background.
        assertEquals(R.drawable.checkbox_focused, shadowOf(activity.checkButton.getBackground()).getCreatedFromResId());
        // At most 130 more frames are fed, stopping as soon as recording switches itself off; the
        // next assertion requires that stop to come within 760 frames in all.
        for (int frame = 0; frame < 130 && activity.checkButton.isChecked(); frame++) {
            activity.frameLogController.onFrameChanged(idle, frame % idle.getCount() + 1, new ArrayList<>());
        }
        assertFalse(activity.checkButton.isChecked());
        Dialog actions = actions();
        assertEquals(R.drawable.button_check_unchecked_anim, shadowOf(activity.checkButton.getBackground()).getCreatedFromResId());

        actions.findViewById(R.id.action_save_to_gallery).performClick();
        Dialog rendering = shown(R.id.buttonCancel);
        // Cancelling must leave no temp video: the path is cleared, the tmp files dir is empty and
        // the gallery folder was never made.
        rendering.findViewById(R.id.buttonCancel).performClick();
        assertTrue(until(() -> !rendering.isShowing()));
        assertNull(activity.tempVideoPath);
        assertEquals(0, activity.getExternalFilesDir("tmp").list().length);
        assertFalse(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.gallery_path)).exists());

        File cache = activity.getExternalCacheDir();
        // Until the recording is dismissed its sound fragments stay as .wav files in the external
        // cache dir.
        assertTrue(cache.list((dir, name) -> name.endsWith(".wav")).length > 0);
        // Dismissing drops the fragments at once, while their .wav files go later, so the last
        // check polls.
        actions.findViewById(R.id.dismiss_button).performClick();
        assertFalse(actions.isShowing());
        assertTrue(activity.videoFragments.isEmpty());
        assertTrue(until(() -> cache.list((dir, name) -> name.endsWith(".wav")).length == 0));
    }

    @Test
    public void recordedSoundsAreDeletedWithoutExternalStorage() throws Exception {
        // The writer gets a context whose external cache dir is null, so deleteFiles runs with no
        // folder to look in.
        WavFileWriter writer = new WavFileWriter(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        }, 8000, null);
        writer.deleteFiles();
        // Reads the writer's private 'handler' field by reflection, so renaming that field breaks
        // this test.
        Thread thread = ((Handler) ReflectionHelpers.getField(writer, "handler")).getLooper().getThread();
        thread.join(1000);
        // The thread still alive after a one-second join shows that deleteFiles with no cache dir
        // did not end it.
        assertTrue("the writer's thread lives on", thread.isAlive());
        writer.destroy();
    }

    @Test
    public void uploadWithAnEmptyFieldIsRefused() throws Exception {
        record();
        activity.findViewById(R.id.record_switch).performClick();
        Dialog upload = uploadDialog(actions());

        // Only the password is left empty; the empty-fields toast, the dialog still up and no
        // watch dialog show the upload stopped there.
        fill(upload, "tina", "");
        assertEquals(activity.getString(R.string.export_dialog_error_empty_fields), ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isShowing());
        assertNull(watchDialog());
    }
}
