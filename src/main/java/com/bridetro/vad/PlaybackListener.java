package com.bridetro.vad;

/**
 * Event listener for audio playback events
 */
public interface PlaybackListener {

    /**
     * Fired when playback starts
     */
    void onPlaybackStarted();

    /**
     * Fired when playback finishes
     */
    void onPlaybackFinished();
}
