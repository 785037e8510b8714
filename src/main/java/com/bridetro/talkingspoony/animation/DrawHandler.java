/*
 * Handles draw requests on the draw executor's looper: what 1 carries a LoadedFrame, what 3 shows
 * the splash image. A frame is passed to executor.setPendingBitmap and then its bitmap and layer
 * bitmaps are recycled, so setPendingBitmap must be done with them before it returns.
 */
package com.bridetro.talkingspoony.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.util.List;

final class DrawHandler extends Handler {

	private DrawExecutor executor;
	
	DrawHandler(DrawExecutor executor) {
		this.executor = executor;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// 1: draw a queued frame, 3: draw the static image
		if (msg.what == 1) {
			LoadedFrame queuedFrame = (LoadedFrame) msg.obj;
			// Any previous pending bitmap, such as the splash, is released before a frame is
			// handled.
			if (executor.pendingBitmap != null) {
				executor.pendingBitmap.recycle();
				executor.pendingBitmap = null;
			}
			Bitmap bitmap = queuedFrame.bitmap;
			List<AnimationLayer> layers = queuedFrame.layers;
			if (bitmap != null) {
				// only the newest queued frame is drawn
				if (! hasMessages(1)) {
					executor.setPendingBitmap(bitmap, layers);
				}
				// Skipped frames are recycled too, so undrawn frames do not keep their memory.
				if (! bitmap.isRecycled()) {
					bitmap.recycle();
				}
				for (AnimationLayer layer : layers) {
					layer.recycleBitmap();
				}
			}
		} else if (msg.what == 3) {
			// The splash is decoded from splashScreenPath only when no bitmap is pending, and the
			// pending one is reused otherwise.
			if (executor.pendingBitmap == null) {
				executor.pendingBitmap = BitmapFactory.decodeFile(executor.splashScreenPath);
			}
			if (executor.pendingBitmap != null) {
				executor.setPendingBitmap(executor.pendingBitmap, null);
			}
		}
		super.handleMessage(msg);
	}

}
