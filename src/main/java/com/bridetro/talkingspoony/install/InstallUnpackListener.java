/*
 * Handles the end of unpacking for the InstallationManager. On success it finishes the install,
 * deletes the downloaded archive and reports onFinish(true); on cancel it reports onFinish(false).
 * An error cancels the notification and reports onError, and the state ends up IDLE, or ERROR
 * after an error.
 */
package com.bridetro.talkingspoony.install;

import java.io.File;

final class InstallUnpackListener implements UnpackTask.OnUnpackProgressListener
{
    private InstallationManager manager;

    InstallUnpackListener(InstallationManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onUnpackProgress(int percentage)
    {
        manager.updateProgressState(percentage, InstallationManager.InstallationState.UNPACKING);

        if (manager.progressListener != null)
            manager.progressListener.onProgress(InstallationManager.InstallationState.UNPACKING, percentage);
    }

    @Override
    public final void onUnpackFinish(boolean cancelled)
    {
        if (!cancelled)
        {
            manager.stopTasks();
            manager.finishInstall();

            final File animationArchive = new File(manager.context.getExternalFilesDir(null),
                    "animations.zip");
            // The archive is deleted only on success and only after finishInstall; the result of
            // the delete is ignored.
            animationArchive.delete();

            if (manager.progressListener != null)
                manager.progressListener.onFinish(true);
        }
        else
        {
            manager.stopTasks();

            if (manager.progressListener != null)
                manager.progressListener.onFinish(false);
        }

        manager.unpackTask = null;
        manager.state = InstallationManager.InstallationState.IDLE;
    }

    @Override
    public final void onUnpackError(int httpErrorCode)
    {
        // UnpackTask calls this instead of onUnpackFinish, so the cleanup done there is repeated
        // here.
        manager.unpackTask = null;
        manager.stopTasks();
        manager.cancelNotification();

        if (manager.progressListener != null)
            manager.progressListener.onError();

        manager.state = InstallationManager.InstallationState.ERROR;
    }
}
