/*
 * Hands a loaded frame and its layers to the engine's replayer as a pending bitmap when a replayer
 * is set; otherwise it goes to the screen updater as the current bitmap, together with its cyclic
 * flag.
 */
package com.bridetro.talkingspoony.animation;

import android.graphics.Bitmap;

import java.util.List;

final class BitmapUpdater implements Runnable {
	private AnimationEngine engine;
	private Bitmap bitmap;
	private List layers;
	private boolean cyclic;
		
	BitmapUpdater(AnimationEngine engine, Bitmap bitmap, List layers, boolean cyclic) {
		this.engine = engine;
		this.bitmap = bitmap;
		this.layers = layers;
		this.cyclic = cyclic;
	}

	public final void run() {
		if (this.engine.replayer != null)
			this.engine.replayer.setPendingBitmap(this.bitmap, this.layers);
		else 
			this.engine.screenUpdater.setCurrentBitmap(this.bitmap, this.layers, this.cyclic);
	}
}
