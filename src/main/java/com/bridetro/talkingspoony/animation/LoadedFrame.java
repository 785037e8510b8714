/*
 * Holds a decoded frame bitmap with its layers, carried as the message object DrawHandler reads.
 */
package com.bridetro.talkingspoony.animation;

import android.graphics.Bitmap;

import java.util.List;

final class LoadedFrame {

	final Bitmap bitmap;
	final List<AnimationLayer> layers;
	
	public LoadedFrame(Bitmap bitmap, List<AnimationLayer> layers) {
		this.bitmap = bitmap;
		this.layers = layers;
	}
	
}
