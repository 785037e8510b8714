package com.bridetro.utils;

/**
 * Native helpers for audio buffers; calling either method needs the library loaded below.
 */
public class MathUtils {

    /**
     * Gets the root mean square of the samples in a given audio buffer
     *
     * @param buffer audio samples
     * @return the root mean square of the audio buffer
     */
    public static final native double squaredRootMean(short[] buffer);

    /**
     * This will return the zero crossing frequency in a given buffer of audio samples
     *
     * @param buffer     audio samples
     * @param sampleRate sample rate of the buffer
     * @return the zero crossing frequency
     */
    public static final native int zcdFrequency(short[] buffer, int sampleRate);


    static {
        // Runs once when the class is first used; if the library cannot be found the class fails
        // to initialize.
        System.loadLibrary("MathUtils");
    }
}
