/*
 * Loads frames on the load executor's looper: it decodes the base bitmap from an explicit file
 * path or from the animation list, then decodes each layer's bitmap from utensilsDir. The listener
 * receives the bitmap, the layers and whether a file path was used; when the base bitmap fails to
 * decode, the listener is not called.
 */
package com.bridetro.talkingspoony.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

final class LoadHandler extends Handler {
	
	private LoadExecutor executor;

	LoadHandler(LoadExecutor executor) {
		this.executor = executor;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// only the newest queued load request is processed
		if (msg.what == 1 && ! hasMessages(1)) {
			final LoadPayload payload = (LoadPayload) msg.obj;
			AnimationList animationList = payload.animationList;
			int frameIndex = payload.frameIndex;
			
			Bitmap bitmap;
			if (payload.filePath != null) {
				bitmap = BitmapFactory.decodeFile(payload.filePath);
			} else {
				bitmap = animationList.loadBitmap(executor.context, frameIndex, executor.options);
			}
			for (AnimationLayer layer : payload.layers) {
				String layerPath;
				// With a file path, a multi-frame layer uses its listening.png; a single-frame
				// layer uses name/name.png; otherwise the frame file carries a three-digit index,
				// e.g. frame 7 reads 007.png.
				if (payload.filePath != null && ! layer.isSingleFrameAnimation()) {
					layerPath = String.format("%s/%s/listening.png",
						executor.utensilsDir, layer.getName());
				} else if (layer.isSingleFrameAnimation()) {
					layerPath = String.format("%s/%s/%s.png", executor.utensilsDir,
						layer.getName(), layer.getName());
				} else {
					layerPath = String.format("%s/%s/%s/%03d.png", executor.utensilsDir,
						layer.getName(), animationList.getRelativePath(), frameIndex);
				}
				// A failed decode returns null, which leaves the layer without a bitmap.
				Bitmap layerBitmap = BitmapFactory.decodeFile(layerPath);
				layer.setBitmap(layerBitmap);
			}
			if (bitmap != null && executor.listener != null) {
				executor.listener.onBitmapLoaded(bitmap, payload.layers, payload.filePath != null);
			}
		}
		super.handleMessage(msg);
	}

}
