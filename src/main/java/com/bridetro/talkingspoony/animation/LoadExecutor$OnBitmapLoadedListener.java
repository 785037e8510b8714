package com.bridetro.talkingspoony.animation;

import android.graphics.Bitmap;

import java.util.List;

public interface LoadExecutor$OnBitmapLoadedListener {
	    /**
	     * Receives a loaded frame together with the layers it was requested with.
	     */
	    public void onBitmapLoaded(Bitmap bitmap, List<AnimationLayer> layers, boolean reschedule);
}
