/*
 * Declares the Java side of a native SoundTouch binding: static native methods whose bodies live
 * in the SoundTouch library loaded below. Native objects are referred to by long handles. A new_
 * call returns a handle, most calls take it as their first argument together with the Java object
 * that owns it, and a delete_ call releases it. Methods ending in __SWIG_0 and __SWIG_1 are two
 * native forms of one operation, told apart by their argument lists.
 */
package com.bridetro.soundtouch.jni;

public class SoundTouchWrapJNI {
  static {
    // Runs once, when the class is first initialized, so the library is loaded before any native
    // method here can be called; if it cannot be found, the UnsatisfiedLinkError aborts class
    // initialization and later uses of the class fail as well.
    System.loadLibrary("SoundTouch");
  }

  public final static native void delete_FIFOSamplePipe(long jarg1);
  /**
   * Turns a FIFOProcessor handle into a handle for its base type, so the same native object can be
   * passed where the base is expected.
   */
  public final static native long FIFOProcessor_SWIGUpcast(long jarg1);
  /**
   * The __SWIG_0 form takes one more long argument than the __SWIG_1 form below it; both return a
   * long.
   */
  public final static native long FIFOProcessor_receiveSamples__SWIG_0(long jarg1, FIFOProcessor jarg1_, long jarg2, long jarg3);
  public final static native long FIFOProcessor_receiveSamples__SWIG_1(long jarg1, FIFOProcessor jarg1_, long jarg2);
  public final static native long FIFOProcessor_numSamples(long jarg1, FIFOProcessor jarg1_);
  public final static native int FIFOProcessor_isEmpty(long jarg1, FIFOProcessor jarg1_);
  public final static native long FIFOSamplePipe_ptrBegin(long jarg1, FIFOSamplePipe jarg1_);
  public final static native void FIFOSamplePipe_putSamples(long jarg1, FIFOSamplePipe jarg1_, long jarg2, long jarg3);
  public final static native void FIFOSamplePipe_clear(long jarg1, FIFOSamplePipe jarg1_);
  public final static native void FIFOSamplePipe_moveSamples(long jarg1, FIFOSamplePipe jarg1_, long jarg2, FIFOSamplePipe jarg2_);
  public final static native long FIFOSamplePipe_receiveSamples__SWIG_0(long jarg1, FIFOSamplePipe jarg1_, long jarg2, long jarg3);
  public final static native long FIFOSamplePipe_receiveSamples__SWIG_1(long jarg1, FIFOSamplePipe jarg1_, long jarg2);
  public final static native long FIFOSamplePipe_numSamples(long jarg1, FIFOSamplePipe jarg1_);
  public final static native int FIFOSamplePipe_isEmpty(long jarg1, FIFOSamplePipe jarg1_);
  public final static native long SoundTouch_getVersionId();
  public final static native long new_SoundTouch();
  public final static native void delete_SoundTouch(long jarg1);
  public final static native long SoundTouch_SWIGUpcast(long jarg1);
  public final static native void setInSampleRate(long jarg1, SoundTouch jarg1_, int jarg2);
  public final static native void SoundTouch_setRate(long jarg1, SoundTouch jarg1_, float jarg2);
  public final static native void SoundTouch_setTempo(long jarg1, SoundTouch jarg1_, float jarg2);
  public final static native void SoundTouch_setRateChange(long jarg1, SoundTouch jarg1_, float jarg2);
  public final static native void SoundTouch_setTempoChange(long jarg1, SoundTouch jarg1_, float jarg2);
  public final static native void SoundTouch_setPitch(long jarg1, SoundTouch jarg1_, float jarg2);
  public final static native void SoundTouch_setPitchOctaves(long jarg1, SoundTouch jarg1_, float jarg2);
  /**
   * Pitch in semitones has an int form and a float form, each mapped to its own native entry
   * point.
   */
  public final static native void SoundTouch_setPitchSemiTones__SWIG_0(long jarg1, SoundTouch jarg1_, int jarg2);
  public final static native void SoundTouch_setPitchSemiTones__SWIG_1(long jarg1, SoundTouch jarg1_, float jarg2);
  public final static native void SoundTouch_setChannels(long jarg1, SoundTouch jarg1_, long jarg2);
  public final static native void SoundTouch_setSampleRate(long jarg1, SoundTouch jarg1_, long jarg2);
  public final static native void SoundTouch_flush(long jarg1, SoundTouch jarg1_);
  /**
   * Setting ids come from the SETTING_*_get methods below rather than from Java constants, so the
   * ids are read from the native library itself.
   */
  public final static native long SoundTouch_setSetting(long jarg1, SoundTouch jarg1_, int jarg2, int jarg3);
  public final static native int SoundTouch_getSetting(long jarg1, SoundTouch jarg1_, int jarg2);
  public final static native int SETTING_USE_AA_FILTER_get();
  public final static native int SETTING_AA_FILTER_LENGTH_get();
  public final static native int SETTING_USE_QUICKSEEK_get();
  public final static native int SETTING_SEQUENCE_MS_get();
  public final static native int SETTING_SEEKWINDOW_MS_get();
  public final static native int SETTING_OVERLAP_MS_get();
  public final static native int SETTING_NOMINAL_INPUT_SEQUENCE_get();
  public final static native int SETTING_NOMINAL_OUTPUT_SEQUENCE_get();
  public final static native String SoundTouch_getVersionString();
  public final static native int SOUNDTOUCH_VERSION_ID_get();
  public final static native String SOUNDTOUCH_VERSION_get();
  public final static native void SoundTouch_putSamples(long jarg1, SoundTouch jarg1_, long jarg2, long jarg3);
  public final static native void SoundTouch_clear(long jarg1, SoundTouch jarg1_);
  public final static native long SoundTouch_numUnprocessedSamples(long jarg1, SoundTouch jarg1_);
  /**
   * From here on the methods carry no class-name prefix and work on Java short arrays instead of
   * the long-valued buffer arguments of putSamples and receiveSamples.
   */
  public final static native void enableStereoMode(long jarg1, SoundTouch jarg1_, boolean stereo);
  public final static native void putSample(long jarg1, SoundTouch jarg1_, short[] buffer);
  /**
   * Hands the result back as a short array, unlike receiveSample, which takes the caller's buffer
   * and returns an int.
   */
  public final static native short[] processSample(long jarg1, SoundTouch jarg1_, short[] buffer);
  public final static native int receiveSample(long jarg1, SoundTouch jarg1_, short[] buffer);
  public final static native void writeWavFile(long jarg1, SoundTouch jarg1_, String filePath, short[] buffer, int sampleRate);
}
