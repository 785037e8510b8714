package com.bridetro.vad;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

import com.bridetro.talkingspoony.SoundLevelProvider;
import com.bridetro.talkingspoony.animation.AnimationEngine;

import java.util.List;

/**
 * Plays one PCM16 mono buffer at 8000 Hz and reports, per 320-sample frame (40 ms), the peak level
 * of the frame being played.
 */
public class SamplePLayer implements AudioTrack.OnPlaybackPositionUpdateListener, SoundLevelProvider {
    private static final String TAG = SamplePLayer.class.getSimpleName();

    private AudioTrack audioTrack;

    private PlaybackListener listener;
    private Handler handler;
    private AudioManager audioManager;

    /**
     * Peak amplitude that maps to the top of the output range; any higher level returns the
     * maximum directly.
     */
    private int maxLevel = 25000;

    /**
     * Volatile so a deInit on another thread is seen before the synchronized start check in
     * playRecordedSamples.
     */
    private volatile boolean released = false;

    private short[] frameLevels;

    private int periodCount;

    private short[] levelsSnapshot;

    private int readFrame;

    private AnimationEngine animationEngine;

    private AudioTrack playingTrack;

    public SamplePLayer(AudioManager audioManager, AnimationEngine animationEngine) {
        this.animationEngine = animationEngine;
        HandlerThread hThread = new HandlerThread("audio playback update handler thread");
        hThread.start();

        handler =  new Handler(hThread.getLooper());
        this.audioManager = audioManager;
    }

    /**
     * Creates AudioTrack and plays it's content.
     * Periodic notifications are delivered on the handler thread created in the constructor.
     * @param samples PCM16 samples to be played
     * @param listener {@link PlaybackListener}
     * @param levelProviderArray - array used instead of samples for computing output level, frame by frame of 320 entries.
     *                           if null then samples will be used for computing output level.
     * @return true if initialization was successful and the samples will be played
     */
    public boolean playRecordedSamples(short[] samples, PlaybackListener listener, short[] levelProviderArray) {
        this.listener = listener;
        int sampleRate = 8000;
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        if (minBufferSize <= 0) {
            return false;
        }
        // Buffer is twice the minimum size, in bytes, which gives some headroom in streaming mode.
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat, minBufferSize << 1, AudioTrack.MODE_STREAM);

        float systemVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //override the volume in order to play even if the media volume is 0
        track.setStereoVolume(systemVolume, systemVolume);
        float maxVolume = AudioTrack.getMaxVolume();
        // This second call replaces the system-volume setting, so playback is always at full track
        // volume.
        track.setStereoVolume(maxVolume, maxVolume);

        int state = track.getState();
        if (state != AudioTrack.STATE_INITIALIZED) {
            track.release();
            return false;
        }
        track.setPlaybackPositionUpdateListener(this, handler);
        // One notification per 320 samples, so periodCount matches the index into frameLevels.
        track.setPositionNotificationPeriod(320);
        // The marker at the last sample fires onMarkerReached once the whole buffer has played.
        track.setNotificationMarkerPosition(samples.length);

        //compute maximum level for each frame
        computeFrameLevels(levelProviderArray == null ? samples : levelProviderArray);
        // Reset before play so level lookups start at frame 0.
        periodCount = 0;
        // The released check and play run under the same lock as deInit, so a released player
        // never starts a track.
        synchronized (this) {
            if (released) {
                //too late
                track.release();
                return false;
            }
            track.play();
            animationEngine.startTalking();
            // The previous track has played or was stopped; it is released as it is replaced.
            if (audioTrack != null) {
                audioTrack.release();
            }
            audioTrack = track;
        }
        try {
            // In stream mode this blocks until all samples are queued; a negative result is an
            // error code.
            int write = track.write(samples, 0, samples.length);
            if (write < 0) {
                stop();
                return false;
            }
        } catch (Exception e) {
            stop();
            return false;
        }
        return true;
    }

    private void computeFrameLevels(short[] values) {
        // Trailing samples that do not fill a whole 320-sample frame get no level; for example,
        // 1000 samples give 3 frames.
        int framesCount = values.length / 320;
        frameLevels = new short[framesCount];
        for (int i = 0; i < framesCount; i++) {
            frameLevels[i] = getMaxValue(values, i * 320, 320);
        }
    }

    /**
     * Returns the largest absolute sample in the range, clamped to Short.MAX_VALUE because
     * Math.abs(-32768) is 32768.
     */
    public short getMaxValue(short[] value, int offset, int count) {
        int max = 0;
        for (int i = offset; i < offset + count; i++) {
            int abs = Math.abs(value[i]);
            max = Math.max(max, abs);
            if (max > Short.MAX_VALUE) {
                max = Short.MAX_VALUE;
            }
        }
        return (short) max;
    }

    /**
     * The same as for {@link #playRecordedSamples(short[], PlaybackListener, short[])} but an additional array creation is needed
     * @param samples chunks of PCM16 samples to be played one after another
     * @param listener {@link PlaybackListener}
     * @return true if initialization was successful and the samples will be played
     */
    public boolean playRecordedSamples(List<short[]> samples, PlaybackListener listener) {
        // Assumes every chunk has the length of the first one; an empty list throws here.
        int size = samples.size();
        int sampleSize = samples.get(0).length;
        short[] compactSamples = new short[size * sampleSize];
        int startPos = 0;
        for (short[] array : samples) {
            System.arraycopy(array, 0, compactSamples, startPos, array.length);
            startPos += array.length;
        }
        return playRecordedSamples(compactSamples, listener, null);
    }

    /**
     * Used by the owner instance for stopping playing it's content.
     */
    public void stop() {
        // Calling stop also notifies the listener, so a later marker callback is not the only
        // finish signal.
        if (audioTrack != null &&
                audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            // flush drops the queued samples only once the track is stopped
            audioTrack.stop();
            audioTrack.flush();
            if (listener != null) {
                listener.onPlaybackFinished();
            }
        }
    }

    /**
     * Releases the audio track and stops the notification thread.
     */
    public void deInit() {
        released = true;
        synchronized (this) {
            // Quitting the looper ends the callback thread, so no more position updates arrive
            // after this.
            handler.getLooper().quit();
            if (audioTrack != null) {
                try {
                    audioTrack.stop();
                    audioTrack.release();
                } catch (IllegalStateException e) {
                }
                audioTrack = null;
            }
            listener = null;
            animationEngine = null;
        }
    }

    ///////////////////////////////////////////////
    //
    // OnPlaybackPositionUpdateListener
    //
    ///////////////////////////////////////////////

    @Override
    public void onMarkerReached(AudioTrack track) {
        track.stop();
        track.flush();
        if (listener != null) {
            listener.onPlaybackFinished();
        }
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        // Runs on the handler thread; getSoundLevel reads this count from another thread without
        // locking.
        periodCount++;
    }

    @Override
    public int getSoundLevel(int minOutputPosition, int maxOutputPosition) {
        playingTrack = audioTrack;
        if (playingTrack == null) {
            return minOutputPosition;
        }
        if (playingTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            return minOutputPosition;
        }
        //take the level of the frame currently being played
        readFrame = periodCount;
        levelsSnapshot = frameLevels;

        if (levelsSnapshot == null) {
            return minOutputPosition;
        }
        if (readFrame >= levelsSnapshot.length) {
            return minOutputPosition;
        }
        short level = levelsSnapshot[readFrame];
        if (level > maxLevel) {
            return maxOutputPosition;
        }

        // Integer step per output unit; with maxLevel 25000 and a range of 0..100 the step is 250,
        // so a level of 5000 gives 20. It is 0 if the range is wider than maxLevel.
        int range = maxLevel / (maxOutputPosition - minOutputPosition);
        minOutputPosition += level / range;
        return minOutputPosition;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

}
