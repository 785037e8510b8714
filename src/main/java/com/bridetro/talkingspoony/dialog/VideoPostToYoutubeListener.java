/*
 * Forwards a click on the YouTube posting action to the listener's onPostToYoutube, passing along
 * the dialog it belongs to.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Dialog;
import android.view.View;

final class VideoPostToYoutubeListener implements View.OnClickListener {

    private VideoActionsFactory.VideoActionsListener listener;
    private Dialog dialog;

    VideoPostToYoutubeListener(VideoActionsFactory.VideoActionsListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        listener.onPostToYoutube(dialog);
    }
}
