/*
 * Declares instance-level native Speex calls; the static block loads the speex library when the
 * class is first initialized.
 */
package com.bridetro.speex;

public class Speex {

	public final native void init(int frameSize, int sampleRate);
	
	public final native boolean encode(short[] samples);
	
	public final native boolean preprocess(short[] frame, int volume);
	
	public final native void update(short[] rawSamples);
	
	public final native void destroy();
	
	static {
        System.loadLibrary("speex");
    }
}
