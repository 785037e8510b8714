/*
 * Version information and setting ids for SoundTouch, each read from the native library. These
 * fields are not compile-time constants, so each value is fetched by a SoundTouchWrapJNI call when
 * the interface is first initialized. The setting ids are the values that setSetting and
 * getSetting take.
 */
package com.bridetro.soundtouch.jni;

public interface SoundTouchWrapConstants {
  public final static String SOUNDTOUCH_VERSION = SoundTouchWrapJNI.SOUNDTOUCH_VERSION_get();
  public final static int SOUNDTOUCH_VERSION_ID = SoundTouchWrapJNI.SOUNDTOUCH_VERSION_ID_get();
  public final static int SETTING_USE_AA_FILTER = SoundTouchWrapJNI.SETTING_USE_AA_FILTER_get();
  public final static int SETTING_AA_FILTER_LENGTH = SoundTouchWrapJNI.SETTING_AA_FILTER_LENGTH_get();
  public final static int SETTING_USE_QUICKSEEK = SoundTouchWrapJNI.SETTING_USE_QUICKSEEK_get();
  public final static int SETTING_SEQUENCE_MS = SoundTouchWrapJNI.SETTING_SEQUENCE_MS_get();
  public final static int SETTING_SEEKWINDOW_MS = SoundTouchWrapJNI.SETTING_SEEKWINDOW_MS_get();
  public final static int SETTING_OVERLAP_MS = SoundTouchWrapJNI.SETTING_OVERLAP_MS_get();
  public final static int SETTING_NOMINAL_INPUT_SEQUENCE = SoundTouchWrapJNI.SETTING_NOMINAL_INPUT_SEQUENCE_get();
  public final static int SETTING_NOMINAL_OUTPUT_SEQUENCE = SoundTouchWrapJNI.SETTING_NOMINAL_OUTPUT_SEQUENCE_get();
}
