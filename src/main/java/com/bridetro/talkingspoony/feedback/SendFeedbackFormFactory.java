/*
 * Builds the full-screen translucent feedback form from its layout, sets the given title, and
 * wires the close and send buttons to one SendFeedbackFormListener. Each button notifies the
 * listener and then dismisses the dialog. The caller must show the returned dialog.
 */
package com.bridetro.talkingspoony.feedback;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.dialog.CustomDialog;

public class SendFeedbackFormFactory {
    public final static Dialog getDialog(Context context, String title, SendFeedbackFormListener listener) {
        CustomDialog dialog = new CustomDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.fb_alert_dialog_text_entry);
        
        // The layout must contain these ids with these view types; a missing view makes the
        // following call throw.
        TextView feedbackTitle = (TextView)dialog.findViewById(R.id.alertTitle);
        feedbackTitle.setText(title);
        EditText editText = (EditText)dialog.findViewById(R.id.fbFeedbackMessageEditText);
        Button sendButton = (Button)dialog.findViewById(R.id.fbFeedbackSendButton);
        ImageButton cancel = (ImageButton)dialog.findViewById(R.id.ib_close);
        cancel.setOnClickListener(new CancelClickListener(listener, dialog));
        sendButton.setOnClickListener(new SendClickListener(listener, editText, dialog));

        return dialog;
    }

    public interface SendFeedbackFormListener {
        void onCancel();
        void onSend(String text);
    }
}
