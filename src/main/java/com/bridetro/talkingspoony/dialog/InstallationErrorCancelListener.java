/*
 * Forwards the cancellation of an installation error dialog to the error listener's onCancel. The
 * listener must not be null.
 */
package com.bridetro.talkingspoony.dialog;

import android.content.DialogInterface;

final class InstallationErrorCancelListener implements DialogInterface.OnCancelListener {

    private InstallationErrorFactory.InstallationErrorListener listener;
    
    InstallationErrorCancelListener(InstallationErrorFactory.InstallationErrorListener listener) {
        this.listener = listener;
    }
    
    public final void onCancel(DialogInterface dialog) {
        listener.onCancel(dialog);
    }
}
