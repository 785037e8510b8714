/*
 * Aborts an installation when a progress dialog button is pressed. It detaches the progress
 * listener from the installation manager and then reports onAbort to the factory listener.
 */
package com.bridetro.talkingspoony.dialog;

import android.content.DialogInterface;

import com.bridetro.talkingspoony.install.InstallationManager;

final class ProgressAbortButtonListener implements DialogInterface.OnClickListener {

    private InstallationManager installationManager;
    private InstallationProgressFactory.InstallationProgressListener progressListener;
    
    ProgressAbortButtonListener(InstallationManager installationManager,
            InstallationProgressFactory.InstallationProgressListener progressListener) {
        this.installationManager = installationManager;
        this.progressListener = progressListener;
    }
    
    /**
     * The button id is ignored, so every button this is attached to aborts.
     */
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        // The listener is detached first, so no progress reaches the dialog after the abort is
        // reported.
        installationManager.setInstallationProgressListener(null);
        progressListener.onAbort();
    }
}
