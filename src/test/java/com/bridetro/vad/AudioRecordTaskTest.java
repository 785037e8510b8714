/*
 * Drives AudioRecordTask with a synthetic source installed through Robolectric's
 * ShadowAudioRecord, counting every read call as one frame. The first test feeds silence, a voiced
 * stretch and silence again. It then checks that the start of speech is reported inside the voiced
 * stretch and its end after it. The second test runs the task twice and checks that only one
 * thread keeps reading, that noise is measured again and that no initialization error is reported.
 * Listener callbacks arrive off the test thread, so latches and atomics carry their results back.
 */
package com.bridetro.vad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioRecordTaskTest {

    /**
     * The voiced stretch covers frames 25 to 84, which with 20 ms frames is 0.5 s to 1.7 s.
     */
    private static final int VOICE_FROM = 25, VOICE_TO = 85;

    @Test
    public void speechStartsInAVoiceAndFinishesInTheSilenceAfterIt() throws Exception {
        AtomicInteger frames = new AtomicInteger();
        // Silence, then a loud voiced sound (150 Hz and its harmonics), then silence: 20 ms frames.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // The counter advances once per read, and the callbacks read it to record at which
                // frame each detection happened.
                int frame = frames.getAndIncrement();
                for (int i = 0; i < size; i++) {
                    // t runs on across calls instead of restarting at 0, so the sine phase does
                    // not jump at frame boundaries as long as every read has the same size.
                    double t = (frame * size + i) / 8000.0, v = 0;
                    // The frame-range check sits in the loop condition, so outside the voiced
                    // frames no harmonic is added and v stays exactly 0. Inside them, harmonics 1
                    // to 10 are summed with amplitude 1/h.
                    for (int h = 1; h <= 10 && frame >= VOICE_FROM && frame < VOICE_TO; h++)
                        v += Math.sin(2 * Math.PI * 150 * h * t) / h;
                    // The 1/h sum for 10 harmonics is at most about 2.93, so the peak of about
                    // 17600 fits in a short without wrapping.
                    data[offset + i] = (short) (6000 * v);
                }
                return size;
            }
        });
        CountDownLatch started = new CountDownLatch(1), finished = new CountDownLatch(1);
        AtomicInteger startedAt = new AtomicInteger(), finishedAt = new AtomicInteger();
        AudioRecordTask task = new AudioRecordTask(new AudioRecordStateListener() {
            public void onNoiseMeasuringFinished() {}
            public void onSpeechStarted() {
                startedAt.set(frames.get());
                started.countDown();
            }
            public void onSpeechFinished(boolean hasAudio) {
                // -1 is recorded when hasAudio is false, so the later assertion that the end came
                // after the voice fails.
                finishedAt.set(hasAudio ? frames.get() : -1);
                finished.countDown();
            }
            public void onInitializationError() {}
        });

        task.execute(false);
        assertTrue(started.await(10, TimeUnit.SECONDS));
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        // Release is called once both callbacks have fired, so no reading continues after the
        // test.
        task.stopAndReleaseEverything();

        // Detection needs some voiced frames before it triggers, so the start must come strictly
        // after VOICE_FROM and still inside the voice.
        assertTrue("started at frame " + startedAt, startedAt.get() > VOICE_FROM && startedAt.get() < VOICE_TO);
        assertTrue("finished at frame " + finishedAt, finishedAt.get() > VOICE_TO);
    }

    @Test
    public void executedAgainItReadsOnOneThreadAndMeasuresTheNoiseAnew() throws Exception {
        Set<Thread> readers = ConcurrentHashMap.newKeySet();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Every thread that reads is recorded, and the full size is returned without
                // writing any samples.
                readers.add(Thread.currentThread());
                return size;
            }
        });
        // Counting from 2 means this latch opens only at the second noise measurement.
        CountDownLatch measured = new CountDownLatch(1), measuredAgain = new CountDownLatch(2);
        AtomicBoolean initializationError = new AtomicBoolean();
        AudioRecordTask task = new AudioRecordTask(new AudioRecordStateListener() {
            public void onNoiseMeasuringFinished() {
                measured.countDown();
                measuredAgain.countDown();
            }
            public void onSpeechStarted() {}
            public void onSpeechFinished(boolean hasAudio) {}
            public void onInitializationError() {
                initializationError.set(true);
            }
        });

        try {
            task.execute(true);
            assertTrue(measured.await(10, TimeUnit.SECONDS));
            // The task is executed again while the first run may still be reading.
            task.execute(true);
            // Clearing after the second execute, followed by the 200 ms sleep, means the set holds
            // only threads that read from then on, and exactly one may remain.
            readers.clear();
            assertTrue("noise measured again", measuredAgain.await(10, TimeUnit.SECONDS));
            Thread.sleep(200);
            assertEquals("threads reading " + readers, 1, readers.size());
            assertFalse("initialization error", initializationError.get());
        } finally {
            // Release runs even when an assertion fails, so no reader thread outlives the test.
            task.stopAndReleaseEverything();
        }
    }
}
