/*
 * Turns the positive and negative buttons of an installation confirmation dialog into agree and
 * disagree calls on an optional confirmation listener, passing the dialog along.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ConfirmationButtonListener implements DialogInterface.OnClickListener {

    private InstallationConfirmationFactory.ConfirmationListener listener;
    
    ConfirmationButtonListener(InstallationConfirmationFactory.ConfirmationListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        // Any other button id, such as the neutral button, matches no case and is ignored.
        switch (buttonId) {
        case AlertDialog.BUTTON_POSITIVE:
            // A null listener is allowed and turns every button press into a no-op.
            if (listener != null) {
                listener.onAgree(dialogInterface);
            }
            break;

        case AlertDialog.BUTTON_NEGATIVE:
            if (listener != null) {
                listener.onDisagree(dialogInterface);
            }
            break;
        }
    }
}
