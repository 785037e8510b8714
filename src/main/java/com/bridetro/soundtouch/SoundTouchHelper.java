/*
 * Runs one block of mono 16-bit samples through a native SoundTouch instance set up with pitch,
 * rate and tempo changes, and returns the whole processed result as one array. The constructor
 * sets every parameter. processSample feeds, flushes and drains the instance and then frees it, so
 * each helper processes one block only.
 */
package com.bridetro.soundtouch;

import com.bridetro.soundtouch.jni.SoundTouch;

import java.util.ArrayList;
import java.util.List;

public class SoundTouchHelper {

    private SoundTouch soundTouch;

    public SoundTouchHelper(int sampleRate, int pitch, int rate, int tempo) {
        soundTouch = new SoundTouch();
        soundTouch.enableStereoMode(false);

        soundTouch.setPitchSemiTones(pitch);
        soundTouch.setRateChange(rate);


        soundTouch.setInSampleRate(sampleRate);

        soundTouch.setTempoChange(tempo);

        soundTouch.setSetting(3, 40);
        soundTouch.setSetting(4, 15);
        soundTouch.setSetting(5, 8);

    }

    public short[] processSample(short[] sample) {
        List<short[]> processedSamples = new ArrayList<>();
        // The receive buffer is as long as the input, which caps the size of each chunk.
        short[] samplePacket = new short[sample.length];
        int received;
        soundTouch.putSample(sample);
        // Flushing first moves the samples still buffered on the native side to the output, so the
        // loop below receives the end of the sound too.
        soundTouch.flush();
        // Receiving repeats until the native side returns zero, and each chunk is copied into an
        // array of exactly its size.
        do {
            received = soundTouch.receiveSample(samplePacket);
            if (received != 0) {
                short[] trimmedSample = new short[received];
                System.arraycopy(samplePacket, 0, trimmedSample, 0, received);
                processedSamples.add(trimmedSample);
            }
        } while (received != 0);
        // The instance is then freed and cannot run a second call.
        soundTouch.delete();
        // For example, chunks of 1000, 1000 and 300 samples give a 2300-sample result, copied in
        // the order they were received.
        int length = 0;
        for (short[] processedSample : processedSamples)
            length += processedSample.length;
        short[] processed = new short[length];
        length = 0;
        for (short[] processedSample : processedSamples) {
            for (int i = 0; i < processedSample.length; i++) {
                processed[i + length] = processedSample[i];
            }
            length += processedSample.length;
        }
        return processed;
    }

    /**
     * After processSample has run, the instance returned here has already been freed.
     */
    public SoundTouch getSoundTouch() {
        return soundTouch;
    }
}
