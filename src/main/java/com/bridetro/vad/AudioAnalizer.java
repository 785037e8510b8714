/*
 * Runs an FFT over a buffer of audio samples and keeps the spectrum in a static field, from which
 * voiceProcessLastSample later rebuilds a time-domain buffer. In that rebuild, each lower-half bin
 * above index 23 is set to unit magnitude. isVoice must run first, and every call of
 * voiceProcessLastSample uses the spectrum of the latest isVoice call.
 */
package com.bridetro.vad;

import com.bridetro.utils.Complex;
import com.bridetro.utils.FFT;

public class AudioAnalizer {
    private final static String logTag = AudioAnalizer.class.getSimpleName();
    private static Complex[] lastSpectrum;

    /**
     * Computes the spectrum of the buffer and keeps it for voiceProcessLastSample
     *
     * @param buffer audio samples
     * @return always false
     */
    public static boolean isVoice(short[] buffer) {
        double avgPower = 0;
        long count = 0;

        Complex[] transform = FFT.fft(buildComplexArray(buffer));
        lastSpectrum = transform;

        for (int i = 0; i < (transform.length / 2); i++) {
            if (i >= 0 && i <= 23) {
                avgPower += 20 * Math.log10(transform[i].abs());
                count++;
            }
        }
        return false;
    }

    public static short[] voiceProcessLastSample() {
        // The local is the same array as the stored spectrum, so the stored spectrum is changed in
        // place.
        Complex[] lastSpectrumLocal = lastSpectrum;

        for (int i = 0; i < (lastSpectrumLocal.length / 2); i++) {
            double mult = 0.0;

            if (i >= 0 && i > 23) {
                // keep the phase, set the magnitude to 10^mult
                double phase = lastSpectrumLocal[i].phase();
                // mult is 0.0, so B is 10^0 = 1 and each changed bin keeps its phase with
                // magnitude 1.
                double B = Math.pow(10, mult);
                double re = B * Math.cos(phase);
                double im = B * Math.sin(phase);
                lastSpectrumLocal[i] = new Complex(re, im);
            }
        }

        Complex[] inv = FFT.ifft(lastSpectrumLocal);

        short[] output = new short[inv.length];
        for(int i=0; i < inv.length; i++) {
            // Only the real part is kept; after rounding, the narrowing cast wraps values outside
            // the short range.
            output[i] = (short) Math.round(inv[i].re());
        }
        return output;
    }

    public static Complex[] buildComplexArray(short[] sampleBuffer) {
        Complex[] complex = new Complex[sampleBuffer.length];
        for (int i = 0; i < sampleBuffer.length; i++) {
            // Each sample becomes the real part, with an imaginary part of zero.
            complex[i] = new Complex(sampleBuffer[i], 0);
        }
        return complex;
    }


    public static native int putNoiseSample(short[] audioBuffer);

    public static native short[] processAudioSample(short[] audioBuffer);

    public static native void init(int sampleCount);

    public static native void deinit();

    static {
        // The native methods above are linked from this library when the class loads.
        System.loadLibrary("MathUtils");
    }

}
