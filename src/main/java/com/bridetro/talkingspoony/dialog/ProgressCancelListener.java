/*
 * When the installation progress dialog is cancelled, clears the installation manager's progress
 * listener and then reports onCancel to the factory listener. Both fields must be non-null.
 */
package com.bridetro.talkingspoony.dialog;

import android.content.DialogInterface;

import com.bridetro.talkingspoony.install.InstallationManager;

final class ProgressCancelListener implements DialogInterface.OnCancelListener {

    private InstallationManager installationManager;
    private InstallationProgressFactory.InstallationProgressListener progressListener;
    
    ProgressCancelListener(InstallationManager installationManager,
            InstallationProgressFactory.InstallationProgressListener progressListener) {
        this.installationManager = installationManager;
        this.progressListener = progressListener;
    }
    
    public final void onCancel(DialogInterface dialog) {
        // Clearing the manager's listener first stops progress updates from reaching a dialog that
        // is going away.
        installationManager.setInstallationProgressListener(null);
        progressListener.onCancel();
    }
}
