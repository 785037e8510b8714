/*
 * Renders two VideoFragments through GenerateVideoTask and inspects the resulting MP4 with ffprobe
 * and ffmpeg. The fragments are built from generated JPEG frames of distinct gray levels and a
 * sine-wave WAV. The render helper installs a listener that writes the shared progress,
 * maxProgress and finished fields, then pumps the main looper until the task reports done or
 * cancelled. Each picture's mean gray identifies which source frame it came from, so ffmpeg's
 * one-pixel downscale lets the test check picture order, frame durations and the splash. The
 * decoded audio is checked for loudness where the WAV should sit and silence after it.
 */
package com.bridetro.talkingspoony.video.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bridetro.soundtouch.jni.SoundTouch;
import com.bridetro.talkingspoony.animation.AnimationLayer;
import com.bridetro.talkingspoony.animation.AnimationList;
import com.bridetro.talkingspoony.video.share.Share;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Renders through GenerateVideoTask's own AsyncTask path. The app loads "vid" in TalkingSpoonyActivity,
 * which this test does not start, so the test loads it; ffprobe and ffmpeg read the video back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenerateVideoTaskTest {

    static {
        // Loaded once per class in the static initializer, before any test builds a task that
        // needs the native code.
        System.loadLibrary("vid");
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every frame is appended with this same empty layer list, so the pictures contain only the
     * plain gray frames.
     */
    private final List<AnimationLayer> noLayers = new ArrayList<>();
    private int progress, maxProgress;
    private boolean finished;

    /** Frame i of the list is a plain gray picture of level gray + 30 * i. */
    private AnimationList frames(String type, int count, int gray) throws Exception {
        // Without a parent (the app's is AnimationSet, the root of its paths) a list has the path
        // "/" + its name.
        AnimationList list = new AnimationList(type, folder.getRoot().getPath().substring(1) + "/" + type, count, null, null);
        // Frames are numbered from 1, so the idle list with gray 10 gets levels 40, 70 and 100,
        // and the speaking list with gray 100 gets 130, 160, 190 and 220.
        for (int i = 1; i <= count; i++)
            picture(new File(String.format(list.getPathFormat(), i)), 64, 48, gray + 30 * i);
        return list;
    }

    private static File picture(File file, int width, int height, int gray) throws Exception {
        // ImageIO does not create directories, so the parent folder is made first.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                image.setRGB(x, y, new Color(gray, gray, gray).getRGB());
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** A fragment of the idle frames 1..3 with a 300 Hz speech WAV of 0.5 s, then a silent speaking one of 4 frames. */
    private VideoFragment[] fragments() throws Exception {
        AnimationList idle = frames("idle", 3, 10), speaking = frames("speaking", 4, 100);
        // 4000 samples at 8000 Hz give 0.5 s, and the phase 2π·300·i/8000 gives a 300 Hz tone at
        // amplitude 10000.
        short[] speech = new short[4000];
        for (int i = 0; i < speech.length; i++)
            speech[i] = (short) (10000 * Math.sin(2 * Math.PI * 300 * i / 8000));
        File wav = folder.newFile("speech.wav");
        new SoundTouch().writeWavFile(wav.getPath(), speech, 8000);

        VideoFragment sounding = new VideoFragment(), talking = new VideoFragment();
        // Each of the three idle frames is appended once by its frame number.
        for (int i = 1; i <= 3; i++)
            sounding.appendFramesSet(idle, noLayers, i);
        sounding.setSoundPath(wav.getPath());
        for (int i = 1; i <= 4; i++)
            talking.appendFramesSet(speaking, noLayers, i);
        // The speaking fragment has no sound path, so nothing plays under its frames.
        talking.setSpeaking(true);
        return new VideoFragment[] {sounding, talking};
    }

    private File render(GenerateVideoTask task) throws Exception {
        task.setGenerateVideoTaskListener(new GenerateVideoTask.GenerateVideoTaskListener() {
            public void onProgress(int value, int max) {
                progress = value;
                maxProgress = max;
            }
            public void onDone(Share share, String outputPath) {
                finished = true;
            }
            public void onCancel(Share share, String outputPath) {
                finished = true;
            }
        });
        task.execute((Void) null);
        // AsyncTask callbacks are posted to the main looper, so it is idled every 20 ms until the
        // listener sets finished or 60 s pass. If time runs out, the assertion below fails.
        for (long end = System.currentTimeMillis() + 60000; !finished && System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished);
        // This is the same output path that task() and the cancel test give the task.
        return new File(folder.getRoot(), "video.mp4");
    }

    private GenerateVideoTask task(VideoFragment[] fragments) throws Exception {
        // The splash is 32×24 at gray 250, smaller than the 64×48 video, and ends up as the final
        // 50 pictures.
        File splash = picture(new File(folder.getRoot(), "video_splash.jpg"), 32, 24, 250);
        return new GenerateVideoTask(RuntimeEnvironment.getApplication(), 64, 48, null, fragments,
                splash.getPath(), new File(folder.getRoot(), "video.mp4").getPath());
    }

    private static byte[] run(String... command) throws Exception {
        // Tool errors go to the test's stderr, and a nonzero exit fails the assertion below.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return out;
    }

    private static String probe(File video, String entries) throws Exception {
        // csv=p=0 prints the bare values separated by commas, one line per stream, so lines can be
        // split and indexed.
        return new String(run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", video.getPath())).trim();
    }

    /** Mean level of each picture, shrunk to one gray pixel. */
    private static byte[] pictures(File video) throws Exception {
        return run("ffmpeg", "-v", "error", "-i", video.getPath(), "-vf", "scale=1:1", "-pix_fmt", "gray", "-f", "rawvideo", "-");
    }

    private static double rms(short[] samples, int fromMs, int toMs) {
        double sum = 0;
        // At 8000 Hz there are 8 samples per millisecond, so 20..220 ms covers samples 160..1759.
        for (int i = fromMs * 8; i < toMs * 8; i++)
            sum += samples[i] * (double) samples[i];
        return Math.sqrt(sum / ((toMs - fromMs) * 8));
    }

    @Test
    public void rendersTheLoggedFramesWithTheirSoundThenTheSplash() throws Exception {
        File video = render(task(fragments()));

        assertTrue(probe(video, "format=format_name").contains("mp4"));
        assertEquals("h264,64,48", probe(video, "stream=codec_name,width,height").split("\n")[0]);
        // 80 ms a frame, 40 ms a speaking frame, 2 s of splash: pictures at 25 a second.
        int[] expected = new int[3 * 2 + 4 + 50];
        for (int i = 0; i < expected.length; i++)
            expected[i] = i < 6 ? 10 + 30 * (1 + i / 2) : i < 10 ? 100 + 30 * (i - 5) : 250;
        byte[] pictures = pictures(video);
        // The picture count may differ by one from the expected 60.
        assertEquals(expected.length, pictures.length, 1);
        // The last picture is not compared, and a tolerance of 12 absorbs JPEG and H.264 loss in
        // the gray level.
        for (int i = 0; i < expected.length - 1; i++)
            assertEquals("picture " + i, expected[i], pictures[i] & 0xff, 12);
        // Both values equal the 3 + 4 frames appended to the two fragments.
        assertEquals(7, progress);
        assertEquals(7, maxProgress);

        // The second output line is the audio stream, since the first is the video stream checked
        // above.
        String[] audio = probe(video, "stream=codec_type,duration").split("\n")[1].split(",");
        assertEquals("audio", audio[0]);
        // The audio track spans the whole video: 3 × 80 ms + 4 × 40 ms + 2 s of splash = 2.4 s.
        assertEquals(2.4, Double.parseDouble(audio[1]), 0.05);
        byte[] pcm = run("ffmpeg", "-v", "error", "-i", video.getPath(), "-vn", "-ac", "1", "-ar", "8000", "-f", "s16le", "-");
        short[] samples = new short[pcm.length / 2];
        // ffmpeg was asked for s16le, so the bytes are read as little-endian 16-bit samples.
        java.nio.ByteBuffer.wrap(pcm).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        assertTrue(rms(samples, 20, 220) > 3000);    // the WAV under the idle frames
        assertTrue(rms(samples, 300, 2300) < 100);   // cut at 240 ms, silence under the rest
    }

    @Test
    public void aCancelledTaskStopsRenderingAtTheNextFrame() throws Exception {
        File video = render(new GenerateVideoTask(RuntimeEnvironment.getApplication(), 64, 48, null, fragments(),
                null, new File(folder.getRoot(), "video.mp4").getPath()) {
            // This override cancels on the very first progress step. cancel(false) does not
            // interrupt the worker, so rendering can only stop where the task itself checks for
            // cancellation.
            @Override
            public void incrementProgress() {
                super.incrementProgress();
                cancel(false);
            }
        });

        // Progress stops after one frame, and the video keeps only that first 80 ms idle frame,
        // which is 2 pictures with no splash.
        assertEquals(1, progress);
        assertEquals(2, pictures(video).length);
    }
}
