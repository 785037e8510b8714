/*
 * Starts or stops an animation preview as a dialog window gains or loses focus, drawing into the
 * image view given at construction.
 */
package com.bridetro.talkingspoony.dialog;

import android.widget.ImageView;

import com.bridetro.talkingspoony.animation.preview.AnimationPreview;

final class AnimationPreviewFocusWatcher implements CustomDialog.OnWindowFocusChangeListener {

	private AnimationPreview preview;
	
	private ImageView imageView;
	
	AnimationPreviewFocusWatcher(AnimationPreview preview, ImageView imageView) {
		this.preview = preview;		
		this.imageView = imageView;
	}
	
	public final void onWindowFocusChange(boolean hasFocus) {
		// A false flag only stops the preview; it needs no image view.
		if (hasFocus) {
        	preview.start(imageView);
        } else {
        	preview.stop();
        }
	}
}
