/*
 * Treats loss of window focus on the installation progress dialog as a cancel. It clears the
 * manager's progress listener and notifies onCancel, which also happens when another window covers
 * the dialog.
 */
package com.bridetro.talkingspoony.dialog;

import com.bridetro.talkingspoony.install.InstallationManager;

final class ProgressWindowFocusListener implements CustomProgressDialog.OnWindowFocusChangeListener {

    private InstallationManager installationManager;
    private InstallationProgressFactory.InstallationProgressListener progressListener;
    
    ProgressWindowFocusListener(InstallationManager installationManager,
            InstallationProgressFactory.InstallationProgressListener progressListener) {
        this.installationManager = installationManager;
        this.progressListener = progressListener;
    }
    
    public final void onWindowFocusChange(boolean hasFocus) {
        // Gaining focus does nothing, and nothing is reattached when focus returns after a loss.
        if (!hasFocus) {
            installationManager.setInstallationProgressListener(null);
            progressListener.onCancel();
        }
    }
}
