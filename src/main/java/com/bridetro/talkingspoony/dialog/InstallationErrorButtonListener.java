/*
 * Reports a click on the neutral button of an installation error dialog to the error listener's
 * onCancel. Presses on other buttons are ignored.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class InstallationErrorButtonListener implements DialogInterface.OnClickListener {

    private InstallationErrorFactory.InstallationErrorListener listener;
    
    InstallationErrorButtonListener(InstallationErrorFactory.InstallationErrorListener listener) {
        this.listener = listener;
    }
    
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        switch (buttonId) {
        case AlertDialog.BUTTON_NEUTRAL:
            // The listener is called without a null check, so it must be set when this object is
            // built.
            listener.onCancel(dialogInterface);
            break;
        }
    }
}
