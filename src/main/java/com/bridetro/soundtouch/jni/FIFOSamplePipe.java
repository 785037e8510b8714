/*
 * Base wrapper for a native sample pipe: it holds the native pointer and an ownership flag, and
 * each method passes the pointer to a SoundTouchWrapJNI call.
 */
package com.bridetro.soundtouch.jni;

public class FIFOSamplePipe {
  /**
   * Zero once deleted; getCPtr also returns zero for a null wrapper.
   */
  private long cPtr;
  /**
   * True while this Java object must free the native object; subclasses clear it so the object is
   * not freed twice.
   */
  protected boolean swigCMemOwn;

  protected FIFOSamplePipe(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(FIFOSamplePipe obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Frees an owned native object when the wrapper is garbage-collected without an explicit delete.
   */
  protected void finalize() {
    delete();
  }

  /**
   * A second call finds cPtr at zero and does nothing; the native object is freed only while
   * ownership is held.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SoundTouchWrapJNI.delete_FIFOSamplePipe(cPtr);
      }
      cPtr = 0;
    }
  }


  public SWIGTYPE_p_SAMPLETYPE ptrBegin() {
    long cPtr = SoundTouchWrapJNI.FIFOSamplePipe_ptrBegin(this.cPtr, this);
    // A zero pointer gives null; otherwise the wrapper is made without ownership, so dropping it
    // frees nothing.
    return (cPtr == 0) ? null : new SWIGTYPE_p_SAMPLETYPE(cPtr, false);
  }

  public void putSamples(SWIGTYPE_p_SAMPLETYPE samples, SWIGTYPE_p_uint numSamples) {
    SoundTouchWrapJNI.FIFOSamplePipe_putSamples(cPtr, this, SWIGTYPE_p_SAMPLETYPE.getCPtr(samples), SWIGTYPE_p_uint.getCPtr(numSamples));
  }

  public void moveSamples(FIFOSamplePipe other) {
    SoundTouchWrapJNI.FIFOSamplePipe_moveSamples(cPtr, this, FIFOSamplePipe.getCPtr(other), other);
  }

  public SWIGTYPE_p_uint receiveSamples(SWIGTYPE_p_SAMPLETYPE output, SWIGTYPE_p_uint maxSamples) {
    return new SWIGTYPE_p_uint(SoundTouchWrapJNI.FIFOSamplePipe_receiveSamples__SWIG_0(cPtr, this, SWIGTYPE_p_SAMPLETYPE.getCPtr(output), SWIGTYPE_p_uint.getCPtr(maxSamples)), true);
  }

  public SWIGTYPE_p_uint receiveSamples(SWIGTYPE_p_uint maxSamples) {
    return new SWIGTYPE_p_uint(SoundTouchWrapJNI.FIFOSamplePipe_receiveSamples__SWIG_1(cPtr, this, SWIGTYPE_p_uint.getCPtr(maxSamples)), true);
  }

  public SWIGTYPE_p_uint numSamples() {
    return new SWIGTYPE_p_uint(SoundTouchWrapJNI.FIFOSamplePipe_numSamples(cPtr, this), true);
  }

  public int isEmpty() {
    return SoundTouchWrapJNI.FIFOSamplePipe_isEmpty(cPtr, this);
  }

  public void clear() {
    SoundTouchWrapJNI.FIFOSamplePipe_clear(cPtr, this);
  }

}
