package com.bridetro.vad;

/**
 * Event listener for connect AudioRecordTask execution events
 */
public interface AudioRecordStateListener {

    /**
     * Fired when noise measuring has finished
     */
    void onNoiseMeasuringFinished();

    /**
     * Fired before recording speech
     */
    void onSpeechStarted();

    /**
     * Fired right after speech has finished recording
     *
     * @param hasAudio flag that indicates if there is audio content in the audio queue
     */
    void onSpeechFinished(boolean hasAudio);

    /**
     * Fired when the audio recorder could not be initialized or started
     */
    void onInitializationError();
}
