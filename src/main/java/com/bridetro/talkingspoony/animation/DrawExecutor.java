/*
 * Runs frame drawing on its own looper thread: postDrawBitmap and postDrawSplash queue messages
 * for a DrawHandler, while setPendingBitmap draws directly on the calling thread. The constructor
 * measures the surface once. An image narrower than the surface gets a scaling matrix; any other
 * image is drawn unscaled and centred horizontally, with its layers on top.
 */
package com.bridetro.talkingspoony.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.util.List;

public class DrawExecutor extends SerialExecutor {
	static final String TAG = DrawExecutor.class.getSimpleName();

	final String splashScreenPath;
	final SurfaceHolder surfaceHolder;
	final Paint paint;
	final Matrix matrix;
	final int imageWidth;
	int surfaceWidth;
	
	Bitmap pendingBitmap;
	private LayerManager layerManager;

	// draws the frame centred on the surface, or scaled through the matrix when the surface is wider
	static void drawFrame(DrawExecutor executor, Bitmap bitmap, List<AnimationLayer> layers) {
		Canvas canvas = executor.surfaceHolder.lockCanvas();
		
		// Locking on the holder serialises drawing with any other code that synchronises on the
		// same holder; the canvas is posted only if lockCanvas returned one.
		synchronized (executor.surfaceHolder) {
			if (canvas != null && bitmap != null) {
				if (executor.matrix == null) {
					// Without a matrix the image is at least as wide as the surface, so the offset
					// is zero or negative: a 640-wide image on a 480-wide surface gives (480 -
					// 640) / 2 = -80, cropping both sides equally. Layers receive the same offset.
					canvas.drawBitmap(bitmap, (executor.surfaceWidth - executor.imageWidth) / 2, 0.0F, executor.paint);
					
					if (layers != null) {
						for (AnimationLayer layer: layers) {
							if (layer.getBitmap() != null) {
								canvas.drawBitmap(layer.getBitmap(), layer.getLeft() + (executor.surfaceWidth - executor.imageWidth) / 2,
										layer.getTop(), executor.paint);
							}
						}
					}
				} else {
					// On the scaled path only the base frame is drawn.
					canvas.drawBitmap(bitmap, executor.matrix, executor.paint);
				}
			}
		}
		
		if (canvas != null) {
			executor.surfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public DrawExecutor(SurfaceHolder surfaceHolder, Context context,
			int width, int height, String listeningScreenPath, String splashScreenPath, LayerManager layerMgr) {
		
		super(DrawExecutor.TAG);
		
		this.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		this.surfaceHolder = surfaceHolder;
		this.splashScreenPath = splashScreenPath;
		this.imageWidth = width;
		
		Rect r = this.surfaceHolder.getSurfaceFrame();
		this.surfaceWidth = r.right - r.left;
		
		if (this.imageWidth < this.surfaceWidth) {
			// For a 480-wide image on a 720-wide surface, scale is 1.5 and offset is 720 -
			// round(720) = 0, so no shift is applied. Calling preScale after preTranslate makes
			// the matrix scale points first and then translate them.
			final float scale = (float)this.surfaceWidth / this.imageWidth;
			final int offset = this.surfaceWidth - Math.round(this.imageWidth * scale);
			Matrix m = new Matrix();
			
			m.preTranslate(offset > 0 ? offset / 2 : 0, 0);
			m.preScale(scale, scale);
			
			this.matrix = m;
		} else {
			this.matrix = null;
		}
		
		this.layerManager = layerMgr;
	}
	
	public void postDrawBitmap(Bitmap bitmap, List<AnimationLayer> layers) {
		if (handler != null) {
			// Message code 1 carries the frame and its layers; layer hit rectangles are refreshed
			// before the draw is queued.
			Message msg = handler.obtainMessage(1, new LoadedFrame(bitmap, layers));
			this.layerManager.updateLayerSizes(layers);
			handler.sendMessage(msg);
		}
	}
	
	public void postDrawSplash() {
		if (handler != null) {
			// Code 3, sent with no payload, is the splash request.
			Message msg = handler.obtainMessage(3);
			handler.sendMessage(msg);
		}
	}

	/**
	 * Draws the bitmap now, on the draw thread; the caller recycles it right after.
	 */
	void setPendingBitmap(Bitmap bitmap, List<AnimationLayer> layers) {
		drawFrame(this, bitmap, layers);
	}

	@Override
	protected Handler createHandler() {
		return new DrawHandler(this);
	}
}
