/*
 * Relays installation manager callbacks to a progress dialog and to the progress factory's
 * listener. Progress updates change the dialog's message and bar. Finish and error first clear the
 * manager's progress listener and then report success, abort or error. Because it is cleared on
 * finish or error, this forwarder receives no further progress once an outcome is known.
 */
package com.bridetro.talkingspoony.dialog;

import com.bridetro.talkingspoony.install.InstallationManager;
import com.bridetro.talkingspoony.install.InstallationManager.InstallationProgressListener;
import com.bridetro.talkingspoony.install.InstallationManager.InstallationState;

final class InstallationProgressForwarder implements InstallationProgressListener {

    private CustomProgressDialog progressDialog;
    private String unpackingMessage;
    private String installingMessage;
    private InstallationManager installationManager;
    private InstallationProgressFactory.InstallationProgressListener progressListener;
    
    InstallationProgressForwarder(CustomProgressDialog progressDialog, String unpackingMessage, String installingMessage,
            InstallationManager installationManager, InstallationProgressFactory.InstallationProgressListener progressListener) {
        this.progressDialog = progressDialog;
        this.unpackingMessage = unpackingMessage;
        this.installingMessage = installingMessage;
        this.installationManager = installationManager;
        this.progressListener = progressListener;
    }

    public final void onProgress(InstallationState state, int percents) {
        // Only the UNPACKING state shows the unpacking text; any other state shows the installing
        // text. For example, (UNPACKING, 40) shows the unpacking message at 40 percent.
        progressDialog.setMessage(state == InstallationState.UNPACKING ? unpackingMessage : installingMessage);
        progressDialog.setProgress(percents);
    }

    public final void onFinish(boolean success) {
        // The listener is cleared before reporting, so the manager no longer calls this forwarder
        // while the outcome is being handled.
        installationManager.setInstallationProgressListener(null);
        // A finish without success is reported as an abort; failures arrive separately through
        // onError.
        if (success) {
            progressListener.onSuccess();
        } else {
            progressListener.onAbort();
        }
    }

    public final void onError() {
        installationManager.setInstallationProgressListener(null);
        progressListener.onError();
    }
}
