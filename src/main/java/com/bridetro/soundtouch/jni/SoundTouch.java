/*
 * Java handle for a native SoundTouch audio processor. The public constructor creates the native
 * object and owns it, and every other method forwards to SoundTouchWrapJNI with this object's
 * pointer. Besides the library's settings, it exposes the calls this code uses to feed, receive
 * and write samples: putSample, receiveSample, setInSampleRate and writeWavFile.
 */
package com.bridetro.soundtouch.jni;

public class SoundTouch extends FIFOProcessor {
  /**
   * Pointer of this type; the superclasses keep the same object's pointer converted to their own
   * types.
   */
  private long cPtr;

  protected SoundTouch(long cPtr, boolean cMemoryOwn) {
    super(SoundTouchWrapJNI.SoundTouch_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  protected static long getCPtr(SoundTouch obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object once and clears ownership, so that the superclass delete methods
   * neither throw nor free again, and then lets them zero their pointers.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SoundTouchWrapJNI.delete_SoundTouch(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public SoundTouch() {
    // The native object is marked as owned, so delete or finalization frees it.
    this(SoundTouchWrapJNI.new_SoundTouch(), true);
  }

  public static String getVersionString() {
    return SoundTouchWrapJNI.SoundTouch_getVersionString();
  }

  public static SWIGTYPE_p_uint getVersionId() {
    return new SWIGTYPE_p_uint(SoundTouchWrapJNI.SoundTouch_getVersionId(), true);
  }

  public void setRate(float newRate) {
    SoundTouchWrapJNI.SoundTouch_setRate(cPtr, this, newRate);
  }

  public void setTempo(float newTempo) {
    SoundTouchWrapJNI.SoundTouch_setTempo(cPtr, this, newTempo);
  }

  public void setRateChange(float newRate) {
    SoundTouchWrapJNI.SoundTouch_setRateChange(cPtr, this, newRate);
  }

  public void setTempoChange(float newTempo) {
    SoundTouchWrapJNI.SoundTouch_setTempoChange(cPtr, this, newTempo);
  }

  public void setPitch(float newPitch) {
    SoundTouchWrapJNI.SoundTouch_setPitch(cPtr, this, newPitch);
  }

  public void setPitchOctaves(float newPitch) {
    SoundTouchWrapJNI.SoundTouch_setPitchOctaves(cPtr, this, newPitch);
  }

  public void setPitchSemiTones(int newPitch) {
    SoundTouchWrapJNI.SoundTouch_setPitchSemiTones__SWIG_0(cPtr, this, newPitch);
  }

  public void setPitchSemiTones(float newPitch) {
    SoundTouchWrapJNI.SoundTouch_setPitchSemiTones__SWIG_1(cPtr, this, newPitch);
  }

  public void setChannels(SWIGTYPE_p_uint numChannels) {
    SoundTouchWrapJNI.SoundTouch_setChannels(cPtr, this, SWIGTYPE_p_uint.getCPtr(numChannels));
  }

  public void setSampleRate(SWIGTYPE_p_uint srate) {
    SoundTouchWrapJNI.SoundTouch_setSampleRate(cPtr, this, SWIGTYPE_p_uint.getCPtr(srate));
  }

  public void flush() {
    SoundTouchWrapJNI.SoundTouch_flush(cPtr, this);
  }

  public void clear() {
    SoundTouchWrapJNI.SoundTouch_clear(cPtr, this);
  }

  public SWIGTYPE_p_BOOL setSetting(int settingId, int value) {
    return new SWIGTYPE_p_BOOL(SoundTouchWrapJNI.SoundTouch_setSetting(cPtr, this, settingId, value), true);
  }

  public int getSetting(int settingId) {
    return SoundTouchWrapJNI.SoundTouch_getSetting(cPtr, this, settingId);
  }

  public SWIGTYPE_p_uint numUnprocessedSamples() {
    return new SWIGTYPE_p_uint(SoundTouchWrapJNI.SoundTouch_numUnprocessedSamples(cPtr, this), true);
  }

  public void enableStereoMode(boolean flag) {
    SoundTouchWrapJNI.enableStereoMode(cPtr, this, flag);
  }

  public void putSample(short[] samples) {
    SoundTouchWrapJNI.putSample(cPtr, this, samples);
  }

  public short[] processSample(short[] samples) {
    return SoundTouchWrapJNI.processSample(cPtr, this, samples);
  }

  /**
   * SoundTouchHelper treats the result as the number of samples copied into outBuffer and stops at
   * zero.
   */
  public int receiveSample(short[] outBuffer) {
    return SoundTouchWrapJNI.receiveSample(cPtr, this, outBuffer);
  }

  public void setInSampleRate(int i) {
    SoundTouchWrapJNI.setInSampleRate(cPtr, this, i);
  }

  public void writeWavFile(String fileName, short[] audio, int sampleRate) {
    SoundTouchWrapJNI.writeWavFile(cPtr, this, fileName, audio, sampleRate);
  }

}
