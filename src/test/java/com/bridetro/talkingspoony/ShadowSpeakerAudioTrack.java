package com.bridetro.talkingspoony;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.ref.WeakReference;

/**
 * Host speaker, used by the start and the tests: Robolectric's AudioTrack takes the samples but
 * plays nothing out. This one plays what is written in real time at the track's sample rate, on
 * the app's clock (SystemClock, which the host moves on as it runs the main looper), so that the
 * sound keeps pace with the animation that is drawn and logged beside it: the playback head
 * follows the frames played, and the periodic notifications and the marker reach
 * the listener on its handler as they are played. A blocking write waits while the track's
 * buffer is full.
 */
@Implements(AudioTrack.class)
public class ShadowSpeakerAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;

    /**
     * The lock guards every field below. They are shared by the writing thread, the speaker thread
     * and the test thread.
     */
    private final Object lock = new Object();
    private int written;
    private int played;
    private int marker;
    private int period;
    private boolean playing;

    @Implementation
    protected int native_set_marker_pos(int marker) {
        this.marker = marker;
        return AudioTrack.SUCCESS;
    }

    @Implementation
    protected int native_set_pos_update_period(int period) {
        this.period = period;
        return AudioTrack.SUCCESS;
    }

    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        synchronized (lock) {
            // The size is counted as written before any wait, so the speaker can already play it.
            written += size;
            try {
                // Only a blocking write on a playing track waits. Pause, stop, release and flush
                // wake it.
                while (blocking && playing && written - played > track.getBufferSizeInFrames()) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                // This restores the interrupt flag and reports the whole size as written.
                Thread.currentThread().interrupt();
            }
        }
        return size;
    }

    @Override
    @Implementation
    protected void play() {
        super.play();
        synchronized (lock) {
            // A second play while playing starts no second speaker. The thread is a daemon so it
            // never keeps the JVM alive.
            if (!playing) {
                playing = true;
                Thread speaker = new Thread(this::speak, "speaker");
                speaker.setDaemon(true);
                speaker.start();
            }
        }
    }

    @Implementation
    protected void native_pause() {
        synchronized (lock) {
            // When playing is cleared, the speaker loop ends and blocked writes are released.
            playing = false;
            lock.notifyAll();
        }
    }

    @Implementation
    protected void native_stop() {
        native_pause();
    }

    @Implementation
    protected void native_release() {
        native_pause();
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        synchronized (lock) {
            // The head goes back to 0 along with the written count.
            written = played = 0;
            lock.notifyAll();
        }
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        synchronized (lock) {
            return played;
        }
    }

    /** Moves the head on at the sample rate of the app's clock while playing, stalling when all written is played. */
    private void speak() {
        synchronized (lock) {
            long last = SystemClock.uptimeMillis();
            // A resume starts from the head where it stopped.
            double due = played;
            while (playing) {
                long now = SystemClock.uptimeMillis();
                // At 8000 Hz, 50 ms of app time adds 400 frames. The count is capped at what was
                // written, so the head stalls rather than running ahead. The fraction carries
                // over: 22050 Hz over 1 ms adds 22.05.
                due = Math.min(due + (now - last) * track.getSampleRate() / 1e3, written);
                last = now;
                while (played < (int) due) {
                    played++;
                    // A NEW_POS event fires every period frames. The marker event fires once, when
                    // the head lands on it exactly.
                    if (period > 0 && played % period == 0) {
                        post("NATIVE_EVENT_NEW_POS");
                    }
                    if (played == marker) {
                        post("NATIVE_EVENT_MARKER");
                    }
                }
                // Wakes writes blocked on a full buffer.
                lock.notifyAll();
                try {
                    // The 10 ms wait lets go of the lock so writes can proceed. The head moves
                    // only when the host moves SystemClock on.
                    lock.wait(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Sends the event as the native track does, to the handler of the listener. */
    private void post(String event) {
        // This calls AudioTrack's static postEventFromNative by name, with the event codes read
        // from its static fields of the same names.
        ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative",
                ClassParameter.from(Object.class, new WeakReference<>(track)),
                ClassParameter.from(int.class, ReflectionHelpers.getStaticField(AudioTrack.class, event)),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(Object.class, null));
    }
}
