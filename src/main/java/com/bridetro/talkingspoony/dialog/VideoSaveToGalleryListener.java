/*
 * Forwards a click on the save-to-gallery action to the listener's onSaveToGallery, passing the
 * dialog it belongs to.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Dialog;
import android.view.View;

final class VideoSaveToGalleryListener implements View.OnClickListener {

    private VideoActionsFactory.VideoActionsListener listener;
    private Dialog dialog;

    VideoSaveToGalleryListener(VideoActionsFactory.VideoActionsListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        listener.onSaveToGallery(dialog);
    }
}
