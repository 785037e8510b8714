/*
 * Base receiver for the status broadcasts of a single download. register listens for the status
 * action restricted to the tag given as the category, and onReceive dispatches each status string
 * to its own abstract callback. Unknown or missing statuses are ignored, and progress defaults to
 * 0 when it is absent.
 */
package com.bridetro.talkingspoony.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

abstract public class DownloadStatusBroadcastReceiver extends BroadcastReceiver {

    private final String category;

    public DownloadStatusBroadcastReceiver(String category) {
        this.category = category;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = intent.getStringExtra(DownloadService.DOWNLOAD_STATUS_EXTRA);
        // Only the two progress callbacks take this value; the -1 sent with terminal statuses is
        // not passed on.
        int progress = intent.getIntExtra(DownloadService.DOWNLOAD_PROGRESS_EXTRA, 0);

        if (DownloadService.STATUS_DOWNLOADING.equals(status)) {
            onDownloadProgress(progress);
        } else if (DownloadService.STATUS_UNPACKING.equals(status)) {
            onUnpackProgress(progress);
        } else if (DownloadService.STATUS_CANCEL.equals(status)) {
            onCancel();
        } else if (DownloadService.STATUS_ERROR.equals(status)) {
            onError();
        } else if (DownloadService.STATUS_WAITING.equals(status)) {
            onWait();
        } else if (DownloadService.STATUS_FINISH.equals(status)) {
            onFinish();
        }
    }

    abstract protected void onDownloadProgress(int progress);

    abstract protected void onUnpackProgress(int progress);

    abstract protected void onWait();

    abstract protected void onCancel();

    abstract protected void onFinish();

    abstract protected void onError();

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(DownloadService.ON_DOWNLOAD_STATUS_ACTION);
        filter.addCategory(category);
        context.registerReceiver(this, filter);
    }

    /**
     * Must use a context this receiver was registered with; Android throws if it is not registered
     * there.
     */
    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }
}
