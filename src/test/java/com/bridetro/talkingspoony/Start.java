package com.bridetro.talkingspoony;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import com.bridetro.talkingspoony.install.InstallationManager;
import com.bridetro.talkingspoony.purchases.MonetizationManager;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.skins.SkinsManager;
import com.bridetro.talkingspoony.sounds.InternalSoundPlayer;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * The app's start on this machine, under Robolectric as Android would run it (README):
 * <pre>mvn -q test -Dtest=Start -Drobolectric.logging=stdout -Dstart.seconds=20 -Dstart.picture=target/start.png</pre>
 * It starts the replacement server, then the Application and the launcher activity up to resumed
 * with window focus, gives the scene its surface and the microphone its sound (silence, or the
 * 8 kHz 16-bit mono WAV named by start.speech), runs the main looper for start.seconds, and saves
 * a picture of the window to start.picture. An activity the app starts again (after the first
 * install) is started the same way; start.agree=true answers yes to the first-run download.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * The replacement server starts before the app, so the first-run download has something to
     * reach.
     */
    @Test
    public void start() throws Exception {
        StubServer.start();
        // The microphone source is set before launch, so the app never reads from a microphone
        // with no source.
        feedMicrophone(System.getProperty("start.speech"));
        Activity activity = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        boolean agree = Boolean.getBoolean("start.agree");
        // start.seconds defaults to 10. The loop runs in wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 10);
        while (System.currentTimeMillis() < end) {
            // Each tick moves the looper's clock 50 ms and then sleeps 50 ms, so background
            // threads (download, audio) keep pace with the scene.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (agree && dialog instanceof AlertDialog && dialog.isShowing()
                    && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Only the first positive button is pressed; later dialogs stay unanswered.
                agree = false;
            }
            // Services are run every tick, so one started by a click runs within 50 ms.
            runServices();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                System.out.println("started: " + next);
                // Only a restart of this activity is launched; any other started activity is only
                // printed.
                if (next.getComponent() != null
                        && next.getComponent().getClassName().equals(TalkingSpoonyActivity.class.getName())) {
                    activity = launch(next);
                }
            }
        }
        savePicture(activity, System.getProperty("start.picture", "target/start.png"));
        StubServer.stop();
    }

    /**
     * Kept so destroyAll can take every launched activity down.
     */
    static final List<ActivityController<?>> launched = new ArrayList<>();

    /** Forgets the app's singletons, as a new process would; each test has a new Application. */
    public static void newProcess() throws ReflectiveOperationException {
        for (Class<?> singleton : new Class<?>[] {InstallationManager.class, SkinsManager.class,
                InternalSoundPlayer.class, ProductManager.class, MonetizationManager.class}) {
            // Each listed class must declare a static field named instance, or
            // NoSuchFieldException is thrown.
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Builds the activity to resumed with window focus and gives its scene a surface. */
    public static TalkingSpoonyActivity launch(Intent intent) {
        // setup() goes through create, start, postCreate, resume and visible. Focus is given after
        // that, as a real window gets it last.
        ActivityController<TalkingSpoonyActivity> controller =
                Robolectric.buildActivity(TalkingSpoonyActivity.class, intent).setup().windowFocusChanged(true);
        launched.add(controller);
        TalkingSpoonyActivity activity = controller.get();
        // The scene's surface is made as large as the whole window.
        View surface = activity.findViewById(R.id.surface_view);
        ((ShadowSceneSurfaceView) Shadow.extract(surface)).create(
                activity.getWindow().getDecorView().getWidth(), activity.getWindow().getDecorView().getHeight());
        return activity;
    }

    /**
     * Keyed by class name, so a second start of the same service reaches the existing instance.
     */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Runs the app's services that were started, as Android would: one instance a class. */
    @SuppressWarnings("unchecked")
    public static void runServices() {
        Intent intent;
        // Drains every service started since the last call.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // An intent with no component is skipped, because there is no class to build.
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            if (name != null && !services.containsKey(name)) {
                try {
                    // create() runs once per class; later starts only run onStartCommand.
                    services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name)).create());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (name != null) {
                services.get(name).withIntent(intent).startCommand(0, 0);
            }
        }
    }

    /** Takes every launched activity through pause, stop and destroy, as leaving the app does. */
    public static void destroyAll() {
        for (ActivityController<?> controller : launched) {
            // Taken in the order Android leaves an activity: pause, stop, destroy.
            controller.pause().stop().destroy();
        }
        launched.clear();
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
    }

    /** The microphone hears the WAV's samples in real time, then silence. */
    public static void feedMicrophone(String wav) throws IOException {
        // With no file the array is empty, so every read gives silence.
        final short[] speech = wav == null ? new short[0] : readWav(wav);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Shared across reads, so the WAV plays on from where the last read stopped.
            int position;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, position++) {
                    data[offset + i] = position < speech.length ? speech[position] : 0;
                }
                try {
                    // At 8000 samples a second, 8 samples take 1 ms. For example, 1600 samples
                    // sleep 200 ms, so reads come no faster than real time.
                    Thread.sleep(size / 8);
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set for the reading thread.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    public static short[] readWav(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            byte[] bytes = new DataInputStream(in).readAllBytes();
            // Skips a 44-byte header without reading it, so the file must be at least 44 bytes. An
            // odd trailing byte is dropped.
            short[] samples = new short[(bytes.length - 44) / 2];
            for (int i = 0; i < samples.length; i++) {
                // Little-endian: the low byte is masked to unsigned and the high byte keeps its
                // sign. For example, 0x00 then 0xFF gives -256.
                samples[i] = (short) ((bytes[44 + 2 * i] & 0xff) | (bytes[45 + 2 * i] << 8));
            }
            return samples;
        }
    }

    /** The window as it shows: the scene's surface under the views, and a dialog over them. */
    public static void savePicture(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        View surface = activity.findViewById(R.id.surface_view);
        // A SurfaceView's content is not drawn by decor.draw, so the scene's bitmap is painted
        // first at the view's window position.
        if (surface instanceof SurfaceView && ((ShadowSceneSurfaceView) Shadow.extract(surface)).getBitmap() != null) {
            int[] at = new int[2];
            surface.getLocationInWindow(at);
            canvas.drawBitmap(((ShadowSceneSurfaceView) Shadow.extract(surface)).getBitmap(), at[0], at[1], null);
        }
        // A transparent window background keeps decor.draw from covering the scene's bitmap.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog, and only if this activity owns it.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            View window = dialog.getWindow().getDecorView();
            // Centers the dialog. For example, a 480-wide picture and a 400-wide dialog give a 40
            // px left offset.
            canvas.translate((picture.getWidth() - window.getWidth()) / 2f, (picture.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + path);
    }
}
