/*
 * Starts the stored animation preview in its image view whenever the dialog window gains focus,
 * and stops the preview whenever the window loses focus.
 */
package com.bridetro.talkingspoony.dialog;

import android.widget.ImageView;

import com.bridetro.talkingspoony.animation.preview.AnimationPreview;

final class AnimationPreviewFocusTrackingListener implements CustomDialog.OnWindowFocusChangeListener {

	private AnimationPreview preview;
	private ImageView imageView;
	
	AnimationPreviewFocusTrackingListener(AnimationPreview preview, ImageView imageView) {
		this.preview = preview;
		this.imageView = imageView;
	}
	
	public final void onWindowFocusChange(boolean hasFocus) {
		// The preview and the image view are fixed at construction, so one listener serves one
		// preview and view pair.
		if (hasFocus) {
        	preview.start(imageView);
        } else {
        	preview.stop();
        }
	}
}
