/*
 * Drives an animation preview from a custom dialog's focus callback. When the window gains focus,
 * it starts the preview in the held image view; when focus is lost, it stops the preview.
 */
package com.bridetro.talkingspoony.dialog;

import android.widget.ImageView;

import com.bridetro.talkingspoony.animation.preview.AnimationPreview;

final class AnimationPreviewFocusListener implements CustomDialog.OnWindowFocusChangeListener {

    private AnimationPreview preview;
    private ImageView imageView;
    
    AnimationPreviewFocusListener(AnimationPreview preview, ImageView imageView) {
        this.preview = preview;
        this.imageView = imageView;
    }
    
    public final void onWindowFocusChange(boolean hasFocus) {
        // Both branches act on each change, and the stored image view is reused for every start.
        if (hasFocus) {
            preview.start(imageView);
        } else {
            preview.stop();
        }
    }
}
