/*
 * Forwards a click on the video actions dialog's dismiss button to the listener's onCancel,
 * together with the dialog.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Dialog;
import android.view.View;

final class VideoCancelListener implements View.OnClickListener {

    private VideoActionsFactory.VideoActionsListener listener;
    private Dialog dialog;

    VideoCancelListener(VideoActionsFactory.VideoActionsListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        listener.onCancel(dialog);
    }
}
