/*
 * Forwards the cancellation of a confirmation dialog to the optional confirmation listener's
 * onCancel.
 */
package com.bridetro.talkingspoony.dialog;

import android.content.DialogInterface;

final class ConfirmationCancelListener implements DialogInterface.OnCancelListener {

    private InstallationConfirmationFactory.ConfirmationListener listener;
    
    ConfirmationCancelListener(InstallationConfirmationFactory.ConfirmationListener listener) {
        this.listener = listener;
    }
    
    public final void onCancel(DialogInterface dialog) {
        // A null listener is allowed; the cancel is then ignored.
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
