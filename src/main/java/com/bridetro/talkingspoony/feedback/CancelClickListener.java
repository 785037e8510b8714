/*
 * Handles the feedback form's close button: tells the form listener the user cancelled, then
 * dismisses the dialog it was built with.
 */
package com.bridetro.talkingspoony.feedback;

import android.app.Dialog;
import android.view.View;

import com.bridetro.talkingspoony.feedback.SendFeedbackFormFactory.SendFeedbackFormListener;

final class CancelClickListener implements View.OnClickListener {
    private SendFeedbackFormListener listener;
    private Dialog dialog;

    CancelClickListener(SendFeedbackFormListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        listener.onCancel();
        dialog.dismiss();
    }
}
