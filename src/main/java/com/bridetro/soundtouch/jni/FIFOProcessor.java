/*
 * Wraps a native FIFO processor, addressed by a pointer, between FIFOSamplePipe and SoundTouch,
 * and forwards its sample calls to SoundTouchWrapJNI.
 */
package com.bridetro.soundtouch.jni;

public class FIFOProcessor extends FIFOSamplePipe {
  private long cPtr;

  protected FIFOProcessor(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer converted to its own type, while this class keeps the
    // original pointer for its own native calls.
    super(SoundTouchWrapJNI.FIFOProcessor_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  protected static long getCPtr(FIFOProcessor obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    // A wrapper that still owns its native object cannot free it here, so ownership is dropped and
    // an exception thrown. SoundTouch.delete clears ownership first, so when the call comes from
    // there it only zeroes the pointer.
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      cPtr = 0;
    }
    super.delete();
  }

  public SWIGTYPE_p_uint receiveSamples(SWIGTYPE_p_SAMPLETYPE output, SWIGTYPE_p_uint maxSamples) {
    return new SWIGTYPE_p_uint(SoundTouchWrapJNI.FIFOProcessor_receiveSamples__SWIG_0(cPtr, this, SWIGTYPE_p_SAMPLETYPE.getCPtr(output), SWIGTYPE_p_uint.getCPtr(maxSamples)), true);
  }

  public SWIGTYPE_p_uint receiveSamples(SWIGTYPE_p_uint maxSamples) {
    return new SWIGTYPE_p_uint(SoundTouchWrapJNI.FIFOProcessor_receiveSamples__SWIG_1(cPtr, this, SWIGTYPE_p_uint.getCPtr(maxSamples)), true);
  }

  public SWIGTYPE_p_uint numSamples() {
    return new SWIGTYPE_p_uint(SoundTouchWrapJNI.FIFOProcessor_numSamples(cPtr, this), true);
  }

  public int isEmpty() {
    return SoundTouchWrapJNI.FIFOProcessor_isEmpty(cPtr, this);
  }

}
