/*
 * Ties an animation preview to a dialog's window focus. Gaining focus starts the preview in the
 * stored image view, and losing focus stops it, so the animation follows the dialog's visibility.
 */
package com.bridetro.talkingspoony.dialog;

import android.widget.ImageView;

import com.bridetro.talkingspoony.animation.preview.AnimationPreview;

final class AnimationPreviewFocusHandler implements CustomDialog.OnWindowFocusChangeListener {

	private AnimationPreview preview;
    private ImageView imageView;
    
    AnimationPreviewFocusHandler(AnimationPreview preview, ImageView imageView) {
    	this.preview = preview;
    	this.imageView = imageView;
    }
    
    public final void onWindowFocusChange(boolean hasFocus) {
        // The preview is restarted on every focus gain, so it resumes after the dialog regains
        // focus.
        if (hasFocus) {
        	preview.start(imageView);
        } else {
        	preview.stop();
        }
    }
}
