/*
 * Describes one overlay layer of a frame, with its name, top and left position, z order and a
 * single-frame flag, plus the bitmap currently assigned to it. The copy constructor copies these
 * settings but not the bitmap, and recycleBitmap frees the bitmap and clears it, so a second call
 * does nothing.
 */
package com.bridetro.talkingspoony.animation;

import android.graphics.Bitmap;

public class AnimationLayer {
	
	private String name;
	
	private final int top;
	
	private final int left;
	
	private final int z;
	
	private final boolean singleFrameAnimation;
	
	private Bitmap bitmap;	
	
	public AnimationLayer(String name, int top, int left, int z, boolean singleFrameAnimation) {
		this.name = name;
		this.top = top;
		this.left = left;
		this.z = z;
		this.singleFrameAnimation = singleFrameAnimation;
	}

	/**
	 * The new layer starts with no bitmap, so loads for different frames do not share one.
	 */
	public AnimationLayer(AnimationLayer layer) {
		this(layer.getName(), layer.getTop(), layer.getLeft(), layer.getZ(),
				layer.isSingleFrameAnimation());
	}

	public String getName() {
		return name;
	}
	
	public int getTop() {
		return top;
	}
	public int getLeft() {
		return left;
	}
	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	public void recycleBitmap() {
		if(bitmap != null) {
			if(!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			bitmap = null;
		}
	}

	public int getZ() {
		return z;
	}
	
	public boolean isSingleFrameAnimation() {
		return singleFrameAnimation;
	}
	
}
