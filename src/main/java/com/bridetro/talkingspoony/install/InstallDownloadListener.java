/*
 * Turns download events for the animation archive into changes to the InstallationManager's shared
 * fields. Progress is recorded and forwarded, and a finished download starts an UnpackTask on the
 * archive. A cancel or an error stops the tasks and sets the state to IDLE or ERROR.
 */
package com.bridetro.talkingspoony.install;

import com.bridetro.talkingspoony.R;

import java.io.File;

final class InstallDownloadListener implements DownloadTask.OnDownloadProgressListener
{
    private InstallationManager manager;

    InstallDownloadListener(InstallationManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onDownloadProgress(int percentage)
    {
        manager.updateProgressState(percentage, InstallationManager.InstallationState.DOWNLOADING);

        if (manager.progressListener != null)
            manager.progressListener.onProgress(InstallationManager.InstallationState.DOWNLOADING, percentage);
    }

    @Override
    public final void onDownloadFinish(boolean cancelled)
    {
        manager.resetTaskState();

        if (!cancelled)
        {
            final File externalFilesDir = manager.context.getExternalFilesDir(null);
            final File animationXmlFile = new File(externalFilesDir, manager.context.getString(R.string.animation_set_xml_path));

            // A fresh UnpackTask is used each time because an AsyncTask runs only once. It unpacks
            // animations.zip into the external files directory and writes the animation XML under
            // a temporary name before it replaces the existing file.
            manager.unpackTask = new UnpackTask();
            manager.unpackTask.unpack(new File(manager.context.getExternalFilesDir(null),
                    "animations.zip"), manager.context.getExternalFilesDir(null),
                    manager.unpackListener, animationXmlFile);
            manager.state = InstallationManager.InstallationState.UNPACKING;
        }
        else
        {
            manager.stopTasks();
            manager.state = InstallationManager.InstallationState.IDLE;
        }
    }

    @Override
    public final void onDownloadError(int httpErrorCode)
    {
        // The HTTP code isn't passed on, so the outside listener only learns that an error
        // happened.
        if (manager.progressListener != null)
            manager.progressListener.onError();

        manager.stopTasks();
        manager.cancelNotification();

        manager.unpackTask = null;

        manager.resetTaskState();
        manager.state = InstallationManager.InstallationState.ERROR;
    }
}
