/*
 * Handles the feedback form's send button: passes the typed text to the form listener, then
 * dismisses the dialog.
 */
package com.bridetro.talkingspoony.feedback;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.bridetro.talkingspoony.feedback.SendFeedbackFormFactory.SendFeedbackFormListener;

final class SendClickListener implements View.OnClickListener {
    private SendFeedbackFormListener listener;
    private EditText editText;
    private Dialog dialog;

    SendClickListener(SendFeedbackFormListener listener, EditText editText, Dialog dialog) {
        this.listener = listener;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The text is read at click time and passed unchecked, so an empty field sends an empty
        // string.
        listener.onSend(editText.getText().toString());
        dialog.dismiss();
    }
}
